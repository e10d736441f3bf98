/*
 * Maps MULTLANG rows keyed by locale, message key and type, holding full and abbreviated
 * translations plus an abbreviation-use flag. It is built either from a Message, which supplies
 * every mapped field, or by JPA through the protected constructor. There are no setters, so after
 * construction only update changes state. update overwrites the three text fields, stamps the
 * inherited modDttm with the current time and calls updateSts with "U". It leaves the key fields
 * and multlangModDttm as they were.
 */
package velmetec.messagesource.persist.jpa.core.domain.entity;

import java.util.Date;
import java.util.Locale;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.IdClass;
import javax.persistence.Table;

import renlanor.messagesource.core.entity.Message;

import velmetec.messagesource.persist.jpa.core.domain.entity.key.MultLang_PK;
import velmetec.spring.persist.jpa.core.domain.entity.BaseEntity;

/**
 * 다국어 Entity
 * 
 */
@Entity
@IdClass( MultLang_PK.class )
@Table( name="MULTLANG" )
public class MultLang extends BaseEntity {
	
	private static final long serialVersionUID = -3595131722310651972L;

	@Id
	@Column( name="MULTLANG_CCD" )
	private Locale multlangCcd;
	
	@Id
	@Column( name="MULTLANG_KEY" )
	private String multlangKey;
	
	@Id
	@Column( name= "MULTLANG_TYPE")
	private String multlangType;

	@Column( name="MULTLANG_TRANSL_CONT" )
	private String multlangTranslCont;
	
	@Column( name="MULTLANG_TRANSL_CONT_ABBR" )
	private String multlangTranslContAbbr;

	@Column( name="MULTLANG_ABBR_USE_YN" )
	private String multlangAbbrUseYn;	

	@Column( name="MULTLANG_MOD_DTTM" )
	private Date multlangModDttm;
	
    /**
     * Copies all seven mapped fields, including the three key fields, so the Message decides which
     * row this entity identifies.
     */
    public MultLang( Message message ) { 
    	
    	this.multlangKey   = message.getMultlangKey();
    	this.multlangModDttm = message.getMultlangModDttm();
    	this.multlangCcd  = message.getMultlangCcd();
    	this.multlangTranslCont= message.getMultlangTranslCont();
    	this.multlangTranslContAbbr = message.getMultlangTranslContAbbr();
    	this.multlangAbbrUseYn= message.getMultlangAbbrUseYn();
    	this.multlangType = message.getMultlangType();
    }
    
    /**
     * Protected so that JPA can create instances while other code must go through the Message
     * constructor.
     */
    protected MultLang() {}
    
	public Locale getMultlangCcd() {
		return multlangCcd;
	}

	public String getMultlangKey() {
		return multlangKey;
	}
	
	public String getMultlangTranslCont() {
		return multlangTranslCont;
	}
	
	public Date getMultlangModDttm() {
		return multlangModDttm;
	}

	public String getMultlangTranslContAbbr() {
		return multlangTranslContAbbr;
	}

	public String getMultlangAbbrUseYn() {
		return multlangAbbrUseYn;
	}
	
	public String getMultlangType() {
		return multlangType;
	}
	
	@Override
	public MultLang_PK getId() { 
		// Key parts are passed in the order getTenId() value, locale, key, type, which has to
		// match MultLang_PK's constructor parameters.
		return new MultLang_PK( getTenId(), this.multlangCcd, this.multlangKey, this.multlangType );
	}
	
	public void update( Message message ) {
		
		this.multlangTranslCont = message.getMultlangTranslCont();
    	this.multlangTranslContAbbr = message.getMultlangTranslContAbbr();
    	this.multlangAbbrUseYn= message.getMultlangAbbrUseYn();
    	
    	// The inherited modDttm gets the time of this update, while multlangModDttm keeps the
    	// value copied when the entity was created.
    	this.modDttm = new Date();
    	
    	this.updateSts( "U" );
	}
}
