/*
 * Shows text in the monospace typeface at 87% of the surrounding size, with a background tinted
 * from the text colour. Measuring applies the same typeface and scale as drawing, so laid-out
 * widths match the drawn glyphs.
 */
package text.span;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

import theme.SpanConfig;
import util.SpanColorUtil;

public class MonospaceSpan extends MetricAffectingSpan {
// Fixed
    public final SpanConfig config;
// Constructor
    public MonospaceSpan(SpanConfig config) {
        this.config = config;
    }
// Override
    @Override
    public void updateDrawState(TextPaint tp) {
        tp.setTypeface(Typeface.MONOSPACE);
        tp.setTextSize(tp.getTextSize() * 0.87f);
        // The background colour changes only drawing, not metrics, so it is left out of
        // updateMeasureState.
        tp.bgColor = SpanColorUtil.applyAlpha(tp.getColor(), 25);
    }
    @Override
    public void updateMeasureState(TextPaint tp) {
        tp.setTypeface(Typeface.MONOSPACE);
        // Each call scales the size it is given, so the 0.87 factor compounds with other spans
        // that also change the size.
        tp.setTextSize(tp.getTextSize() * 0.87f);
    }
}
