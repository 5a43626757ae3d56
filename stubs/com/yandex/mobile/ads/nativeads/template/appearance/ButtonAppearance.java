// Stands in for com.yandex.mobile.ads.nativeads.template.appearance.ButtonAppearance (Yandex Mobile Ads SDK).
package com.yandex.mobile.ads.nativeads.template.appearance;

/** Look of a button in the native ad template. */
public final class ButtonAppearance {
    private final TextAppearance textAppearance;
    private final int normalColor;
    private final float borderWidth;

    private ButtonAppearance(Builder builder) {
        this.textAppearance = builder.textAppearance;
        this.normalColor = builder.normalColor;
        this.borderWidth = builder.borderWidth;
    }

    /**
     * Fewer setters than the real builder, which also sets pressed and border colours; unset
     * values stay 0 or null.
     */
    public static final class Builder {
        private TextAppearance textAppearance;
        private int normalColor;
        private float borderWidth;

        public Builder setTextAppearance(TextAppearance textAppearance) {
            this.textAppearance = textAppearance;
            return this;
        }

        public Builder setNormalColor(int normalColor) {
            this.normalColor = normalColor;
            return this;
        }

        public Builder setBorderWidth(float borderWidth) {
            this.borderWidth = borderWidth;
            return this;
        }

        public ButtonAppearance build() {
            return new ButtonAppearance(this);
        }
    }
}
