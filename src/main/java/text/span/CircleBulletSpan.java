/*
 * Draws a list bullet in the leading margin on the first line of the span only. Shape 0 is a
 * filled circle, shape 1 an outlined circle, and any other value a filled square. The bullet's
 * size is half the smaller of blockMargin and the text height. It is centred horizontally in the
 * margin and vertically on the midpoint between ascent and descent. On API 24 and 25 the
 * horizontal position is computed separately from the layout width and shape. The Paint, Rect and
 * RectF come from SpanObjects and may be shared, so each draw reloads the paint from p.
 */
package text.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.text.Layout;
import android.text.style.LeadingMarginSpan;

import theme.SpanConfig;
import util.SpanColorUtil;

public class CircleBulletSpan implements LeadingMarginSpan {
// Fixed
    public static final boolean isNougat = Build.VERSION_CODES.N == Build.VERSION.SDK_INT
                                            || Build.VERSION_CODES.N_MR1 == Build.VERSION.SDK_INT;
    /**
     * Computed once when the class loads, selecting the horizontal formula used on API 24 and 25.
     */
    public final Paint paint = SpanObjects.paint;
    public final RectF rectF = SpanObjects.rectF;
    public final Rect rect = SpanObjects.rect;
// Variable
    public SpanConfig config;
    public final int shape;
// Constructor
    public CircleBulletSpan(SpanConfig config, int shape) {
        this.config = config;
        this.shape = shape;
    }
// Override
    @Override
    public void drawLeadingMargin(Canvas c, Paint p, int x, int dir, int top, int baseline, int bottom, CharSequence text, int start, int end, boolean first, Layout layout) {
        if (first && SpanColorUtil.isSpanStart(start, text, this)) {
            paint.set(p);
            // keeps the current text colour
            paint.setColor(paint.getColor());

            // A width of 0 keeps the stroke copied from p. Stroke only matters for the outlined
            // circle.
            if (0 != config.bulletStrokeWidth)
                paint.setStrokeWidth(config.bulletStrokeWidth);

            // The canvas state is restored in finally, so it returns to its saved level even if a
            // draw call throws.
            int saveCount = c.save();
            try {
                int line_width = config.blockMargin;
                int circle_height = (int) (paint.descent() - paint.ascent() + 0.5f);
                // Despite its name, this value is the shape's full width and height, since right =
                // left + radius. With blockMargin 40 and text height 30, the shape is 15 px.
                int radius = Math.min(config.blockMargin,circle_height) / 2;
                int left, right;
                if (isNougat) {
                    int fix_width;
                    if (0 > dir)
                        fix_width = x - (layout.getWidth() - line_width * shape);
                    else
                        fix_width = line_width * shape - x;
                    fix_width *= dir;

                    int padding_width = ((line_width - radius) / 2);
                    padding_width *= dir;
                    int radius_width = (radius * dir);

                    left = padding_width + x;
                    right = radius_width + left;
                    int left_copy = left;
                    // For dir=-1, right lies left of left, so min/max reorders them before the
                    // offset is applied.
                    left = Math.min(left_copy, right);
                    right = Math.max(left_copy, right);

                    left += fix_width;
                    right += fix_width;
                } else {
                    if (0 >= dir)
                        left = ((x - line_width)) + ((line_width - radius) / 2);
                    else
                        left = x + ((line_width - radius) / 2);
                    right = left + radius;
                }
                // Offset from the baseline to the middle of ascent and descent. With ascent -24
                // and descent 6, this is (int)(-9+0.5) = -8, and with size 15 the shape spans
                // baseline-15 to baseline+0.
                int descent = (int) ((paint.descent() + paint.ascent()) / 2 + 0.5f);
                int top_padding = descent - radius / 2;
                int bottom_padding = top_padding + radius;
                top_padding += baseline;
                bottom_padding += baseline;
                // shapes 0 and 1 are a filled and an outlined circle, others a square
                if (0 == shape || 1 == shape) {
                    rectF.set(left, top_padding, right, bottom_padding);
                    paint.setStyle(0 == shape ? Paint.Style.FILL : Paint.Style.STROKE);
                    c.drawOval(rectF, paint);
                } else {
                    rect.set(left, top_padding, right, bottom_padding);
                    paint.setStyle(Paint.Style.FILL);
                    c.drawRect(rect, paint);
                }
            } finally {
                c.restoreToCount(saveCount);
            }
        }
    }
    @Override
    public int getLeadingMargin(boolean first) {
        // Every line reserves the same margin, so wrapped lines stay aligned under the first.
        return config.blockMargin;
    }
}
