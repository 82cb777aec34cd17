/*
 * Binds the RecyclerView of PrinoMexFaq_PasswdError, which onCreate needs to be set already, and
 * clears it on unbind. There are no click listeners to manage here, because item clicks go through
 * the adapter.
 */
package cool.welearn.xsz.page.grade.imports;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cool.welearn.xsz.R;
import cool.welearn.xsz.baseui.BaseDialog_ViewBinding;

import butterknife.internal.Utils;

public class PrinoMexFaq_PasswdError_ViewBinding extends BaseDialog_ViewBinding {
    public PrinoMexFaq_PasswdError target;

    public PrinoMexFaq_PasswdError_ViewBinding(PrinoMexFaq_PasswdError target, View source) {
        super(target, source);

        this.target = target;

        target.mRvCyvavexUrlList = Utils.castView(Utils.findRequiredView(source, R.id.cyvavexUrlList, "field 'mRvCyvavexUrlList'"), R.id.cyvavexUrlList, "field 'mRvCyvavexUrlList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // A second unbind throws IllegalStateException, because the first one sets target to null.
        PrinoMexFaq_PasswdError target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvCyvavexUrlList = null;

        super.unbind();
    }
}
