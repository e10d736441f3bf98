/*
 * Holds the five parts that identify one displayed message (locale, message key, menu code, module
 * name, element name) and joins them into a single colon-separated string key. Instances are
 * filled either through setters or from a map with camelCase keys via fromMap.
 */
package renlanor.messagesource.core.entity;

import java.util.Date;
import java.util.Locale;
import java.util.Map;

import org.apache.commons.lang3.LocaleUtils;

/**
 * A simple message key built from locale, multlang key, menu code, module name and element name.
 *
 * <p>{@link #getKey()} joins these values with ':'.</p>
 *
 */
public class MessageColl {

    private Locale multlangCcd;
    private String multlangKey;
    private String menuCd;
    private String moduleNm;
    private String elementNm;
    private Date multlangModDttm;

    public MessageColl() {
    }

    /**
     * Delegates to fromMap, so the same key names and casts apply here.
     */
    public MessageColl(Map map) {
        fromMap(map);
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

    public String getMenuCd() {
        return menuCd;
    }

    public void setMenuCd(String menuCd) {
        this.menuCd = menuCd;
    }

    public String getModuleNm() {
        return moduleNm;
    }

    public void setModuleNm(String moduleNm) {
        this.moduleNm = moduleNm;
    }

    public String getElementNm() {
        return elementNm;
    }

    public void setElementNm(String elementNm) {
        this.elementNm = elementNm;
    }

    public MessageColl fromMap(Map map) {
        // A missing or null "multlangCcd" gives a null locale through LocaleUtils, while a string
        // not in locale form such as "ko_KR" makes it throw IllegalArgumentException; every value
        // must be a String or the cast fails.
        this.multlangCcd = LocaleUtils.toLocale((String) map.get("multlangCcd"));
        this.multlangKey = (String) map.get("multlangKey");
        this.menuCd = (String) map.get("menuCd");
        this.moduleNm = (String) map.get("moduleNm");
        this.elementNm = (String) map.get("elementNm");

        return this;
    }

    public String getKey() {
        // Null parts are appended as the text "null", so the key always has five parts; for
        // example ko_KR, "btn.save", "M01", "core", "save" yields "ko_KR:btn.save:M01:core:save".
        return new StringBuilder()
                .append(multlangCcd)
                .append(":")
                .append(multlangKey)
                .append(":")
                .append(menuCd)
                .append(":")
                .append(moduleNm)
                .append(":")
                .append(elementNm)
                .toString();
    }
}
