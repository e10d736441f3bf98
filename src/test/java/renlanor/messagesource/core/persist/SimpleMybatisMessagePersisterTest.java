/*
 * Integration tests of SimpleMybatisMessagePersister against an in-memory H2 database configured
 * by MessageBundleExample, where DB_CLOSE_DELAY=-1 keeps the database alive between connections.
 * Each test runs in a transaction that Spring's test support rolls back, so the tests share the
 * database but not its rows. They cover create, read, update and delete by locale and key, type
 * defaulting, and listings by locale, date and bundle. They also cover the not-found record, the
 * upkeep of key usage rows and tenant scoping, where the tenant is either passed in or read from
 * the bound request's session.
 */
package renlanor.messagesource.core.persist;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.sql.DataSource;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.test.context.TestPropertySource;
import org.springframework.test.context.junit.jupiter.SpringJUnitConfig;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

import example.MessageBundleExample;

import renlanor.messagesource.core.entity.Message;
import renlanor.messagesource.core.entity.MessageColl;
import renlanor.messagesource.core.entity.SimpleMessage;

@SpringJUnitConfig(MessageBundleExample.class)
@TestPropertySource(properties = "example.url=jdbc:h2:mem:messages;DB_CLOSE_DELAY=-1")
@Transactional
class SimpleMybatisMessagePersisterTest {

    @Autowired
    private MessagePersister persister;

    @Autowired
    private DataSource dataSource;

    /**
     * Abbreviation and flag stay null, and the date is the current time, which the date listing
     * test below relies on.
     */
    private static SimpleMessage message(String tenId, Locale locale, String key, String text, String type) {
        return new SimpleMessage(locale, key, text, new Date(), tenId, null, null, type);
    }

    @Test
    void createdMessageIsFoundAndExists() {
        // The tenant is null and no request is bound, and the message is still expected to be
        // found by locale and key.
        persister.create(message(null, Locale.KOREA, "common.save", "저장", "label"));

        assertEquals("저장", persister.get(Locale.KOREA, "common.save").getMultlangTranslCont());
        assertEquals(Locale.KOREA, persister.get(Locale.KOREA, "common.save").getMultlangCcd());
        assertTrue(persister.exists(Locale.KOREA, "common.save"));
        // Existence is checked per locale, so the Korean row does not count for English.
        assertFalse(persister.exists(Locale.ENGLISH, "common.save"));
    }

    @Test
    void missingTypeMeansLabelAndOtherTypesAreApart() {
        // A null type is expected to be stored as label, the type that the calls without a type
        // look in.
        persister.create(message(null, Locale.KOREA, "common.save", "저장", null));
        persister.create(message(null, Locale.KOREA, "common.close", "닫기 설명", "tooltip"));

        assertEquals("label", persister.get(Locale.KOREA, "common.save").getMultlangType());
        assertTrue(persister.exists(Locale.KOREA, "common.save", "label"));
        // common.close exists only as a tooltip, so the check without a type is expected to be
        // false.
        assertFalse(persister.exists(Locale.KOREA, "common.close"));
        assertTrue(persister.exists(Locale.KOREA, "common.close", "tooltip"));
        assertFalse(persister.exists(Locale.KOREA, "common.save", "tooltip"));
    }

    @Test
    void updateChangesTheText() {
        persister.create(message(null, Locale.KOREA, "common.save", "저장", null));

        // The update is found by locale and key, with a null type standing for label, and replaces
        // the text.
        persister.update(message(null, Locale.KOREA, "common.save", "저장하기", null));

        assertEquals("저장하기", persister.get(Locale.KOREA, "common.save").getMultlangTranslCont());
    }

    @Test
    void deleteRemovesOnlyThatMessage() {
        persister.createList(Arrays.asList(message(null, Locale.KOREA, "common.save", "저장", null),
                message(null, Locale.ENGLISH, "common.save", "Save", null)));

        // Only the key fields matter here; text and type are null.
        persister.delete(message(null, Locale.KOREA, "common.save", null, null));

        assertNull(persister.get(Locale.KOREA, "common.save"));
        assertTrue(persister.exists(Locale.ENGLISH, "common.save"));
    }

