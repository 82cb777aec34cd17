/*
 * Wires a HomeFragment to the views of its layout. The constructor looks up each required view
 * under source by id and casts it into the matching field of the fragment. For seven clickable
 * views it also installs a debouncing click listener that passes every tap to the fragment's
 * single onViewClicked handler. Those clickable views are kept in this object's own fields so that
 * unbind can later detach their listeners. unbind may run once after construction: it clears the
 * fragment's view fields, removes the listeners and drops the references, and a second call
 * throws.
 */
package cool.welearn.xsz.page.tab.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class HomeFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind, so a null value marks the bindings as already
     * cleared.
     */
    public HomeFragment target;

    /**
     * Holder fields like this one exist only so unbind can reach each clickable view again and
     * remove its listener.
     */
    public View pageMenuView;

    public View importCtView;

    public View chosenDateView;

    public View courseNotifySetView;

    public View remindNotifySetView;

    public View btnWeekCtView;

    public View adPlaceHolderView;

    /**
     * findRequiredView fails when an id is missing under source, and castView fails when the found
     * view is not of the given class. A layout change that drops or retypes any of these views
     * therefore breaks binding here, at construction. The description strings are used in those
     * failure messages.
     */
    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;

        // Reused for every clickable view, so its value is copied into the matching holder field
        // before the next lookup overwrites it.
        View view;
        view = Utils.findRequiredView(source, cool.welearn.xsz.R.id.pageMenu, "field 'mPageMenu' and method 'onViewClicked'");
        target.mPageMenu = Utils.castView(view, cool.welearn.xsz.R.id.pageMenu, "field 'mPageMenu'", ImageView.class);
        pageMenuView = view;
        // DebouncingOnClickListener ignores a click that follows too closely on an earlier one, so
        // rapid repeated taps do not reach onViewClicked each time.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The tapped view is passed through unchanged, so the one shared handler has to
                // tell the seven views apart by the view it receives.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, cool.welearn.xsz.R.id.importCt, "field 'mBtnImportCt' and method 'onViewClicked'");
        target.mBtnImportCt = Utils.castView(view, cool.welearn.xsz.R.id.importCt, "field 'mBtnImportCt'", TextView.class);
        importCtView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views bound only as fields get no listener and no holder field, so unbind only nulls the
        // fragment's reference to them.
        target.mDateRadioGroup = Utils.castView(
                Utils.findRequiredView(source, cool.welearn.xsz.R.id.dateRadioGroup, "field 'mDateRadioGroup'"),
                cool.welearn.xsz.R.id.dateRadioGroup, "field 'mDateRadioGroup'", RadioGroup.class);
        target.mRbToday = Utils.castView(
                Utils.findRequiredView(source, cool.welearn.xsz.R.id.rbToday, "field 'mRbToday'"),
                cool.welearn.xsz.R.id.rbToday, "field 'mRbToday'", RadioButton.class);
        target.mRbNextDay = Utils.castView(
                Utils.findRequiredView(source, cool.welearn.xsz.R.id.rbNextDay, "field 'mRbNextDay'"),
                cool.welearn.xsz.R.id.rbNextDay, "field 'mRbNextDay'", RadioButton.class);
        view = Utils.findRequiredView(source, cool.welearn.xsz.R.id.chosenDate, "field 'mChosenDate' and method 'onViewClicked'");
        target.mChosenDate = Utils.castView(view, cool.welearn.xsz.R.id.chosenDate, "field 'mChosenDate'", TextView.class);
        chosenDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mChosenWeekday = Utils.castView(
                Utils.findRequiredView(source, cool.welearn.xsz.R.id.chosenWeekday, "field 'mChosenWeekday'"),
                cool.welearn.xsz.R.id.chosenWeekday, "field 'mChosenWeekday'", TextView.class);
        target.mCourseTitle = Utils.castView(
                Utils.findRequiredView(source, cool.welearn.xsz.R.id.courseTitle, "field 'mCourseTitle'"),
                cool.welearn.xsz.R.id.courseTitle, "field 'mCourseTitle'", TextView.class);
        view = Utils.findRequiredView(source, cool.welearn.xsz.R.id.courseNotifySet, "field 'mCourseNotifySet' and method 'onViewClicked'");
        target.mCourseNotifySet = Utils.castView(view, cool.welearn.xsz.R.id.courseNotifySet, "field 'mCourseNotifySet'", TextView.class);
        courseNotifySetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mRvCourse = Utils.castView(
                Utils.findRequiredView(source, cool.welearn.xsz.R.id.rvCourse, "field 'mRvCourse'"),
                cool.welearn.xsz.R.id.rvCourse, "field 'mRvCourse'", RecyclerView.class);
        target.mRemindTitle = Utils.castView(
                Utils.findRequiredView(source, cool.welearn.xsz.R.id.remindTitle, "field 'mRemindTitle'"),
                cool.welearn.xsz.R.id.remindTitle, "field 'mRemindTitle'", TextView.class);
        view = Utils.findRequiredView(source, cool.welearn.xsz.R.id.remindNotifySet, "field 'mRemindNotifySet' and method 'onViewClicked'");
        target.mRemindNotifySet = Utils.castView(view, cool.welearn.xsz.R.id.remindNotifySet, "field 'mRemindNotifySet'", TextView.class);
        remindNotifySetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mRvRemind = Utils.castView(
                Utils.findRequiredView(source, cool.welearn.xsz.R.id.rvRemind, "field 'mRvRemind'"),
                cool.welearn.xsz.R.id.rvRemind, "field 'mRvRemind'", RecyclerView.class);
        // Bound for clicks only, because the fragment has no field for this view; the holder field
        // set next is the only reference this class keeps.
        view = Utils.findRequiredView(source, cool.welearn.xsz.R.id.btnWeekCt, "method 'onViewClicked'");
        btnWeekCtView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, cool.welearn.xsz.R.id.adPlaceHolder, "method 'onViewClicked'");
        adPlaceHolderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * The target is read into a local before the field is cleared. The fragment's fields can still
     * be reset while this object already counts as unbound. A second call finds null and throws
     * before touching any view.
     */
    @Override
    public void unbind() {
        HomeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPageMenu = null;
        target.mBtnImportCt = null;
        target.mDateRadioGroup = null;
        target.mRbToday = null;
        target.mRbNextDay = null;
        target.mChosenDate = null;
        target.mChosenWeekday = null;
        target.mCourseTitle = null;
        target.mCourseNotifySet = null;
        target.mRvCourse = null;
        target.mRemindTitle = null;
        target.mRemindNotifySet = null;
        target.mRvRemind = null;

        // Clearing each listener stops the view from holding the anonymous listener, which
        // captures the fragment; the holder field is then dropped as well.
        pageMenuView.setOnClickListener(null);
        pageMenuView = null;
        importCtView.setOnClickListener(null);
        importCtView = null;
        chosenDateView.setOnClickListener(null);
        chosenDateView = null;
        courseNotifySetView.setOnClickListener(null);
        courseNotifySetView = null;
        remindNotifySetView.setOnClickListener(null);
        remindNotifySetView = null;
        btnWeekCtView.setOnClickListener(null);
        btnWeekCtView = null;
        adPlaceHolderView.setOnClickListener(null);
        adPlaceHolderView = null;
    }
}
