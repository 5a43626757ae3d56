/*
 * Reports an AdMob ad click to YandexMetrica, choosing the event name from the geo setting at the
 * moment of the click.
 */
package app.screens;

import com.google.android.gms.ads.AdListener;
import com.zenbelio.cleanmasterpro.App;
import com.yandex.metrica.YandexMetrica;

public final class AdmobClickListener extends AdListener {

    @Override
    public void onAdClicked() {
        YandexMetrica.reportEvent(App.Accessors.getSharedPreferences().isGeoEnabled() ? "admb_ad_click" : "ynd_ad_click");
    }
}
