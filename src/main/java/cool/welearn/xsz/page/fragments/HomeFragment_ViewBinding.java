/*
 * Binds views from HomeFragment's inflated layout and sends clicks on four of them to
 * HomeFragment.onViewClicked. The constructor looks up each id in sourceView with c_2.b and passes
 * the result to c_2.a along with the expected widget class. The result goes either into a fragment
 * field or into a local that is then dropped. The four clickable views are also kept in this
 * object so that unbind can detach their listeners. unbind works once after construction; a second
 * call throws IllegalStateException.
 */
package cool.welearn.xsz.page.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import c.b.b_2;
import c.b.c_2;

import cool.welearn.xsz.R;

/**
 * HomeFragment的视图绑定。
 */
public class HomeFragment_ViewBinding implements Unbinder {
    /**
     * Fragment that the constructor filled in; unbind sets it to null and uses that null to detect
     * a repeated call.
     */
    public HomeFragment target;

    /**
     * These four fields hold the clickable views only so that unbind can remove their listeners,
     * and each is null after unbind.
     */
    public View imageExpandView;//展开按钮
    public View todayTimeView;
    public View remindNotifySetView;
    public View courseNotifySetView;

    /**
     * The same id and a field description go to both c_2 calls, with "and method 'onViewClicked'"
     * added for clickable views. textCTName, imageExpand, rbToday, rbNextDay, remindNotifySet,
     * courseNotifySet and scrollView stay in locals, so only seven results are written to the
     * fragment.
     */
    public HomeFragment_ViewBinding(final HomeFragment fragment, View sourceView) {
        this.target = fragment;

        View view;
        view = c_2.b(sourceView, R.id.textCTName, "field 'mTextCTName'");
        TextView textCTName = c_2.a(view, R.id.textCTName, "field 'mTextCTName'", TextView.class);

        view=c_2.b(sourceView,R.id.imageExpand,"field 'mImageExpand' and method 'onViewClicked'");
        ImageView imageExpand=c_2.a(view,R.id.imageExpand,"field 'mImageExpand'", ImageView.class);
        this.imageExpandView=view;
        // All four handlers pass the clicked view to the same fragment.onViewClicked, so that one
        // method receives clicks from imageExpand, todayTime, remindNotifySet and courseNotifySet.
        view.setOnClickListener(new b_2(){
            @Override
            public void a(View view) {
                fragment.onViewClicked(view);
            }
        });

        view=c_2.b(sourceView,R.id.rbToday,"field 'mRbToday'");
        RadioButton rbToday=c_2.a(view,R.id.rbToday,"field 'mRbToday'", RadioButton.class);

        view=c_2.b(sourceView,R.id.rbNextDay,"field 'mRbNextDay'");
        RadioButton rbNextDay=c_2.a(view,R.id.rbNextDay,"field 'mRbNextDay'", RadioButton.class);

        view=c_2.b(sourceView,R.id.radioGroup,"field 'mRadioGroup'");
        fragment.mRadioGroup=c_2.a(view,R.id.radioGroup,"field 'mRadioGroup'", RadioGroup.class);

        view=c_2.b(sourceView,R.id.todayTime,"field 'mTodayTime' and method 'onViewClicked'");
        fragment.mTodayTime=c_2.a(view,R.id.todayTime,"field 'mTodayTime'", TextView.class);
        this.todayTimeView=view;
        view.setOnClickListener(new b_2(){
            @Override
            public void a(View view) {
                fragment.onViewClicked(view);
            }
        });

        view=c_2.b(sourceView,R.id.week,"field 'mWeek'");
        fragment.mWeek=c_2.a(view,R.id.week,"field 'mWeek'", TextView.class);

        view=c_2.b(sourceView,R.id.remindTitle,"field 'mRemindTitle'");
        fragment.mRemindTitle=c_2.a(view,R.id.remindTitle,"field 'mRemindTitle'", TextView.class);

        view=c_2.b(sourceView,R.id.courseTitle,"field 'mCourseTitle'");
        fragment.mCourseTitle=c_2.a(view,R.id.courseTitle,"field 'mCourseTitle'", TextView.class);

        view=c_2.b(sourceView,R.id.remindNotifySet,"field 'mRemindNotifySet' and method 'onViewClicked'");
        TextView remindNotifySet=c_2.a(view,R.id.remindNotifySet,"field 'mRemindNotifySet'", TextView.class);
        this.remindNotifySetView=view;
        view.setOnClickListener(new b_2(){
            @Override
            public void a(View view) {
                fragment.onViewClicked(view);
            }
        });

        view=c_2.b(sourceView,R.id.courseNotifySet,"field 'mCourseNotifySet' and method 'onViewClicked'");
        TextView courseNotifySet=c_2.a(view,R.id.courseNotifySet,"field 'mCourseNotifySet'", TextView.class);
        this.courseNotifySetView=view;
        view.setOnClickListener(new b_2(){
            @Override
            public void a(View view) {
                fragment.onViewClicked(view);
            }
        });

        view=c_2.b(sourceView,R.id.rvCourse,"field 'mRvCourse'");
        fragment.mRvCourse=c_2.a(view,R.id.rvCourse,"field 'mRvCourse'", RecyclerView.class);

        view=c_2.b(sourceView,R.id.rvRemind,"field 'mRvRemind'");
        fragment.mRvRemind=c_2.a(view,R.id.rvRemind,"field 'mRvRemind'", RecyclerView.class);

        view=c_2.b(sourceView,R.id.scrollView,"field 'mScrollView'");
        NestedScrollView scrollView=c_2.a(view,R.id.scrollView,"field 'mScrollView'", NestedScrollView.class);
    }

    @Override
    public void unbind() {
        HomeFragment fragment = target;
        // target is cleared on the next line, so a second unbind finds null here and throws.
        if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Only the seven fragment fields written by the constructor are reset; the locals left no
        // reference behind to clear.
        fragment.mRadioGroup = null;
        fragment.mTodayTime = null;
        fragment.mWeek = null;
        fragment.mRemindTitle = null;
        fragment.mCourseTitle = null;
        fragment.mRvCourse = null;
        fragment.mRvRemind = null;

        // Setting the listener to null removes the anonymous handler that captured the fragment.
        // All four fields were set in the constructor, so none is null on the first unbind.
        this.imageExpandView.setOnClickListener(null);
        this.imageExpandView=null;

        this.todayTimeView.setOnClickListener(null);
        this.todayTimeView=null;

        this.remindNotifySetView.setOnClickListener(null);
        this.remindNotifySetView=null;

        this.courseNotifySetView.setOnClickListener(null);
        this.courseNotifySetView=null;
    }
}
