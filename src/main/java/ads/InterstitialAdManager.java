package ads;

import android.util.Log;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.zenbelio.cleanmasterpro.App;
import com.zenbelio.cleanmasterpro.R;
import com.yandex.metrica.YandexMetrica;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.ImpressionData;
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener;

/** A wrapper around interstitial ads event pipeline (for Admob and Yandex) */
public final class InterstitialAdManager {

    /** Context interface for callbacks on finished actions */
    public interface DismissCallback {
        void onDone();
    }
    /**
     * Only one network is used per call, chosen by isGeoEnabled each time; switching leaves the
     * other network's ad in place.
     */
    public final String admobUnitId;
    public InterstitialAd interstitialAd;
    public boolean admobLoading;

    public final String yandexUnitId;
    public com.yandex.mobile.ads.interstitial.InterstitialAd yandexAd;
    public boolean yandexLoading;

    public DismissCallback callback;

    /** Create new ads manager */
    public InterstitialAdManager() {
        admobUnitId = App.Accessors.getInstance().getString(R.string.admob_inter_id);
        yandexUnitId = App.Accessors.getInstance().getString(R.string.yandex_inter_id);
    }

    /** Create new ad request */
    public void load() {
        if (App.Accessors.getSharedPreferences().isGeoEnabled()) {
            // A held Admob ad is kept until it is shown, so only a missing one is requested.
            if (null == interstitialAd && !admobLoading) {
                // Set before requesting so repeated calls do not start a second load; both load
                // callbacks clear it.
                admobLoading = true;
                AdRequest adRequest = new AdRequest.Builder().build();
                InterstitialAd.load(App.Accessors.getInstance(), admobUnitId, adRequest, admobLoadCallback);
            }
        } else {
            // Likewise a loaded Yandex ad is kept until it is shown.
            if (!yandexLoading && (null == yandexAd || !yandexAd.isLoaded())) {
                yandexLoading = true;
                // The earlier Yandex ad is destroyed before a new one is created.
                if (null != yandexAd) {
                    if (null != yandexAd) {
                        yandexAd.destroy();
                        yandexAd = null;
                    }
                }
                com.yandex.mobile.ads.interstitial.InterstitialAd interstitialAd = new com.yandex.mobile.ads.interstitial.InterstitialAd(App.Accessors.getInstance());
                interstitialAd.setAdUnitId(yandexUnitId);
                interstitialAd.setInterstitialAdEventListener(yandexEventListener);
                // Stored before loading ends, which is why show also checks isLoaded.
                yandexAd = interstitialAd;
                com.yandex.mobile.ads.common.AdRequest yandexRequest = new com.yandex.mobile.ads.common.AdRequest.Builder().build();
                if (null != yandexAd) {
                    yandexAd.loadAd(yandexRequest);
                }
            }
        }
    }

    /** Show the loaded interstitial, or call the callback right away when none can be shown */
    public void show(final FragmentActivity activity, final Lifecycle lifecycle, final DismissCallback params) {
        // When not resumed, onDone runs at once and callback is not stored, so no later ad event
        // calls it.
        if (!lifecycle.getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            params.onDone();
            return;
        }

        // A later show replaces this callback. Dismiss and failure events call whichever one is
        // stored.
        callback = params;

        // Counted before knowing whether an ad is available.
        YandexMetrica.reportEvent(App.Accessors.getSharedPreferences().isGeoEnabled() ? "admb_inter_try" : "ynd_inter_try");
        if (App.Accessors.getSharedPreferences().isGeoEnabled()) {
            if (null != interstitialAd) {
                interstitialAd.show(activity);
            } else {
                if (null != callback) {
                    callback.onDone();
                }
            }
        } else {
            if (null != yandexAd && yandexAd.isLoaded()) {
                yandexAd.show();
            } else {
                if (null != callback) {
                    callback.onDone();
                }
            }
        }
    }

    public final InterstitialAdLoadCallback admobLoadCallback = new InterstitialAdLoadCallback() {

        @Override
        public void onAdLoaded(final InterstitialAd interstitialAd) {
            // Listeners are attached before the ad is stored, so a shown ad always has them.
            interstitialAd.setOnPaidEventListener(paidEventListener);
            interstitialAd.setFullScreenContentCallback(admobFullScreenCallback);
            InterstitialAdManager.this.interstitialAd = interstitialAd;
            admobLoading = false;
        }

        @Override
        public void onAdFailedToLoad(final LoadAdError adError) {
            Log.e("log_tag", "admob error loading inter: " + "domain: " + adError.getDomain() + ", code: " + adError.getCode() + ", message: " + adError.getMessage());
            interstitialAd = null;
            admobLoading = false;
        }
    };

    /** Handles the full screen events of the Admob interstitial */
    public final FullScreenContentCallback admobFullScreenCallback = new FullScreenContentCallback() {

        @Override
        public void onAdDismissedFullScreenContent() {
            // An interstitial is shown once; clearing it lets the next load request another.
            interstitialAd = null;
            if (null != callback) {
                callback.onDone();
            }
        }

        @Override
        public void onAdFailedToShowFullScreenContent(final AdError adError) {
            interstitialAd = null;
            if (null != callback) {
                callback.onDone();
            }
        }

        @Override
        public void onAdShowedFullScreenContent() {
            // Called when ad is shown.
            YandexMetrica.reportEvent(App.Accessors.getSharedPreferences().isGeoEnabled() ? "admb_inter_show" : "ynd_inter_show");
        }

        @Override
        public void onAdClicked() {
            // Called when the ad is clicked.
            YandexMetrica.reportEvent(App.Accessors.getSharedPreferences().isGeoEnabled() ? "admb_ad_click" : "ynd_ad_click");
        }
    };

    /**
     * This is passed during field initialisation, before the constructor sets admobUnitId; the
     * listener only reads it when an event arrives.
     */
    public final InterstitialPaidListener paidEventListener = new InterstitialPaidListener(this);

    /** Handles the events of the Yandex interstitial */
    public final InterstitialAdEventListener yandexEventListener = new InterstitialAdEventListener() {
        @Override
        public void onAdLoaded() {
            // yandexAd was already stored by load, so only the flag changes.
            yandexLoading = false;
        }

        @Override
        public void onAdShown() {
            YandexMetrica.reportEvent(App.Accessors.getSharedPreferences().isGeoEnabled() ? "admb_inter_show" : "ynd_inter_show");
        }

        @Override
        public void onAdFailedToLoad(AdRequestError adRequestError) {
            // Destroyed and cleared so the next load creates a fresh instance.
            if (null != yandexAd) {
                yandexAd.destroy();
            }
            yandexAd = null;
            yandexLoading = false;
        }

        @Override
        public void onAdClicked() {
            YandexMetrica.reportEvent(App.Accessors.getSharedPreferences().isGeoEnabled() ? "admb_ad_click" : "ynd_ad_click");
        }

        @Override
        public void onLeftApplication() {
            // Called when user goes to another app.
        }

        @Override
        public void onReturnedToApplication() {
            // Called when user is returned to the app from another application.
        }

        @Override
        public void onAdDismissed() {
            // Cleanup happens before onDone, so a callback that calls load starts a new ad.
            if (null != yandexAd) {
                yandexAd.destroy();
            }
            yandexAd = null;
            if (null != callback) {
                callback.onDone();
            }
        }

        @Override
        public void onImpression(ImpressionData impressionData) {
            // Called when an impression is recorded for an ad.
        }
    };
}
