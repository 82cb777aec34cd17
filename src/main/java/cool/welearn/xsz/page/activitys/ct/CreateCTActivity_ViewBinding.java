/*
 * Binds the views of CreateCTActivity. The constructor finds each required view in source, casts
 * it to the expected type and assigns it to the activity's public fields. It then attaches
 * debouncing listeners that send clicks on the start year, end year, semester, section-count and
 * commit views to target.onClick. unbind reverses this: it clears the fields, removes those
 * listeners and allows only one call. A missing id or a wrong view type makes findRequiredView or
 * castView throw, which stops binding.
 */
package cool.welearn.xsz.page.activitys.ct;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cool.welearn.xsz.R;
import cool.welearn.xsz.component.TitleBar.TitleBar;
import cool.welearn.xsz.component.ViewGroup.HorizontalEditText;
import cool.welearn.xsz.component.ViewGroup.HorizontalItemView;

public class CreateCTActivity_ViewBinding implements Unbinder {
	/**
	 * Kept so that unbind can reach the activity; unbind sets it to null, and that is how a second
	 * unbind is detected.
	 */
	public CreateCTActivity target;

	/**
	 * The five clickable views are stored only so that unbind can remove their listeners.
	 */
	public View viewCommit;
	public View viewCourseCountDay;
	public View viewSemester;
	public View viewStartYear;
	public View viewEndYear;

	public CreateCTActivity_ViewBinding(final CreateCTActivity target, View source) {
		this.target = target;

		View view;
		target.mTitleBar = Utils.castView(Utils.findRequiredView(source, R.id.titleBar, "field 'mTitleBar'"), R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
		target.mHetCTName = Utils.castView(Utils.findRequiredView(source, R.id.hetCTName, "field 'mHetCTName'"), R.id.hetCTName, "field 'mHetCTName'", HorizontalEditText.class);
		
		view = Utils.findRequiredView(source, R.id.leftText, "field 'mLeftText'");
		TextView leftText = Utils.castView(view, R.id.leftText, "field 'mLeftText'", TextView.class);

		view = Utils.findRequiredView(source, R.id.startYear, "field 'mStartYear' and method 'onClick'");
		target.mStartYear = Utils.castView(view, R.id.startYear, "field 'mStartYear'", TextView.class);
		viewStartYear = view;
		// DebouncingOnClickListener lets through the first click and drops repeated clicks that
		// arrive before it re-enables itself.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				// Every bound click goes to the same onClick, which picks the action by the view
				// id.
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.endYear, "field 'mEndYear' and method 'onClick'");
		target.mEndYear = Utils.castView(view, R.id.endYear, "field 'mEndYear'", TextView.class);
		viewEndYear = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.semester, "field 'mSemester' and method 'onClick'");
		target.mSemester = Utils.castView(view, R.id.semester, "field 'mSemester'", TextView.class);
		viewSemester = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});

		target.mHetCTWeekCount = Utils.castView(Utils.findRequiredView(source, R.id.hetCTWeekCount, "field 'mHetCTWeekCount'"), R.id.hetCTWeekCount, "field 'mHetCTWeekCount'", HorizontalEditText.class);
		target.mHetSectionWeekNow = Utils.castView(Utils.findRequiredView(source, R.id.hetWeekNow, "field 'mHetSectionWeekNow'"), R.id.hetWeekNow, "field 'mHetSectionWeekNow'", HorizontalEditText.class);
		target.mHetRemindType = Utils.castView(Utils.findRequiredView(source, R.id.hetRemindType, "field 'mHetRemindType'"), R.id.hetRemindType, "field 'mHetRemindType'", HorizontalEditText.class);
		target.mHetNoCourseShowType = Utils.castView(Utils.findRequiredView(source, R.id.hetNoCourseShowType, "field 'mHetNoCourseShowType'"), R.id.hetNoCourseShowType, "field 'mHetNoCourseShowType'", HorizontalEditText.class);
		view = Utils.findRequiredView(source, R.id.hivCourseCountDay, "field 'mHivCourseCountDay' and method 'onClick'");
		target.mHivCourseCountDay = Utils.castView(view, R.id.hivCourseCountDay, "field 'mHivCourseCountDay'", HorizontalItemView.class);
		viewCourseCountDay = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.btCommit, "field 'mBtCommit' and method 'onClick'");
		Button commitButton = Utils.castView(view, R.id.btCommit, "field 'mBtCommit'", Button.class);
		viewCommit = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
	}

	@Override
	public void unbind() {
		CreateCTActivity target = this.target;
		// A second call throws IllegalStateException rather than passing silently.
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		// The target is cleared before anything else, so any later call fails the null check
		// above.
		this.target = null;

		target.mTitleBar = null;
		target.mHetCTName = null;
		target.mStartYear = null;
		target.mEndYear = null;
		target.mSemester = null;
		target.mHetCTWeekCount = null;
		target.mHetSectionWeekNow = null;
		target.mHetRemindType = null;
		target.mHetNoCourseShowType = null;
		target.mHivCourseCountDay = null;

		// The anonymous listeners capture the activity, so removing them keeps the views from
		// holding it after unbinding.
		viewStartYear.setOnClickListener(null);
		viewStartYear = null;
		viewEndYear.setOnClickListener(null);
		viewEndYear = null;
		viewSemester.setOnClickListener(null);
		viewSemester = null;
		viewCourseCountDay.setOnClickListener(null);
		viewCourseCountDay = null;
		viewCommit.setOnClickListener(null);
		viewCommit = null;
	}
}
