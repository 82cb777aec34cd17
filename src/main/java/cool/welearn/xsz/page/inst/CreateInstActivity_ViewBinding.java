/*
 * Connects CreateInstActivity's form rows and click handlers to views in the given layout, and
 * disconnects them in unbind. The constructor finds each FormRowEdit by id, casts it into its
 * field, and gives the hetInstType row and the submit button a DebouncingOnClickListener that
 * forwards to onClick. Those two views are kept so unbind can detach their listeners, and unbind
 * clears target first, so calling it twice throws.
 */
package cool.welearn.xsz.page.inst;

import android.view.View;

import butterknife.Unbinder;

import cool.welearn.xsz.R;
import cool.welearn.xsz.component.ViewGroup.FormRowEdit;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CreateInstActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value marks the bindings as already
     * released.
     */
    public CreateInstActivity target;

    public View hetInstTypeView;
    public View btnSubmitView;

    public CreateInstActivity_ViewBinding(final CreateInstActivity target, View source) {
        this.target = target;

        View view;
        target.mHetSchoolName = Utils.castView(Utils
                        .findRequiredView(source, R.id.hetInstName, "field 'mHetSchoolName'"),
                R.id.hetInstName, "field 'mHetSchoolName'", FormRowEdit.class);
        // The type row is both a bound field and a click source, so the same view is cast into the
        // field and given a listener.
        view = Utils
                .findRequiredView(source, R.id.hetInstType, "field 'mHetSchoolType' and method 'onClick'");
        target.mHetSchoolType = Utils.castView(view,
                R.id.hetInstType, "field 'mHetSchoolType'", FormRowEdit.class);
        hetInstTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mHetSchoolAdress = Utils.castView(
                Utils.findRequiredView(source, R.id.hetSchoolAdress, "field 'mHetSchoolAdress'"),
                R.id.hetSchoolAdress, "field 'mHetSchoolAdress'", FormRowEdit.class);
        target.mHetPhoneNum = Utils.castView(
                Utils.findRequiredView(source, R.id.hetPhoneNum, "field 'mHetPhoneNum'"),
                R.id.hetPhoneNum, "field 'mHetPhoneNum'", FormRowEdit.class);
        target.mHetWeChatNo = Utils.castView(
                Utils.findRequiredView(source, R.id.hetWeChatNo, "field 'mHetWeChatNo'"),
                R.id.hetWeChatNo, "field 'mHetWeChatNo'", FormRowEdit.class);
        // The submit button is only a click source and fills no activity field.
        view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onClick'");
        btnSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        CreateInstActivity target = this.target;
        // A second unbind fails here instead of running the clean-up again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mHetSchoolName = null;
        target.mHetSchoolType = null;
        target.mHetSchoolAdress = null;
        target.mHetPhoneNum = null;
        target.mHetWeChatNo = null;

        // Detaching the listeners stops these views from calling back into the activity after
        // unbinding.
        hetInstTypeView.setOnClickListener(null);
        hetInstTypeView = null;
        btnSubmitView.setOnClickListener(null);
        btnSubmitView = null;
    }
}
