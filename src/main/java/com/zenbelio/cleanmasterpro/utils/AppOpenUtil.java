/*
 * Loads and shows full-screen ads through the Google Mobile Ads app-open ad or the Yandex
 * interstitial. Each path has load and display callbacks that update the shared flags and forward
 * events to one optional listener. A request with show true that finds no ready ad starts or joins
 * a load and marks a pending show; when that load finishes, the listener gets onAdLoaded2 and the
 * mark is cleared. showAdOnResume displays a ready ad only for a resumed activity. After dismissal
 * each path drops its ad and preloads another with show false, using the application context.
 */
package com.zenbelio.cleanmasterpro.utils;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.DefaultLifecycleObserver;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.zenbelio.cleanmasterpro.App;
import com.yandex.metrica.YandexMetrica;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.ImpressionData;
import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener;

import ads.AppOpenPaidListener;

import java.util.Date;

/**
 * Loads and shows one full-screen ad at a time. The geo preference, read on every call,
 * picks the app-open path or the interstitial path. On either path, listener hears of load, show,
 * close and failure.
 */
public final class AppOpenUtil implements DefaultLifecycleObserver {

    public interface AppOpenListener {
        void onAdLoaded2();

        void onAdLoadFailed();

        void onAdShown2();

        void onAdClosed();

        void onAdClicked2();
    }

    public final String interstitialUnitId;
    public final String appOpenUnitId;
    @Nullable
    public AppOpenAd appOpenAd = null;
    @Nullable
    public InterstitialAd interstitialAd = null;
    @Nullable
    public AppOpenListener listener;
    /**
     * Wall-clock milliseconds of the last app-open load, used for the four-hour freshness check.
     */
    public long lastLoadTime = 0L;
    /**
     * Per-path flags: loading is true between a load request and its callback, the WhenLoaded
     * flags hold a pending show, and showing is set before show is called and cleared on dismissal
     * or failure.
     */
    public boolean isAppOpenLoading = false;
    public boolean showAppOpenWhenLoaded = false;
    public boolean isAppOpenShowing = false;
    public boolean isInterstitialLoading = false;
    public boolean showInterstitialWhenLoaded = false;
    public boolean isInterstitialShowing = false;

    public final AppOpenAd.AppOpenAdLoadCallback appOpenLoadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
        @Override
        public void onAdLoaded(
                @NonNull AppOpenAd ad) {
            // Each loaded ad gets this instance's content and paid-event callbacks, and its load
            // time starts the freshness window.
            appOpenAd = ad;
            appOpenAd.setFullScreenContentCallback(fullScreenCallback);
            appOpenAd.setOnPaidEventListener(paidEventListener);

            lastLoadTime = (new Date()).getTime();
            isAppOpenLoading = false;

            // Only a pending show request is forwarded; a plain preload finishes without a
            // listener call.
            if (showAppOpenWhenLoaded) {
                AppOpenListener listener = AppOpenUtil.this.listener;
                if (listener != null) {
                    listener.onAdLoaded2();
                }

                showAppOpenWhenLoaded = false;
            }
        }

