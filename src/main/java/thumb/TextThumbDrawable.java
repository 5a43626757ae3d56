/*
 * Builds a TextDrawState around the given paint and reads it on every draw call, so a change to
 * the state's text or half sizes shows on the next frame. Alpha and colour filter go straight onto
 * that shared paint.
 */
package thumb;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/** Draws the text of its {@link TextDrawState} centred on its bounds, as on a slider thumb. */
public final class TextThumbDrawable extends Drawable {
    public final TextDrawState state;

    public TextThumbDrawable(Paint paint) {
        this.state = new TextDrawState(paint);
    }

    @Override
    public void draw(Canvas canvas) {
        // Example: bounds 0,0,100,40 with halfTextWidth 20 and halfTextHeight 6 put the text's
        // start at x 30 and its baseline at y 26.
        Rect bounds = getBounds();
        // The text baseline sits half the text height below the centre.
        canvas.drawText(state.text, bounds.centerX() - state.halfTextWidth,
                bounds.centerY() + state.halfTextHeight, state.paint);
    }

    @Override
    public void setAlpha(int alpha) {
        state.paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        state.paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
