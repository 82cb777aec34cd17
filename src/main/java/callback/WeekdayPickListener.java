package callback;

import android.view.View;
import android.widget.TextView;

import cool.welearn.xsz.page.ct.imports.QualeVikOcrEditCourseActivity;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

/**
 * Weekday picker of one schedule row on the OCR course editor: the picked day (position 0 =
 * Monday) goes into the row's bean and its label, named the way the recognition names days.
 */
public final class WeekdayPickListener implements OnOptionsSelectListener {
    public static final String[] WEEKDAY_NAMES = {"星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期日"};

    public final QualeVikOcrEditCourseActivity activity;
    public final int index;
    public final TextView textView;
    // Which picker of the screen this is; 4 is the weekday of a schedule row.
    public final int type;

    public WeekdayPickListener(QualeVikOcrEditCourseActivity activity, int index, TextView textView, int type) {
        this.activity = activity;
        this.index = index;
        this.textView = textView;
        this.type = type;
    }

    @Override
    public void onOptionsSelect(int position, int option2, int option3, View view) {
        if (position < 0 || position >= WEEKDAY_NAMES.length) {
            return;
        }
        String weekdayName = WEEKDAY_NAMES[position];
        activity.scheduleAdapter.getData().get(index).setWeekdayName(weekdayName);
        textView.setText(weekdayName);
    }
}