        @Override
        public void onAdFailedToLoad(LoadAdError loadAdError) {
            // Failure is reported whether or not a show was pending, and showAppOpenWhenLoaded is
            // left unchanged.
            appOpenAd = null;
            isAppOpenLoading = false;
            isAppOpenShowing = false;

            AppOpenListener listener = AppOpenUtil.this.listener;
            if (listener != null) {
                listener.onAdLoadFailed();
            }
        }
    };

    public final FullScreenContentCallback fullScreenCallback = new FullScreenContentCallback() {
        @Override
        public void onAdDismissedFullScreenContent() {
            appOpenAd = null;
            isAppOpenShowing = false;

            AppOpenListener listener = AppOpenUtil.this.listener;
            if (listener != null) {
                listener.onAdClosed();
            }

            App app = App.instance;
            // Preloads the next ad with show false, using the application instance as context.
            loadAppOpenAd(App.Accessors.getInstance(), false);
        }

        @Override
        public void onAdFailedToShowFullScreenContent(AdError adError) {
            // A show failure is reported as onAdClosed and does not start a new load.
            appOpenAd = null;
            isAppOpenShowing = false;

            AppOpenListener listener = AppOpenUtil.this.listener;
            if (listener != null) {
                listener.onAdClosed();
            }
        }

        @Override
        public void onAdShowedFullScreenContent() {
            App app = App.instance;
            // The event name follows the geo preference read at callback time, not at load time.
            YandexMetrica.reportEvent(App.Accessors.getSharedPreferences().isGeoEnabled() ? "admb_aopen_show" : "ynd_aopen_show");

            AppOpenListener listener = AppOpenUtil.this.listener;
            if (listener != null) {
                listener.onAdShown2();
            }
        }
    };

    /**
     * Attached to each loaded app-open ad and given this instance.
     */
    public final AppOpenPaidListener paidEventListener = new AppOpenPaidListener(this);

    public final InterstitialAdEventListener interstitialEventListener = new InterstitialAdEventListener() {
        @Override
        public void onAdLoaded() {
            // The ad object was stored when the load began, so only the flags change here.
            isInterstitialLoading = false;

            if (showInterstitialWhenLoaded) {
                AppOpenListener listener = AppOpenUtil.this.listener;
                if (listener != null) {
                    listener.onAdLoaded2();
                }

                showInterstitialWhenLoaded = false;
            }
        }

        @Override
        public void onAdFailedToLoad(@NonNull final AdRequestError p0) {
            // The failed ad is destroyed and dropped, so the interstitial path has no available ad
            // until a new load succeeds.
            destroyInterstitial();
            isInterstitialLoading = false;
            isInterstitialShowing = false;

            AppOpenListener listener = AppOpenUtil.this.listener;
            if (listener != null) {
                listener.onAdLoadFailed();
            }
        }

        @Override
        public void onAdShown() {
            AppOpenListener listener = AppOpenUtil.this.listener;
            if (listener != null) {
                listener.onAdShown2();
            }

            App app = App.instance;
            // Reports the same show event names as the app-open path.
            YandexMetrica.reportEvent(App.Accessors.getSharedPreferences().isGeoEnabled() ? "admb_aopen_show" : "ynd_aopen_show");
        }

        @Override
        public void onAdDismissed() {
            destroyInterstitial();

            AppOpenListener listener = AppOpenUtil.this.listener;
            if (listener != null) {
                listener.onAdClosed();
            }

            App app = App.instance;
            // Preloads a replacement with show false, as the app-open path does.
            loadInterstitialAd(App.Accessors.getInstance(), false);
        }

        @Override
        public void onAdClicked() {
            App app = App.instance;
            YandexMetrica.reportEvent(App.Accessors.getSharedPreferences().isGeoEnabled() ? "admb_ad_click" : "ynd_ad_click");
        }

        @Override
        public void onReturnedToApplication() {
        }

        @Override
        public void onLeftApplication() {
        }

        @Override
        public void onImpression(@Nullable ImpressionData impressionData) {
        }
    };

    /**
     * Every lifecycle callback is empty, so observing a lifecycle with this instance starts no ad
     * work by itself.
     */
    @Override
    public final void onStart(LifecycleOwner owner) {
    }

    @Override
    public final void onCreate(LifecycleOwner owner) {
    }

    @Override
    public final void onResume(LifecycleOwner owner) {
    }

    @Override
    public final void onPause(LifecycleOwner owner) {
    }

    @Override
    public final void onStop(LifecycleOwner owner) {
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
    }

    public AppOpenUtil(String appOpenUnitId, String interstitialUnitId) {
        this.appOpenUnitId = appOpenUnitId;
        this.interstitialUnitId = interstitialUnitId;
    }

    public final void destroyInterstitial() {
        isInterstitialShowing = false;
        // With no ad present, only the showing flag is reset and the reference stays null.
        InterstitialAd interstitialAd = AppOpenUtil.this.interstitialAd;
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }

        AppOpenUtil.this.interstitialAd = null;
    }

    public final boolean isAdShowingOrLoading() {
        App app = App.instance;
        // Busy only while showing, or while loading with a pending show; a silent preload does not
        // count. Example: isAppOpenLoading true with showAppOpenWhenLoaded false gives false on
        // the geo path.
        return App.Accessors.getSharedPreferences().isGeoEnabled() ? this.isAppOpenShowing || this.showAppOpenWhenLoaded && this.isAppOpenLoading : this.isInterstitialShowing || this.showInterstitialWhenLoaded && this.isInterstitialLoading;
    }

    /**
     * True while an ad is on screen: the app-open ad on the AdMob path, the interstitial otherwise.
     */
    public final boolean isShowingAd() {
        return App.Accessors.getSharedPreferences().isGeoEnabled() ? this.isAppOpenShowing : this.isInterstitialShowing;
    }

    public final boolean isAppOpenAvailable() {
        App app = App.instance;
        // On the geo path an app-open ad counts only if it loaded less than 4 × 3,600,000 =
        // 14,400,000 ms ago and is neither showing nor loading; otherwise the interstitial's own
        // ad and flags are checked.
        return App.Accessors.getSharedPreferences().isGeoEnabled() ? this.appOpenAd != null && (new Date()).getTime() - this.lastLoadTime < 4L * 3600000L && !this.isAppOpenShowing && !this.isAppOpenLoading : this.interstitialAd != null && !this.isInterstitialShowing && !this.isInterstitialLoading;
    }

    public final void showAd(@NonNull Context context, boolean show) {
        App app = App.instance;
        if (App.Accessors.getSharedPreferences().isGeoEnabled()) {
            this.loadAppOpenAd(context, show);
        } else {
            // The interstitial path loads with the application instance's context, not the one
            // passed in.
            this.loadInterstitialAd(App.Accessors.getInstance(), show);
        }
    }

    public final void showAdOnResume(@NonNull AppCompatActivity activity) {
        // Nothing is shown or loaded unless the activity is at least RESUMED.
        if (!activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            return;
        }

        App app = App.instance;
        if (App.Accessors.getSharedPreferences().isGeoEnabled()) {
            YandexMetrica.reportEvent(App.Accessors.getSharedPreferences().isGeoEnabled() ? "admb_aopen_try" : "ynd_aopen_try");
            if (this.isAppOpenAvailable()) {
                // The showing flag is set before show, so calls made in the meantime see the ad as
                // busy.
                this.isAppOpenShowing = true;
                AppOpenAd ad = this.appOpenAd;
                ad.show(activity);
            } else {
                this.isAppOpenShowing = false;
                // No fresh ad: this starts or joins a load with a pending show, which triggers
                // onAdLoaded2 when the ad arrives.
                this.showAd(activity, true);
            }
        } else if (this.isAppOpenAvailable()) {
            this.isInterstitialShowing = true;
            InterstitialAd ad = this.interstitialAd;
            ad.show();
        } else {
            this.isInterstitialShowing = false;
            this.loadInterstitialAd(activity, true);
        }
    }

    public final void loadAppOpenAd(Context context, boolean show) {
        // While an app-open ad is on screen, requests are ignored and not remembered.
        if (isAppOpenShowing) {
            return;
        }

        // A show request joins the load already running, which tells the listener on arrival.
        if (isAppOpenLoading) {
            showAppOpenWhenLoaded |= show;
            return;
        }

        if (isAppOpenAvailable()) {
            if (showAppOpenWhenLoaded) {
                AppOpenListener listener = AppOpenUtil.this.listener;
                if (listener != null) {
                    listener.onAdLoaded2();
                }

                showAppOpenWhenLoaded = false;
            }
        } else {
            // Drops any stale ad, such as one loaded more than four hours ago, before the new
            // load.
            appOpenAd = null;
            showAppOpenWhenLoaded = show;
            isAppOpenLoading = true;

            AdRequest request = (new AdRequest.Builder()).build();
            AppOpenAd.load(context, appOpenUnitId, request, appOpenLoadCallback);
        }
    }

    public final void loadInterstitialAd(Context context, boolean show) {
        // The pending-show mark is overwritten even while a load runs. A later call with show
        // false therefore cancels an earlier pending show, unlike the |= on the app-open path.
        showInterstitialWhenLoaded = show;
        if (this.isInterstitialLoading) {
            return;
        }

        InterstitialAd currentAd = this.interstitialAd;
        // An already loaded ad is kept as it is, with no listener call.
        if (currentAd != null && currentAd.isLoaded()) {
            this.isInterstitialLoading = false;
            return;
        }

        if (this.isInterstitialLoading) {
            if (this.interstitialAd == null) {
                return;
            }

            this.isInterstitialLoading = false;
        }

        if (this.isAppOpenAvailable()) {
            if (this.showInterstitialWhenLoaded) {
                AppOpenListener listener = AppOpenUtil.this.listener;
                if (listener != null) {
                    listener.onAdLoaded2();
                }

                this.showInterstitialWhenLoaded = false;
            }
        } else {
            // The new InterstitialAd is stored right after loadAd, so interstitialAd is non-null
            // during the load; the loading flag keeps it from counting as available.
            this.destroyInterstitial();
            this.isInterstitialLoading = true;

            com.yandex.mobile.ads.common.AdRequest request = (new com.yandex.mobile.ads.common.AdRequest.Builder()).build();
            InterstitialAd interstitialAd = new InterstitialAd(context);
            interstitialAd.setAdUnitId(interstitialUnitId);
            interstitialAd.setInterstitialAdEventListener(interstitialEventListener);
            interstitialAd.loadAd(request);
            this.interstitialAd = interstitialAd;
        }
    }
}
