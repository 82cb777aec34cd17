package section;

import android.view.View;

import cool.welearn.xsz.model.inst.SectionTimeItemBean;
import cool.welearn.xsz.page.ct.section.SectionTimeInitActivity;

import constants.AppConstants;

public final class EndTimePickerListener implements m3.c {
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
    public final void g(int hourPos, int minutePos, int extra, View view) {
        SectionTimeInitActivity act = activity;
        int pos = position;
        int flag = SectionTimeInitActivity.DEFAULT_FLAG;
        String h = AppConstants.HOURS.get(hourPos);
        String m = AppConstants.MINUTES.get(minutePos);
        // The hour and minute positions index HOURS and MINUTES. They are joined as "h:m", and
        // only row position's end time changes.
        String time = h + ":" + m;

        ((SectionTimeItemBean) act.adapter.t_3.get(pos)).setEndTime(time);
        // refresh the changed row
        act.adapter.a.c(pos, 1, null);
    }
}
