/*
 * A base screen that shows a bottom banner from one of two ad sources, chosen by the stored geo
 * flag. When the flag is set, the AdMob view gets a paid-event listener tagged with the subclass's
 * placement and a click listener. Otherwise the Yandex view gets its unit id, a sticky size
 * matching the screen width, and its event listener. bindBannerViews must run after a layout with
 * these ids is set and before any other method, because they all read the view fields.
 */
package app.screens;

import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.zenbelio.cleanmasterpro.App;
import com.zenbelio.cleanmasterpro.R;
import com.yandex.mobile.ads.banner.AdSize;
import com.yandex.mobile.ads.banner.BannerAdView;

import ads.BannerPaidListener;
import kotlin.math.MathKt;

public abstract class BannerActivity extends AppCompatActivity {

    public FrameLayout bannerContainer;
    public AdView admobBanner;
    public BannerAdView yandexBanner;

    public final YandexBannerListener yandexListener = new YandexBannerListener();
    public final AdmobClickListener admobListener = new AdmobClickListener();

    public abstract String getPlacement();

    public final void bindBannerViews() {
        bannerContainer = findViewById(R.id.bannersContainer);
        admobBanner = findViewById(R.id.admobBanner);
        yandexBanner = findViewById(R.id.yandexBanner);
    }

    public final void loadBanners() {
        if (App.Accessors.getSharedPreferences().isGeoEnabled()) {
            // The paid listener is attached before loadAd, so revenue from the first loaded ad is
            // reported with this placement.
            admobBanner.setOnPaidEventListener(new BannerPaidListener(getPlacement()));
            AdRequest admobAdRequest = new AdRequest.Builder().build();
            admobBanner.loadAd(admobAdRequest);
            admobBanner.setAdListener(admobListener);
        } else {
            yandexBanner.setAdUnitId(getString(R.string.yandex_banner_id));
            DisplayMetrics d = getResources().getDisplayMetrics();
            // The size is the screen width in dp, rounded: 1080 px at density 2.75 gives 392.7, so
            // 393.
            yandexBanner.setAdSize(AdSize.stickySize(MathKt.roundToInt(d.widthPixels / d.density)));
            yandexBanner.setBannerAdEventListener(yandexListener);
            com.yandex.mobile.ads.common.AdRequest yandexAdRequest = new com.yandex.mobile.ads.common.AdRequest.Builder().build();
            yandexBanner.loadAd(yandexAdRequest);
        }
        // Visibility is set as soon as the request starts, not when an ad arrives, so the chosen
        // view is shown even if loading fails.
        updateBannerVisibility();
    }

    public final void updateBannerVisibility() {
        bannerContainer.setVisibility(View.VISIBLE);
        if (App.Accessors.getSharedPreferences().isGeoEnabled()) {
            admobBanner.setVisibility(View.VISIBLE);
            yandexBanner.setVisibility(View.GONE);
        } else {
            admobBanner.setVisibility(View.GONE);
            yandexBanner.setVisibility(View.VISIBLE);
        }
    }

    /**
     * This runs in both modes, so admobBanner must be bound even when the Yandex banner is the one
     * in use.
     */
    @Override
    public void onPause() {
        super.onPause();
        admobBanner.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        admobBanner.resume();
    }
}
