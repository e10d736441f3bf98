/*
 * Checks the JPA entity mappings against a database. Each test binds a mock request whose session
 * holds tenant "t1", persists an entity inside a transaction, flushes and clears, then reads it
 * back with QueryDSL. The factory is shared by the whole class, while the entity manager,
 * transaction and request binding belong to each test, and the rollback means no rows carry over
 * between tests.
 */
package velmetec.messagesource.persist.jpa.core.domain.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.querydsl.jpa.impl.JPAQueryFactory;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

import renlanor.messagesource.core.entity.MessageColl;
import renlanor.messagesource.core.entity.SimpleMessage;

/**
 * The entities on Hibernate against the shipped schema, built while a request's session carries
 * the tenant "t1".
 */
class EntityMappingTest {

    /**
     * The factory is built once for the class because it is costly, and it is closed in close()
     * after every test has run.
     */
    private static EntityManagerFactory factory;
    private EntityManager em;
    private JPAQueryFactory query;

    @BeforeAll
    static void boot() {
        factory = Persistence.createEntityManagerFactory("messagesource");
    }

    @AfterAll
    static void close() {
        factory.close();
    }

    @BeforeEach
    void begin() {
        MockHttpServletRequest request = new MockHttpServletRequest();
        // The test expects the stored tenant to come from this session attribute, not from any
        // entity field.
        request.getSession().setAttribute("tenId", "t1");
        // The request is bound before the entity manager is created, so entity code that reads the
        // tenant from the current request can find it.
        RequestContextHolder.setRequestAttributes(new ServletRequestAttributes(request));
        em = factory.createEntityManager();
        em.getTransaction().begin();
        query = new JPAQueryFactory(em);
    }

    @AfterEach
    void rollback() {
        // The rollback discards every row the test wrote, so each test starts with an empty table.
        em.getTransaction().rollback();
        em.close();
        // The request is unbound after the manager closes so a later test cannot see the previous
        // test's tenant.
        RequestContextHolder.resetRequestAttributes();
    }

    private static SimpleMessage message(String text) {
        // Every message shares the locale and key, so the lookups below find the same row whatever
        // its text.
        return new SimpleMessage(Locale.KOREA, "common.save", text, null, null, "저", "Y", "label");
    }

    private static MessageColl coll(String menuCd) {
        Map<String, String> map = new HashMap<>();
        map.put("multlangCcd", "ko_KR");
        map.put("multlangKey", "common.save");
        map.put("menuCd", menuCd);
        map.put("moduleNm", "core");
        map.put("elementNm", "save");
        return new MessageColl(map);
    }

    private MultLang findMultLang() {
        QMultLang multLang = QMultLang.multLang;
        // fetchOne expects a single row, which holds because each test persists just one entity.
        return query.selectFrom(multLang)
                .where(multLang.multlangCcd.eq(Locale.KOREA), multLang.multlangKey.eq("common.save")).fetchOne();
    }

    @Test
    void multLangStoresWithTheSessionTenantAndIsFoundByLocaleAndKey() {
        em.persist(new MultLang(message("저장")));
        em.flush();
        // Clearing detaches the persisted instance, so the next read must load the row from the
        // database instead of the cache.
        em.clear();

        MultLang found = findMultLang();
        assertEquals("저장", found.getMultlangTranslCont());
        assertEquals("저", found.getMultlangTranslContAbbr());
        assertEquals("t1", found.getTenId());
        // A new unsaved entity built from the same message gets an equal id, so the id is derived
        // from the message and is not generated on insert.
        assertEquals(found.getId(), new MultLang(message("저장")).getId());
    }

    @Test
    void updateChangesTheTextAndMarksTheStatus() {
        em.persist(new MultLang(message("저장")));
        em.flush();
        em.clear();

        findMultLang().update(message("저장하기"));
        em.flush();
        em.clear();

        assertEquals("저장하기", findMultLang().getMultlangTranslCont());
        // After the update the status column reads "U".
        assertEquals("U", query.select(QMultLang.multLang.sts).from(QMultLang.multLang).fetchOne());
    }

    @Test
    void multLangCollIsReadBackAndComparedWithAUsage() {
        em.persist(new MultLangColl(coll("M01")));
        em.flush();
        em.clear();

        QMultLangColl multLangColl = QMultLangColl.multLangColl;
        MultLangColl found = query.selectFrom(multLangColl)
                .where(multLangColl.multlangKey.eq("common.save"), multLangColl.tenId.eq("t1")).fetchOne();
        assertEquals(Locale.KOREA, found.getMultlangCcd());
        assertTrue(found.existUpdateColl(coll("M01")));
        // A usage that differs only in its menu code, M02 instead of M01, does not count as an
        // existing one.
        assertFalse(found.existUpdateColl(coll("M02")));
    }

    @Test
    void messageEntityWithABundleNameIsReadBackWithItsKey() {
        MessageEntity entity = new MessageEntity(message("저장"));
        entity.setBundleName("common");
        em.persist(entity);
        em.flush();
        em.clear();

        QMessageEntity messageEntity = QMessageEntity.messageEntity;
        MessageEntity found = query.selectFrom(messageEntity).where(messageEntity.bundleName.eq("common")).fetchOne();
        assertEquals("저장", found.getMultlangTranslCont());
        // The key combines the tenant "t1", the bundle name, the locale and the message key.
        assertEquals(new MessageEntity_PK("t1", "common", Locale.KOREA, "common.save"), found.getId());
        assertEquals(found, em.find(MessageEntity.class, found.getId()));
    }
}
