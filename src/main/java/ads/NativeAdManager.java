/*
 * Loads one Yandex native ad at a time and keeps the latest result in loadedAd. loadAd ignores
 * calls while a load is in flight, clears the previous ad and starts a request. The listener built
 * in the constructor clears the loading flag on success or failure. On success it also attaches
 * the no-op event listener and stores the ad. Callers read loadedAd after a load finishes; it is
 * null while loading and after a failure.
 */
package ads;

import android.content.Context;

import com.zenbelio.cleanmasterpro.R;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.nativeads.NativeAd;
import com.yandex.mobile.ads.nativeads.NativeAdLoadListener;
import com.yandex.mobile.ads.nativeads.NativeAdLoader;
import com.yandex.mobile.ads.nativeads.NativeAdRequestConfiguration;

public final class NativeAdManager {
    public final Context context;

    /**
     * This is null until a load succeeds, and it becomes null again whenever a new load starts or
     * a load fails.
     */
    public NativeAd loadedAd;

    public final NativeAdLoader loader;

    public final NativeAdLoadListener loadListener;
    /**
     * Set in loadAd and reset in both listener callbacks, so either outcome allows the next loadAd
     * to proceed.
     */
    public boolean loading;
    public final NoOpAdEventListener eventListener = new NoOpAdEventListener();

    public final void loadAd() {
        if (this.loading) {
            return;
        }
        this.loadedAd = null;
        if (!this.loading) {
            // The flag is set before the request, so calls made while it is in flight return
            // early.
            this.loading = true;
            NativeAdLoader nativeAdLoader = this.loader;
            nativeAdLoader.setNativeAdLoadListener(this.loadListener);
            // The ad unit id comes from a string resource, and images are fetched together with
            // the ad.
            String string = this.context.getString(R.string.yandex_native_id);
            NativeAdRequestConfiguration build = new NativeAdRequestConfiguration.Builder(string).setShouldLoadImagesAutomatically(true).build();
            nativeAdLoader.loadAd(build);
        }
    }

    public NativeAdManager(Context context2) {
        this.context = context2;
        this.loader = new NativeAdLoader(context2);
        this.loadListener = new NativeAdLoadListener() {
            @Override // com.yandex.mobile.ads.nativeads.NativeAdLoadListener
            public final void onAdFailedToLoad(AdRequestError adRequestError) {
                NativeAdManager.this.loading = false;
                NativeAdManager.this.loadedAd = null;
            }

            @Override // com.yandex.mobile.ads.nativeads.NativeAdLoadListener
            public final void onAdLoaded(NativeAd nativeAd) {
                NativeAdManager.this.loading = false;
                nativeAd.setNativeAdEventListener(NativeAdManager.this.eventListener);
                NativeAdManager.this.loadedAd = nativeAd;
            }
        };
    }
}
