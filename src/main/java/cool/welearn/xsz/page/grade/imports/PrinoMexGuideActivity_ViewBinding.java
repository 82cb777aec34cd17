/*
 * Binds the views of PrinoMexGuideActivity from its root view into the activity's public fields,
 * and clears them again on unbind. It implements Unbinder directly instead of extending a base
 * binding, so unlike the dialog bindings it has no super calls. It attaches no listeners, because
 * the activity wires its own clicks in init.
 */
package cool.welearn.xsz.page.grade.imports;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import cool.welearn.xsz.R;
import cool.welearn.xsz.component.ViewGroup.FormRowDetail;

import butterknife.internal.Utils;

public class PrinoMexGuideActivity_ViewBinding implements Unbinder {
    public PrinoMexGuideActivity target;

    /**
     * Every lookup is required. If any of the ten ids is missing from source, or has the wrong
     * type, binding throws before init can use the views. The expected types are three
     * FormRowDetail rows, three TextViews, one RecyclerView and three Buttons.
     */
    public PrinoMexGuideActivity_ViewBinding(PrinoMexGuideActivity target, View source) {
        this.target = target;

        target.mHetImportByPc = Utils.castView(Utils.findRequiredView(source, R.id.importByPc, "field 'mHetImportByPc'"), R.id.importByPc, "field 'mHetImportByPc'", FormRowDetail.class);
        target.mHetImportByMobile = Utils.castView(Utils.findRequiredView(source, R.id.importByMobile, "field 'mHetImportByMobile'"), R.id.importByMobile, "field 'mHetImportByMobile'", FormRowDetail.class);
        target.mHetImportStat = Utils.castView(Utils.findRequiredView(source, R.id.importStat, "field 'mHetImportStat'"), R.id.importStat, "field 'mHetImportStat'", FormRowDetail.class);
        target.mImportOnPc = Utils.castView(Utils.findRequiredView(source, R.id.importOnPc, "field 'mImportOnPc'"), R.id.importOnPc, "field 'mImportOnPc'", TextView.class);
        target.mGuideStep = Utils.castView(Utils.findRequiredView(source, R.id.guideStep, "field 'mGuideStep'"), R.id.guideStep, "field 'mGuideStep'", TextView.class);
        target.mGuideBrief = Utils.castView(Utils.findRequiredView(source, R.id.guideBrief, "field 'mGuideBrief'"), R.id.guideBrief, "field 'mGuideBrief'", TextView.class);
        target.mRecyclerView = Utils.castView(Utils.findRequiredView(source, R.id.guidePoints, "field 'mRecyclerView'"), R.id.guidePoints, "field 'mRecyclerView'", RecyclerView.class);
        target.mBtnImportGrade = Utils.castView(Utils.findRequiredView(source, R.id.btnImportGrade, "field 'mBtnImportGrade'"), R.id.btnImportGrade, "field 'mBtnImportGrade'", Button.class);
        target.mBtnCs = Utils.castView(Utils.findRequiredView(source, R.id.btnCs, "field 'mBtnCs'"), R.id.btnCs, "field 'mBtnCs'", Button.class);
        target.mBtnViewCyvavex = Utils.castView(Utils.findRequiredView(source, R.id.btnViewCyvavex, "field 'mBtnViewCyvavex'"), R.id.btnViewCyvavex, "field 'mBtnViewCyvavex'", Button.class);
    }

    @Override
    public void unbind() {
        // target is cleared first so that a second unbind throws. The ten fields are then set to
        // null, so any later use of them in the activity sees null.
        PrinoMexGuideActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mHetImportByPc = null;
        target.mHetImportByMobile = null;
        target.mHetImportStat = null;
        target.mImportOnPc = null;
        target.mGuideStep = null;
        target.mGuideBrief = null;
        target.mRecyclerView = null;
        target.mBtnImportGrade = null;
        target.mBtnCs = null;
        target.mBtnViewCyvavex = null;
    }
}
