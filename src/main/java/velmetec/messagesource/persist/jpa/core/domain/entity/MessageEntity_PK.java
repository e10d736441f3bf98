/*
 * Composite key class for MessageEntity rows, made of tenant, bundle name, locale and message key.
 * Keys are compared part by part, so two keys with equal parts are equal and hash alike, as a JPA
 * id class needs.
 */
package velmetec.messagesource.persist.jpa.core.domain.entity;

import java.io.Serializable;
import java.util.Locale;
import java.util.Objects;

/**
 * Key of MessageEntity: tenant, bundle name, locale and message key.
 */
public class MessageEntity_PK implements Serializable {

	private static final long serialVersionUID = 1L;

	private String tenId;
	private String bundleName;
	private Locale multlangCcd;
	private String multlangKey;

	/**
	 * JPA builds the key through this no-argument constructor and then fills the fields.
	 */
	public MessageEntity_PK() {}

	public MessageEntity_PK( String tenId, String bundleName, Locale multlangCcd, String multlangKey ) {
		this.tenId = tenId;
		this.bundleName = bundleName;
		this.multlangCcd = multlangCcd;
		this.multlangKey = multlangKey;
	}

	@Override
	public boolean equals( Object o ) {
		// instanceof is false for null, so equals(null) returns false without a separate check.
		if ( !( o instanceof MessageEntity_PK ) ) {
			return false;
		}
		MessageEntity_PK other = (MessageEntity_PK) o;
		// Objects.equals counts two null parts as equal, so keys with no tenant still match.
		return Objects.equals( tenId, other.tenId ) && Objects.equals( bundleName, other.bundleName )
				&& Objects.equals( multlangCcd, other.multlangCcd ) && Objects.equals( multlangKey, other.multlangKey );
	}

	@Override
	public int hashCode() {
		return Objects.hash( tenId, bundleName, multlangCcd, multlangKey );
	}
}
