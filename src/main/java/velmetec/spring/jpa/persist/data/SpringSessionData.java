package velmetec.spring.jpa.persist.data;

import org.springframework.web.context.request.RequestAttributes;
import org.springframework.web.context.request.RequestContextHolder;

/**
 * Reads the session data of the request bound to the current thread by Spring.
 */
public class SpringSessionData implements SessionData {

    /**
     * Name of the HTTP session attribute that holds the tenant id.
     */
    public static final String TENANT_ATTRIBUTE = "tenId";

    /**
     * Returns the session attribute "tenId" of the current request, or null where no request is
     * bound.
     */
    @Override
    public String getSessionTenant() {
        RequestAttributes attributes = RequestContextHolder.getRequestAttributes();
        // No request is bound outside a request thread, e.g. at startup; that case is treated as
        // single tenant.
        if (attributes == null) {
            return null;
        }
        // A missing attribute gives null; an attribute that is not a String throws
        // ClassCastException.
        return (String) attributes.getAttribute(TENANT_ATTRIBUTE, RequestAttributes.SCOPE_SESSION);
    }
}
