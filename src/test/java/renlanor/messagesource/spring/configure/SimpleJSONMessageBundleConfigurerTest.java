/*
 * Tests SimpleJSONMessageBundleConfigurer with bundles built in memory, inside a transaction that
 * is rolled back. Each bundle names the common bundle, carries two flags and a locale-to-texts
 * map. With both flags false, a second load is expected to leave the stored texts alone. overwrite
 * is expected to update and add texts, and reconfigure to replace the stored bundle with the
 * file's contents. A bundle without the flags is expected to make configure throw.
 */
package renlanor.messagesource.spring.configure;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.io.ByteArrayResource;
import org.springframework.core.io.Resource;
import org.springframework.test.context.TestPropertySource;
import org.springframework.test.context.junit.jupiter.SpringJUnitConfig;
import org.springframework.transaction.annotation.Transactional;

import example.MessageBundleExample;

import renlanor.messagesource.core.persist.MessagePersister;

@SpringJUnitConfig(MessageBundleExample.class)
@TestPropertySource(properties = "example.url=jdbc:h2:mem:messages;DB_CLOSE_DELAY=-1")
@Transactional
class SimpleJSONMessageBundleConfigurerTest {

    /**
     * Two locales with the same two keys, four messages in all.
     */
    private static final String FIRST = "{\"en\": {\"common.save\": \"Save\", \"common.close\": \"Close\"},"
            + " \"ko_KR\": {\"common.save\": \"저장\", \"common.close\": \"닫기\"}}";

    @Autowired
    private SimpleJSONMessageBundleConfigurer configurer;

    @Autowired
    private MessagePersister persister;

    private void configure(boolean overwrite, boolean reconfigure, String messages) {
        // The booleans are written straight into the JSON, so every bundle built here carries both
        // flags.
        String bundle = "{\"bundleName\": \"common\", \"overwrite\": " + overwrite + ", \"reconfigure\": " + reconfigure
                + ", \"messages\": " + messages + "}";
        // The test context, and with it this configurer bean, is shared across tests, so each call
        // sets its own resource list before configuring.
        configurer.setResourceLocations(new Resource[] {new ByteArrayResource(bundle.getBytes(StandardCharsets.UTF_8))});
        configurer.configure();
    }

    private Map<String, String> texts(Locale locale) {
        Map<String, String> texts = new TreeMap<>();
        // TreeMap sorts by key, so the string forms below compare in a fixed order.
        persister.getByBundleName(locale, "common").forEach((key, message) -> texts.put(key, message.getMultlangTranslCont()));
        return texts;
    }

    @Test
    void firstRegistrationStoresEveryLocale() {
        configure(false, false, FIRST);

        assertEquals("{common.close=Close, common.save=Save}", texts(Locale.ENGLISH).toString());
        assertEquals("{common.close=닫기, common.save=저장}", texts(Locale.KOREA).toString());
        // Two keys in each of two locales make four rows.
        assertEquals(4, persister.getCountByBundleName("common"));
    }

    @Test
    void simpleCompareLeavesAStoreWithAsManyMessages() {
        configure(false, false, FIRST);

        // The second file has the same number of texts per locale, and the English texts are
        // expected unchanged afterwards.
        configure(false, false, "{\"en\": {\"common.save\": \"Save all\", \"common.open\": \"Open\"},"
                + " \"ko_KR\": {\"common.save\": \"저장\", \"common.close\": \"닫기\"}}");

        assertEquals("{common.close=Close, common.save=Save}", texts(Locale.ENGLISH).toString());
    }

    @Test
    void overwriteUpdatesChangedTextsAndAddsNewKeys() {
        configure(false, false, FIRST);

        // Only English is given: the changed text is expected to be replaced and common.open
        // added, while common.close and all Korean texts stay.
        configure(true, false, "{\"en\": {\"common.save\": \"Save all\", \"common.open\": \"Open\"}}");

        assertEquals("{common.close=Close, common.open=Open, common.save=Save all}", texts(Locale.ENGLISH).toString());
        assertEquals("{common.close=닫기, common.save=저장}", texts(Locale.KOREA).toString());
    }

    @Test
    void reconfigureLeavesOnlyWhatTheResourceHolds() {
        configure(false, false, FIRST);

        // Stored keys missing from the file are expected to go in each locale, so English keeps
        // only common.save and Korean only common.open.
        configure(false, true, "{\"en\": {\"common.save\": \"Save all\"}, \"ko_KR\": {\"common.open\": \"열기\"}}");

        assertEquals("{common.save=Save all}", texts(Locale.ENGLISH).toString());
        assertEquals("{common.open=열기}", texts(Locale.KOREA).toString());
    }

    @Test
    void aBundleWithoutItsFlagsFailsConfigure() {
        // Without the overwrite and reconfigure fields, configure is expected to fail with
        // IllegalStateException instead of assuming defaults.
        String bundle = "{\"bundleName\": \"common\", \"messages\": " + FIRST + "}";
        configurer.setResourceLocations(new Resource[] {new ByteArrayResource(bundle.getBytes(StandardCharsets.UTF_8))});

        assertThrows(IllegalStateException.class, configurer::configure);
    }
}
