package renlanor.messagesource.core.persist;

import java.util.Collection;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import renlanor.messagesource.core.entity.Message;
import renlanor.messagesource.core.entity.MessageColl;

/*
 * 아래 API 중 exists, create, get, update, delete 메소드의 경오 멀티테넌트를 지원함
 * - 멀티테넌트를 지원하는 오버로드 메소드가 구현체에 따라 다름
 * - 또한 tenant : null 인 경우 single tenant   을 의미함
*/
public interface MessagePersister {

    /*
     * Message exist 여부를 체크
     */
    public boolean exists(Locale multlangCcd, String multlangKey);
    /**
     * Overload taking a message type.
     */
    public boolean exists(Locale multlangCcd, String multlangKey, String multlangType);
    public boolean existsByMessageNotFound(Locale locale, String key);
    /**
     * A null tenId means single tenant.
     */
    public boolean exists(String tenId, Locale multlangCcd, String key);

    /*
     * Create Message
     *  - 멀티테넌트를 지원
     */
    public void create(Message message);
    public void createByMessageNotFound(Message message);
    public void createList(Collection<Message> messages);

    /*
     * Update Message
     *  - 멀티테넌트를 지원
     */
    public void update(Message message);
    public void updateList(Collection<Message> messages);

    /**
     * Records where a message key is used: menu code, module name and element name.
     */
    public void updateI18nKeys(MessageColl updateList);

    /*
     * Delete Message
     *  - 멀티테넌트를 지원
     */
    public void delete(Message message);
    public void deleteList(Collection<Message> messages);

    /*
     * Get Message
     *  - 멀티테넌트를 지원하는 오버로드 메소드가 구현체에 따라 다름
     *  - 멀티테넌트를 지원하는 오버로드 메소드가 존재하는 경우 Wrapper로 아래 메소드가 등장
     */
    public Message get(Locale multlangCcd, String key);
    public Message get(String tenant, Locale multlangCcd, String key);
    /**
     * Overloads without a type pass "label" in the MyBatis implementations.
     */
    public Message get(String tenant, Locale multlangCcd, String key, String multlangType);

    public Map<String, Message> getByMultlangCcd(Locale multlangCcd);
    public Map<String, Message> getByMultlangCcd(String tenant, Locale multlangCcd);

    public Map<String, Message> getByMultlangModDttm(Locale multlangCcd, Date multlangModDttm);
    public Map<String, Message> getByMultlangModDttm(String tenId, Locale multlangCcd, Date multlangModDttm);

    public Map<String, Message> getByBundleName(Locale multlangCcd, String bundleName);
    public Map<String, Message> getByBundleName(String tenId, Locale multlangCcd, String bundleName);

    /*
     * Generate Message / Param
     *  - 멀티테넌트를 지원하는 오버로드 메소드가 구현체에 따라 다름
     *  - 멀티테넌트를 지원하는 오버로드 메소드가 존재하는 경우 Wrapper로 아래 메소드가 등장
     */
    public Message generate(Locale multlangCcd, String multlangKey);
    /**
     * A null tenant means single tenant.
     */
    public Message generate(String tenant, Locale multlangCcd, String multlangKey);
    public Message generateParam(Locale multlangCcd, String multlangKey);
    public Message generateParam(String tenant, Locale multlangCcd, String multlangKey);
    public Message generateParam(String tenant, Locale multlangCcd, String multlangKey, String multlangType);
    public Message generateParam(Locale multlangCcd);
    public Message generateParam(String tenant, Locale multlangCcd);
    public Message generateParam(Locale multlangCcd, Date multlangModDttm);
    public Message generateParam(String tenant, Locale multlangCcd, Date multlangModDttm);
    public Message generateParam();
    public Message generateParam(String tenant);
    /**
     * Counts stored messages whose key field holds the given bundle name.
     */
    public int getCountByBundleName(String bundleName);

}
