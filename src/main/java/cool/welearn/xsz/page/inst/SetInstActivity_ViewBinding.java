/*
 * Connects SetInstActivity's four views to their fields and click handling, and disconnects them
 * in unbind. Each view is found by id, cast into its field, stored in its own field here and given
 * a DebouncingOnClickListener that forwards to onViewClicked. unbind clears target first, then
 * nulls the activity's fields and detaches each listener, so a second call throws.
 */
package cool.welearn.xsz.page.inst;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import cool.welearn.xsz.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SetInstActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value marks the bindings as already
     * released.
     */
    public SetInstActivity target;

    public View instTypeView;
    public View instNameView;
    public View studentTypeView;
    public View btnSubmitView;

    public SetInstActivity_ViewBinding(final SetInstActivity target, View source) {
        this.target = target;

        View view;
        // Every one of the four views here is both a bound field and a click source, so each goes
        // through the same find, cast, store and listen steps.
        view = Utils
                .findRequiredView(source, R.id.instType, "field 'mTvInstType' and method 'onViewClicked'");
        target.mTvInstType = Utils.castView(view,
                R.id.instType, "field 'mTvInstType'", TextView.class);
        instTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils
                .findRequiredView(source, R.id.instName, "field 'mTvInstName' and method 'onViewClicked'");
        target.mTvInstName = Utils.castView(view,
                R.id.instName, "field 'mTvInstName'", TextView.class);
        instNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils
                .findRequiredView(source, R.id.studentType, "field 'mTvStudentType' and method 'onViewClicked'");
        target.mTvStudentType = Utils.castView(view,
                R.id.studentType, "field 'mTvStudentType'", TextView.class);
        studentTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils
                .findRequiredView(source, R.id.btnSubmit, "field 'mBtnSubmit' and method 'onViewClicked'");
        target.mBtnSubmit = Utils.castView(view,
                R.id.btnSubmit, "field 'mBtnSubmit'", Button.class);
        btnSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        SetInstActivity target = this.target;
        // A second unbind fails here instead of running the clean-up again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvInstType = null;
        target.mTvInstName = null;
        target.mTvStudentType = null;
        target.mBtnSubmit = null;

        // Detaching the listeners stops these views from calling back into the activity after
        // unbinding.
        instTypeView.setOnClickListener(null);
        instTypeView = null;
        instNameView.setOnClickListener(null);
        instNameView = null;
        studentTypeView.setOnClickListener(null);
        studentTypeView = null;
        btnSubmitView.setOnClickListener(null);
        btnSubmitView = null;
    }
}
