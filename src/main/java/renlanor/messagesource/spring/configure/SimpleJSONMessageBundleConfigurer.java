package renlanor.messagesource.spring.configure;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.collect.Lists;

import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.commons.lang3.LocaleUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.io.Resource;

import renlanor.messagesource.core.configure.MessageBundleConfigurer;
import renlanor.messagesource.core.entity.Message;
import renlanor.messagesource.core.entity.SimpleMessage;
import renlanor.messagesource.core.persist.MessagePersister;

/*
 * MessageBundleConfigurer를 구현한 가장 간단한 구현체
 *  - 명시된 JSON 포맷의 번들을 읽어오는 구현체
 *  - JSON Resources들과 함께 Configuration이 필요
 *  - Death-Latch와 같은 구현은 제외함
 */
public class SimpleJSONMessageBundleConfigurer implements MessageBundleConfigurer {

    /**
     * The persister is injected; resourceLocations must be set before configure runs.
     */
    @Autowired
    private MessagePersister messagePersister;
    private Resource[] resourceLocations;

    /*
     * default 는 true
     * 
     * Register된 MessageBundle을 비교할 때 개별 메세지의 비교는 사용하지 않고,
     * Resource의 전체 메세지 개수가 Register된 메세지 개수보다 많을 때만 검사됨.
     * Update 의 경우에는 overwrite에 체크를 하면, Register된 Message를 Resource에 있는 내용으로 갱신함.
     */
    private boolean simpleCompare = true;

    /*
     * json resource를 파싱하기 위해 사용된 Property 집합
     */
    private ObjectMapper mapper             = new ObjectMapper();
    private String bundleNameProperty       = "bundleName"; // 번들 이름 (prefix)
    private String messageProperty          = "messages";
    private String overwriteProperty        = "overwrite"; // 기존 메세지를 CI하는 방식 결정
    private String reconfigureProperty      = "reconfigure"; // 번들을 삭제 후 다시 등록하는 방식

    /*
     * 3가지 기능이 configure 수행함
     *  - 처음 등록할 때 (최초 Fail safe를 위해)
     *  - 메세지 번들을 업데이트할 때
     *  - 메세지 번들을 완전히 지우고 개발모드로 들어갈 때
     */

