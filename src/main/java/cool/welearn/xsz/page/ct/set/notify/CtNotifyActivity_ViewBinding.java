/*
 * Connects CtNotifyActivity to its layout. The constructor looks up each annotated view in source
 * by id, casts it and stores it in the activity's field. It also gives the four clickable views
 * listeners that forward to onViewClicked. Those click views are also kept in this object's own
 * fields, because unbind needs them to remove the listeners after the activity's fields are
 * cleared; a second unbind throws.
 */
package cool.welearn.xsz.page.ct.set.notify;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cool.welearn.xsz.R;
import cool.welearn.xsz.component.ViewGroup.FormRowEdit;

public class CtNotifyActivity_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    public CtNotifyActivity target;

    /**
     * Kept only so unbind can remove the listeners; btnSubmit has no activity field, so
     * submitBtnView is its only reference here.
     */
    public View appNotifyApplyPrivilegeView;
    public View wechatBindBtnView;
    public View wechatFollowPaBtnView;
    public View submitBtnView;

    public CtNotifyActivity_ViewBinding(CtNotifyActivity target, View source) {
        this.target = target;
        // findRequiredView throws with the given description when the id is missing from the
        // layout, and castView throws when the view has another type. A layout mismatch therefore
        // fails here at bind time rather than later as a null field.
        target.mHetNotifyFrequency = Utils.castView(Utils.findRequiredView(source, R.id.hetNotifyFrequency, "field 'mHetNotifyFrequency'"), R.id.hetNotifyFrequency, "field 'mHetNotifyFrequency'", FormRowEdit.class);
        target.mHetNotifyTime = Utils.castView(Utils.findRequiredView(source, R.id.hetNotifyTime, "field 'mHetNotifyTime'"), R.id.hetNotifyTime, "field 'mHetNotifyTime'", FormRowEdit.class);
        target.mHetNotifyContent = Utils.castView(Utils.findRequiredView(source, R.id.hetNotifyContent, "field 'mHetNotifyContent'"), R.id.hetNotifyContent, "field 'mHetNotifyContent'", FormRowEdit.class);
        target.mHetNotifyPreTime = Utils.castView(Utils.findRequiredView(source, R.id.hetNotifyPreTime, "field 'mHetNotifyPreTime'"), R.id.hetNotifyPreTime, "field 'mHetNotifyPreTime'", FormRowEdit.class);
        target.mNotifyPreTimeUnit = Utils.castView(Utils.findRequiredView(source, R.id.notifyPreTimeUnit, "field 'mNotifyPreTimeUnit'"), R.id.notifyPreTimeUnit, "field 'mNotifyPreTimeUnit'", TextView.class);
        target.mNotifyPreTimeExample = Utils.castView(Utils.findRequiredView(source, R.id.notifyPreTimeExample, "field 'mNotifyPreTimeExample'"), R.id.notifyPreTimeExample, "field 'mNotifyPreTimeExample'", TextView.class);
        target.mAppNotifyTips = Utils.castView(Utils.findRequiredView(source, R.id.appNotifyTips, "field 'mAppNotifyTips'"), R.id.appNotifyTips, "field 'mAppNotifyTips'", TextView.class);
        target.mAppNotifySwitch = Utils.castView(Utils.findRequiredView(source, R.id.appNotifySwitch, "field 'mAppNotifySwitch'"), R.id.appNotifySwitch, "field 'mAppNotifySwitch'", Switch.class);

        // A view that is both a field and a click target is looked up once, then reused for the
        // cast, the stored reference and the listener.
        View appNotifyApplyPrivilege = Utils.findRequiredView(source, R.id.appNotifyApplyPrivilege, "field 'mAppNotifyApplyPrivilege' and method 'onViewClicked'");
        target.mAppNotifyApplyPrivilege = Utils.castView(appNotifyApplyPrivilege, R.id.appNotifyApplyPrivilege, "field 'mAppNotifyApplyPrivilege'", TextView.class);
        appNotifyApplyPrivilegeView = appNotifyApplyPrivilege;
        // ButterKnife's DebouncingOnClickListener drops further clicks on any debounced view until
        // the main thread has handled the current one.
        appNotifyApplyPrivilege.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The anonymous listener captures the constructor's target parameter, not the
                // field, so it keeps the activity reachable until unbind removes the listener.
                target.onViewClicked(v);
            }
        });

        target.mWechatNotifyTips = Utils.castView(Utils.findRequiredView(source, R.id.wechatNotifyTips, "field 'mWechatNotifyTips'"), R.id.wechatNotifyTips, "field 'mWechatNotifyTips'", TextView.class);
        target.mWechatNotifySwitch = Utils.castView(Utils.findRequiredView(source, R.id.wechatNotifySwitch, "field 'mWechatNotifySwitch'"), R.id.wechatNotifySwitch, "field 'mWechatNotifySwitch'", Switch.class);
        target.mWechatBindLayout = Utils.castView(Utils.findRequiredView(source, R.id.wechatBindLayout, "field 'mWechatBindLayout'"), R.id.wechatBindLayout, "field 'mWechatBindLayout'", LinearLayout.class);

        View wechatBindBtn = Utils.findRequiredView(source, R.id.wechatBindBtn, "field 'mWechatBindBtn' and method 'onViewClicked'");
        target.mWechatBindBtn = Utils.castView(wechatBindBtn, R.id.wechatBindBtn, "field 'mWechatBindBtn'", TextView.class);
        wechatBindBtnView = wechatBindBtn;
        wechatBindBtn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        View wechatFollowPaBtn = Utils.findRequiredView(source, R.id.wechatFollowPaBtn, "field 'mWechatFollowPaBtn' and method 'onViewClicked'");
        target.mWechatFollowPaBtn = Utils.castView(wechatFollowPaBtn, R.id.wechatFollowPaBtn, "field 'mWechatFollowPaBtn'", TextView.class);
        wechatFollowPaBtnView = wechatFollowPaBtn;
        wechatFollowPaBtn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // btnSubmit is bound only for its click, hence no castView call and no field on the
        // activity.
        submitBtnView = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onViewClicked'");
        submitBtnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // target is copied to a local and cleared first, so a second unbind sees null and throws
        // instead of running the cleanup again.
        CtNotifyActivity t = target;
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        // Clearing these fields lets the activity drop its view references.
        t.mHetNotifyFrequency = null;
        t.mHetNotifyTime = null;
        t.mHetNotifyContent = null;
        t.mHetNotifyPreTime = null;
        t.mNotifyPreTimeUnit = null;
        t.mNotifyPreTimeExample = null;
        t.mAppNotifyTips = null;
        t.mAppNotifySwitch = null;
        t.mAppNotifyApplyPrivilege = null;
        t.mWechatNotifyTips = null;
        t.mWechatNotifySwitch = null;
        t.mWechatBindLayout = null;
        t.mWechatBindBtn = null;
        t.mWechatFollowPaBtn = null;

        // Removing the listeners is what frees the activity from the views, since each listener
        // holds the captured target.
        appNotifyApplyPrivilegeView.setOnClickListener(null);
        appNotifyApplyPrivilegeView = null;
        wechatBindBtnView.setOnClickListener(null);
        wechatBindBtnView = null;
        wechatFollowPaBtnView.setOnClickListener(null);
        wechatFollowPaBtnView = null;
        submitBtnView.setOnClickListener(null);
        submitBtnView = null;
    }
}
