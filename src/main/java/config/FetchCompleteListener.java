/*
 * Reads the "post_url" string once the remote config fetch task completes. A non-empty value is
 * saved to shared preferences first and then passed to the splash activity's sendInstallReferrer.
 */
package config;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.zenbelio.cleanmasterpro.App;
import com.zenbelio.cleanmasterpro.view.activity.SplashActivity;

/**
 * After the remote config fetch, keeps the postback URL template it holds under "post_url" and
 * sends the install referrer with it. An empty value sends nothing, so the next launch fetches
 * again.
 */
public final class FetchCompleteListener implements OnCompleteListener<Boolean> {
    private final FirebaseRemoteConfig remoteConfig;
    private final SplashActivity activity;

    public FetchCompleteListener(FirebaseRemoteConfig remoteConfig, SplashActivity activity) {
        this.remoteConfig = remoteConfig;
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<Boolean> task) {
        // The task's own result is not checked; only the value returned by getString decides what
        // happens.
        String url = remoteConfig.getString("post_url");
        // getString returns an empty string for a missing key, and that skips both the save and
        // the send.
        if (url.length() > 0) {
            App.Accessors.getSharedPreferences().prefs.edit().putString("post_url", url).apply();
            activity.sendInstallReferrer(url);
        }
    }
}
