// Stands in for com.yandex.mobile.ads.nativeads.template.appearance.TextAppearance (Yandex Mobile Ads SDK).
package com.yandex.mobile.ads.nativeads.template.appearance;

/** Colour and size of a text in the native ad template. */
public final class TextAppearance {
    private final int textColor;
    private final float textSize;

    private TextAppearance(Builder builder) {
        this.textColor = builder.textColor;
        this.textSize = builder.textSize;
    }

    /**
     * Lacks the real font family and style setters; unset values stay 0.
     */
    public static final class Builder {
        private int textColor;
        private float textSize;

        public Builder setTextColor(int textColor) {
            this.textColor = textColor;
            return this;
        }

        public Builder setTextSize(float textSize) {
            this.textSize = textSize;
            return this;
        }

        public TextAppearance build() {
            return new TextAppearance(this);
        }
    }
}
