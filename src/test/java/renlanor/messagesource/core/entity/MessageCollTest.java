/*
 * Unit tests for MessageColl. Its key is expected to be the five usage values joined with colons,
 * with a missing value written as "null". A locale text that cannot be parsed is expected to make
 * fromMap throw.
 */
package renlanor.messagesource.core.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

class MessageCollTest {

    @Test
    void keyJoinsTheMapValuesWithColons() {
        Map<String, String> map = new HashMap<>();
        map.put("multlangCcd", "ko_KR");
        map.put("multlangKey", "btn.save");
        map.put("moduleNm", "core");
        map.put("elementNm", "save");

        // menuCd was never put, so its slot reads "null".
        assertEquals("ko_KR:btn.save:null:core:save", new MessageColl(map).getKey());
    }

    @Test
    void badlyFormedLocaleIsRefused() {
        Map<String, String> map = new HashMap<>();
        map.put("multlangCcd", "ko-kr");

        assertThrows(IllegalArgumentException.class, () -> new MessageColl().fromMap(map));
    }
}
