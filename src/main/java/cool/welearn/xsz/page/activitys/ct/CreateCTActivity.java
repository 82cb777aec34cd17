/*
 * Builds one course-table record and sends it to the server, either as a new table from defaults
 * or as an edit of a record passed in the intent under "intent_key_ctinfo". initViews fills the
 * shared ctInfo and the views, then asks for the semester list, which comes back through
 * showSemesters. After that, the pickers, the click listeners and the section-time screen (through
 * onActivityResult) write the user's choices into ctInfo. The commit branch of onClick checks
 * ctInfo, copies it into a map and sends it as a create or a modify request. The view methods
 * onCreateSuccess and onModifySuccess finish the flow. isCreating is set once in initViews and
 * decides the defaults, whether a semester is preselected, which request is sent and whether
 * existing section times go to the section-time screen.
 */
package cool.welearn.xsz.page.activitys.ct;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cool.welearn.xsz.R;
import cool.welearn.xsz.component.TitleBar.TitleBar;
import cool.welearn.xsz.component.ViewGroup.HorizontalEditText;
import cool.welearn.xsz.component.ViewGroup.HorizontalItemView;
import cool.welearn.xsz.engine.model.CtInfoBean;
import cool.welearn.xsz.engine.model.SemesterItemBean;
import cool.welearn.xsz.page.MainActivity;

import d.c.a.c.a_2;
import d.c.a.f.d_2;

import support.course.util.ProgressUtil;

