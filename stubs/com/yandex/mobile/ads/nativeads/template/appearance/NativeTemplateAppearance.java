// Stands in for com.yandex.mobile.ads.nativeads.template.appearance.NativeTemplateAppearance (Yandex Mobile Ads SDK).
package com.yandex.mobile.ads.nativeads.template.appearance;

/** Look of the native ad template. */
public final class NativeTemplateAppearance {
    private final ButtonAppearance callToActionAppearance;

    private NativeTemplateAppearance(Builder builder) {
        this.callToActionAppearance = builder.callToActionAppearance;
    }

    /**
     * Only the call-to-action look is settable; the real builder styles more parts.
     */
    public static final class Builder {
        private ButtonAppearance callToActionAppearance;

        public Builder withCallToActionAppearance(ButtonAppearance callToActionAppearance) {
            this.callToActionAppearance = callToActionAppearance;
            return this;
        }

        public NativeTemplateAppearance build() {
            return new NativeTemplateAppearance(this);
        }
    }
}
