package velmetec.spring.jpa.persist.data;

/**
 * Data of the current user's session.
 */
public interface SessionData {

    /**
     * Returns the tenant id of the current session, or null (single tenant) where there is none.
     */
    String getSessionTenant();
}
