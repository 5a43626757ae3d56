/*
 * Checks that ThumbRenderer sizes the thumb drawable and places the value text around a given x
 * and around half the renderer's height. It also checks that SliderTextStyle compares, hashes and
 * prints by its fields.
 */
package slider.render;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import thumb.TextThumbDrawable;

@RunWith(RobolectricTestRunner.class)
public class ThumbRendererTest {
    @Test
    public void thumbAndItsValueAreDrawnCentredOnX() {
        StringBuilder drawn = new StringBuilder();
        // Records each drawText call as text instead of painting, so the exact string and
        // coordinates can be compared.
        Canvas canvas = new Canvas(Bitmap.createBitmap(100, 20, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                drawn.append(text).append('@').append(x).append(',').append(y);
            }
        };
        GradientDrawable thumb = new GradientDrawable();
        thumb.setSize(10, 8);
        Paint paint = new Paint();
        paint.setTextSize(20);
        TextThumbDrawable text = new TextThumbDrawable(paint);
        ThumbRenderer renderer = new ThumbRenderer();
        // A height of 20 puts the vertical centre at 10.
        renderer.height = 20;

        renderer.drawThumbWithText(canvas, 50, thumb, 42, text);

        // A 10 by 8 thumb centred on (50, 10) gives left 50 - 5 = 45, right 55, top 10 - 4 = 6 and
        // bottom 14.
        assertEquals(45, thumb.getBounds().left);
        assertEquals(6, thumb.getBounds().top);
        assertEquals(55, thumb.getBounds().right);
        assertEquals(14, thumb.getBounds().bottom);
        // drawText takes the left edge, so the text starts half its measured width to the left of
        // x.
        float x = 50 - paint.measureText("42") / 2;
        // The y passed is the baseline: the centre 10 plus half the height of the text bounds the
        // drawable measured.
        float y = 10 + text.state.textBounds.height() / 2f;
        assertEquals("42@" + x + "," + y, drawn.toString());
    }

    @Test
    public void stylesWithTheSameFieldsAreEqual() {
        SliderTextStyle style = new SliderTextStyle(12f, Typeface.DEFAULT, 1f, 2f, 0xff000000);
        SliderTextStyle same = new SliderTextStyle(12f, Typeface.DEFAULT, 1f, 2f, 0xff000000);
        assertEquals(style, same);
        assertEquals(style.hashCode(), same.hashCode());
        // Differs from style only in offsetY, so equality must take that field into account.
        assertNotEquals(style, new SliderTextStyle(12f, Typeface.DEFAULT, 1f, 3f, 0xff000000));
        // 0xff000000 as a signed int is -16777216, which is how the colour prints.
        assertEquals("SliderTextStyle(fontSize=12.0, fontWeight=" + Typeface.DEFAULT
                + ", offsetX=1.0, offsetY=2.0, textColor=-16777216)", style.toString());
    }
}
