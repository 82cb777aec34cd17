/*
 * Binds QualeVikResultDialog_Fail's tips text and two buttons, and routes four views to
 * onViewClicked: the re-import, contact and go-to-public-timetable buttons and the close icon.
 * Only the re-import and contact buttons are also fields; the other two are kept solely so unbind
 * can detach them. The base binding runs first on construction and last on unbind.
 */
package cool.welearn.xsz.page.ct.imports;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cool.welearn.xsz.R;
import cool.welearn.xsz.baseui.BaseDialog_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
* QualeVikResultDialog_Fail 的视图绑定类[ButterKnife绑定部分]
*/
public class QualeVikResultDialog_Fail_ViewBinding extends BaseDialog_ViewBinding {

    public QualeVikResultDialog_Fail target;

    public QualeVikResultDialog_Fail_ViewBinding(QualeVikResultDialog_Fail target, View source) {
        super(target, source);
        this.target = target;
        target.mTxtTips = Utils.castView(Utils.findRequiredView(source, R.id.txtTips, "field 'mTxtTips'"), R.id.txtTips, "field 'mTxtTips'", TextView.class);
        // The description names both the field and the method, so a missing btnReImport reports
        // both uses.
        View view = Utils.findRequiredView(source, R.id.btnReImport, "field 'mBtnReImport' and method 'onViewClicked'");
        target.mBtnReImport = Utils.castView(view, R.id.btnReImport, "field 'mBtnReImport'", Button.class);
        viewBtnReImport = view;
        // DebouncingOnClickListener drops a click that comes while an earlier click is still
        // pending, so one quick double tap cannot trigger two follow-up actions.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }

        });
        View contactView = Utils.findRequiredView(source, R.id.btnContactCS, "field 'mBtnContactCS' and method 'onViewClicked'");
        target.mBtnContactCS = Utils.castView(contactView, R.id.btnContactCS, "field 'mBtnContactCS'", Button.class);
        viewBtnContactCS = contactView;
        contactView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }

        });
        View closeView = Utils.findRequiredView(source, R.id.imgClose, "method 'onViewClicked'");
        viewImgClose = closeView;
        closeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }

        });
        // btnGotoPublicCt has no field in the dialog; its taps reach the callback like the other
        // non-close views.
        View publicCtView = Utils.findRequiredView(source, R.id.btnGotoPublicCt, "method 'onViewClicked'");
        viewBtnGotoPublicCt = publicCtView;
        publicCtView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }

        });
    }

    @Override
    public void unbind() {
        QualeVikResultDialog_Fail target = this.target;
        // A second unbind throws because the first sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared."); this.target = null;

        target.mTxtTips = null;
        target.mBtnReImport = null;
        target.mBtnContactCS = null;
        
        // Each of the four click views has its listener removed here; a click view added in the
        // constructor needs a matching pair of lines.
        viewBtnReImport.setOnClickListener(null);
        viewBtnReImport = null;
        viewBtnContactCS.setOnClickListener(null);
        viewBtnContactCS = null;
        viewImgClose.setOnClickListener(null);
        viewImgClose = null;
        viewBtnGotoPublicCt.setOnClickListener(null);
        viewBtnGotoPublicCt = null;
        super.unbind();

    }


    public View viewBtnReImport;


    public View viewBtnContactCS;


    public View viewImgClose;


    public View viewBtnGotoPublicCt;

}
