package renlanor.messagesource.core.entity;

import java.sql.Timestamp;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.apache.commons.lang3.LocaleUtils;

import velmetec.spring.jpa.persist.data.SessionData;
import velmetec.spring.jpa.persist.data.SpringSessionData;

/**
 * This class represent template message to be used by multi-language message source.
 *
 */

public class SimpleMessage implements Message {

    private String tenId;
    private Locale multlangCcd;
    private String multlangKey;
    private String multlangTranslCont;
    private String multlangTranslContAbbr;
    private String multlangAbbrUseYn;
    private String multlangType;
    private Date multlangModDttm;
    /**
     * Stays null until addComplexTypeData is first called, so callers of the getter must handle
     * null.
     */
    private Map<String, Message> multlangComplexTypeData = null;
    /**
     * Shared by all instances; getTenId reads the session tenant from it when no tenant id was
     * set.
     */
    protected static final SessionData sessionData = new SpringSessionData();



    public SimpleMessage() {
    }

    /**
     * SimpleMessage Constructor
     *
     * @param multlangCcd            Local Class
     * @param multlangKey            message key
     * @param multlangTranslCont     message contents
     * @param multlangModDttm        updated message date
     * @param tenId                  tenant id
     * @param multlangTranslContAbbr abbr name
     * @param multlangAbbrUseYn      abbr use yn
     */
    public SimpleMessage(Locale multlangCcd, String multlangKey, String multlangTranslCont,
                         Date multlangModDttm, String tenId
            , String multlangTranslContAbbr, String multlangAbbrUseYn
    ) {
        // Passes "" as the type, so messages made here and through the builder have an empty type
        // rather than null.
        this(multlangCcd, multlangKey, multlangTranslCont, multlangModDttm, tenId, multlangTranslContAbbr, multlangAbbrUseYn, "");
    }

    /**
     * SimpleMessage Constructor
     *
     * @param multlangCcd            Local Class
     * @param multlangKey            message key
     * @param multlangTranslCont     message contents
     * @param multlangModDttm        updated message date
     * @param tenId                  tenant id
     * @param multlangTranslContAbbr abbr name
     * @param multlangAbbrUseYn      abbr use yn
     * @param multlangType           Type key.
     */
    public SimpleMessage(Locale multlangCcd, String multlangKey, String multlangTranslCont,
                         Date multlangModDttm, String tenId, String multlangTranslContAbbr, String multlangAbbrUseYn, String multlangType
    ) {
        this.multlangCcd = multlangCcd;
        this.multlangKey = multlangKey;
        this.multlangTranslCont = multlangTranslCont;
        this.multlangModDttm = multlangModDttm;
        this.multlangTranslContAbbr = multlangTranslContAbbr;
        this.multlangAbbrUseYn = multlangAbbrUseYn;
        this.multlangType = multlangType;
        this.tenId = tenId;
    }

    /**
     * SimpleMessage Constructor
     *
     * @param paramMap Map type parameter
     */
    public SimpleMessage(Map paramMap) {
        // Keys are looked up in lower case, e.g. "multlang_ccd", so a map with upper-case column
        // names yields nulls here. Every value must be a String or the cast throws
        // ClassCastException.
        this.multlangCcd = LocaleUtils.toLocale((String) paramMap.get("MULTLANG_CCD".toLowerCase()));
        this.multlangKey = (String) paramMap.get("MULTLANG_KEY".toLowerCase());
        this.multlangTranslCont = (String) paramMap.get("MULTLANG_TRANSL_CONT".toLowerCase());
        // The abbreviation and its flag default to "" and "N" only when the key is absent; a key
        // present with a null value still gives null.
        this.multlangTranslContAbbr = (String) paramMap.getOrDefault("MULTLANG_TRANSL_CONT_ABBR".toLowerCase(), "");
        this.multlangAbbrUseYn = (String) paramMap.getOrDefault("MULTLANG_ABBR_USE_YN".toLowerCase(), "N");
        this.multlangType = (String) paramMap.get("MULTLANG_TYPE".toLowerCase());

        // The date is set to now only when the key is absent. A present value is read as a JDBC
        // timestamp string, e.g. "2026-01-01 09:30:00"; a null value leaves the field null.
        if (!paramMap.containsKey("MULTLANG_MOD_DTTM".toLowerCase())) {
            this.multlangModDttm = new Date();
        } else {
            this.multlangModDttm = toModDttm((String) paramMap.get("MULTLANG_MOD_DTTM".toLowerCase()));
        }

    }

