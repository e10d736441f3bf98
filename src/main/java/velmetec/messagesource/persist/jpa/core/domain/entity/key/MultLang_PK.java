/*
 * Composite key of a MultLang row made of tenant, locale, message key and type. Because the type
 * is part of the key, two rows that differ only in type have different keys.
 */
package velmetec.messagesource.persist.jpa.core.domain.entity.key;

import java.io.Serializable;
import java.util.Locale;
import java.util.Objects;

/**
 * Key of MultLang: tenant, locale, message key and type.
 */
public class MultLang_PK implements Serializable {

	private static final long serialVersionUID = 1L;

	private String tenId;
	private Locale multlangCcd;
	private String multlangKey;
	private String multlangType;

	/**
	 * JPA creates the key reflectively through this constructor.
	 */
	public MultLang_PK() {}

	public MultLang_PK( String tenId, Locale multlangCcd, String multlangKey, String multlangType ) {
		this.tenId = tenId;
		this.multlangCcd = multlangCcd;
		this.multlangKey = multlangKey;
		this.multlangType = multlangType;
	}

	@Override
	public boolean equals( Object o ) {
		// Null or a foreign type fails instanceof and returns false.
		if ( !( o instanceof MultLang_PK ) ) {
			return false;
		}
		MultLang_PK other = (MultLang_PK) o;
		return Objects.equals( tenId, other.tenId ) && Objects.equals( multlangCcd, other.multlangCcd )
				&& Objects.equals( multlangKey, other.multlangKey ) && Objects.equals( multlangType, other.multlangType );
	}

	@Override
	public int hashCode() {
		// Hashes the same four fields that equals compares.
		return Objects.hash( tenId, multlangCcd, multlangKey, multlangType );
	}
}
