package renlanor.messagesource.core.entity;

import java.util.Date;
import java.util.Locale;

/**
 * Multi-language message interface.
 */
public interface Message {
    /**
     * Sets the multlang key.
     *
     * @param multlangKey   message key
     *
     */
    void setMultlangKey(String multlangKey);

    /**
     * Returns the message key.
     */
    String getMultlangKey();

    /**
     * Sets the multlangTranslCont field
     * @param multlangTranslCont - String
     */
    void setMultlangTranslCont(String multlangTranslCont);

    /**
     * Returns the multlangTranslCont field.
     */
    String getMultlangTranslCont();

    /**
     * Sets the multlangTranslContAbbr field
     * @param multlangTranslContAbbr - String
     */
    void setMultlangTranslContAbbr(String multlangTranslContAbbr);

    /**
     * Returns the multlangTranslContAbbr field.
     */
    String getMultlangTranslContAbbr();

    /**
     * Sets the multlangAbbrUseYn field
     * @param multlangAbbrUseYn - String
     */
    void setMultlangAbbrUseYn(String multlangAbbrUseYn);

    /**
     * Returns the multlangAbbrUseYn field.
     */
    String getMultlangAbbrUseYn();

    /**
     * Sets the multlangCcd key.
     *
     * <p>The multlangCcd is the country-code. (ex.) Korean -> ko_KR</p>
     *
     * @param multlangCcd - Locale locale class
     *
     */
    void setMultlangCcd(Locale multlangCcd);

    /**
     * Returns the multlangCcd field.
     */
    Locale getMultlangCcd();

    /**
     * Sets the multlangType key.
     *
     * @param multlangType - String type key
     *
     */
    void setMultlangType(String multlangType);

    /**
     * Returns the multlangType field.
     */
    String getMultlangType();

    /**
     * Sets the multlang modified timestamp.
     *
     * @param multlangModDttm Date
     */
    void setMultlangModDttm(Date multlangModDttm);

    /**
     * Returns the multlang modified timestamp.
     */
    Date getMultlangModDttm();

    /**
     * Set tenant id
     *
     * @param tenId string
     */
    void setTenId(String tenId);

    /**
     * Returns the tenant id.
     */
    String getTenId();

}
