/*
 * Binds QualeVikOptionDialog's URL field, two radio buttons and radio group, and routes the close
 * icon and the set button to onViewClick. The base binding runs first in the constructor and last
 * in unbind, after this class has cleared its own fields and listeners.
 */
package cool.welearn.xsz.page.ct.imports;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import cool.welearn.xsz.R;
import cool.welearn.xsz.baseui.BaseDialog_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
* QualeVikOptionDialog 的视图绑定类[ButterKnife绑定部分]
*/
public class QualeVikOptionDialog_ViewBinding extends BaseDialog_ViewBinding {

    public QualeVikOptionDialog target;

    public QualeVikOptionDialog_ViewBinding(QualeVikOptionDialog target, View source) {
        // super runs first so the base dialog's bindings exist before this class adds its own.
        super(target, source);
        this.target = target;
        target.mTextContentUrl = Utils.castView(Utils.findRequiredView(source, R.id.textContentUrl, "field 'mTextContentUrl'"), R.id.textContentUrl, "field 'mTextContentUrl'", EditText.class);
        target.mRbClient = Utils.castView(Utils.findRequiredView(source, R.id.rbClient, "field 'mRbClient'"), R.id.rbClient, "field 'mRbClient'", RadioButton.class);
        target.mRbServer = Utils.castView(Utils.findRequiredView(source, R.id.rbServer, "field 'mRbServer'"), R.id.rbServer, "field 'mRbServer'", RadioButton.class);
        // The radio group is bound as a field only; its change listener is set by the dialog in
        // onCreate, not here.
        target.mRadioGroup = Utils.castView(Utils.findRequiredView(source, R.id.radioGroup, "field 'mRadioGroup'"), R.id.radioGroup, "field 'mRadioGroup'", RadioGroup.class);
        // imgClose and btSet have no fields and are kept only so unbind can remove their
        // listeners.
        View view = Utils.findRequiredView(source, R.id.imgClose, "method 'onViewClick'");
        viewImgClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }

        });
        View setView = Utils.findRequiredView(source, R.id.btSet, "method 'onViewClick'");
        viewBtSet = setView;
        setView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }

        });
    }

    @Override
    public void unbind() {
        QualeVikOptionDialog target = this.target;
        // A second unbind throws, because the first sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared."); this.target = null;

        target.mTextContentUrl = null;
        target.mRbClient = null;
        target.mRbServer = null;
        target.mRadioGroup = null;
        
        viewImgClose.setOnClickListener(null);
        viewImgClose = null;
        viewBtSet.setOnClickListener(null);
        viewBtSet = null;
        // super.unbind is called last so the base class clears its bindings after this subclass's.
        super.unbind();

    }


    public View viewImgClose;


    public View viewBtSet;

}
