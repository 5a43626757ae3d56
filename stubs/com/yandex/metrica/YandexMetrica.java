// Stands in for com.yandex.metrica.YandexMetrica (AppMetrica SDK): reports are kept in memory and logged, never sent.
package com.yandex.metrica;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class YandexMetrica {
    private static final String TAG = "AppMetrica";
    /**
     * These lists grow without limit until the next activate; the real SDK sends reports rather
     * than keeping them.
     */
    private static final List<String> events = new ArrayList<>();
    private static final List<AdRevenue> adRevenues = new ArrayList<>();

    private YandexMetrica() {
    }

    /** Starts reporting for the app: what was kept before belongs to an earlier start. */
    public static synchronized void activate(Context context, YandexMetricaConfig config) {
        events.clear();
        adRevenues.clear();
        Log.i(TAG, "activated with key " + config.apiKey);
    }

    /** Tracking by activity; the stand-in tracks nothing. */
    public static void enableActivityAutoTracking(Application application) {
    }

    public static synchronized void reportEvent(String eventName) {
        events.add(eventName);
        Log.i(TAG, "event: " + eventName);
    }

    public static synchronized void reportAdRevenue(AdRevenue adRevenue) {
        adRevenues.add(adRevenue);
        Log.i(TAG, "ad revenue: " + adRevenue);
    }

    /** The event names reported since activation, oldest first (the stand-in's own reading). */
    public static synchronized List<String> getReportedEvents() {
        return new ArrayList<>(events);
    }

    /** The ad revenues reported since activation, oldest first (the stand-in's own reading). */
    public static synchronized List<AdRevenue> getReportedAdRevenues() {
        return new ArrayList<>(adRevenues);
    }
}