    @Test
    void listsByLocaleDateAndBundle() {
        // One minute back, so this date falls before the cutoff used below.
        Date old = new Date(System.currentTimeMillis() - 60_000);
        SimpleMessage close = message(null, Locale.KOREA, "common.close", "닫기", null);
        close.setMultlangModDttm(old);
        persister.createList(Arrays.asList(message(null, Locale.KOREA, "common.save", "저장", null), close,
                message(null, Locale.ENGLISH, "common.save", "Save", null),
                message(null, Locale.KOREA, "menu.home", "홈", null)));

        // Three Korean rows: common.save, common.close and menu.home.
        assertEquals(3, persister.getByMultlangCcd(Locale.KOREA).size());
        assertEquals("Save", persister.getByMultlangCcd(Locale.ENGLISH).get("common.save").getMultlangTranslCont());
        // The cutoff is one millisecond after the old date, so only the two Korean rows stamped
        // now are expected, not common.close.
        assertEquals(2, persister.getByMultlangModDttm(Locale.KOREA, new Date(old.getTime() + 1)).size());
        // The bundle "common" is expected to give common.save and common.close but not menu.home.
        Map<String, Message> bundle = persister.getByBundleName(Locale.KOREA, "common");
        assertEquals(2, bundle.size());
        assertEquals("닫기", bundle.get("common.close").getMultlangTranslCont());
        // A null locale is expected to give two entries, although three rows carry this bundle
        // across both locales.
        assertEquals(2, persister.getByBundleName(null, "common").size());
        // The count spans locales: two Korean rows and one English row.
        assertEquals(3, persister.getCountByBundleName("common"));
        // An unknown bundle counts zero rather than failing.
        assertEquals(0, persister.getCountByBundleName("none"));
    }

    @Test
    void notFoundKeysAreRecorded() {
        assertFalse(persister.existsByMessageNotFound(Locale.KOREA, "common.missing"));

        // The not-found record is kept apart from the messages, so exists stays false afterwards.
        persister.createByMessageNotFound(message(null, Locale.KOREA, "common.missing", null, null));

        assertTrue(persister.existsByMessageNotFound(Locale.KOREA, "common.missing"));
        assertFalse(persister.exists(Locale.KOREA, "common.missing"));
    }

    @Test
    void updateI18nKeysAddsThenUpdatesTheUsageOfAKey() {
        JdbcTemplate jdbc = new JdbcTemplate(dataSource);
        Map<String, String> usage = new HashMap<>();
        usage.put("multlangCcd", "ko_KR");
        usage.put("multlangKey", "common.save");
        usage.put("menuCd", "M01");
        usage.put("moduleNm", "core");
        usage.put("elementNm", "save");

        // The first call is expected to add a usage row. The second call, with menu M02, is
        // expected to update that row and set its status to U.
        persister.updateI18nKeys(new MessageColl(usage));
        usage.put("menuCd", "M02");
        persister.updateI18nKeys(new MessageColl(usage));

        // queryForObject throws when more than one row matches, so this also checks that no second
        // row was added.
        assertEquals("M02:core:save:U", jdbc.queryForObject("SELECT MENU_CD || ':' || MODULE_NM || ':' || ELEMENT_NM"
                + " || ':' || STS FROM MULTLANG_COLL WHERE MULTLANG_CCD = 'ko_KR' AND MULTLANG_KEY = 'common.save'", String.class));
    }

    @Test
    void aSetTenantRestrictsReadsAndWrites() {
        // Two tenants hold the same locale and key with different texts.
        persister.create(message("t1", Locale.KOREA, "common.save", "저장 1", null));
        persister.create(message("t2", Locale.KOREA, "common.save", "저장 2", null));

        assertEquals("저장 1", persister.get("t1", Locale.KOREA, "common.save").getMultlangTranslCont());
        // An unknown tenant finds nothing.
        assertFalse(persister.exists("t3", Locale.KOREA, "common.save"));
        // Deleting as t1 leaves t2's row, which the session block below reads.
        persister.delete(message("t1", Locale.KOREA, "common.save", null, null));
        assertFalse(persister.exists("t1", Locale.KOREA, "common.save"));

        MockHttpServletRequest request = new MockHttpServletRequest();
        request.getSession().setAttribute("tenId", "t2");
        // With t2 in the bound session, the calls that pass no tenant act as t2.
        RequestContextHolder.setRequestAttributes(new ServletRequestAttributes(request));
        try {
            assertEquals("저장 2", persister.get(Locale.KOREA, "common.save").getMultlangTranslCont());
            persister.create(message(null, Locale.KOREA, "common.close", "닫기", null));
            // Counting by the full key finds exactly the one new row.
            assertEquals(1, persister.getCountByBundleName("common.close"));
        } finally {
            // The reset comes before the last check, so that check runs with no session tenant.
            RequestContextHolder.resetRequestAttributes();
        }
        // Without a session the row is still expected to be found, reporting the t2 it was created
        // under.
        assertEquals("t2", persister.get(Locale.KOREA, "common.close").getTenId());
    }
}
