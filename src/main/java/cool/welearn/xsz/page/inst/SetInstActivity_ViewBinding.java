package cool.welearn.xsz.page.inst;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import cool.welearn.xsz.R;

import click.b_2;

/**
 * Binds all four views of SetInstActivity as fields. Clicks on each of them are sent to
 * onViewClicked.
 */
public class SetInstActivity_ViewBinding implements Unbinder {
    public SetInstActivity target;

    /**
     * These views are kept only so that unbind can detach their click listeners.
     */
    public View instTypeView;
    public View instNameView;
    public View studentTypeView;
    public View btnSubmitView;

    public SetInstActivity_ViewBinding(final SetInstActivity target, View source) {
        this.target = target;

        View view;
        view = i2.c
                .b(source, R.id.instType, "field 'mTvInstType' and method 'onViewClicked'");
        target.mTvInstType = i2.c.a(view,
                R.id.instType, "field 'mTvInstType'", TextView.class);
        instTypeView = view;
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View v) {
                target.onViewClicked(v);
            }
        });
        view = i2.c
                .b(source, R.id.instName, "field 'mTvInstName' and method 'onViewClicked'");
        target.mTvInstName = i2.c.a(view,
                R.id.instName, "field 'mTvInstName'", TextView.class);
        instNameView = view;
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View v) {
                target.onViewClicked(v);
            }
        });
        view = i2.c
                .b(source, R.id.studentType, "field 'mTvStudentType' and method 'onViewClicked'");
        target.mTvStudentType = i2.c.a(view,
                R.id.studentType, "field 'mTvStudentType'", TextView.class);
        studentTypeView = view;
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View v) {
                target.onViewClicked(v);
            }
        });
        view = i2.c
                .b(source, R.id.btnSubmit, "field 'mBtnSubmit' and method 'onViewClicked'");
        target.mBtnSubmit = i2.c.a(view,
                R.id.btnSubmit, "field 'mBtnSubmit'", Button.class);
        btnSubmitView = view;
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * this.target is cleared before the fields, so a repeated unbind throws IllegalStateException
     * instead of running twice.
     */
    @Override
    public void unbind() {
        SetInstActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvInstType = null;
        target.mTvInstName = null;
        target.mTvStudentType = null;
        target.mBtnSubmit = null;

        // The anonymous listeners hold a reference to the activity. Setting them to null releases
        // it from each view.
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
