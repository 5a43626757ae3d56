// Stands in for com.google.firebase.remoteconfig.FirebaseRemoteConfig (Firebase Remote Config): values come from a local file, not the backend.
package com.google.firebase.remoteconfig;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

/**
 * A fetch reads the values file: a Java properties file (UTF-8, one key=value a line) whose path
 * the system property "firebase.remoteconfig.file" names; when it is unset, the file is
 * remote_config.properties in the app's files directory. A missing or unreadable file fails the
 * fetch, as an unreachable backend does, and the active values stay as they were.
 */
public class FirebaseRemoteConfig {
    /** What getString gives for a key the active values lack. */
    public static final String DEFAULT_VALUE_FOR_STRING = "";

    private static FirebaseRemoteConfig instance;

    private final Context context;
    private final Properties activeValues = new Properties();

    private FirebaseRemoteConfig(Context context) {
        this.context = context;
    }

    /** The instance of the running app; a new app process starts with no active values. */
    public static synchronized FirebaseRemoteConfig getInstance() {
        Context app = currentApplication();
        // A different application context replaces the instance and drops the active values; the
        // real instance belongs to the FirebaseApp instead.
        if (instance == null || instance.context != app) {
            instance = new FirebaseRemoteConfig(app);
        }
        return instance;
    }

    /**
     * Takes the fetch settings. Every fetch reads the local file afresh, so the minimum fetch
     * interval has nothing to hold back.
     */
    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return Tasks.forResult(null);
    }

    /**
     * Fetches the values and makes them active. Succeeds with true when the active values changed,
     * false when the file held the values already active.
     */
    public synchronized Task<Boolean> fetchAndActivate() {
        Properties fetched = new Properties();
        // The file is read on the calling thread, so the returned task is already complete; the
        // real SDK fetches in the background, so callers here may block on disk.
        try (Reader reader = new InputStreamReader(new FileInputStream(valuesFile()), StandardCharsets.UTF_8)) {
            fetched.load(reader);
        } catch (IOException e) {
            return Tasks.forException(e);
        }
        if (fetched.equals(activeValues)) {
            return Tasks.forResult(false);
        }
        activeValues.clear();
        activeValues.putAll(fetched);
        return Tasks.forResult(true);
    }

    public synchronized String getString(String key) {
        return activeValues.getProperty(key, DEFAULT_VALUE_FOR_STRING);
    }

    private File valuesFile() {
        String path = System.getProperty("firebase.remoteconfig.file");
        if (path != null && !path.isEmpty()) {
            return new File(path);
        }
        return new File(context.getFilesDir(), "remote_config.properties");
    }

    /** The SDK takes the app from its own start-up provider; the stand-in asks the framework. */
    private static Context currentApplication() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no application to read remote config for", e);
        }
    }
}
