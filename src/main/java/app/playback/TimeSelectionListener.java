/*
 * Serves two roles. As a registry event it reports the PlaybackInfo's timeline to a
 * PlayerListener, with position as the change reason. As a picker click handler it builds an
 * "hour:minute" string from AppConstants.hours at option1 and AppConstants.minutes at option2. It
 * stores that string on the adapter item at position and notifies the adapter that only that item
 * changed. Type 1 sets the end time on SectionTimeEditActivity, type 2 sets the begin time on
 * SectionTimeInitActivity, and any other type sets the end time on SetCtTimeActivity.
 */
package app.playback;

import android.view.View;

import app.common.ListenerRegistry;
import constants.AppConstants;
import app.player.PlayerListener;
import cool.welearn.xsz.model.inst.SectionTimeItemBean;
import cool.welearn.xsz.page.ct.section.SectionTimeEditActivity;
import cool.welearn.xsz.page.ct.section.SectionTimeInitActivity;
import cool.welearn.xsz.page.ct.set.ui.SetCtTimeActivity;
import listener.ItemClickListener;

import java.util.Objects;

public final class TimeSelectionListener implements ListenerRegistry.Event, ItemClickListener {
    public final int type;
    public final Object owner;
    public final int position;

    @Override
    public void invoke(Object obj) {
        // Valid only when owner is a PlaybackInfo; an instance meant as a click handler fails this
        // cast.
        PlaybackInfo playbackInfo = (PlaybackInfo) this.owner;
        int position = this.position;
        ((PlayerListener) obj).onTimelineChanged(playbackInfo.timeline, position);
    }

    @Override
    public void onItemClick(int option1, int option2, int option3, View contentView) {
        switch (this.type) {
            case 1:
                SectionTimeEditActivity sectionTimeEditActivity = (SectionTimeEditActivity) this.owner;
                int editIndex = this.position;
                int editFlag = SectionTimeEditActivity.DEFAULT_FLAG;
                // A null owner throws here, before any list is read.
                Objects.requireNonNull(sectionTimeEditActivity);
                String editHour = AppConstants.hours.get(option1);
                String editMinute = AppConstants.minutes.get(option2);
                ((SectionTimeItemBean) sectionTimeEditActivity.adapter.items.get(editIndex)).setEndTime(editHour + ":" + editMinute);
                // A range of one item starting at editIndex, so only that row is rebound.
                sectionTimeEditActivity.adapter.observable.notifyRangeChanged(editIndex, 1, null);
                return;
            case 2:
                SectionTimeInitActivity sectionTimeInitActivity = (SectionTimeInitActivity) this.owner;
                int initIndex = this.position;
                int initFlag = SectionTimeInitActivity.DEFAULT_FLAG;
                Objects.requireNonNull(sectionTimeInitActivity);
                String initHour = AppConstants.hours.get(option1);
                String initMinute = AppConstants.minutes.get(option2);
                ((SectionTimeItemBean) sectionTimeInitActivity.adapter.items.get(initIndex)).setBeginTime(initHour + ":" + initMinute);
                sectionTimeInitActivity.adapter.observable.notifyRangeChanged(initIndex, 1, null);
                return;
            default:
                SetCtTimeActivity setCourseTimeActivity = (SetCtTimeActivity) this.owner;
                int setIndex = this.position;
                int defaultValue = SetCtTimeActivity.DEFAULT_VALUE;
                Objects.requireNonNull(setCourseTimeActivity);
                String setHour = AppConstants.hours.get(option1);
                String setMinute = AppConstants.minutes.get(option2);
                setCourseTimeActivity.sectionAdapter.items.get(setIndex).setEndTime(setHour + ":" + setMinute);
                setCourseTimeActivity.sectionAdapter.observable.notifyRangeChanged(setIndex, 1, null);
                return;
        }
    }

    public TimeSelectionListener(Object owner, int position, int type) {
        this.type = type;
        this.owner = owner;
        this.position = position;
    }
}
