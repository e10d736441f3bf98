package renlanor.messagesource.core.configure;

/**
 * Registers message bundles with a message store.
 */
public interface MessageBundleConfigurer {

    /**
     * Reads the configured bundles and registers their messages.
     */
    void configure();
}
