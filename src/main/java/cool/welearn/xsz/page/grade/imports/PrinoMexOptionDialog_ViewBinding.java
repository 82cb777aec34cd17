/*
 * Binds the address field, the two radio buttons and the radio group of PrinoMexOptionDialog. It
 * sends clicks on the close icon and the set button to onViewClick. The two clickable views are
 * kept in fields so that unbind can remove their listeners before handing over to the base
 * binding.
 */
package cool.welearn.xsz.page.grade.imports;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import cool.welearn.xsz.R;
import cool.welearn.xsz.baseui.BaseDialog_ViewBinding;

import click.ThrottledClickListener;
import butterknife.internal.Utils;

public class PrinoMexOptionDialog_ViewBinding extends BaseDialog_ViewBinding {
    public PrinoMexOptionDialog target;

    public View viewImgClose,viewBtSet;

    /**
     * super runs first so the base dialog's bindings exist. Each required lookup throws if its id
     * is missing from source or the view has the wrong type.
     */
    public PrinoMexOptionDialog_ViewBinding(final PrinoMexOptionDialog target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.mTextContentUrl = Utils.castView(Utils.findRequiredView(source, R.id.textContentUrl, "field 'mTextContentUrl'"), R.id.textContentUrl, "field 'mTextContentUrl'", EditText.class);
        target.mRbClient = Utils.castView(Utils.findRequiredView(source, R.id.rbClient, "field 'mRbClient'"), R.id.rbClient, "field 'mRbClient'", RadioButton.class);
        target.mRbServer = Utils.castView(Utils.findRequiredView(source, R.id.rbServer, "field 'mRbServer'"), R.id.rbServer, "field 'mRbServer'", RadioButton.class);
        target.mRadioGroup = Utils.castView(Utils.findRequiredView(source, R.id.radioGroup, "field 'mRadioGroup'"), R.id.radioGroup, "field 'mRadioGroup'", RadioGroup.class);
        view = Utils.findRequiredView(source, R.id.imgClose, "method 'onViewClick'");
        viewImgClose = view;
        view.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View v) {
                target.onViewClick(v);
            }});
        view = Utils.findRequiredView(source, R.id.btSet, "method 'onViewClick'");
        viewBtSet = view;
        view.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View v) {
                target.onViewClick(v);
            }});
    }

    @Override
    public void unbind() {
        // Copying and clearing target first makes a repeated unbind throw. The listeners are
        // removed because they hold the final target and would otherwise keep calling it.
        PrinoMexOptionDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTextContentUrl = null;
        target.mRbClient = null;
        target.mRbServer = null;
        target.mRadioGroup = null;

        viewImgClose.setOnClickListener(null);
        viewImgClose = null;
        viewBtSet.setOnClickListener(null);
        viewBtSet = null;

        super.unbind();
    }
}
