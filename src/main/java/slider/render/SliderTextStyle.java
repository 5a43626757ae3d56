/*
 * Immutable value holding a slider label's font size, typeface, x and y offsets and color, with
 * value-based equals, hashCode and toString.
 */
package slider.render;

import util.Utils;

import hashing.Hashes;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.Typeface;

public final class SliderTextStyle {
    public final float fontSize;
    public final Typeface typeface;
    public final float offsetX;
    public final float offsetY;
    public final int textColor;

    public SliderTextStyle(float fontSize, Typeface fontWeight, float offsetX, float offsetY, int textColor) {
        this.fontSize = fontSize;
        this.typeface = fontWeight;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.textColor = textColor;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SliderTextStyle)) {
            return false;
        }
        SliderTextStyle that = (SliderTextStyle) other;
        // Float.compare treats NaN as equal to itself and 0.0 as different from -0.0. This matches
        // hashing the raw float bits, so equal styles hash alike. The typeface is compared with
        // areEqual, which accepts two nulls.
        if (Float.compare(this.fontSize, that.fontSize) != 0 || !Intrinsics.areEqual((Object) this.typeface, (Object) that.typeface) || Float.compare(this.offsetX, that.offsetX) != 0 || Float.compare(this.offsetY, that.offsetY) != 0 || this.textColor != that.textColor) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Fields are folded in with a multiplier of 31, in the same order equals compares them,
        // and the color is added last.
        int hash = ((Float.floatToIntBits(this.fontSize) * 31) + this.typeface.hashCode()) * 31;
        hash = Hashes.combineFloat(this.offsetX, hash, 31);
        return Hashes.combineFloat(this.offsetY, hash, 31) + this.textColor;
    }

    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("SliderTextStyle(fontSize=");
        stringBuilder.append(this.fontSize);
        stringBuilder.append(", fontWeight=");
        // The typeface is printed under the label fontWeight, the name of the constructor
        // parameter it comes from.
        stringBuilder.append((Object) this.typeface);
        stringBuilder.append(", offsetX=");
        stringBuilder.append(this.offsetX);
        stringBuilder.append(", offsetY=");
        stringBuilder.append(this.offsetY);
        stringBuilder.append(", textColor=");
        return Utils.appendIntThenChar(stringBuilder, this.textColor, ')');
    }
}
