/*
 * Shows one course table, read-only, identified by a ctId taken from the intent that start()
 * builds. Each onResume requests the record again, and showCtInfo stores it in ctInfo and fills
 * every view, so changes made on screens opened from here appear on return. Row clicks open other
 * screens with data from the last ctInfo received. The title-bar right button opens a
 * CTDetailSheet whose listener is given this activity, and finishPage closes the screen.
 */
package cool.welearn.xsz.page.activitys.ct;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cool.welearn.xsz.R;
import cool.welearn.xsz.component.ViewGroup.HorizontalEditText;
import cool.welearn.xsz.component.ViewGroup.HorizontalItemView;
import cool.welearn.xsz.component.dialog.CTDetailSheet;
import cool.welearn.xsz.engine.model.CiListInfoBean;
import cool.welearn.xsz.engine.model.CtInfoBean;
import cool.welearn.xsz.page.activitys.ci.CIListActivity;

import support.course.util.ProgressUtil;

import cool.welearn.xsz.baseui.BaseActivity;
import app.lib.core.base.BasePresenter;
import app.lib.core.util.StringUtils;
import app.lib.core.api.ApiService;
import app.lib.core.api.view.CtDetailView;
import app.lib.core.api.client.ApiClient;
import app.lib.core.api.presenter.CtDetailCallback;
import app.lib.core.api.presenter.CtDetailPresenter;
import app.lib.core.page.activity.ct.CtDetailListener;
import app.lib.core.tools.JsonUtils;

public class CtDetailActivity extends BaseActivity
	implements CtDetailView {

	@BindView(R.id.hetCTName)
	public HorizontalEditText mHetCTName;
	@BindView(R.id.startYear)
	public TextView mStartYear;
	@BindView(R.id.endYear)
	public TextView mEndYear;
	@BindView(R.id.semester)
	public TextView mSemester;
	@BindView(R.id.hetCTWeekCount)
	public HorizontalEditText mHetCTWeekCount;
	@BindView(R.id.hetWeekNow)
	public HorizontalEditText mHetWeekNow;
	@BindView(R.id.hetRemindType)
	public HorizontalEditText mHetRemindType;
	@BindView(R.id.hetNoCourseShowType)
	public HorizontalEditText mHetNoCourseShowType;
	@BindView(R.id.hivCourseCountDay)
	public HorizontalItemView mHivCourseCountDay;
	@BindView(R.id.hivCourseList)
	public HorizontalItemView mHivCourseList;
	@BindView(R.id.routLinearLayout)
	public LinearLayout mRoutLinearLayout;

	/**
	 * An empty bean until the first response, so a row click before then passes empty data.
	 */
	public CtInfoBean ctInfo = new CtInfoBean();
	public String ctId;

	@Override
	public BasePresenter createPresenter() {
		return new CtDetailPresenter();
	}

	public static void start(Context context, String ctId) {
		Intent intent = new Intent(context, CtDetailActivity.class);
		// This key must match the one read in initViews.
		intent.putExtra("intent_key_ctId", ctId);
		context.startActivity(intent);
	}

	@Override
	public void initViews() {
		//编辑课表对应的标记ctId
		ctId = getIntent().getStringExtra("intent_key_ctId");
	}

	/** 每次回到页面时刷新课表详情 */
	@Override
	public void onResume() {
		super.onResume();
		//ctId不为空时请求课表详情
		if (!StringUtils.isEmpty(ctId)) {
			CtDetailPresenter presenter = (CtDetailPresenter) this.mPresenter;
			presenter.subscribe(ApiClient.create(ApiService.class).getCtInfo(ctId),
				new CtDetailCallback(presenter, presenter.mView));
		}
	}

	//点击标题栏右侧按钮，弹出CTDetailSheet
	@Override
	public void onRightClick(View v) {
		// The listener is set after show(), and the CtDetailListener is handed this activity.
		CTDetailSheet ctDetailSheet = new CTDetailSheet(this);
		ctDetailSheet.show();
		ctDetailSheet.listener = new CtDetailListener(this);
	}

	/**
	 * hivCourseCount has no bound field here, but clicks on it are still sent here by id.
	 */
	@OnClick({R.id.hivCourseCount, R.id.hivCourseCountDay, R.id.hivCourseList})
	public void onViewClicked(View v) {
		switch (v.getId()) {
			case R.id.hivCourseCount: {
				// The whole record is passed to CTShowActivity as a JSON string.
				String ctInfoStr = JsonUtils.toJson(ctInfo);
				Intent intent = new Intent(this, CTShowActivity.class);
				intent.putExtra("intent_key_ctinfo", ctInfoStr);
				startActivity(intent);
				break;
			}
			case R.id.hivCourseCountDay: {
				// Only the section part of the record is serialized for CITimeDetailActivity.
				String sectionJson = JsonUtils.toJson(ctInfo.getSectionJson());
				Intent intent = new Intent(this, CITimeDetailActivity.class);
				intent.putExtra("key_sectionjson", sectionJson);
				startActivity(intent);
				break;
			}
			case R.id.hivCourseList:
				startActivity(new Intent(this, CIListActivity.class));
				break;
		}
	}

	/**
	 * Silences the lint warning for String.format calls made without an explicit Locale.
	 */
	@SuppressLint("DefaultLocale")
	@Override
	public void showCtInfo(CtInfoBean ctInfo) {
		// Replaces the record, so later row clicks pass this response's data.
		this.ctInfo = ctInfo;

		mHetCTName.setEditText(ctInfo.getCtName());
		mStartYear.setText(ctInfo.getCollegeYearBegin());
		mEndYear.setText(ctInfo.getCollegeYearEnd());
		mSemester.setText(ctInfo.getSemester());
		mHetCTWeekCount.setEditText(String.format("共%s周", ctInfo.getWeekCount()));
		// %d needs an integral value from getWeekNow; any other type makes String.format throw
		// IllegalFormatConversionException.
		mHetWeekNow.setEditText(String.format("第%d周", ProgressUtil.getWeekNow(ctInfo.getBeginDate())));
		mHetRemindType.setEditText(ProgressUtil.getRemindText(ctInfo.getShowRemind()));
		mHetNoCourseShowType.setEditText(ProgressUtil.getEmptyRowText(ctInfo.getShowEmptyRow()));
		mHivCourseCountDay.setRightText(String.format("每天共%s节", ctInfo.getSectionCount()));

		// The course count is not stored; it is the size of the list parsed from
		// courseInstanceJson, so a list of 3 entries gives "共3门课程".
		int size = JsonUtils.fromJson(ctInfo.getCourseInstanceJson(), CiListInfoBean.class).getCourseInstanceList().size();
		mHivCourseList.setRightText(String.format("共%d门课程", size));
	}

	@Override
	public void finishPage() {
		finish();
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_detail_ct;
	}

	@Override
	public int getTitleBarId() {
		return R.id.titleBar;
	}
}
