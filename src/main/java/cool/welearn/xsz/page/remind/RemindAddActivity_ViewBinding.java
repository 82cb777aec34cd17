/*
 * Finds each of the add screen's views, casts it and stores it in the activity's fields. Clicks on
 * repeat mode, interval, unit, home pre-show and the submit button all go to the activity's
 * onClick through debouncing listeners. Each clickable view is also kept in a field of this class
 * so unbind can detach its listener. The submit button has no activity field, so this class holds
 * the only reference to it.
 */
package cool.welearn.xsz.page.remind;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cool.welearn.xsz.R;
import cool.welearn.xsz.component.ViewGroup.FormRowEdit;

public class RemindAddActivity_ViewBinding implements Unbinder {
    public RemindAddActivity target;

    public View repeatModeView;
    public View repeatIntervalView;
    public View repeatUnitView;
    public View rmHomePreShowView;
    public View submitView;

    public RemindAddActivity_ViewBinding(RemindAddActivity target, View source) {
        this.target = target;

        // findRequiredView throws if the id is not in the layout, and the description names the
        // field in that error.
        target.mHetRemindType = Utils.castView(Utils.findRequiredView(source, R.id.hetRemindType, "field 'mHetRemindType'"), R.id.hetRemindType, "field 'mHetRemindType'", FormRowEdit.class);
        target.mHetRemindName = Utils.castView(Utils.findRequiredView(source, R.id.hetRemindName, "field 'mHetRemindName'"), R.id.hetRemindName, "field 'mHetRemindName'", FormRowEdit.class);
        target.mHetRemindAddress = Utils.castView(Utils.findRequiredView(source, R.id.hetRemindAddress, "field 'mHetRemindAddress'"), R.id.hetRemindAddress, "field 'mHetRemindAddress'", FormRowEdit.class);
        target.mHetRemindTime = Utils.castView(Utils.findRequiredView(source, R.id.hetRemindTime, "field 'mHetRemindTime'"), R.id.hetRemindTime, "field 'mHetRemindTime'", FormRowEdit.class);


        // The description names both the field and the click method, since this view serves both.
        View repeatMode = Utils.findRequiredView(source, R.id.repeatMode, "field 'mRepeatMode' and method 'onClick'");
        target.mRepeatMode = Utils.castView(repeatMode, R.id.repeatMode, "field 'mRepeatMode'", TextView.class);
        repeatModeView = repeatMode;
        repeatMode.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // Every clickable view calls the same onClick, which switches on the view's id.
                target.onClick(view);
            }
        });

        View repeatInterval = Utils.findRequiredView(source, R.id.repeatInterval, "field 'mRepeatInterval' and method 'onClick'");
        target.mRepeatInterval = Utils.castView(repeatInterval, R.id.repeatInterval, "field 'mRepeatInterval'", TextView.class);
        repeatIntervalView = repeatInterval;
        repeatInterval.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        View repeatUnit = Utils.findRequiredView(source, R.id.repeatUnit, "field 'mRepeatUnit' and method 'onClick'");
        target.mRepeatUnit = Utils.castView(repeatUnit, R.id.repeatUnit, "field 'mRepeatUnit'", TextView.class);
        repeatUnitView = repeatUnit;
        repeatUnit.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        // The repeat layout is only shown or hidden by the activity, so it gets no listener.
        target.mRepeatLayout = Utils.castView(Utils.findRequiredView(source, R.id.repeatLayout, "field 'mRepeatLayout'"), R.id.repeatLayout, "field 'mRepeatLayout'", LinearLayout.class);



        View rmHomePreShow = Utils.findRequiredView(source, R.id.rmHomePreShow, "field 'mRmHomePreShow' and method 'onClick'");
        target.mRmHomePreShow = Utils.castView(rmHomePreShow, R.id.rmHomePreShow, "field 'mRmHomePreShow'", TextView.class);
        rmHomePreShowView = rmHomePreShow;
        rmHomePreShow.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        target.mHetRemark = Utils.castView(Utils.findRequiredView(source, R.id.hetRemark, "field 'mHetRemark'"), R.id.hetRemark, "field 'mHetRemark'", FormRowEdit.class);


        // The submit button is bound only for its click, and the message names just the method.
        View submit = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onClick'");
        submitView = submit;
        submit.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        RemindAddActivity target = this.target;
        // A second unbind throws because target has already been nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The activity's fields are cleared before the listeners are removed from the stored
        // views.
        target.mHetRemindType = null;
        target.mHetRemindName = null;
        target.mHetRemindAddress = null;
        target.mHetRemindTime = null;
        target.mRepeatMode = null;
        target.mRepeatInterval = null;
        target.mRepeatUnit = null;
        target.mRepeatLayout = null;
        target.mRmHomePreShow = null;
        target.mHetRemark = null;


        // Each stored view first loses its listener, so it no longer points back to the activity,
        // and then its reference is dropped.
        this.repeatModeView.setOnClickListener(null);
        this.repeatModeView = null;

        this.repeatIntervalView.setOnClickListener(null);
        this.repeatIntervalView = null;

        this.repeatUnitView.setOnClickListener(null);
        this.repeatUnitView = null;

        this.rmHomePreShowView.setOnClickListener(null);
        this.rmHomePreShowView = null;

        // The submit button is released here too, even though the activity never had a field for
        // it.
        this.submitView.setOnClickListener(null);
        this.submitView = null;
    }
}
