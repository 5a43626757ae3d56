/*
 * Draws slider thumbs centred on a horizontal pixel position and vertically centred in a track
 * whose height is held in the height field. That field must be set before drawing.
 * drawThumbWithText draws the base drawable first and then a text drawable showing an integer
 * value. Before drawing the text, it updates the text drawable's shared state with the text and
 * its measured half-sizes.
 */
package slider.render;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import thumb.TextDrawState;
import thumb.TextThumbDrawable;

public final class ThumbRenderer {
    public int height;
    public int width;

    public final void drawCenteredDrawable(Canvas canvas, Drawable drawable, int x) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        // A null drawable draws nothing, so optional thumbs can be passed straight in.
        if (drawable != null) {
            // Integer halves drop odd pixels. A 25-wide drawable at x=100 gets bounds 88 to 112.
            // With height 50, a 21-high drawable gets top 15 and bottom 35.
            int halfOfWidth = drawable.getIntrinsicWidth() / 2;
            int top = (this.height / 2) - (drawable.getIntrinsicHeight() / 2);
            int bottom = (this.height / 2) + (drawable.getIntrinsicHeight() / 2);
            drawable.setBounds(x - halfOfWidth, top, x + halfOfWidth, bottom);
            drawable.draw(canvas);
        }
    }

    public final void drawThumbWithText(
        Canvas canvas,
        int x,
        Drawable drawable,
        int value,
        TextThumbDrawable textThumbDrawable
    ){
        Intrinsics.checkNotNullParameter(canvas, "canvas");

        // The base thumb is drawn first so the value text paints on top of it.
        drawCenteredDrawable(canvas, drawable, x);

        if (textThumbDrawable != null) {
            String text = String.valueOf(value);
            TextDrawState state = textThumbDrawable.state;
            state.text = text;
            Paint paint = state.paint;
            Rect textBounds = state.textBounds;
            // The bounds hold the tight glyph box, which gives the half height. The half width
            // comes from measureText, the advance width, so the two halves are measured
            // differently.
            paint.getTextBounds(text, 0, text.length(), textBounds);
            state.halfTextWidth = paint.measureText(state.text) / 2.0F;
            state.halfTextHeight = textBounds.height() / 2.0F;
            // Tells the drawable's callback that its content changed, after the new text and sizes
            // are stored.
            textThumbDrawable.invalidateSelf();
            drawCenteredDrawable(canvas, textThumbDrawable, x);
        }
    }
}