    @Override
    public void configure() {
        try {
            for (Resource resource : resourceLocations) {
                // Each resource must hold a JSON object with the bundle name, the overwrite and
                // reconfigure flags and a map of locale string to key-to-text map.
                Map<String, Object> jsonMessages = mapper.readValue(resource.getInputStream(), Map.class);
                String bundleName = (String) jsonMessages.get(this.bundleNameProperty);
                // A missing flag gives null and unboxing throws, which stops the whole loop
                // and fails configure through the catch below.
                boolean overwrite = (Boolean) jsonMessages.get(this.overwriteProperty);
                boolean reconfigure = (Boolean) jsonMessages.get(this.reconfigureProperty);

                // Deleting first means the following step registers the bundle again from scratch.
                if (reconfigure) {
                    deleteMessageBundle(bundleName);
                }

                Map<String, Map<String, String>> messageBundle = (Map<String, Map<String, String>>) jsonMessages.get(this.messageProperty);
                if (overwrite) {
                    overwriteMessageBundle(bundleName, messageBundle);
                } else {
                    configureMessageBundle(bundleName, messageBundle);
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Could not configure the message bundles", e);
        }
    }

    /*
     * 메세지 번들 삭제
     */
    protected void deleteMessageBundle(String bundleName) {
        // A null locale finds every locale, but the result is keyed by message key alone: one
        // locale of each key a pass, so it is looked up again until no locale is left.
        Map<String, Message> messages = messagePersister.getByBundleName(null, bundleName);
        while (messages != null && !messages.isEmpty()) {
            messagePersister.deleteList(messages.values());
            messages = messagePersister.getByBundleName(null, bundleName);
        }
    }

    /*
     * 메세지 번들 오버라이드
     */
    protected void overwriteMessageBundle(String bundleName, Map<String, Map<String, String>> messageBundle) {
        List<Message> creates = Lists.newArrayList();
        List<Message> updates = Lists.newArrayList();
        for (Map.Entry<String, Map<String, String>> entry : messageBundle.entrySet()) {
            // Locale keys use LocaleUtils format, e.g. "ko_KR"; an invalid string throws
            // IllegalArgumentException.
            Locale multlangCcd = LocaleUtils.toLocale(entry.getKey());
            Map<String, String> messages = entry.getValue();
            // Looked up once per locale so each key check stays in memory.
            Map<String, Message> registered = messagePersister.getByBundleName(multlangCcd, bundleName);
            for (Map.Entry<String, String> message : messages.entrySet()) {
                String key = message.getKey();
                String value = message.getValue();
                if (registered.containsKey(key)) {
                    Message registeredMessage = registered.get(key);
                    // Updates only when the text differs; a stored null text throws
                    // NullPointerException here.
                    if (!registeredMessage.getMultlangTranslCont().equals(value)) {
                        // The new object carries no tenant or type, so update matches on whatever
                        // the mapped statement uses.
                        updates.add(generateMessage(multlangCcd, key, value));
                    }
                } else {
                    creates.add(generateMessage(multlangCcd, key, value));
                }
            }
        }

        // Creates run before updates, after all locales are compared.
        messagePersister.createList(creates);
        messagePersister.updateList(updates);
    }

    /*
     * 메세지 번들 내 개별 데이터는 비교하지 않는다.
     *  - JSON의 메세지 번들 엔티티 숫자와 등록된 숫자만 체크함
     *  - 또한 simpleCompare가 false이면 모든 메세지에 대해 체크함
     */
    protected void configureMessageBundle(String bundleName, Map<String, Map<String, String>> messageBundle) {
        // Quick check: if the resource has no more entries than are stored, nothing is added, even
        // when individual keys differ.
        if (simpleCompare) {
            int registeredCount = messagePersister.getCountByBundleName(bundleName);
            int size = 0;
            for (Map<String, String> bundle : messageBundle.values()) {
                // Counts entries across all locales, e.g. 3 keys in "en" and 3 in "ko" give 6.
                size += bundle.size();
            }

            // Equal counts also skip, so a renamed key is never added in this mode.
            if (size <= registeredCount) {
                return;
            }
        }

        List<Message> creates = Lists.newArrayList();
        for (Map.Entry<String, Map<String, String>> entry : messageBundle.entrySet()) {
            Locale multlangCcd = LocaleUtils.toLocale(entry.getKey());
            Map<String, Message> registered = messagePersister.getByBundleName(multlangCcd, bundleName);
            // A locale with nothing stored gets every message without per-key checks.
            if (registered.size() == 0) { // easy registration
                Map<String, String> messages = entry.getValue();
                for (Map.Entry<String, String> message : messages.entrySet()) {
                    creates.add(generateMessage(multlangCcd, message.getKey(), message.getValue()));
                }
            } else {
                Map<String, String> messages = entry.getValue();
                for (Map.Entry<String, String> message : messages.entrySet()) {
                    // Existing keys are never changed here; only missing keys are created.
                    if (!registered.containsKey(message.getKey())) {
                        creates.add(generateMessage(multlangCcd, message.getKey(), message.getValue()));
                    }
                }
            }
        }

        messagePersister.createList(creates);
    }

    protected Message generateMessage(String multlangKey) {
        Message message = new SimpleMessage();
        message.setMultlangKey(multlangKey);
        return message;
    }

    protected Message generateMessage(Locale multlangCcd, String multlangKey, String multlangTranslCont) {
        Message message = new SimpleMessage();
        message.setMultlangKey(multlangKey);
        message.setMultlangTranslCont(multlangTranslCont);
        message.setMultlangModDttm(new Date());
        message.setMultlangCcd(multlangCcd);
        return message;
    }

    /*
     * simpleConfiguer 의 Setter 집합
     */
    public void setResourceLocations(Resource[] resourceLocations) {
        this.resourceLocations = resourceLocations;
    }

    public void setSimpleCompare(boolean simpleCompare) {
        this.simpleCompare = simpleCompare;
    }

}
