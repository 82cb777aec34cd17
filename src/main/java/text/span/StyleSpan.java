/*
 * Styles text as italic for code 0 by skewing glyphs. Code 1 and any other value use synthetic
 * bold. Drawing delegates to measuring, so both apply exactly the same paint changes.
 */
package text.span;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public class StyleSpan extends MetricAffectingSpan {
// Fixed
    private static final int SPAN_ITALIC = 0;
    private static final int SPAN_BOLD = 1;
    public final int style;
// Constructor
    public StyleSpan(int style) {
        this.style = style;
    }
// Override
    @Override
    public void updateDrawState(TextPaint tp) {
        // Sharing one path keeps the width used at layout equal to the drawn width. That matters
        // because fake bold can widen glyphs.
        updateMeasureState(tp);
    }
    @Override
    public void updateMeasureState(TextPaint tp) {
        switch (style) {
            case SPAN_ITALIC: {
                // A negative skew slants glyphs to the right.
                tp.setTextSkewX(-0.25f);
                break;
            }
            case SPAN_BOLD:
            default: {
                tp.setFakeBoldText(true);
                break;
            }
        }
    }
}