import cool.welearn.xsz.baseui.BaseActivity;
import app.lib.core.base.BasePresenter;
import app.lib.core.util.StringUtils;
import app.lib.core.api.ApiService;
import app.lib.core.api.view.CtEditView;
import app.lib.core.api.helper.CourseHelper;
import app.lib.core.api.client.ApiClient;
import app.lib.core.api.presenter.CreateCTCallback;
import app.lib.core.api.presenter.CreateCTPresenter;
import app.lib.core.api.presenter.ModifyCTCallback;
import app.lib.core.api.presenter.SemesterListCallback;
import app.lib.core.page.activity.ct.EndYearPickListener;
import app.lib.core.page.activity.ct.NoCourseShowClickListener;
import app.lib.core.page.activity.ct.RemindTypeClickListener;
import app.lib.core.page.activity.ct.SemesterPickListener;
import app.lib.core.page.activity.ct.StartYearPickListener;
import app.lib.core.page.activity.ct.WeekCountClickListener;
import app.lib.core.page.activity.ct.WeekNowClickListener;
import app.lib.core.tools.JsonUtils;
import toast.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CreateCTActivity extends BaseActivity
	implements CtEditView {

	@BindView(R.id.titleBar)
	public TitleBar mTitleBar;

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
	public HorizontalEditText mHetSectionWeekNow;
	@BindView(R.id.hetRemindType)
	public HorizontalEditText mHetRemindType;
	@BindView(R.id.hetNoCourseShowType)
	public HorizontalEditText mHetNoCourseShowType;
	@BindView(R.id.hivCourseCountDay)
	public HorizontalItemView mHivCourseCountDay;

	// ================7个Picker==================
	public d_2<String> weekCountPicker, weekNowPicker, remindTypePicker, noCourseShowPicker,
		startYearPicker, endYearPicker, semesterPicker;
	//======以下是picker的数据源===========
	public List<String> yearList = ProgressUtil.getYearList();
	/** 周数数据源 */
	public List<String> weekCountList = new ArrayList<String>() {
		{
			// Builds "共1周" through "共25周", so index i holds a count of i + 1 weeks; initViews
			// shows the last entry as the default of 25.
			for (int i = 0; i < 25; i++) {
				add("共" + (i + 1) + "周");
			}
		}
	};
	/** 本周数据源 */
	public List<String> weekNowList = new ArrayList<String>() {
		{
			// Builds "第1周" through "第25周", so index i stands for week i + 1; initViews shows index
			// 0 for a new table.
			for (int i = 0; i < 25; i++) {
				add("第" + (i + 1) + "周");
			}
		}
	};

	/** 提醒展示方式 */
	public List<String> remindTypeList = new ArrayList<String>() {
		{
			add("在课表展示");
			add("不在课表展示");
		}
	};
	/** 无课展示方式 */
	public List<String> noCourseShowTypeList = new ArrayList<String>() {
		{
			add("正常展示空白行");
			add("紧凑展示空白行");
			add("隐藏空白行");
		}
	};
	/** 直接由获取到的数据填充 */
	public List<String> semesterList = new ArrayList<>();

	//=========================
	//是否是在创建过程中
	public boolean isCreating=true;//否则就是编辑模式
	/**
	 * Holds the record that is shown and submitted. In edit mode it is replaced wholesale by the
	 * intent's object. Commit reads every field from here except the name, which it copies from
	 * the view only after all checks pass.
	 */
	public CtInfoBean ctInfo = new CtInfoBean();

	@Override
	public BasePresenter createPresenter() {
		return new CreateCTPresenter();
	}

	@Override
	public void initViews() {
		// Indices 2 and 3 are the default begin and end years, so yearList must have at least four
		// entries or this throws IndexOutOfBoundsException.
		mStartYear.setText(yearList.get(2));
		ctInfo.setCollegeYearBegin(yearList.get(2));

		mEndYear.setText(yearList.get(3));
		ctInfo.setCollegeYearEnd(yearList.get(3));

		mHetCTWeekCount.setEditText(weekCountList.get(weekCountList.size() - 1)); //默认是25周
		// The view shows the text "共25周", but ctInfo keeps only the number as a string, "25", and
		// that is the value sent on commit.
		ctInfo.setWeekCount(String.valueOf(weekCountList.size()));

		mHetSectionWeekNow.setEditText(weekNowList.get(0));//默认是第一周
		// One begin date is kept in two forms, the date string and its timestamp as a string;
		// commit sends both, so any code that changes one must change the other.
		String beginDate = StringUtils.getBeginDate(0);
		ctInfo.setBeginDate(beginDate);
		ctInfo.setBeginTs(String.valueOf(StringUtils.dateToTimestamp(beginDate)));

		//判断是否是编辑课表，如果是就展示编辑课表的文案，否则就只创建课表
		CtInfoBean tmpCtInfo = (CtInfoBean) getIntent().getSerializableExtra("intent_key_ctinfo");
		// Edit mode. The lines below overwrite the views, and replacing ctInfo throws away the
		// default years, week count and dates written into the old bean above.
		if (tmpCtInfo != null) {
			//则说明是编辑课表
			isCreating=false;

			mTitleBar.titleView.setText("编辑课表");
			mTitleBar.post(mTitleBar);
			ctInfo=tmpCtInfo;

			mHetCTName.setEditText(ctInfo.getCtName());
			mStartYear.setText(ctInfo.getCollegeYearBegin());
			mEndYear.setText(ctInfo.getCollegeYearEnd());
			mSemester.setText(ctInfo.getSemester());
			mHetCTWeekCount.setEditText("共" + ctInfo.getWeekCount() + "周");
			// The current week is not stored; it is recomputed from the saved begin date each time
			// the screen opens.
			mHetSectionWeekNow.setEditText("第" + ProgressUtil.getWeekNow(ctInfo.getBeginDate()) + "周");
			mHetRemindType.setEditText(ProgressUtil.getRemindText(ctInfo.getShowRemind()));
			mHetNoCourseShowType.setEditText(ProgressUtil.getEmptyRowText(ctInfo.getShowEmptyRow()));

			mHivCourseCountDay.setRightText("每天共" + ctInfo.getSectionCount() + "节");
		}

		//now注意设置了新的属性之后，这部分不要忘了写
		if(isCreating) {
			// Only a new table gets these defaults; an edited table keeps its loaded values. Any
			// new field that needs a default belongs here.
			ctInfo.setShowRemind("ON");
			ctInfo.setShowEmptyRow(ProgressUtil.getEmptyRowValue(0));
		}

		//获取学期列表
		CreateCTPresenter presenter = (CreateCTPresenter) this.mPresenter;
		// Runs in both modes. The list returned by the request reaches this screen through
		// showSemesters.
		presenter.subscribe(ApiClient.create(ApiService.class).getSemesterList(),
			new SemesterListCallback(presenter, presenter.mView));

		//设置点击监听器
		mHetCTWeekCount.setTextClick(new WeekCountClickListener(this));
		mHetSectionWeekNow.setTextClick(new WeekNowClickListener(this));

		mHetRemindType.setTextClick(new RemindTypeClickListener(this));
		mHetNoCourseShowType.setTextClick(new NoCourseShowClickListener(this));
	}


	@Override
	public void showSemesters(List<SemesterItemBean> semesterItemBeanList) {
		//默认选中第一个学期
		if(isCreating) {
			// A new table preselects the first semester, so an empty list throws
			// IndexOutOfBoundsException here. An edited table keeps the semester it was loaded
			// with.
			String _semester = semesterItemBeanList.get(0).getSemester();
			mSemester.setText(_semester);
			ctInfo.setSemester(_semester);
		}

		//获取学期列表之后更新
		for (int i = 0; i < semesterItemBeanList.size(); i++) {
			// Appends without clearing, so a second delivery would duplicate entries. The semester
			// picker is given this same list object the first time it is opened.
			semesterList.add(semesterItemBeanList.get(i).getSemester());
		}
	}
	//====================接收页面返回数据===========================
	@Override
	public void onActivityResult(int requestCode,int resultCode,Intent data){
		super.onActivityResult(requestCode,resultCode,data);
		// Cancelled or failed results leave ctInfo unchanged.
		if(resultCode != RESULT_OK){
			return;
		}
		switch(requestCode){
			// 2011 is the request code used when launching SetCITimeActivity from the
			// hivCourseCountDay click.
			case 2011:
				if(data == null){
					break;
				}
				String sectionJson = data.getStringExtra("key_sectionjson");
				String sectionCount = data.getStringExtra("key_sectioncount");
				// Both extras must be non-empty; if either is missing, the previous section
				// settings stay as they are.
				if (StringUtils.isEmpty(sectionJson)||StringUtils.isEmpty(sectionCount)) {
					break;
				}

				ctInfo.setSectionJson(sectionJson);
				ctInfo.setSectionCount(sectionCount);
				mHivCourseCountDay.setRightText(String.format("每天共%s节", sectionCount));
				break;
		}

	}

	@OnClick({R.id.btCommit, R.id.startYear, R.id.endYear, R.id.semester, R.id.hivCourseCountDay})
	public void onClick(View v) {
		//先收回键盘
		hideKeyboard();
		switch (v.getId()) {
			case R.id.startYear: {
				// Each picker is built once, on its first click, and later clicks reuse the same
				// instance. Its initial position is the index of the text now shown; text that is
				// not in the list gives -1.
				if (startYearPicker == null) {
					StartYearPickListener listener = new StartYearPickListener(this);
					a_2 pickerOptions = new a_2(1);
					pickerOptions.l = this;
					pickerOptions.a = listener;
					// These option values are the same for all three pickers and must be kept in
					// step if one changes.
					pickerOptions.p = -15329769;
					pickerOptions.o = -14276814;
					pickerOptions.q = -1;
					pickerOptions.m = -1;
					pickerOptions.n = -1;
					startYearPicker = new d_2<>(pickerOptions);
					startYearPicker.k(yearList);
					startYearPicker.l(yearList.indexOf(mStartYear.getText().toString()));
				}
				startYearPicker.h();
				break;
			}
			case R.id.endYear: {
				if (endYearPicker == null) {
					EndYearPickListener listener = new EndYearPickListener(this);
					a_2 pickerOptions = new a_2(1);
					pickerOptions.l = this;
					pickerOptions.a = listener;
					pickerOptions.p = -15329769;
					pickerOptions.o = -14276814;
					pickerOptions.q = -1;
					pickerOptions.m = -1;
					pickerOptions.n = -1;
					endYearPicker = new d_2<>(pickerOptions);
					endYearPicker.k(yearList);
					endYearPicker.l(yearList.indexOf(mEndYear.getText().toString()));
				}
				endYearPicker.h();
				break;
			}
			case R.id.semester: {
				if (semesterPicker == null) {
					SemesterPickListener listener = new SemesterPickListener(this);
					a_2 pickerOptions = new a_2(1);
					pickerOptions.l = this;
					pickerOptions.a = listener;
					pickerOptions.p = -15329769;
					pickerOptions.o = -14276814;
					pickerOptions.q = -1;
					pickerOptions.m = -1;
					pickerOptions.n = -1;
					semesterPicker = new d_2<>(pickerOptions);
					semesterPicker.k(semesterList);
					// Built from whatever semesterList holds at the first click; if the semester
					// response has not arrived yet, the list is still empty.
					semesterPicker.l(semesterList.indexOf(mSemester.getText().toString()));
				}
				semesterPicker.h();
				break;
			}

			// 创建/修改课表按钮
			case R.id.btCommit: {
				//1.判断并封装名字
				if (mHetCTName.getEditText().isEmpty()) {
					ToastUtil.show("请输入课表名称");
					return;
				}

				//2.判断起始和结束学年
				if (StringUtils.isEmpty(ctInfo.getCollegeYearBegin())) {
					ToastUtil.show("请选择起始学年");
					return;
				}

				if (StringUtils.isEmpty(ctInfo.getCollegeYearEnd())) {
					ToastUtil.show("请选择结束学年");
					return;
				}

				//3.(起始年 >= 结束年) 判断结束
				if (Integer.parseInt(ctInfo.getCollegeYearBegin()) >= Integer.parseInt(ctInfo.getCollegeYearEnd())) {
					ToastUtil.show("起始学年不得晚于结束学年");
					return;
				}

				//4.周数不为空
				if (StringUtils.isEmpty(ctInfo.getWeekCount())) {
					ToastUtil.show("请选择课表周数");
					return;
				}

				//5.当前周不为空
				if (StringUtils.isEmpty(ctInfo.getBeginDate())) {
					ToastUtil.show("请选择当前周");
					return;
				}

				//6.sectionJson
				if (ctInfo.getSectionJson() == null) {
					ToastUtil.show("请设置课表节数");
					return;
				}
				if (ctInfo.getSectionJson().getSectionTimeList().isEmpty()) {
					ToastUtil.show("请设置课表节数");
					return;
				}

				//7.课表名称
				ctInfo.setCtName(mHetCTName.getEditText());

				// The create and modify maps differ only in ctId. sectionJson is put in as an
				// object and turned into the body by toRequestBody.
				if (isCreating) {
					CreateCTPresenter presenter = (CreateCTPresenter) this.mPresenter;
					HashMap<String, Object> map = new HashMap<>();
					map.put("ctName", ctInfo.getCtName());
					map.put("collegeYearBegin", ctInfo.getCollegeYearBegin());
					map.put("collegeYearEnd", ctInfo.getCollegeYearEnd());
					map.put("semester", ctInfo.getSemester());
					map.put("beginDate", ctInfo.getBeginDate());
					map.put("beginTs", ctInfo.getBeginTs());
					map.put("weekCount", ctInfo.getWeekCount());
					map.put("showRemind", ctInfo.getShowRemind());
					map.put("showEmptyRow", ctInfo.getShowEmptyRow());
					map.put("sectionCount", ctInfo.getSectionCount());
					map.put("sectionJson", ctInfo.getSectionJson());
					presenter.subscribe(ApiClient.create(ApiService.class).createCt(presenter.toRequestBody(map)),
						new CreateCTCallback(presenter, presenter.mView));
				} else {
					CreateCTPresenter presenter = (CreateCTPresenter) this.mPresenter;
					HashMap<String, Object> map = new HashMap<>();
					// ctId comes from the record passed in for editing and tells the server which
					// table to change.
					map.put("ctId", ctInfo.getCtId());
					map.put("ctName", ctInfo.getCtName());
					map.put("collegeYearBegin", ctInfo.getCollegeYearBegin());
					map.put("collegeYearEnd", ctInfo.getCollegeYearEnd());
					map.put("semester", ctInfo.getSemester());
					map.put("beginDate", ctInfo.getBeginDate());
					map.put("beginTs", ctInfo.getBeginTs());
					map.put("weekCount", ctInfo.getWeekCount());
					map.put("showRemind", ctInfo.getShowRemind());
					map.put("showEmptyRow", ctInfo.getShowEmptyRow());
					map.put("sectionCount", ctInfo.getSectionCount());
					map.put("sectionJson", ctInfo.getSectionJson());
					presenter.subscribe(ApiClient.create(ApiService.class).modifyCt(presenter.toRequestBody(map)),
						new ModifyCTCallback(presenter, presenter.mView));
				}
				break;
			}
			case R.id.hivCourseCountDay: {
				//前往SetCITimeActivity
				Intent intent = new Intent(this, SetCITimeActivity.class);
				// Existing section times are passed only when editing and when the serialized text
				// is non-empty; a new table opens the section-time screen without them.
				String sectionJson = JsonUtils.toJson(ctInfo.getSectionJson());
				if (!isCreating && !sectionJson.isEmpty()) {
					intent.putExtra("key_sectionjson", sectionJson);
				}
				// The request code must match the 2011 case in onActivityResult, or the returned
				// sections are ignored.
				startActivityForResult(intent, 2011);
				break;
			}
		}
	}
	@Override
	public int getLayoutId() {
		return R.layout.activity_create_ct;
	}

	@Override
	public int getTitleBarId() {
		return R.id.titleBar;
	}

	// 创建/修改课表成功的回调
	@Override
	public void onCreateSuccess(CtInfoBean ctInfo) {
		// The record passed to this method, not the local ctInfo, is handed to CourseHelper.
		CourseHelper.updateCtInfo(ctInfo);
		ToastUtil.show("课表创建成功");
		closePage();
	}

	@Override
	public void onModifySuccess(CtInfoBean ctInfo) {
		CourseHelper.updateCtInfo(ctInfo);
		ToastUtil.show("课表修改成功");

		// "boolean_extra" is read from the launching intent. When it is true,
		// FLAG_ACTIVITY_CLEAR_TOP returns to a running MainActivity and closes the activities
		// above it, including this one; otherwise only this page closes.
		if (getIntent().getBooleanExtra("boolean_extra", false)) {
			// 回到MainActivity并清除其上的页面
			Intent intent = new Intent(this, MainActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
		} else {
			closePage();
		}
	}

}
