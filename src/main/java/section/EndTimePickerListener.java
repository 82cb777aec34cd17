package section;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import android.view.View;

import cool.welearn.xsz.model.inst.SectionTimeItemBean;
import cool.welearn.xsz.page.ct.section.SectionTimeInitActivity;

import constants.AppConstants;

public final class EndTimePickerListener implements OnOptionsSelectListener {
    public final SectionTimeInitActivity activity;
    /**
     * Index of the adapter row whose end time this picker edits.
     */
    public final int position;

    public EndTimePickerListener(SectionTimeInitActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void onOptionsSelect(int hourPos, int minutePos, int extra, View view) {
        SectionTimeInitActivity act = activity;
        int pos = position;
        String hour = AppConstants.hours.get(hourPos);
        String minute = AppConstants.minutes.get(minutePos);
        // The hour and minute positions index AppConstants.hours and minutes. They are joined as
        // "hour:minute", and only row position's end time changes.
        String time = hour + ":" + minute;

        ((SectionTimeItemBean) act.adapter.data.get(pos)).setEndTime(time);
        // refresh the changed row
        act.adapter.notifyItemChanged(pos);
    }
}
