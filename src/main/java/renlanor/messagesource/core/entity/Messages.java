package renlanor.messagesource.core.entity;

import java.util.Collection;
import java.util.Date;
import java.util.Map;

/**
 * A set of message texts grouped by message type, with their abbreviations.
 */
public interface Messages {

    /**
     * Adds a message text under its key in the map of the given type.
     */
    void add(String multlangType, String multlangKey, String multlangTranslCont);

    /**
     * Removes the message key from every type.
     */
    void remove(String multlangKey);

    /**
     * Adds a message under its own type.
     */
    void add(Message message);

    /**
     * Removes the message's key.
     */
    void remove(Message message);

    /**
     * Adds every message of the map.
     */
    void addMap(Map<String, Message> messages);

    /**
     * Removes every message of the map.
     */
    void removeMap(Map<String, Message> messages);

    /**
     * Adds every message of the collection, with its abbreviation.
     */
    void addCollection(Collection<Message> messages);

    /**
     * Removes every message of the collection.
     */
    void removeCollection(Collection<Message> messages);

    /**
     * Sets the updated timestamp.
     */
    void setMultlangModDttm(Date multlangModDttm);

    /**
     * Returns the updated timestamp.
     */
    Date getMultlangModDttm();

    /**
     * Returns the number of types.
     */
    int size();

    /**
     * Returns the texts: type -> (key -> text).
     */
    Map<String, Map> getMessages();

    /**
     * Returns the abbreviations: type -> (key -> {useYn, data}).
     */
    Map<String, Map> getAbbreviations();
}
