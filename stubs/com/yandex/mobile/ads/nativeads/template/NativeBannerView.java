// Stands in for com.yandex.mobile.ads.nativeads.template.NativeBannerView (Yandex Mobile Ads SDK native ad template view).
package com.yandex.mobile.ads.nativeads.template;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.yandex.mobile.ads.nativeads.NativeAd;
import com.yandex.mobile.ads.nativeads.template.appearance.NativeTemplateAppearance;

/** The SDK's ready-made layout for a native ad. The stand-in draws nothing of its own. */
public final class NativeBannerView extends FrameLayout {
    private NativeTemplateAppearance appearance;
    private NativeAd ad;

    public NativeBannerView(Context context) {
        super(context);
    }

    public NativeBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NativeBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Kept but never applied to any view.
     */
    public void applyAppearance(NativeTemplateAppearance appearance) {
        this.appearance = appearance;
    }

    /**
     * Only stores the ad; the real view binds and shows its assets.
     */
    public void setAd(NativeAd ad) {
        this.ad = ad;
    }
}
