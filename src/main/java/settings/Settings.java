/*
 * Wraps an already parsed JSON object as settings; fromJson is the only way to make one, because
 * the constructor is private.
 */
package settings;

import org.json.JSONObject;

/**
 * Settings read from a JSON settings file.
 */
public final class Settings {
    public final JSONObject values;

    private Settings(JSONObject values) {
        this.values = values;
    }

    public static Settings fromJson(JSONObject json) {
        return new Settings(json);
    }
}
