/*
 * Keeps providers rather than instances, so storage and user agent are obtained only when get() is
 * called on them. Storage takes a time in milliseconds together with the user-agent string, and
 * UserAgent supplies that string.
 */
package heartbeat;

import com.google.firebase.inject.Provider;

/**
 * Records one heartbeat of the app's libraries: when it happened and which user agent was in use.
 */
public final class HeartbeatController {
    public final Provider<Storage> storage;
    public final Provider<UserAgent> userAgent;

    public HeartbeatController(Provider<Storage> storage, Provider<UserAgent> userAgent) {
        this.storage = storage;
        this.userAgent = userAgent;
    }

    /** Where heartbeats are kept. */
    public interface Storage {
        void storeHeartbeat(long timeMillis, String userAgent);
    }

    /** The user agent reported with each heartbeat. */
    public interface UserAgent {
        String getValue();
    }
}
