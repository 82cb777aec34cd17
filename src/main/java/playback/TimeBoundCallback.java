package playback;

import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import constants.AppConstants;

import cool.welearn.xsz.model.inst.SectionTimeItemBean;
import cool.welearn.xsz.page.ct.section.SectionTimeEditActivity;
import cool.welearn.xsz.page.ct.section.SectionTimeInitActivity;
import cool.welearn.xsz.page.ct.set.ui.SetCtTimeActivity;

/**
 * Time picker of one class period: the hour and minute wheels' picks (indexes into
 * AppConstants.hours/minutes) become "HH:mm" on row index of the page's section list, and the row
 * is redrawn. kind says which page and field: 1 the end time on SectionTimeEditActivity, 2 the
 * begin time on SectionTimeInitActivity, 3 the end time on SetCtTimeActivity. (The other times go
 * through app.playback.BoundCallback and section.EndTimePickerListener.)
 */
public final class TimeBoundCallback implements OnOptionsSelectListener {

    public final Object target;
    public final int index;
    public final int kind;

    public TimeBoundCallback(Object target, int index, int kind) {
        this.target = target;
        this.index = index;
        this.kind = kind;
    }

    @Override
    public void onOptionsSelect(int hourPos, int minutePos, int unused, View view) {
        String time = AppConstants.hours.get(hourPos) + ":" + AppConstants.minutes.get(minutePos);
        switch (kind) {
            case 1: {
                SectionTimeEditActivity activity = (SectionTimeEditActivity) target;
                ((SectionTimeItemBean) activity.adapter.getData().get(index)).setEndTime(time);
                activity.adapter.notifyItemChanged(index);
                break;
            }
            case 2: {
                SectionTimeInitActivity activity = (SectionTimeInitActivity) target;
                ((SectionTimeItemBean) activity.adapter.data.get(index)).setBeginTime(time);
                activity.adapter.notifyItemChanged(index);
                break;
            }
            default: {
                SetCtTimeActivity activity = (SetCtTimeActivity) target;
                ((SectionTimeItemBean) activity.sectionAdapter.data.get(index)).setEndTime(time);
                activity.sectionAdapter.notifyItemChanged(index);
                break;
            }
        }
    }
}
