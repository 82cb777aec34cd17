/*
 * Connects QualeVikOcrEditCourseActivity's @BindView fields to views of its inflated layout and
 * routes clicks on the submit and add-schedule buttons to onViewClicked. The constructor finds and
 * casts each view, keeping the two click views so unbind can detach their listeners; unbind clears
 * every field and may run only once.
 */
package cool.welearn.xsz.page.ct.imports;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.github.chrisbanes.photoview.PhotoView;

import cool.welearn.xsz.R;
import cool.welearn.xsz.component.ViewGroup.FormRowEdit;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
* QualeVikOcrEditCourseActivity 的视图绑定类[ButterKnife绑定部分]
*/
public class QualeVikOcrEditCourseActivity_ViewBinding implements Unbinder {

    /**
     * The activity being bound; unbind sets it to null, which is how a second unbind is detected.
     */
    public QualeVikOcrEditCourseActivity target;


    public QualeVikOcrEditCourseActivity_ViewBinding(QualeVikOcrEditCourseActivity target, View source) {
        this.target = target;
        // findRequiredView throws IllegalStateException naming the field if the id is missing from
        // the layout, and castView throws if the view has another type, so a mismatched layout
        // fails at bind time.
        target.mImgCtImg = Utils.castView(Utils.findRequiredView(source, R.id.ctImg, "field 'mImgCtImg'"), R.id.ctImg, "field 'mImgCtImg'", PhotoView.class);
        target.mCourseNameHint = Utils.castView(Utils.findRequiredView(source, R.id.courseNameHint, "field 'mCourseNameHint'"), R.id.courseNameHint, "field 'mCourseNameHint'", TextView.class);
        target.mHetCourseName = Utils.castView(Utils.findRequiredView(source, R.id.hetCourseName, "field 'mHetCourseName'"), R.id.hetCourseName, "field 'mHetCourseName'", FormRowEdit.class);
        target.mRvScheduleList = Utils.castView(Utils.findRequiredView(source, R.id.scheduleList, "field 'mRvScheduleList'"), R.id.scheduleList, "field 'mRvScheduleList'", RecyclerView.class);
        View view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'mBtnSubmit' and method 'onViewClicked'");
        target.mBtnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'mBtnSubmit'", Button.class);
        viewBtnSubmit = view;
        // DebouncingOnClickListener drops a click that arrives while a previous click is still
        // being handled, so a quick double tap submits once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }

        });
        // btAddSchedule has no field, only a click handler, so it is kept just in
        // viewBtAddSchedule.
        View addScheduleView = Utils.findRequiredView(source, R.id.btAddSchedule, "method 'onViewClicked'");
        viewBtAddSchedule = addScheduleView;
        addScheduleView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }

        });
    }

    @Override
    public void unbind() {
        QualeVikOcrEditCourseActivity target = this.target;
        // Clearing target first makes any later unbind throw instead of touching a finished
        // activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared."); this.target = null;

        target.mImgCtImg = null;
        target.mCourseNameHint = null;
        target.mHetCourseName = null;
        target.mRvScheduleList = null;
        target.mBtnSubmit = null;
        
        // Removing the listeners drops their references to target.
        viewBtnSubmit.setOnClickListener(null);
        viewBtnSubmit = null;
        viewBtAddSchedule.setOnClickListener(null);
        viewBtAddSchedule = null;
    }


    public View viewBtnSubmit;


    public View viewBtAddSchedule;

}
