// Stands in for com.google.firebase.remoteconfig.internal.ConfigFetchHandler (Firebase Remote Config): its default fetch interval only.
package com.google.firebase.remoteconfig.internal;

import java.util.concurrent.TimeUnit;

/**
 * Holds only this constant; the real handler performs the fetches.
 */
public class ConfigFetchHandler {
    /** How long fetched values count as fresh unless the app sets another interval: 12 hours. */
    public static final long DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS = TimeUnit.HOURS.toSeconds(12);
}
