/*
 * A mutable holder shared with the drawable that owns it. The text starts empty, and the two half
 * sizes stay 0 until something measures the text and stores them.
 */
package thumb;

import android.graphics.Paint;
import android.graphics.Rect;

/** The text a {@link TextThumbDrawable} shows, with the paint and the measured size it is drawn with. */
public final class TextDrawState {
    public String text = "";
    public final Paint paint;
    public final Rect textBounds = new Rect();
    public float halfTextWidth;
    public float halfTextHeight;

    public TextDrawState(Paint paint) {
        this.paint = paint;
    }
}
