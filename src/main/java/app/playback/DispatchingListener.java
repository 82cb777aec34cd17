/*
 * Serves two unrelated roles selected by type, and owner, position and extra mean different things
 * for each constructor. As a registry event, type 0 reports a position discontinuity and every
 * other type forwards an analytics event. As a picker click handler, type 2 sets a schedule item's
 * weekday on AddCiActivity, type 3 sets its begin section on EditCiActivity, and any other type
 * sets its weekday name on QualeVikOcrEditCourseActivity.
 */
package app.playback;

import android.view.View;
import android.widget.TextView;

import app.analytics.PlaybackEventListener;
import app.common.ListenerRegistry;
import constants.AppConstants;
import common.DateUtils;
import app.player.PlayerListener;
import app.player.PositionInfo;
import cool.welearn.xsz.baseui.BaseActivity;
import cool.welearn.xsz.page.ci.AddCiActivity;
import cool.welearn.xsz.page.ci.EditCiActivity;
import cool.welearn.xsz.page.ct.imports.QualeVikOcrEditCourseActivity;
import listener.ItemClickListener;

public final class DispatchingListener implements ListenerRegistry.Event, ItemClickListener {
    public final int type;
    public final Object owner;
    public final int position;
    public final Object extra;

    @Override
    public void invoke(Object obj) {
        switch (this.type) {
            // For type 0, position carries the discontinuity reason. Both callbacks receive it:
            // the plain one first, then the one that also gets the old and new positions.
            case 0: {
                int act = this.position;
                PositionInfo oldPosition = (PositionInfo) this.owner;
                PositionInfo newPosition = (PositionInfo) this.extra;
                PlayerListener playerListener = (PlayerListener) obj;
                playerListener.onDiscontinuity(act);
                playerListener.onPositionDiscontinuity(oldPosition, newPosition, act);
                return;
            }
            // Every type other than 0 is handled as an analytics event, so an instance built by
            // the click-handler constructor fails these casts if it is invoked here.
            default: {
                PlaybackEventListener.EventTime eventTime = (PlaybackEventListener.EventTime) this.owner;
                PlaybackItem item = (PlaybackItem) this.extra;
                int value = this.position;
                ((PlaybackEventListener) obj).onEvent(eventTime, item, value);
                return;
            }
        }
    }

    /**
     * Click-handler form. The activity's runtime class must match type, because onItemClick casts
     * owner to one specific activity; extra is the TextView that displays the picked value.
     */
    public DispatchingListener(BaseActivity activity, int position, TextView tv_item_term_value, int type) {
        this.type = type;
        this.owner = activity;
        this.position = position;
        this.extra = tv_item_term_value;
    }

    @Override
    public void onItemClick(int option1, int option2, int option3, View contentView) {
        int type = this.type;
        if (type == 2) {
            AddCiActivity activity = (AddCiActivity) this.owner;
            int index = this.position;
            TextView item_option_txt = (TextView) this.extra;
            // option1 indexes both the stored value and the displayed name, so it must be a valid
            // index into DateUtils.weekdayNames; the same holds for AppConstants.sectionNames in
            // the type 3 branch.
            activity.scheduleAdapter.items.get(index).setWeekdayIndex(option1);
            item_option_txt.setText(DateUtils.weekdayNames.get(option1));
        } else if (type == 3) {
            EditCiActivity activity = (EditCiActivity) this.owner;
            int index = this.position;
            TextView item_option_txt = (TextView) this.extra;
            activity.scheduleAdapter.items.get(index).setBeginSectionIndex(option1);
            item_option_txt.setText(AppConstants.sectionNames.get(option1));
        } else {
            QualeVikOcrEditCourseActivity activity = (QualeVikOcrEditCourseActivity) this.owner;
            int index = this.position;
            TextView textView = (TextView) this.extra;
            activity.scheduleAdapter.items.get(index).setWeekdayName(DateUtils.weekdayNames.get(option1));
            textView.setText(DateUtils.weekdayNames.get(option1));
        }
    }

    public DispatchingListener(int position, PositionInfo oldPosition, PositionInfo newPosition) {
        this.type = 0;
        this.position = position;
        this.owner = oldPosition;
        this.extra = newPosition;
    }

    public DispatchingListener(PlaybackEventListener.EventTime eventTime, PlaybackItem item, int position) {
        this.type = 1;
        this.owner = eventTime;
        this.extra = item;
        this.position = position;
    }
}
