/*
 * Maps a row of the MULTLANG table to a JPA entity keyed by bundle name, locale and message key,
 * carrying translated text, a modification timestamp and a stdYn flag. An instance is filled
 * either by JPA through the no-argument constructor and the setters, or from a Message, which
 * supplies the key, locale, translation and modification time. getId joins the inherited
 * getTenId() value with the three @Id fields into a MessageEntity_PK, and JPA's @IdClass rule
 * requires that class to carry fields matching the entity's identifier attributes.
 */
package velmetec.messagesource.persist.jpa.core.domain.entity;

import java.io.Serializable;
import java.util.Date;
import java.util.Locale;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.IdClass;
import javax.persistence.Table;

import org.springframework.data.domain.Persistable;

import renlanor.messagesource.core.entity.Message;

import velmetec.spring.persist.jpa.core.domain.entity.BaseEntity;

/**
 * messageSource Entity
 * 
 */
@Entity
@IdClass( MessageEntity_PK.class )
@Table( name="MULTLANG" )
public class MessageEntity extends BaseEntity implements Persistable, Serializable {
	
	@Id
	@Column( name = "BUNDLE_NAME" )
	private String bundleName;

	@Id
	@Column( name="MULTLANG_CCD" )
	private Locale multlangCcd;
	
	@Id
	@Column( name="MULTLANG_KEY" )
	private String multlangKey;
	
	@Column( name="MULTLANG_TRANSL_CONT" )
	private String multlangTranslCont;
	
	@Column( name="MULTLANG_MOD_DTTM" )
	private Date multlangModDttm;
	
	@Column( name="STD_YN" )
	private String stdYn;
	
    /**
     * Copies four fields from the Message; bundleName and stdYn are not taken from it and stay
     * null until their setters are called.
     */
    public MessageEntity( Message message ) { 
    	
    	this.multlangKey   = message.getMultlangKey();
    	this.multlangModDttm = message.getMultlangModDttm();
    	this.multlangCcd  = message.getMultlangCcd();
    	this.multlangTranslCont= message.getMultlangTranslCont();
    }
    
    /**
     * JPA needs a no-argument constructor to create the entity when it loads rows.
     */
    public MessageEntity() {
    	
    }

	public String getBundleName() {
		return bundleName;
	}

	public void setBundleName(String bundleName) {
		this.bundleName = bundleName;
	}
	
	public Locale getMultlangCcd() {
		return multlangCcd;
	}

	public void setMultlangCcd(Locale multlangCcd) {
		this.multlangCcd = multlangCcd;
	}

	public String getMultlangKey() {
		return multlangKey;
	}

	public void setMultlangKey(String multlangKey) {
		this.multlangKey = multlangKey;
	}	
	
	public String getMultlangTranslCont() {
		return multlangTranslCont;
	}

	public void setMultlangTranslCont(String multlangTranslCont) {
		this.multlangTranslCont = multlangTranslCont;
	}	
	
	public Date getMultlangModDttm() {
		return multlangModDttm;
	}
	
	public void setMultlangModDttm(Date multlangModDttm) {
		this.multlangModDttm = multlangModDttm;
	}
	
	public String getStdYn() {
		return stdYn;
	}

	public void setStdYn(String stdYn) {
		this.stdYn = stdYn;
	}

	/**
	 * Returns the composite key: tenant, bundle name, locale and message key.
	 */
	@Override
	public Object getId() {
		// A new key object is built from the current field values on each call, so a key taken
		// before a setter call does not reflect later changes.
		return new MessageEntity_PK( getTenId(), this.bundleName, this.multlangCcd, this.multlangKey );
	}
}
