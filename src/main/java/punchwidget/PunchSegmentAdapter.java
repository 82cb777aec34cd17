/*
 * Draws punch segment rows into a plain list view for the widget's preview, reusing recycled rows.
 * The static timeHint and resultHint helpers also fill the widget's own rows, so the preview and
 * the home-screen widget show the same text for a segment.
 */
package punchwidget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import cool.welearn.xsz.R;
import cool.welearn.xsz.model.punch.PunchSegmentBean;
import cool.welearn.xsz.widget.config.base.ConfigBean;

/**
 * Rows of the punch widget's preview: one segment each, with its time window and, once punched,
 * the punch time and result, in the colours of config.
 */
public class PunchSegmentAdapter extends BaseAdapter {
    public final Context context;
    public ConfigBean config;
    public final List<PunchSegmentBean> segments;

    public PunchSegmentAdapter(Context context, ConfigBean config, List<PunchSegmentBean> segments) {
        this.context = context;
        this.config = config;
        this.segments = segments;
    }

    @Override
    public int getCount() {
        return segments.size();
    }

    @Override
    public Object getItem(int position) {
        return segments.get(position);
    }

    @Override
    public long getItemId(int position) {
        return segments.get(position).getSegmentId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as is; otherwise the row is inflated against parent for its
        // layout params but not attached to it.
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.punch_widget_segment_item, parent, false);
        PunchSegmentBean segment = segments.get(position);
        TextView name = view.findViewById(R.id.segmentName);
        TextView time = view.findViewById(R.id.segmentTime);
        TextView result = view.findViewById(R.id.segmentResult);
        name.setText(segment.getSegmentName());
        time.setText(timeHint(segment));
        result.setText(resultHint(segment));
        // Without a config the row keeps the layout's colours.
        if (config != null) {
            view.findViewById(R.id.segmentBg).setBackgroundColor(config.getBgColor_ActionUnit());
            // The alpha is set after the colour so it applies to the drawable the colour call just
            // put in place; the value works in the 0–255 drawable alpha range.
            view.findViewById(R.id.segmentBg).getBackground().setAlpha(config.getBgColor_ActionUnit_Alpha());
            name.setTextColor(config.getFgColor_Primary());
            time.setTextColor(config.getFgColor_Secondary());
            result.setTextColor(config.getFgColor_Secondary());
        }
        return view;
    }

    /** "08:30 ~ 09:00", or "" while the segment carries no times (as the samples). */
    public static String timeHint(PunchSegmentBean segment) {
        String begin = segment.getPunchTimeBegin();
        String end = segment.getPunchTimeEnd();
        // Both ends must hold at least the five characters of "HH:mm", e.g. "08:30"; a shorter or
        // missing time yields "" rather than a broken hint.
        if (begin == null || end == null || begin.length() < 5 || end.length() < 5) {
            return "";
        }
        return segment.getPunchTimeHint();
    }

    /** The punch time and result once punched, else "未打卡". */
    public static String resultHint(PunchSegmentBean segment) {
        String hint = segment.getPunchResultHint();
        // PunchDataCache.mergeLogs writes this hint only for segments with a log today, so null or
        // empty means not punched yet.
        return (hint == null || hint.isEmpty()) ? "未打卡" : hint;
    }
}
