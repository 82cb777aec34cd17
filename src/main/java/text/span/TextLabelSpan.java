/*
 * Draws a fixed text label, such as a list number, in the leading margin on the first line of the
 * span. The label is right-aligned in a margin of blockMargin pixels, or of the label's own width
 * when that is larger. The wider width is recorded in the width field only while drawing, so
 * getLeadingMargin reports blockMargin until the first draw has measured the label.
 */
package text.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.style.LeadingMarginSpan;

import theme.SpanConfig;
import util.SpanColorUtil;

public class TextLabelSpan implements LeadingMarginSpan {
// Fixed
    public final Paint paint = SpanObjects.paint;
    public final SpanConfig config;
    public final String text;
// Variable
    public int width;
// Constructor
    public TextLabelSpan(SpanConfig config, String text) {
        this.config = config;
        this.text = text;
    }
// Override
    @Override
    public void drawLeadingMargin(Canvas c, Paint p, int x, int dir,
                                  int top, int baseline, int bottom,
                                  CharSequence text, int start, int end,
                                  boolean first, Layout layout) {
        if (first && SpanColorUtil.isSpanStart(start, text, this)) {
            paint.set(p);
            // keeps the current text colour
            paint.setColor(paint.getColor());

            if (0 != config.bulletStrokeWidth)
                paint.setStrokeWidth(config.bulletStrokeWidth);

            int text_width = (int) (paint.measureText(this.text) + 0.5f);
            int line_width = config.blockMargin;
            // With blockMargin 40 and a label measuring 52, the margin grows to 52. With a label
            // of 20, width resets to 0 and the margin stays 40.
            if (text_width > line_width) {
                line_width = text_width;
                this.width = line_width;
            } else {
                this.width = 0;
            }

            if (0 < dir) {
                // Left-to-right lines end the label at the margin's inner edge. With x=0, margin
                // 40 and label 20, the label is drawn at x=20.
                x += line_width * dir - text_width;
            } else {
                // Right-to-left lines shift by the margin and then by the leftover space. With
                // x=300, margin 40 and label 20, x becomes 260 and then 280, so the label ends at
                // 300.
                x += line_width * dir;
                x += line_width - text_width;
            }
            c.drawText(this.text, x, baseline, paint);
        }
    }
    @Override
    public int getLeadingMargin(boolean first) {
        // The margin is at least blockMargin, and wider only after a draw has recorded a label too
        // long for it.
        return Math.max(width, config.blockMargin);
    }
}