    /**
     * Keyed by the added message's type, so a second message of the same type replaces the first.
     * A null type is allowed and becomes the HashMap's null key.
     */
    public void addComplexTypeData(Message message) {
        if (multlangComplexTypeData == null) {
            multlangComplexTypeData = new HashMap<>();
        }

        multlangComplexTypeData.put(message.getMultlangType(), message);
    }

    public Map<String, Message> getMultlangComplexTypeData() {
        return multlangComplexTypeData;
    }

    /**
     * @return The multlang ccd.
     */
    @Override
    public Locale getMultlangCcd() {
        return multlangCcd;
    }

    /**
     * Sets the multlang ccd.
     *
     * @param multlangCcd the new multlang ccd
     */
    @Override
    public void setMultlangCcd(Locale multlangCcd) {
        this.multlangCcd = multlangCcd;
    }

    /**
     * @return The multlang key.
     */
    @Override
    public String getMultlangKey() {
        return multlangKey;
    }

    /**
     * Sets the multlang key.
     *
     * @param multlangKey the new multlang key
     */
    @Override
    public void setMultlangKey(String multlangKey) {
        this.multlangKey = multlangKey;
    }

    /**
     * @return The multlang text.
     */
    @Override
    public String getMultlangTranslCont() {
        return multlangTranslCont;
    }

    /**
     * Sets the multlang text.
     *
     * @param multlangTranslCont the new multlang transl cont
     */
    @Override
    public void setMultlangTranslCont(String multlangTranslCont) {
        this.multlangTranslCont = multlangTranslCont;
    }

    /**
     * set translation Contents of abbreviation
     *
     * @param multlangTranslContAbbr
     */
    @Override
    public void setMultlangTranslContAbbr(String multlangTranslContAbbr) {
        this.multlangTranslContAbbr = multlangTranslContAbbr;
    }

    /**
     * get translation Contents of abbreviation
     *
     * @return multlangTranslContAbbr
     */
    @Override
    public String getMultlangTranslContAbbr() {
        return multlangTranslContAbbr;
    }

    /**
     * abbreviation use Yes or No
     *
     * @param multlangAbbrUseYn
     */
    @Override
    public void setMultlangAbbrUseYn(String multlangAbbrUseYn) {
        this.multlangAbbrUseYn = multlangAbbrUseYn;
    }

    /**
     * get abbreviation use Yes or No
     *
     * @return multlang abbreviation use yn
     */
    @Override
    public String getMultlangAbbrUseYn() {
        return multlangAbbrUseYn;
    }

    /**
     * @return The multlang updated date.
     */
    @Override
    public Date getMultlangModDttm() {
        return multlangModDttm;
    }

    /**
     * Set Multilingual Type
     *
     * @param multlangType
     */
    @Override
    public void setMultlangType(String multlangType) {
        this.multlangType = multlangType;
    }


    /**
     * Get Multilingual Type
     *
     * @return Message type
     */
    @Override
    public String getMultlangType() {
        return this.multlangType;
    }

    /**
     * @param multlangUpdatedDate The multlang updated date.
     */
    @Override
    public void setMultlangModDttm(Date multlangUpdatedDate) {
        this.multlangModDttm = multlangUpdatedDate;
    }

    /**
     * Returns the tenant id, or the session tenant when none is set.
     */
    @Override
    public String getTenId() {
        // Falls back to the session tenant on every call. The result can change between calls
        // until setTenId is given a non-null value.
        if (this.tenId == null) {
            return sessionData.getSessionTenant();
        }

        return this.tenId;

    }

    @Override
    public void setTenId(String tenId) {
        this.tenId = tenId;
    }

    /**
     * Returns a builder that allows clients to construct an instance of
     * <code>SimpleMessage</code>.
     *
     * @return An empty builder.
     */
    public static SimpleMessageBuilder builder() {
        return new SimpleMessageBuilder();
    }

