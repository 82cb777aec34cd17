/*
 * Fills the dialog's RecyclerView field from its layout when constructed and clears it on unbind,
 * after which the base binding is released. A second unbind throws because target is already null.
 */
package cool.welearn.xsz.page.ct.imports;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import cool.welearn.xsz.R;
import cool.welearn.xsz.baseui.BaseDialog_ViewBinding;

public class QualeVikFaq_NetCantOpen_ViewBinding extends BaseDialog_ViewBinding {
    public QualeVikFaq_NetCantOpen target;

    public QualeVikFaq_NetCantOpen_ViewBinding(QualeVikFaq_NetCantOpen target, View source) {
        super(target, source);
        this.target = target;
        // cyvavexUrlList must exist in the dialog layout and be a RecyclerView.
        target.mRvCyvavexUrlList = Utils.castView(Utils.findRequiredView(source, R.id.cyvavexUrlList, "field 'mRvCyvavexUrlList'"), R.id.cyvavexUrlList, "field 'mRvCyvavexUrlList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        QualeVikFaq_NetCantOpen target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The field is cleared before the base binding is released, so the dialog drops its own
        // reference first.
        target.mRvCyvavexUrlList = null;
        super.unbind();
    }
}
