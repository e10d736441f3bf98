/*
 * Supplies the concrete pieces the MyBatis persister leaves open: building SimpleMessage objects
 * as query parameters or new messages, the typed get lookup, and recording key usage. The
 * tenant-less overloads pass a null tenant down to the tenant-taking ones, and key-only overloads
 * add the type "label", so lookups reached from the base class resolve to a SimpleMessage with
 * tenant, locale, key and type set.
 */
package renlanor.messagesource.core.persist;

import java.util.Date;
import java.util.Locale;

import org.springframework.transaction.annotation.Transactional;

import renlanor.messagesource.core.entity.Message;
import renlanor.messagesource.core.entity.MessageColl;
import renlanor.messagesource.core.entity.SimpleMessage;

import velmetec.messagesource.persist.jpa.core.domain.entity.MultLangColl;

@Transactional
public class SimpleMybatisMessagePersister extends AbstractMybatisMessagePersister {

    /*
     * generate Message
     *   - plain Message 객체 (엔티티가 아님)를 생성해서 반환
     */

    @Override
    public Message generate(Locale multlangCcd, String multlangKey) {
        return generate(null, multlangCcd, multlangKey);
    }

    @Override
    public Message generate(String tenant, Locale multlangCcd, String multlangKey) {
        // Builds a full message rather than a parameter: the key doubles as the translation, so
        // generate(null, Locale.KOREAN, "btn.save") yields text "btn.save" stamped with the
        // current time.
        Message message = generateParam();
        message.setTenId(tenant);
        message.setMultlangKey(multlangKey);
        message.setMultlangTranslCont(multlangKey);
        message.setMultlangCcd(multlangCcd);
        message.setMultlangModDttm(new Date());
        return message;
    }

    /*
     * generate Param
     *  - 다른 엔티티 상속 관계로 쉬운 내용 확장을 위해 parameter 전용 객체를 생성해서 반환
     */

    @Override
    public Message generateParam() {
        // maybe can be extendable for another message
        return new SimpleMessage();
    }

    @Override
    public Message generateParam(String tenant) {
        // Every tenant-aware builder starts here or from generateParam(), so each parameter is a
        // new SimpleMessage that callers may fill without affecting others.
        Message message = new SimpleMessage();
        message.setTenId(tenant);
        return message;
    }

    @Override
    public Message generateParam(Locale multlangCcd, String multlangKey) {
        return generateParam(null, multlangCcd, multlangKey);
    }

    @Override
    public Message generateParam(String tenant, Locale multlangCcd, String multlangKey) {
        return generateParam(tenant, multlangCcd, multlangKey,  "label");
    }

    @Override
    public Message generateParam(String tenant, Locale multlangCcd, String multlangKey, String multlangType) {
        Message message = generateParam(tenant);
        message.setMultlangCcd(multlangCcd);
        message.setMultlangKey(multlangKey);
        message.setMultlangType(multlangType);
        return message;
    }

    @Override
    public Message generateParam(Locale multlangCcd) {
        return generateParam(null, multlangCcd);
    }

    @Override
    public Message generateParam(String tenant, Locale multlangCcd) {
        Message message = generateParam(tenant);
        message.setMultlangCcd(multlangCcd);
        return message;
    }

    @Override
    public Message generateParam(Locale multlangCcd, Date multlangModDttm) {
        return generateParam(null, multlangCcd, multlangModDttm);
    }

    @Override
    public Message generateParam(String tenant, Locale multlangCcd, Date multlangModDttm) {
        // Sets the tenant itself instead of calling generateParam(tenant); the resulting object
        // holds the same fields either way.
        Message message = generateParam();
        message.setTenId(tenant);
        message.setMultlangCcd(multlangCcd);
        message.setMultlangModDttm(multlangModDttm);
        return message;
    }

    /*
     * (non-Javadoc)
     * @see renlanor.messagesource.core.persist.MessagePersister#updateI18nKeys(renlanor.messagesource.core.entity.MessageColl)
     */
    @Override
    public void updateI18nKeys(MessageColl updateList) {
        // As MultLangColl shows: the row of the locale and key takes the given usage (updateColl),
        // or a row is added (MultLangColl(MessageColl)), with the session's tenant.
        MultLangColl coll = new MultLangColl(updateList);
        // update returns the number of rows changed; only 0 leads to the insert, and any count of
        // 1 or more leaves the row as updated.
        if (sqlSession.update(namespace + "updateColl", coll) == 0) {
            sqlSession.insert(namespace + "createColl", coll);
        }
    }

    @Override
    public Message get(String tenant, Locale multlangCcd, String key, String multlangType) {
        Message param = generateParam(tenant, multlangCcd, key, multlangType);
        // selectOne gives null when no row matches, which the exists methods read as absent, and
        // throws if more than one row matches.
        return sqlSession.selectOne(namespace + "get", param);
    }
}
