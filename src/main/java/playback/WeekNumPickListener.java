package playback;

import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import common.DateUtils;

import cool.welearn.xsz.baseui.BaseActivity;
import cool.welearn.xsz.page.ci.AddCiActivity;

/**
 * Weekday picker of one schedule row on the add-course page: the picked position (0 = Monday) is
 * stored on row index and its name shown in the row's label. kind is the page's picker kind (2).
 */
public final class WeekNumPickListener implements OnOptionsSelectListener {

    public final AddCiActivity activity;
    public final int index;
    public final TextView textView;
    public final int kind;

    public WeekNumPickListener(BaseActivity activity, int index, TextView textView, int kind) {
        this.activity = (AddCiActivity) activity;
        this.index = index;
        this.textView = textView;
        this.kind = kind;
    }

    @Override
    public void onOptionsSelect(int position, int unused1, int unused2, View view) {
        activity.scheduleAdapter.getData().get(index).setWeekdayIndex(position);
        textView.setText(DateUtils.weekdayNames.get(position));
    }
}
