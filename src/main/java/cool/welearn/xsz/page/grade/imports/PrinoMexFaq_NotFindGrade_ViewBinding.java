/*
 * Binds PrinoMexFaq_NotFindGrade to its layout. It stores the manual-search TextView on the dialog
 * and sends clicks on the close icon and the page link to onViewClick. The two clickable views are
 * kept here only so that unbind can remove their listeners.
 */
package cool.welearn.xsz.page.grade.imports;

import android.view.View;
import android.widget.TextView;

import cool.welearn.xsz.R;
import cool.welearn.xsz.baseui.BaseDialog_ViewBinding;

import click.ThrottledClickListener;
import butterknife.internal.Utils;

public class PrinoMexFaq_NotFindGrade_ViewBinding extends BaseDialog_ViewBinding {
    public PrinoMexFaq_NotFindGrade target;

    public View viewImgClose;

    public View viewPageUrl;

    public PrinoMexFaq_NotFindGrade_ViewBinding(final PrinoMexFaq_NotFindGrade target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // This lookup is required: if the layout has no txtFindByHand, or that view is not a
        // TextView, binding throws.
        target.mTxtFindByHand = Utils.castView(Utils.findRequiredView(source, R.id.txtFindByHand, "field 'mTxtFindByHand'"), R.id.txtFindByHand, "field 'mTxtFindByHand'", TextView.class);
        view = Utils.findRequiredView(source, R.id.imgClose, "method 'onViewClick'");
        viewImgClose = view;
        view.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View v) {
                target.onViewClick(v);
            }});
        view = Utils.findRequiredView(source, R.id.pageUrl, "method 'onViewClick'");
        viewPageUrl = view;
        view.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View v) {
                target.onViewClick(v);
            }});
    }

    @Override
    public void unbind() {
        // A second call throws. Otherwise unbind clears the text field and both listeners before
        // the base class unbinds its own views.
        PrinoMexFaq_NotFindGrade target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTxtFindByHand = null;

        viewImgClose.setOnClickListener(null);
        viewImgClose = null;
        viewPageUrl.setOnClickListener(null);
        viewPageUrl = null;

        super.unbind();
    }
}
