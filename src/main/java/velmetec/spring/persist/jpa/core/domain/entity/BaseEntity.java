package velmetec.spring.persist.jpa.core.domain.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Id;
import javax.persistence.MappedSuperclass;

import velmetec.spring.jpa.persist.data.SpringSessionData;

/**
 * Columns shared by every entity: tenant, status, remark and who registered and modified the row
 * when.
 */
@MappedSuperclass
public abstract class BaseEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * First part of every entity's key; taken from the session when the entity is built.
	 */
	@Id
	@Column( name="TEN_ID" )
	private String tenId;

	@Column( name="STS" )
	private String sts;

	@Column( name="RMK" )
	private String rmk;

	@Column( name="REGR_ID" )
	private String regrId;

	@Column( name="REG_DTTM" )
	private Date regDttm;

	@Column( name="MODR_ID" )
	private String modrId;

	@Column( name="MOD_DTTM" )
	protected Date modDttm;

	protected BaseEntity() {
		// The tenant is read once, at construction, so an entity built with no request bound keeps
		// a null tenant.
		this.tenId = new SpringSessionData().getSessionTenant();
	}

	public String getTenId() {
		return tenId;
	}

	/**
	 * Sets the row status, e.g. "U" when updated.
	 */
	public void updateSts( String sts ) {
		this.sts = sts;
	}

	/**
	 * Returns the entity's key.
	 */
	public abstract Object getId();

	/**
	 * New while the entity has no key.
	 */
	public boolean isNew() {
		// This relies on the subclass returning null until its key is set; an entity whose key is
		// always built is never new.
		return getId() == null;
	}
}
