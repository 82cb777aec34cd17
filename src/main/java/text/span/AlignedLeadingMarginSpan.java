/*
 * Draws a translucent decoration in a paragraph's leading margin, choosing its shape by a style
 * code. Style 0 draws a vertical bar and reserves blockMargin pixels of indent. Style 1 and any
 * other value draw a horizontal band across the middle of each line and reserve no indent. The
 * Rect and Paint come from SpanObjects and may be shared with other spans, so each draw first
 * copies the layout's paint into them.
 */
package text.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Layout;
import android.text.style.LeadingMarginSpan;

import theme.SpanConfig;
import util.SpanColorUtil;

public class AlignedLeadingMarginSpan implements LeadingMarginSpan {
// Fixed
    private static final int SOLID = 0;
    private static final int STARS = 1;
    public final Rect rect;
    public final Paint paint;
    public final int style;
    public final SpanConfig config;
// Constructor
    public AlignedLeadingMarginSpan(SpanConfig config, int style) {
        this.style = style;
        // Every branch assigns the same objects, so the style code only matters when drawing and
        // measuring.
        switch (style) {
            case SOLID:
            case STARS:
                this.rect = SpanObjects.rect;
                this.paint = SpanObjects.paint;
                this.config = config;
                break;
            default:
                this.rect = SpanObjects.rect;
                this.paint = SpanObjects.paint;
                this.config = config;
                break;
        }
    }
// Override
    @Override
    public void drawLeadingMargin(Canvas c, Paint p, int x, int dir,
        int top, int baseline, int bottom,
        CharSequence text, int start, int end,
        boolean first, Layout layout) {

        switch (style) {
            case SOLID: {
                int w = config.quoteWidth;
                // A quoteWidth of 0 derives the bar width from the margin, rounded. For example,
                // blockMargin 40 gives (int)(10 + 0.5) = 10.
                if (0 == w)
                    w = (int) (config.blockMargin * 0.25f + 0.5f);

                paint.set(p);
                // translucent version of the text colour
                int color = SpanColorUtil.applyAlpha(paint.getColor(), 25);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(color);

                // the bar starts one bar width away from x
                int left = x + dir * w;
                // xWidth is the bar's far edge, and min/max orders the edges for either direction.
                // With x=100, w=10 and dir=-1, left=90 and xWidth=80, so the rect spans 80..90.
                int xWidth = left + dir * w;
                rect.set(Math.min(left, xWidth), top, Math.max(left, xWidth), bottom);
                c.drawRect(rect, paint);

                break;
            }
            case STARS:
            default: {
                // The vertical midpoint of the line. For top=10 and bottom=30 it is 20.
                int middle = (bottom - top) / 2 + top;

                paint.set(p);
                paint.setColor(SpanColorUtil.applyAlpha(paint.getColor(), 25));
                paint.setStyle(Paint.Style.FILL);

                int strokeWidth = config.breakHeight;
                // A breakHeight of 0 still sets a 0 stroke width. Only a negative value keeps the
                // width copied from p.
                if (0 <= strokeWidth)
                    paint.setStrokeWidth(strokeWidth);

                // Half the band's thickness, rounded twice. A stroke of 5 gives (int)5.5=5, then
                // 5/2.0+0.5=3.0, so the band runs from middle-3 to middle+3.
                int strokeWidth_half = (int) ((int) (paint.getStrokeWidth() + 0.5f) / 2.0f + 0.5f);
                int left, right;
                // Left-to-right lines draw from x to the canvas's right edge. Right-to-left lines
                // draw a canvas width to the left of x, ending at x.
                if (0 < dir) {
                    left = x;
                    right = c.getWidth();
                } else {
                    left = x - c.getWidth();
                    right = x;
                }
                rect.set(left, middle - strokeWidth_half, right, middle + strokeWidth_half);
                c.drawRect(rect, paint);
                break;
            }
        }
    }
    @Override
    public int getLeadingMargin(boolean first) {
        // Only the bar style takes indent space. The band draws over the text area and so needs
        // none.
        switch (style) {
            case SOLID: {
                return config.blockMargin;
            }
            case STARS: {
                return 0;
            }
            default: {
                break;
            }
        }
        return 0;
    }
}
