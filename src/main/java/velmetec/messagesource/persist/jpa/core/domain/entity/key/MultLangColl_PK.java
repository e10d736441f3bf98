/*
 * Composite key of a MultLangColl row with six parts: tenant, locale, message key, menu code,
 * module name and element name. Equality and hash code use all six, so the same key in another
 * menu, module or element is a different key.
 */
package velmetec.messagesource.persist.jpa.core.domain.entity.key;

import java.io.Serializable;
import java.util.Locale;
import java.util.Objects;

/**
 * Key of MultLangColl: tenant, locale, message key and where the key is used (menu, module,
 * element).
 */
public class MultLangColl_PK implements Serializable {

	private static final long serialVersionUID = 1L;

	private String tenId;
	private Locale multlangCcd;
	private String multlangKey;
	private String menuCd;
	private String moduleNm;
	private String elementNm;

	/**
	 * JPA creates the key through this empty constructor and then fills the fields itself.
	 */
	public MultLangColl_PK() {}

	public MultLangColl_PK( String tenId, Locale multlangCcd, String multlangKey,
							String menuCd, String moduleNm, String elementNm ) {
		this.tenId = tenId;
		this.multlangCcd = multlangCcd;
		this.multlangKey = multlangKey;
		this.menuCd = menuCd;
		this.moduleNm = moduleNm;
		this.elementNm = elementNm;
	}

	@Override
	public boolean equals( Object o ) {
		// Null and objects of other types fail instanceof, so they are never equal.
		if ( !( o instanceof MultLangColl_PK ) ) {
			return false;
		}
		MultLangColl_PK other = (MultLangColl_PK) o;
		// Any part may be null, and Objects.equals matches null with null.
		return Objects.equals( tenId, other.tenId ) && Objects.equals( multlangCcd, other.multlangCcd )
				&& Objects.equals( multlangKey, other.multlangKey ) && Objects.equals( menuCd, other.menuCd )
				&& Objects.equals( moduleNm, other.moduleNm ) && Objects.equals( elementNm, other.elementNm );
	}

	@Override
	public int hashCode() {
		// Hashes the same six fields that equals compares, so equal keys get equal hash codes.
		return Objects.hash( tenId, multlangCcd, multlangKey, menuCd, moduleNm, elementNm );
	}
}
