/*
 * Collects one tenant's message texts in a map from message type to a map of message key to text,
 * plus a parallel map of abbreviations with their use flags. Messages come in singly or in bulk;
 * bulk adds also record abbreviations, and a message's nested per-type messages are stored
 * alongside it under their own types. Removal goes by key alone and clears that key from every
 * type.
 */
package renlanor.messagesource.core.entity;

import com.google.common.collect.Maps;

import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class TenantMessages implements Messages {
    private String tenId;
    /**
     * The outer key is the message type and the inner map holds message key to translated text;
     * the raw Map type leaves the inner types unchecked.
     */
    private Map<String, Map> messages;
    private Map<String, Map> abbreviations; // multlangType -> (multlangKey -> {useYn, data})
    private Date multlangModDttm;


    public TenantMessages() {
        this.messages = Maps.newHashMap();
        this.abbreviations = Maps.newHashMap();
    }

    public TenantMessages(String tenId) {
        this();
        this.tenId = tenId;
    }

    /**
     * The given map is stored as is, so later adds write into the caller's map.
     */
    public TenantMessages(String tenId, Map<String, Map> messages) {
        this.tenId = tenId;
        this.messages = messages;
        this.abbreviations = Maps.newHashMap();
    }

    public String getTenId() {
        return this.tenId;
    }

    /**
     * Adds a message text under its key in the map of the given type.
     *
     * @param multlangType
     * @param multlangKey
     * @param multlangTranslCont
     */
    @Override
    public void add(String multlangType, String multlangKey, String multlangTranslCont) {
        Map multlangMap = null;

        // The type's inner map is created on first use; a second text for the same type and key
        // replaces the first.
        if (this.messages.containsKey(multlangType)) {
            multlangMap = this.messages.get(multlangType);
        } else {
            multlangMap = new HashMap<>();
        }

        multlangMap.put(multlangKey, multlangTranslCont);
        this.messages.put(multlangType, multlangMap);
    }

    @Override
    public void remove(String multlangKey) {
        // The outer map is keyed by type, so the key is removed from every type's map.
        for (Map multlangMap : this.messages.values()) {
            multlangMap.remove(multlangKey);
        }
    }

    @Override
    public void add(Message message) {

        // Nested per-type messages are added before the message itself, so if one shares the
        // message's type and key, the message's own text is the one kept.
        if (message instanceof SimpleMessage && ((SimpleMessage) message).getMultlangComplexTypeData() != null) {
            Map<String, Message> messageMap = ((SimpleMessage) message).getMultlangComplexTypeData();
            Iterator<String> iter = messageMap.keySet().iterator();

            while (iter.hasNext()) {
                String type = iter.next();
                Message messagePerType = messageMap.get(type);
                add(messagePerType.getMultlangType(), messagePerType.getMultlangKey(), messagePerType.getMultlangTranslCont());
            }
        }

        add(message.getMultlangType(), message.getMultlangKey(), message.getMultlangTranslCont());
    }

    @Override
    public void remove(Message message) {
        // Only the key matters, so the same key is dropped under every type; the abbreviations map
        // is left as it is.
        remove(message.getMultlangKey());
    }

    @Override
    public void addMap(Map<String, Message> messages) {
        addCollection(messages.values());
    }

    @Override
    public void removeMap(Map<String, Message> messages) {
        removeCollection(messages.values());
    }

    @Override
    public void addCollection(Collection<Message> messages) {

        for (Message message : messages) {
            add(message);

            // Abbreviations are recorded only when the message's abbreviation is non-null and
            // non-empty; single add(Message) calls never record them.
            if (message.getMultlangTranslContAbbr() != null && !message.getMultlangTranslContAbbr().isEmpty()) {
                addAbbreviationMessage(message);
            }
        }
    }

    @Override
    public void removeCollection(Collection<Message> messages) {

        for (Message message : messages) {
            remove(message.getMultlangKey());
        }
    }

    /**
     * set updated timestamp.
     */
    @Override
    public void setMultlangModDttm(Date multlangModDttm) {
        this.multlangModDttm = multlangModDttm;
    }

    @Override
    public Date getMultlangModDttm() {
        return multlangModDttm;
    }

    @Override
    public int size() {
        // Counts types, not messages: two types holding ten keys each gives 2.
        return this.messages.size();
    }

    @Override
    public Map<String, Map> getMessages() {
        // Returns the live map, so changes made by the caller affect this object.
        return this.messages;
    }

    protected void addAbbreviationMessage(Message message)
    {
        String multlangType = message.getMultlangType();

        Map abbrItems = null;

        if (abbreviations.containsKey(multlangType)) {
            abbrItems = abbreviations.get(multlangType);
        } else {
            abbrItems = new HashMap<>();
        }

        // Stored as type to key to {"useYn", "data"}; for example a LABEL message "btn.save" with
        // abbreviation "Sv" and flag "Y" gives {"LABEL": {"btn.save": {"useYn": "Y", "data":
        // "Sv"}}}.
        abbreviations.put(multlangType, abbreviationMultlangKey(abbrItems, message.getMultlangKey(), message.getMultlangTranslContAbbr(), message.getMultlangAbbrUseYn()));

        // Each nested per-type message is recorded under its own type whatever its own
        // abbreviation holds, and the recursion descends further when that message has nested data
        // too.
        if (message instanceof SimpleMessage && ((SimpleMessage) message).getMultlangComplexTypeData() != null) {
            Map<String, Message> anotherTypeMessage = ((SimpleMessage) message).getMultlangComplexTypeData();
            Iterator<String> iter = anotherTypeMessage.keySet().iterator();

            while (iter.hasNext()) {
                String typeKey = iter.next();
                addAbbreviationMessage(anotherTypeMessage.get(typeKey));
            }
        }
    }

    /**
     * Puts the abbreviation and its use flag for a multilingual key into the given items.
     *
     * @param abbrItems abbreviation data
     * @param multlangKey multilingual key
     * @param multlangTranslContAbbr translation content abbreviation
     * @param multlangAbbrUseYn  use yn

     * @return the abbreviation items with the entry added
     */
    protected Map abbreviationMultlangKey(Map abbrItems, String multlangKey, String multlangTranslContAbbr, String multlangAbbrUseYn)
    {
        Map multlangMap = null;

        // An existing entry for the key is reused and both its values overwritten, so the latest
        // call wins.
        if (abbrItems.containsKey(multlangKey)) {
            multlangMap = (Map)abbrItems.get(multlangKey);
        } else {
            multlangMap = new HashMap<>();
        }

        multlangMap.put("useYn", multlangAbbrUseYn);
        multlangMap.put("data", multlangTranslContAbbr);

        abbrItems.put(multlangKey, multlangMap);

        return abbrItems;
    }

    /**
     * @return - abbreviation map
     */
    @Override
    public Map<String, Map> getAbbreviations() {
        return this.abbreviations;
    }
}
