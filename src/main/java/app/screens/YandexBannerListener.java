package app.screens;

import com.zenbelio.cleanmasterpro.App;
import com.yandex.metrica.YandexMetrica;
import com.yandex.mobile.ads.banner.BannerAdEventListener;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.ImpressionData;

/**
 * The listener for the Yandex banner. Only clicks are acted on, by reporting a metrics event.
 * Load, failure, impression and leave/return callbacks do nothing.
 */
public final class YandexBannerListener implements BannerAdEventListener {
    @Override
    public void onAdLoaded() {

    }

    /**
     * Failures are dropped, and the banner view stays visible because BannerActivity sets
     * visibility when the request starts, not when it loads.
     */
    @Override
    public void onAdFailedToLoad(AdRequestError adRequestError) {
    }

    @Override
    public void onAdClicked() {
        // The name comes from the current setting, so this logs admb_ad_click if geo picks AdMob.
        YandexMetrica.reportEvent(App.Accessors.getSharedPreferences().isGeoEnabled() ? "admb_ad_click" : "ynd_ad_click");
    }

    @Override
    public void onLeftApplication() {

    }

    @Override
    public void onReturnedToApplication() {

    }

    @Override
    public void onImpression(ImpressionData impressionData) {
    }
}
