/*
 * Connects PrinoMexFaq_NetFormatError to its inflated layout. The constructor looks up each button
 * by id, stores four of them as TextView fields on the dialog, and gives all five a listener that
 * forwards to onClickButton. Each looked-up view is also kept in a field here so that unbind can
 * remove its listener later. unbind undoes the constructor's work and then passes control to
 * BaseDialog_ViewBinding.
 */
package cool.welearn.xsz.page.grade.imports;

import android.view.View;
import android.widget.TextView;

import cool.welearn.xsz.R;
import cool.welearn.xsz.baseui.BaseDialog_ViewBinding;

import click.ThrottledClickListener;
import butterknife.internal.Utils;

public class PrinoMexFaq_NetFormatError_ViewBinding extends BaseDialog_ViewBinding {
    /**
     * Non-null from construction until the first unbind; unbind checks for null here to detect a
     * second call.
     */
    public PrinoMexFaq_NetFormatError target;

    public View viewBackHome;

    public View viewRefresh;

    public View viewSwitchToPC;

    public View viewSwitchToMobile;

    public View viewImportOnPC;

    /**
     * super runs first so the base dialog's own bindings exist before these.
     * Utils.findRequiredView throws when an id is absent from source, and castView throws when the
     * view is not a TextView. A layout missing one of these buttons therefore fails while binding,
     * not later at click time.
     */
    public PrinoMexFaq_NetFormatError_ViewBinding(final PrinoMexFaq_NetFormatError target, View source) {
        super(target, source);

        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btnBackHome, "field 'mBtnBackHome' and method 'onClickButton'");
        target.mBtnBackHome = Utils.castView(view, R.id.btnBackHome, "field 'mBtnBackHome'", TextView.class);
        viewBackHome = view;
        // Each listener captures the final target parameter, not this.target, so it would keep
        // forwarding after unbind nulls the field. Removing the listeners in unbind is what stops
        // those calls.
        view.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View v) {
                target.onClickButton(v);
            }});
        view = Utils.findRequiredView(source, R.id.btnRefresh, "field 'mBtnRefresh' and method 'onClickButton'");
        target.mBtnRefresh = Utils.castView(view, R.id.btnRefresh, "field 'mBtnRefresh'", TextView.class);
        viewRefresh = view;
        view.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View v) {
                target.onClickButton(v);
            }});
        view = Utils.findRequiredView(source, R.id.btnSwitchToPC, "field 'mBtnSwitchToPC' and method 'onClickButton'");
        target.mBtnSwitchToPC = Utils.castView(view, R.id.btnSwitchToPC, "field 'mBtnSwitchToPC'", TextView.class);
        viewSwitchToPC = view;
        view.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View v) {
                target.onClickButton(v);
            }});
        view = Utils.findRequiredView(source, R.id.btnSwitchToMobile, "field 'mBtnSwitchToMobile' and method 'onClickButton'");
        target.mBtnSwitchToMobile = Utils.castView(view, R.id.btnSwitchToMobile, "field 'mBtnSwitchToMobile'", TextView.class);
        viewSwitchToMobile = view;
        view.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View v) {
                target.onClickButton(v);
            }});
        // Only a listener is bound for this id. The dialog has no field for it, so the cast step
        // is skipped.
        view = Utils.findRequiredView(source, R.id.btnImportOnPC, "method 'onClickButton'");
        viewImportOnPC = view;
        view.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View v) {
                target.onClickButton(v);
            }});
    }

    @Override
    public void unbind() {
        // The target is copied to a local and the field is cleared before anything else, so a
        // repeated unbind throws instead of clearing twice.
        PrinoMexFaq_NetFormatError target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBtnBackHome = null;
        target.mBtnRefresh = null;
        target.mBtnSwitchToPC = null;
        target.mBtnSwitchToMobile = null;

        viewBackHome.setOnClickListener(null);
        viewBackHome = null;
        viewRefresh.setOnClickListener(null);
        viewRefresh = null;
        viewSwitchToPC.setOnClickListener(null);
        viewSwitchToPC = null;
        viewSwitchToMobile.setOnClickListener(null);
        viewSwitchToMobile = null;
        viewImportOnPC.setOnClickListener(null);
        viewImportOnPC = null;

        super.unbind();
    }
}
