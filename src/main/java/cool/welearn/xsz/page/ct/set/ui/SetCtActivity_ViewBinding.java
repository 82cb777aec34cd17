/*
 * Connects SetCtActivity to its inflated layout. The constructor binds the two description
 * TextViews and attaches a listener to each of four buttons, and every listener forwards the
 * clicked view to target.onViewClick, which dispatches on the view id. unbind clears the fields
 * and listeners and throws if it is called a second time.
 */
package cool.welearn.xsz.page.ct.set.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import cool.welearn.xsz.R;

import click.ThrottledClickListener;
import butterknife.internal.Utils;

public class SetCtActivity_ViewBinding implements Unbinder {
    /**
     * Doubles as the bound/unbound flag: non-null until unbind runs.
     */
    public SetCtActivity target;

    /**
     * The button views are stored only so unbind can remove their listeners.
     */
    public View viewEditBaseInfo;

    public View viewEditTimeInfo;

    public View viewEditGuiInfo;

    public View viewPublishCt;

    public SetCtActivity_ViewBinding(final SetCtActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails when the id is absent, and castView fails when the view is not a
        // TextView; both report the quoted field name.
        target.mTvBaseDesc = Utils.castView(Utils.findRequiredView(source, R.id.baseDesc, "field 'mTvBaseDesc'"), R.id.baseDesc, "field 'mTvBaseDesc'", TextView.class);
        target.mTvTimeDesc = Utils.castView(Utils.findRequiredView(source, R.id.timeDesc, "field 'mTvTimeDesc'"), R.id.timeDesc, "field 'mTvTimeDesc'", TextView.class);
        // All four buttons share one handler, so they differ only in the view each listener passes
        // on.
        view = Utils.findRequiredView(source, R.id.editBaseInfo, "method 'onViewClick'");
        viewEditBaseInfo = view;
        view.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.editTimeInfo, "method 'onViewClick'");
        viewEditTimeInfo = view;
        view.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.editGuiInfo, "method 'onViewClick'");
        viewEditGuiInfo = view;
        view.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnPublishCt, "method 'onViewClick'");
        viewPublishCt = view;
        view.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SetCtActivity target = this.target;
        // The target is cleared before the fields, so any later call finds null and throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvBaseDesc = null;
        target.mTvTimeDesc = null;

        // Removing each listener also drops the captured reference to the activity held by the
        // anonymous class.
        viewEditBaseInfo.setOnClickListener(null);
        viewEditBaseInfo = null;
        viewEditTimeInfo.setOnClickListener(null);
        viewEditTimeInfo = null;
        viewEditGuiInfo.setOnClickListener(null);
        viewEditGuiInfo = null;
        viewPublishCt.setOnClickListener(null);
        viewPublishCt = null;
    }
}
