/*
 * Connects ChooseInstActivity's fields and click handlers to views in the given layout, and
 * disconnects them in unbind. The constructor looks up each view by id with Utils.findRequiredView
 * and casts it to the field's type. For clearKeyword and btnCreateInst it installs a
 * DebouncingOnClickListener that forwards to onViewClicked, and it keeps those two views so unbind
 * can detach the listeners. unbind clears target first, which makes a second call throw.
 */
package cool.welearn.xsz.page.inst;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import cool.welearn.xsz.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ChooseInstActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value marks the bindings as already
     * released.
     */
    public ChooseInstActivity target;

    public View clearKeywordView;
    public View btnCreateInstView;

    public ChooseInstActivity_ViewBinding(final ChooseInstActivity target, View source) {
        this.target = target;

        View view;
        target.mRvNearbyInstList = Utils.castView(Utils
                        .findRequiredView(source, R.id.rvNearbyInstList, "field 'mRvNearbyInstList'"),
                R.id.rvNearbyInstList, "field 'mRvNearbyInstList'", RecyclerView.class);
        target.mEtKeyword = Utils.castView(Utils
                        .findRequiredView(source, R.id.instKeyword, "field 'mEtKeyword'"),
                R.id.instKeyword, "field 'mEtKeyword'", EditText.class);

        // clearKeyword is both a bound field and a click source, so the one view is cast into the
        // field and also gets the listener.
        view = Utils
                .findRequiredView(source, R.id.clearKeyword, "field 'mClearKeyword' and method 'onViewClicked'");
        target.mClearKeyword = Utils.castView(view,
                R.id.clearKeyword, "field 'mClearKeyword'", ImageView.class);
        clearKeywordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mRvSearchInstList = Utils.castView(
                Utils.findRequiredView(source, R.id.rvSearchInstList, "field 'mRvSearchInstList'"),
                R.id.rvSearchInstList, "field 'mRvSearchInstList'", RecyclerView.class);
        target.mLayoutCreateInst = Utils.castView(
                Utils.findRequiredView(source, R.id.layoutCreateInst, "field 'mLayoutCreateInst'"),
                R.id.layoutCreateInst, "field 'mLayoutCreateInst'", ConstraintLayout.class);
        // btnCreateInst is only a click source, so no activity field receives it.
        view = Utils
                .findRequiredView(source, R.id.btnCreateInst, "method 'onViewClicked'");
        btnCreateInstView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        ChooseInstActivity target = this.target;
        // A second unbind fails here instead of running the clean-up again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvNearbyInstList = null;
        target.mEtKeyword = null;
        target.mClearKeyword = null;
        target.mRvSearchInstList = null;

        // Detaching the listeners stops these views from calling back into the activity after
        // unbinding.
        clearKeywordView.setOnClickListener(null);
        clearKeywordView = null;
        btnCreateInstView.setOnClickListener(null);
        btnCreateInstView = null;

        target.mLayoutCreateInst = null;
    }
}
