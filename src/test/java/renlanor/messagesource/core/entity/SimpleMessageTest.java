/*
 * Unit tests for SimpleMessage, covering its builder, its map constructor, the static fromMap and
 * the fallback to the session tenant. The map forms read snake_case keys such as multlang_ccd. The
 * tests tell a key that is absent apart from a key present with null, because only an absent key
 * gets a default.
 */
package renlanor.messagesource.core.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.sql.Timestamp;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

class SimpleMessageTest {

    @Test
    void builderFillsEveryFieldAndLeavesTheTypeEmpty() {
        // No type is given, and the empty string is expected back rather than null.
        SimpleMessage message = SimpleMessage.builder().tenId("t1").multlangCcd(Locale.KOREA)
                .multlangKey("common.save").multlangTranslCont("저장").multlangTranslContAbbr("저")
                .multlangAbbrUseYn("Y").build();

        assertEquals("t1", message.getTenId());
        assertEquals(Locale.KOREA, message.getMultlangCcd());
        assertEquals("common.save", message.getMultlangKey());
        assertEquals("저장", message.getMultlangTranslCont());
        assertEquals("저", message.getMultlangTranslContAbbr());
        assertEquals("Y", message.getMultlangAbbrUseYn());
        assertEquals("", message.getMultlangType());
    }

    @Test
    void mapConstructorDefaultsOnlyAbsentKeys() {
        Map<String, String> row = new HashMap<>();
        row.put("multlang_ccd", "ko_KR");
        row.put("multlang_key", "common.save");
        row.put("multlang_type", "label");

        // Abbreviation, use flag and timestamp are absent, so the constructor is expected to
        // default them to "", "N" and a non-null date.
        SimpleMessage absent = new SimpleMessage(row);
        assertEquals(Locale.KOREA, absent.getMultlangCcd());
        assertEquals("label", absent.getMultlangType());
        assertEquals("", absent.getMultlangTranslContAbbr());
        assertEquals("N", absent.getMultlangAbbrUseYn());
        assertNotNull(absent.getMultlangModDttm());

        // With null values the keys are now present, so the constructor is expected to keep null
        // instead of a default.
        row.put("multlang_transl_cont_abbr", null);
        row.put("multlang_abbr_use_yn", null);
        // A timestamp written in JDBC escape form is expected to equal Timestamp.valueOf of the
        // same text.
        row.put("multlang_mod_dttm", "2026-01-01 09:30:00");
        SimpleMessage present = new SimpleMessage(row);
        assertNull(present.getMultlangTranslContAbbr());
        assertNull(present.getMultlangAbbrUseYn());
        assertEquals(Timestamp.valueOf("2026-01-01 09:30:00"), present.getMultlangModDttm());
    }

    @Test
    void fromMapReadsTheLowerCaseKeysWithoutDefaults() {
        Map<String, String> row = new HashMap<>();
        // A bare language code "en" is expected to parse to Locale.ENGLISH.
        row.put("multlang_ccd", "en");
        row.put("multlang_key", "common.save");
        row.put("multlang_transl_cont", "Save");
        row.put("multlang_type", "label");

        // Unlike the constructor, fromMap is expected to leave the absent use flag null while
        // still giving a missing timestamp a value.
        SimpleMessage message = SimpleMessage.fromMap(row);
        assertEquals(Locale.ENGLISH, message.getMultlangCcd());
        assertEquals("Save", message.getMultlangTranslCont());
        assertEquals("label", message.getMultlangType());
        assertNull(message.getMultlangAbbrUseYn());
        assertNotNull(message.getMultlangModDttm());

        row.put("multlang_mod_dttm", "2026-01-01 09:30:00");
        assertEquals(Timestamp.valueOf("2026-01-01 09:30:00"), SimpleMessage.fromMap(row).getMultlangModDttm());
    }

    @Test
    void tenantFallsBackToTheSessionOfTheBoundRequest() {
        // With no tenant set and no request bound to the thread, the tenant reads null.
        SimpleMessage message = new SimpleMessage();
        assertNull(message.getTenId());

        MockHttpServletRequest request = new MockHttpServletRequest();
        request.getSession().setAttribute("tenId", "t9");
        // The message was built before the request was bound, yet it is expected to report the
        // session's "t9", so the tenant is looked up when getTenId is called.
        RequestContextHolder.setRequestAttributes(new ServletRequestAttributes(request));
        try {
            assertEquals("t9", message.getTenId());
            // An explicitly set tenant takes precedence over the session value.
            message.setTenId("t1");
            assertEquals("t1", message.getTenId());
        } finally {
            // Reset in finally so the bound request cannot leak into other tests on this thread.
            RequestContextHolder.resetRequestAttributes();
        }
    }
}
