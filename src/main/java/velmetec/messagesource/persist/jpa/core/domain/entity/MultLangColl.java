/*
 * Maps MULTLANG_COLL rows that link a message key and locale to a menu code, module name and
 * element name, all five being @Id columns. The Message constructor fills only the key, locale,
 * translation and modification time, leaving the three location fields null. The MessageColl
 * constructor fills the key, locale and location fields and stamps multlangModDttm with the
 * current time, leaving the translation null. update changes only the translation, and updateColl
 * replaces the location fields. existUpdateColl lets a caller check whether the stored location
 * already matches before calling updateColl.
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
import renlanor.messagesource.core.entity.MessageColl;

import velmetec.messagesource.persist.jpa.core.domain.entity.key.MultLangColl_PK;
import velmetec.spring.persist.jpa.core.domain.entity.BaseEntity;

/**
 * 다국어 집계 Entity
 * 
 */
@Entity
@IdClass( MultLangColl_PK.class )
@Table( name="MULTLANG_COLL" )
public class MultLangColl extends BaseEntity {
	
	private static final long serialVersionUID = -3595131722310651972L;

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
	
	@Id
	@Column( name= "MENU_CD")
	private String menuCd;
	
	@Id
	@Column( name= "MODULE_NM")
	private String moduleNm;
	
	@Id
	@Column( name= "ELEMENT_NM")
	private String elementNm;
	
    /**
     * menuCd, moduleNm and elementNm are not set here, so getId built from such an instance holds
     * nulls for them.
     */
    public MultLangColl( Message message ) { 
    	
    	this.multlangKey     = message.getMultlangKey();
    	this.multlangModDttm = message.getMultlangModDttm();
    	this.multlangCcd     = message.getMultlangCcd();
    	this.multlangTranslCont    = message.getMultlangTranslCont();

    }
        
    /**
     * The modification time comes from the clock, not from the MessageColl, and multlangTranslCont
     * stays null.
     */
    public MultLangColl( MessageColl message ) {
    	
    	this.multlangKey =  message.getMultlangKey();
    	this.multlangCcd =  message.getMultlangCcd();
    	this.multlangModDttm = new Date();
    	
    	this.menuCd    =  message.getMenuCd();
    	this.moduleNm  =  message.getModuleNm();
    	this.elementNm =  message.getElementNm();
    }
    
    protected MultLangColl() {}
    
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
	
	@Override
	public MultLangColl_PK getId() { 
		// Six key parts in the order getTenId() value, locale, key, menu, module, element,
		// matching MultLangColl_PK's constructor.
		return new MultLangColl_PK( getTenId(), this.multlangCcd, this.multlangKey, 
									this.menuCd, this.moduleNm, this.elementNm );
	}
	
	public void update( Message message ) {
		
		this.multlangTranslCont = message.getMultlangTranslCont();
    	
    	// Sets the inherited modDttm; multlangModDttm is left unchanged.
    	this.modDttm = new Date();
    	
    	this.updateSts( "U" );
	}
	
	/**
	 * The three fields replaced here are key fields, so getId reports the new values afterwards;
	 * unlike update, modDttm is not touched.
	 */
	public void updateColl( MessageColl message ) {
		
		this.menuCd    =  message.getMenuCd();
    	this.moduleNm  =  message.getModuleNm();
    	this.elementNm =  message.getElementNm();

    	this.updateSts( "U" );
	}
	
	/**
	 * 기존에 등록된 값과 같은지 여부
	 * @param message
	 * @return 등록된 값과 같으면 true 아니면 false
	 */
	public boolean existUpdateColl( MessageColl message ) {
		
		// All three must match: equal menuCd and moduleNm with a different elementNm gives false.
		// Each equals is called on this entity's field, so a null field here throws
		// NullPointerException, while a null value in the MessageColl simply yields false.
		if ( this.menuCd.equals( message.getMenuCd() ) &&
			 this.moduleNm.equals( message.getModuleNm() ) &&
			 this.elementNm.equals( message.getElementNm() ) ) {
		
			return true;
		} else {
			return false;
		}
	}
}
