/*
 * Unit tests for TenantMessages fed with SimpleMessage values. A message carrying extra typed data
 * added with addComplexTypeData is expected under each of its types, with the texts and
 * abbreviations kept per type. Removing a message is expected to clear its key from every type.
 */
package renlanor.messagesource.core.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.junit.jupiter.api.Test;

class TenantMessagesTest {

    private static SimpleMessage message(String type, String key, String text, String abbr) {
        // Each test message is Korean with tenant t1, use flag Y and no date. The argument order
        // is locale, key, text, date, tenant, abbreviation, flag and type.
        return new SimpleMessage(Locale.KOREA, key, text, null, "t1", abbr, "Y", type);
    }

    @Test
    void collectionIsKeptPerTypeWithAbbreviations() {
        SimpleMessage save = message("label", "common.save", "저장", "저");
        save.addComplexTypeData(message("tooltip", "common.save", "저장합니다", ""));
        List<Message> messages = Arrays.asList(save, message("label", "common.close", "닫기", ""));

        TenantMessages tenantMessages = new TenantMessages("t1");
        tenantMessages.addCollection(messages);

        Map<String, Map> byType = tenantMessages.getMessages();
        // There are two types, label and tooltip, so size counts types rather than messages.
        assertEquals(2, tenantMessages.size());
        assertEquals("저장", byType.get("label").get("common.save"));
        assertEquals("닫기", byType.get("label").get("common.close"));
        assertEquals("저장합니다", byType.get("tooltip").get("common.save"));

        Map<String, Map> abbreviations = tenantMessages.getAbbreviations();
        Map saveAbbr = (Map) abbreviations.get("label").get("common.save");
        assertEquals("저", saveAbbr.get("data"));
        assertEquals("Y", saveAbbr.get("useYn"));
        // The tooltip's common.save is expected among the abbreviations despite its empty text,
        // while the label's common.close, also empty, is not.
        assertTrue(abbreviations.get("tooltip").containsKey("common.save"));
        assertFalse(abbreviations.get("label").containsKey("common.close"));
    }

    @Test
    void removingAMessageRemovesItsKeyFromEveryType() {
        SimpleMessage save = message("label", "common.save", "저장", "");
        save.addComplexTypeData(message("tooltip", "common.save", "저장합니다", ""));
        TenantMessages tenantMessages = new TenantMessages("t1");
        tenantMessages.addCollection(Arrays.asList(save, message("label", "common.close", "닫기", "")));

        // Removal goes by key, so the tooltip entry added through the label message disappears as
        // well.
        tenantMessages.remove(save);

        assertFalse(tenantMessages.getMessages().get("label").containsKey("common.save"));
        assertFalse(tenantMessages.getMessages().get("tooltip").containsKey("common.save"));
        assertEquals("닫기", tenantMessages.getMessages().get("label").get("common.close"));
    }
}
