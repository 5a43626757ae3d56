/*
 * A Kotlin one-argument block that configures Remote Config settings. It sets the builder's
 * minimum fetch interval to the library's default constant and returns Unit.
 */
package app.screens;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RemoteConfigSettingsInit extends Lambda implements Function1 {
    public static final RemoteConfigSettingsInit INSTANCE = new RemoteConfigSettingsInit();

    public RemoteConfigSettingsInit() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        // The argument must be a FirebaseRemoteConfigSettings.Builder; anything else throws
        // ClassCastException.
        FirebaseRemoteConfigSettings.Builder settings = (FirebaseRemoteConfigSettings.Builder) obj;
        long j = ConfigFetchHandler.DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS;
        // The setter rejects a negative interval.
        settings.setMinimumFetchIntervalInSeconds(j);
        return Unit.INSTANCE;
    }
}