    /**
     * Converts a map to a SimpleMessage.
     * @return The converted message.
     */
    public static SimpleMessage fromMap(Map<String, String> paramMap)
    {
        // Unlike the Map constructor, the abbreviation and its use flag are not defaulted to ""
        // and "N" when absent, and the tenant id is left null.
        SimpleMessage simpleMessage = new SimpleMessage();

        simpleMessage.multlangCcd = LocaleUtils.toLocale(paramMap.get("MULTLANG_CCD".toLowerCase()));
        simpleMessage.multlangKey = paramMap.get("MULTLANG_KEY".toLowerCase());
        simpleMessage.multlangTranslCont = paramMap.get("MULTLANG_TRANSL_CONT".toLowerCase());
        simpleMessage.multlangTranslContAbbr = paramMap.get("MULTLANG_TRANSL_CONT_ABBR".toLowerCase());
        simpleMessage.multlangAbbrUseYn = paramMap.get("MULTLANG_ABBR_USE_YN".toLowerCase());
        simpleMessage.multlangType = paramMap.get("MULTLANG_TYPE".toLowerCase());

        // As in the Map constructor, the time is set to now only when the key is absent, and a
        // supplied date is read as a JDBC timestamp string.
        if (!paramMap.containsKey("MULTLANG_MOD_DTTM".toLowerCase())) {
            simpleMessage.multlangModDttm = new Date();
        } else {
            simpleMessage.multlangModDttm = toModDttm(paramMap.get("MULTLANG_MOD_DTTM".toLowerCase()));
        }
        return simpleMessage;
    }

    /**
     * Reads a supplied modified date, a JDBC timestamp string; null stays null.
     */
    private static Date toModDttm(String multlangModDttm) {
        return multlangModDttm == null ? null : Timestamp.valueOf(multlangModDttm);
    }

    /**
     * Object builder for the <code>SimpleMessage</code>.
     *
     */
    public static class SimpleMessageBuilder {
        /**
         * The builder has no type setter, and build uses the seven-argument constructor, so every
         * built message has the type "".
         */
        private String tenId;
        private Locale multlangCcd;
        private String multlangKey;
        private String multlangTranslCont;
        private String multlangTranslContAbbr;
        private String multlangAbbrUseYn;
        private Date multlangModDttm;

        /**
         * @param tenId - The tenant id
         * @return builder object
         */
        public SimpleMessageBuilder tenId(String tenId) {
            this.tenId = tenId;

            return this;
        }

        /**
         * @param multlangCcd - The multlang ccd
         * @return builder object
         */
        public SimpleMessageBuilder multlangCcd(Locale multlangCcd) {
            this.multlangCcd = multlangCcd;

            return this;
        }

        /**
         * @param multlangKey - The multlang key
         * @return builder object
         */
        public SimpleMessageBuilder multlangKey(String multlangKey) {
            this.multlangKey = multlangKey;

            return this;
        }

        /**
         * @param multlangTranslCont - The multlangTranslCont contents. translation content
         * @return builder object
         */
        public SimpleMessageBuilder multlangTranslCont(String multlangTranslCont) {
            this.multlangTranslCont = multlangTranslCont;

            return this;
        }

        /**
         * @param multlangTranslContAbbr - The multlangTranslContAbbr contents. abbreviated translation content
         * @return builder object
         */
        public SimpleMessageBuilder multlangTranslContAbbr(String multlangTranslContAbbr) {
            this.multlangTranslContAbbr = multlangTranslContAbbr;

            return this;
        }

        /**
         * @param multlangAbbrUseYn - The multlang abbreviation use yn
         * @return builder object
         */
        public SimpleMessageBuilder multlangAbbrUseYn(String multlangAbbrUseYn) {
            this.multlangAbbrUseYn = multlangAbbrUseYn;

            return this;
        }

        /**
         * @param multlangModDttm - The multlang updated date.
         * @return builder object
         */
        public SimpleMessageBuilder multlangModDttm(Date multlangModDttm) {
            this.multlangModDttm = multlangModDttm;

            return this;
        }

        /**
         * @return SimpleMessage - build the {@code SimpleMessage}
         */
        public SimpleMessage build() {
            // No field is checked; unset values go into the message as null, and a null tenId
            // makes getTenId fall back to the session.
            return new SimpleMessage(
                    this.multlangCcd
                    , this.multlangKey
                    , this.multlangTranslCont
                    , this.multlangModDttm
                    , this.tenId
                    , this.multlangTranslContAbbr
                    , this.multlangAbbrUseYn
            );
        }
    }
}
