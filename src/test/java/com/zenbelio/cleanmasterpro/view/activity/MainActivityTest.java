/*
 * Tests the main screen with a visible window: the home cards, the banner that runs a function
 * passed as "to_function", drawer actions, banner and app-open ad flows fed stub ads, and the geo
 * flag the App works out on create. start builds the activity with an optional extra, marks its
 * window visible through HostWindow and lets 1.5 s of looper time pass so delayed setup settles.
 * geo clears the stored flag, sets telephony and locale inputs and reruns App.onCreate, giving
 * back the stored flag or null when none was written.
 */
package com.zenbelio.cleanmasterpro.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.startup.InitializationProvider;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.yandex.metrica.YandexMetrica;
import com.zenbelio.cleanmasterpro.App;
import com.zenbelio.cleanmasterpro.HostWindow;
import com.zenbelio.cleanmasterpro.R;
import com.zenbelio.cleanmasterpro.utils.AppOpenUtil;

import java.time.Duration;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The main screen: home cards, functions asked for from outside, drawer, ads, and the geo decision. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final App app = (App) RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        Robolectric.setupContentProvider(InitializationProvider.class, "com.zenbelio.cleanmasterpro.androidx-startup");
        // Storage permissions are given up front, so screens see storage access as already
        // granted.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void homeCardsShowAndEachAskedForFunctionOpensItsScan() {
        MainActivity plain = start(null);
        assertTrue(plain.findViewById(R.id.junk_card).isShown());
        assertTrue(plain.findViewById(R.id.optimizer_card).isShown());
        // With no function asked for, the universal banner stays hidden.
        assertFalse(plain.findViewById(R.id.universalPush).isShown());

        // Every function shows the banner, and its button navigates to scanFragment with jobName
        // equal to that function.
        for (String function : new String[]{"optimize_function", "boost_function", "cpu_function", "junk_function", "battery_function"}) {
            MainActivity activity = start(function);
            assertTrue(function, activity.findViewById(R.id.universalPush).isShown());
            activity.findViewById(R.id.bUniversal).performClick();
            NavController nav = Navigation.findNavController(activity, R.id.nav_host_fragment);
            assertEquals(function, R.id.scanFragment, nav.getCurrentDestination().getId());
            assertEquals(function, nav.getCurrentBackStackEntry().getArguments().getString("jobName"));
        }
    }

    @Test
    public void drawerItemsDoTheirActions() {
        MainActivity activity = start(null);
        activity.findViewById(R.id.open_drawer_btn).performClick();
        idle(500);
        // The drawer opens from the END side.
        assertTrue(activity.mainBinding.drawerLayout.isDrawerOpen(GravityCompat.END));

        // Privacy opens a VIEW intent; share and contact each wrap their intent in a chooser, so
        // the inner intent is read from EXTRA_INTENT.
        activity.mainBinding.navView.getMenu().performIdentifierAction(R.id.nav_privacy, 0);
        Intent privacy = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals("https://app-site.example/privacy-policy", privacy.getDataString());
        activity.mainBinding.navView.getMenu().performIdentifierAction(R.id.nav_share, 0);
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertEquals("text/plain", ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
        activity.mainBinding.navView.getMenu().performIdentifierAction(R.id.nav_contact_us, 0);
        Intent mail = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("contact@mail.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

        // Settings navigates to its fragment and closes the drawer.
        activity.mainBinding.navView.getMenu().performIdentifierAction(R.id.nav_settings, 0);
        idle(500);
        assertEquals(R.id.settingsFragment, Navigation.findNavController(activity, R.id.nav_host_fragment).getCurrentDestination().getId());
        assertFalse(activity.mainBinding.drawerLayout.isDrawerOpen(GravityCompat.END));
    }

    @Test
    public void withoutAdsTheBannerStaysAndTheAppOpenOverlayGoesAway() {
        MainActivity activity = start(null);
        // Checks that the process already counts as started before the ad paths run.
        assertTrue(ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED));
        // No ad loads in tests, yet the first banner view stays visible while the other stays
        // gone.
        assertEquals(View.VISIBLE, activity.admobBanner.getVisibility());
        assertEquals(View.GONE, activity.yandexBanner.getVisibility());

        // The app-open overlay shows with the activity as listener; with no ad within 2 s the
        // overlay goes, the listener is cleared and nothing is loading.
        activity.onAdClicked2();
        assertEquals(View.VISIBLE, activity.mainBinding.appOpenSplashLayout.getVisibility());
        assertEquals(activity, App.Accessors.getAppOpenUtil().listener);
        idle(2000);
        assertEquals(View.GONE, activity.mainBinding.appOpenSplashLayout.getVisibility());
        assertNull(App.Accessors.getAppOpenUtil().listener);
        assertFalse(App.Accessors.getAppOpenUtil().isAdShowingOrLoading());
    }

    @Test
    public void adsThatArriveOrWaitAreShownWhenAskedFor() {
        MainActivity activity = start(null);
        boolean[] shown = {false, false};
        // The job screen loads again while the scan screen's interstitial is ready.
        App.adManager.admobLoadCallback.onAdLoaded(new InterstitialAd() {
            @Override public void setFullScreenContentCallback(FullScreenContentCallback callback) { }
            @Override public void setOnPaidEventListener(OnPaidEventListener listener) { }
            @Override public void show(Activity from) { shown[0] = true; }
        });
        App.adManager.load();
        App.adManager.show(activity, activity.getLifecycle(), () -> { });
        assertTrue(shown[0]);

        // The app comes back while the app-open ad preloaded after the last one is still loading.
        AppOpenUtil util = App.Accessors.getAppOpenUtil();
        // A load is pending when the app-open path starts, so the stub arriving through the
        // callback is expected to be shown directly.
        util.loadAppOpenAd(app, false);
        activity.onAdClicked2();
        util.appOpenLoadCallback.onAdLoaded(new AppOpenAd() {
            @Override public void setFullScreenContentCallback(FullScreenContentCallback callback) { }
            @Override public void setOnPaidEventListener(OnPaidEventListener listener) { }
            @Override public void show(Activity from) { shown[1] = true; }
        });
        assertTrue(shown[1]);
    }

    @Test
    public void geoFollowsTheNetworkCountryOrElseTheFirstLocale() {
        // A set network country decides: "ru" with an en locale gives FALSE, "de" with a ru locale
        // gives TRUE. Without one the first locale decides: ru_RU gives FALSE and reports
        // "user_geo_yandex", en_US stores nothing, and ru with an empty country gives FALSE.
        assertEquals(Boolean.FALSE, geo("ru", false, "en", "US"));
        assertEquals(Boolean.TRUE, geo("de", false, "ru", "RU"));
        assertEquals(Boolean.FALSE, geo("", false, "ru", "RU"));
        assertTrue(YandexMetrica.getReportedEvents().contains("user_geo_yandex"));
        assertNull(geo("", false, "en", "US"));
        assertEquals(Boolean.FALSE, geo("", false, "ru", ""));
    }

    private Boolean geo(String country, boolean roaming, String language, String localeCountry) {
        // commit rather than apply, so the removal is written before onCreate runs again.
        App.Accessors.getSharedPreferences().prefs.edit().remove("geo").commit();
        TelephonyManager tm = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(tm).setNetworkCountryIso(country);
        shadowOf(tm).setIsNetworkRoaming(roaming);
        // Edits the live configuration in place, so the rerun onCreate reads the new locale.
        app.getResources().getConfiguration().setLocale(new Locale(language, localeCountry));
        app.onCreate();
        // contains is checked first, so the default of true never shows; a missing flag comes back
        // as null.
        return App.Accessors.getSharedPreferences().prefs.contains("geo")
                ? App.Accessors.getSharedPreferences().prefs.getBoolean("geo", true) : null;
    }

    private static MainActivity start(String function) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        if (function != null) {
            intent.putExtra("to_function", function);
        }
        MainActivity activity = HostWindow.show(Robolectric.buildActivity(MainActivity.class, intent).setup().get());
        // Lets delayed setup run before the caller checks views.
        idle(1500);
        return activity;
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
