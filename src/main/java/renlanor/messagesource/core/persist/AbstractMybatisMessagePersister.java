/*
 * Persists messages through a MyBatis SqlSession, sending each call to a mapped statement whose id
 * is "messagesource." plus a name such as get, create or getByBundleName. Every lookup and write
 * builds its parameter object through the abstract generateParam and generate methods a subclass
 * supplies, so the subclass decides the concrete Message type and which fields are filled.
 * Overloads without a tenant pass null, and lookups without a type end in the four-argument get
 * with type "label", which the subclass also supplies. Multi-row queries are folded into maps
 * keyed by message key, and the list methods apply the single-row method to each element in turn.
 */
package renlanor.messagesource.core.persist;

import com.google.common.collect.Maps;

import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.ibatis.session.SqlSession;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;

import renlanor.messagesource.core.entity.Message;

/**
 * Declared on the class, so every public method called through a Spring proxy runs in a
 * transaction; one createList, updateList or deleteList call therefore commits or rolls back its
 * rows together.
 */
@Transactional
public abstract class AbstractMybatisMessagePersister implements MessagePersister {

    @Autowired
    protected SqlSession sqlSession;

    /**
     * Prefix joined to every statement id, for example "messagesource." + "get" gives
     * "messagesource.get".
     */
    protected final String namespace = "messagesource.";

    @Override
    public boolean exists(Locale multlangCcd, String multlangKey) {
        // A null tenant is the single-tenant case; the result comes from get, so existence means
        // the row of type "label" is found.
        return exists(null, multlangCcd, multlangKey);
    }
    @Override
    public boolean exists(Locale multlangCcd, String multlangKey, String multlangType) {
        // Looks up the given type, with no tenant as in the overload without a type.
        return get(null, multlangCcd, multlangKey, multlangType) != null;
    }

    @Override
    public boolean exists(String tenId, Locale multlangCcd, String key) {
        Message message = get(tenId, multlangCcd, key);
        return message != null;
    }

    @Override
    public boolean existsByMessageNotFound(Locale locale, String key) {
        // Reads a separate getByMessageNotFound statement rather than get, with no tenant; the
        // parameter comes from the subclass's generateParam(Locale, String).
        Message result = sqlSession.selectOne(namespace + "getByMessageNotFound", generateParam(null, locale, key));
        return result != null;
    }

    @Override
    public void create(Message message) {
        sqlSession.insert(namespace + "create", message);
    }

    @Override
    public void createByMessageNotFound(Message message) {
        sqlSession.insert(namespace + "createByMessageNotFound", message);
    }

    @Override
    public void createList(Collection<Message> messages) {
        for (Message message : messages) {
            create(message);
        }
    }

    @Override
    public void update(Message message) {
        // Stamps the modification time on the caller's own object before writing, so the passed
        // message carries the new date afterwards.
        message.setMultlangModDttm(new Date());
        sqlSession.update(namespace + "update", message);
    }

    @Override
    public void updateList(Collection<Message> messages) {
        for (Message message : messages) {
            update(message);
        }
    }

    @Override
    public void delete(Message message) {
        sqlSession.delete(namespace + "delete", message);
    }

    @Override
    public void deleteList(Collection<Message> messages) {
        for (Message message : messages) {
            delete(message);
        }
    }

    /*
     * get Message methods
     *   - Request named Query to DB by passing Message parameter.
     */

    @Override
    public Message get(Locale multlangCcd, String key) {
        return get(null, multlangCcd, key);
    }

    @Override
    public Message get(String tenant, Locale multlangCcd, String key) {
        return get(tenant, multlangCcd, key, "label");
    }

    @Override
    public Map<String, Message> getByMultlangCcd(Locale multlangCcd) {
        return getByMultlangCcd(null, multlangCcd);
    }

    @Override
    public Map<String, Message> getByMultlangCcd(String tenant, Locale multlangCcd) {
        Message param = generateParam(tenant, multlangCcd);

        Map<String, Message> messages = Maps.newHashMap();
        // Rows are keyed by message key, so if two rows share a key the later one in the result
        // list replaces the earlier one in the map.
        List<Message> result = sqlSession.selectList(namespace + "getByLocale", param);
        for (Message message : result) {
            messages.put(message.getMultlangKey(), message);
        }

        return messages;
    }

    @Override
    public Map<String, Message> getByMultlangModDttm(Locale multlangCcd, Date multlangModDttm) {
        Message param = generateParam(multlangCcd, multlangModDttm);

        Map<String, Message> messages = Maps.newHashMap();
        List<Message> result = sqlSession.selectList(namespace + "getByLastUpdated", param);
        for (Message message : result) {
            messages.put(message.getMultlangKey(), message);
        }

        return messages;
    }

    @Override
    public Map<String, Message> getByMultlangModDttm(String tenId, Locale multlangCcd, Date multlangModDttm) {
        Message param = generateParam(tenId, multlangCcd, multlangModDttm);

        Map<String, Message> messages = Maps.newHashMap();
        // Same statement as the overload without a tenant; only the tenant in the parameter
        // differs.
        List<Message> result = sqlSession.selectList(namespace + "getByLastUpdated", param);
        for (Message message : result) {
            messages.put(message.getMultlangKey(), message);
        }

        return messages;
    }

    @Override
    public Map<String, Message> getByBundleName(Locale multlangCcd, String bundleName) {
        return getByBundleName(null, multlangCcd, bundleName);
    }

    @Override
    public Map<String, Message> getByBundleName(String tenId, Locale multlangCcd, String bundleName) {
        Message param = generateParam(tenId, multlangCcd, bundleName);

        Map<String, Message> messages = Maps.newHashMap();
        List<Message> result = sqlSession.selectList(namespace + "getByBundleName", param);
        for (Message message : result) {
            messages.put(message.getMultlangKey(), message);
        }

        return messages;
    }

    @Override
    public int getCountByBundleName(String bundleName) {
        Message param = generateParam();
        // The bundle name travels in the key field of an otherwise empty parameter.
        param.setMultlangKey(bundleName);

        return (Integer) sqlSession.selectOne(namespace + "getCountByBundleName", param);
    }

    @Override
    public abstract Message generate(Locale multlangCcd, String multlangKey);

    @Override
    public abstract Message generateParam(Locale multlangCcd, String multlangKey);

    @Override
    public abstract Message generateParam(Locale multlangCcd);

    @Override
    public abstract Message generateParam();

    @Override
    public abstract Message generateParam(Locale multlangCcd, Date multlangModDttm);
}
