/*
 * Screen for adding a course to a course table or editing an existing one. initViews builds the
 * schedule list with a header of course fields and a footer of remark fields, an add-slot button
 * and a commit button. It then fills the list either from course JSON passed in the intent (edit
 * mode) or with one blank time slot. Row clicks open pickers or the week-selection screen, and the
 * results are written back into the adapter's schedule items; row text edits update those items in
 * place. On commit the form is checked, packed into a map and sent through the presenter to the
 * add or edit request.
 */
package cool.welearn.xsz.page.activitys.ci;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cool.welearn.xsz.R;
import cool.welearn.xsz.component.TitleBar.TitleBar;
import cool.welearn.xsz.component.ViewGroup.HorizontalEditText;
import cool.welearn.xsz.engine.model.CIScheduleListItemBean;
import cool.welearn.xsz.engine.model.CiInfoBean;
import cool.welearn.xsz.engine.model.CtInfoBean;

import d.e.a.b.a.d_2;
import d.i.b.t;

import app.main.core.base.BaseActivity;
import app.main.core.base.BasePresenter;
import app.main.core.adapter.schedule.ScheduleAdapter;
import app.main.core.text.StringUtils;
import app.main.core.mvp.ApiService;
import app.main.core.mvp.view.AddCIView;
import app.main.core.mvp.cache.CourseHelper;
import app.main.core.mvp.net.ApiClient;
import app.main.core.mvp.presenter.AddCIPresenter;
import app.main.core.mvp.presenter.AddCourseObserver;
import app.main.core.mvp.presenter.EditCourseObserver;
import app.main.core.page.course.callback.BeginSectionCallback;
import app.main.core.page.course.callback.EndSectionCallback;
import app.main.core.page.course.callback.FinishConsumer;
import app.main.core.page.course.callback.WeekNumCallback;
import app.main.core.util.JsonUtils;
import app.main.core.util.ToastUtil;

import f.a.l;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 添加或编辑课程页面。
 */
public class AddCIActivity extends BaseActivity implements d_2.b_2, View.OnClickListener, AddCIView, ScheduleAdapter.ScheduleListener {

    /**
     * Opens the screen in add mode. Only the course table id is passed, so initViews finds no
     * course JSON and starts with one empty time slot.
     */
    public static void start(Context context, String courseTableId) {
        Intent intent = new Intent(context, AddCIActivity.class);
        intent.putExtra("intent_key_ctId", courseTableId);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ci_add;
    }

    @Override
    public BasePresenter createPresenter() {
        return new AddCIPresenter();
    }

    /**
     * These two fields are filled by AddCIActivity_ViewBinding. The header and footer edits
     * further down are looked up in initViews instead, because they live in separately inflated
     * views.
     */
    @BindView(R.id.titleBar)
    public TitleBar mTitleBar;

    @BindView(R.id.rvSchedule)
    public RecyclerView mRecyclerView;
    public LinearLayoutManager layoutManager;
    public ScheduleAdapter scheduleAdapter;

    /**
     * Used only in add mode, where it receives the single blank slot and is handed to the adapter.
     * In edit mode the adapter gets the parsed course's list instead, so later code always reads
     * slots through scheduleAdapter.s.
     */
    public List<CIScheduleListItemBean> scheduleList = new ArrayList<>();

    public HorizontalEditText courseNameEdit;
    public HorizontalEditText creditEdit;
    public HorizontalEditText attrEdit;

    public HorizontalEditText questionInfoEdit;
    public HorizontalEditText otherInfoEdit;

    /**
     * Picker labels. A row's current text is matched against these lists with indexOf to preselect
     * the picker, so the strings must match what rows display; otherwise indexOf gives -1.
     */
    public List<String> weekdayNames;
    public List<String> sectionNames;

    {
        weekdayNames = new ArrayList<>();
        weekdayNames.add("周一");
        weekdayNames.add("周二");
        weekdayNames.add("周三");
        weekdayNames.add("周四");
        weekdayNames.add("周五");
        weekdayNames.add("周六");
        weekdayNames.add("周日");

        sectionNames = new ArrayList<>();
        // Builds 24 labels, 第1节 to 第24节; i is zero-based while the label shows i + 1.
        for (int i = 0; i < 24; i++) {
            sectionNames.add("第" + (i + 1) + "节");
        }
    }

    public String courseTableId;
    public String courseId;

    /**
     * Set only when course JSON arrives. It decides whether commit sends editCourse with courseId
     * or addCourse.
     */
    public boolean isEditMode = false;

    @Override
    public int getTitleBarId() {
        return R.id.titleBar;
    }

    /**
     * Caches the returned table through CourseHelper, then closes the page at once.
     */
    @Override
    public void onAddCourseSuccess(CtInfoBean ctInfoBean) {
        CourseHelper.saveCourse(ctInfoBean);
        ToastUtil.show("课程添加成功");
        finishPage();
    }

    @SuppressLint("CheckResult")
    @Override
    public void onEditCourseSuccess(CtInfoBean ctInfoBean) {
        CourseHelper.saveCourse(ctInfoBean);
        ToastUtil.show("课程修改成功");
        // Unlike the add path, the page is not finished here directly; a one-second timer is
        // subscribed with a FinishConsumer built on this activity.
        l.timer(1, TimeUnit.SECONDS)
                .subscribe(new FinishConsumer(this));
    }

    @Override
    public void initViews() {

        layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true);

        scheduleAdapter = new ScheduleAdapter();
        scheduleAdapter.k(mRecyclerView);
        scheduleAdapter.scheduleListener = this;
        scheduleAdapter.n();
        mRecyclerView.setAdapter(scheduleAdapter);

        // The adapter field f receives this activity as its d_2.b_2, the interface whose h0 method
        // is overridden below.
        scheduleAdapter.f = this;

        // The header and footer are inflated with a null parent, so their root layout params are
        // not applied. They are placed into full-width containers below.
        View headView = LayoutInflater.from(this).inflate(R.layout.layout_header, null);
        courseNameEdit = headView.findViewById(R.id.hetCourseName);
        creditEdit = headView.findViewById(R.id.hetCredit);
        creditEdit.setDecimalInputType();
        attrEdit = headView.findViewById(R.id.hetAttr);

        View footView = LayoutInflater.from(this).inflate(R.layout.layout_footer, null);
        questionInfoEdit = footView.findViewById(R.id.hetQuestionInfo);
        otherInfoEdit = footView.findViewById(R.id.hetOtherInfo);
        TextView addSchedule = footView.findViewById(R.id.btAddSchedule);
        Button button = footView.findViewById(R.id.btCommit);

        addSchedule.setOnClickListener(this);
        button.setOnClickListener(this);

        // 添加列表头部，首次添加时通知插入
        if (scheduleAdapter.l == null) {
            scheduleAdapter.l = new LinearLayout(headView.getContext());
            scheduleAdapter.l.setOrientation(LinearLayout.VERTICAL);
            scheduleAdapter.l.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT));
        }
        scheduleAdapter.l.addView(headView, scheduleAdapter.l.getChildCount());
        // An insert is notified only when the header container gets its first child. The position
        // is 0 unless o() returns 1, in which case nothing is notified.
        if (scheduleAdapter.l.getChildCount() == 1) {
            int headerPosition = scheduleAdapter.o() == 1 ? -1 : 0;
            if (headerPosition != -1) {
                scheduleAdapter.e(headerPosition);
            }
        }

        // 添加列表尾部，首次添加时通知插入
        if (scheduleAdapter.m == null) {
            scheduleAdapter.m = new LinearLayout(footView.getContext());
            scheduleAdapter.m.setOrientation(LinearLayout.VERTICAL);
            scheduleAdapter.m.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT));
        }
        scheduleAdapter.m.addView(footView, scheduleAdapter.m.getChildCount());
        if (scheduleAdapter.m.getChildCount() == 1) {
            // The footer position is computed before y() below supplies the schedule list. It uses
            // q() plus the size of s at that moment.
            int footerPosition = scheduleAdapter.o() == 1 ? -1 : scheduleAdapter.q() + scheduleAdapter.s.size();
            if (footerPosition != -1) {
                scheduleAdapter.e(footerPosition);
            }
        }

        // Read in both modes; it is sent as ctId on commit.
        courseTableId = this.getIntent().getStringExtra("intent_key_ctId");

        String editInfo = this.getIntent().getStringExtra("intent_key_ci_info");
        // Course JSON under the same key that CIDetailActivity.start uses selects edit mode.
        if (!StringUtils.isEmpty(editInfo)) {
            mTitleBar.titleView.setText("编辑课程");
            mTitleBar.post(mTitleBar);
            CiInfoBean ciInfoBean = JsonUtils.fromJson(editInfo, CiInfoBean.class);
            courseId = ciInfoBean.getCourseId();

            isEditMode = true;
            courseNameEdit.setEditText(ciInfoBean.getCourseName());
            creditEdit.setEditText(ciInfoBean.getCredit());
            attrEdit.setEditText(ciInfoBean.getCourseAttribute());

            questionInfoEdit.setEditText(ciInfoBean.getRemark().getQuestionInfo());
            otherInfoEdit.setEditText(ciInfoBean.getRemark().getOtherInfo());

            // The parsed course's own list goes to the adapter, so row edits change that list
            // rather than scheduleList.
            scheduleAdapter.y(ciInfoBean.getScheduleList());
        } else {
            // Add mode starts with one blank slot, so the form has a row to fill.
            CIScheduleListItemBean item = new CIScheduleListItemBean();
            scheduleList.add(item);
            scheduleAdapter.y(scheduleList);
        }
    }

    @Override
    public void onScheduleTextChanged(int type, Editable editable, int position) {
        // The adapter position is turned into a list index by subtracting q(). For example,
        // position 3 with q() returning 1 maps to item 2. Values are trimmed, so whitespace-only
        // input becomes empty and later fails the commit checks.
        CIScheduleListItemBean listItemBean = scheduleAdapter.s
                .get(position - scheduleAdapter.q());
        switch (type) {
            case R.id.hetAddress:
                listItemBean.setClassRoomName(editable.toString().trim());
                break;
            case R.id.hetTeacherName:
                listItemBean.setTeacherName(editable.toString().trim());
                break;
        }
    }

    @Override
    public void h0(d_2 adapter, View view, int position) {
        // Unlike onScheduleTextChanged, position is used here directly as the index into s, while
        // row views are fetched with t(position + 1, id).
        switch (view.getId()) {
            case R.id.imgDel:
                // 删除时段并刷新列表
                scheduleAdapter.s.remove(position);
                // The removed row's adapter position is q() plus the list index, and the following
                // notifications start from it.
                int removedPosition = scheduleAdapter.q() + position;
                scheduleAdapter.a_5.e(removedPosition, 1);
                List<CIScheduleListItemBean> remainList = scheduleAdapter.s;
                if ((remainList == null ? 0 : remainList.size()) == 0) {
                    scheduleAdapter.a_5.b();
                }
                int changedCount = scheduleAdapter.s.size() - removedPosition;
                scheduleAdapter.a_5.c(removedPosition, changedCount);
                break;
            case R.id.weekCount:
                // Week choice happens in ChooseWeekIndexActivity. The row index goes out as
                // key_position and is read back in onActivityResult to find the item to update.
                // Request code 5001 must match the case there.
                Intent intent = new Intent(this, ChooseWeekIndexActivity.class);
                intent.putExtra("key_position", position);
                intent.putExtra("intent_key_weekindexlist", JsonUtils.toJson(scheduleAdapter.s.get(position).getWeekIndexList()));
                startActivityForResult(intent, 5001);
                break;
            case R.id.weekNum:
                // Each picker gets a callback built with the row index and the TextView it
                // updates. The three picker branches differ only in callback, label list and the
                // view they read.
                TextView weekNumView = (TextView) scheduleAdapter.t(position + 1, R.id.weekNum);
                WeekNumCallback weekNumCallback =
                        new WeekNumCallback(this, position, weekNumView);
                d.c.a.c.a_2 config = new d.c.a.c.a_2(1);
                config.l = this;
                config.a = weekNumCallback;
                config.p = 0xFF161617;
                config.o = 0xFF262732;
                config.q = 0xFFFFFFFF;
                config.m = 0xFFFFFFFF;
                config.n = 0xFFFFFFFF;
                d.c.a.f.d_2 picker = new d.c.a.f.d_2<>(config);
                List<String> options = weekdayNames;
                picker.k(options);
                // Preselects the weekday currently shown in the row.
                picker.l(weekdayNames.indexOf(weekNumView.getText().toString()));
                picker.h();
                break;
            case R.id.beginSection:
                TextView beginSectionView = (TextView) scheduleAdapter.t(position + 1, R.id.beginSection);
                BeginSectionCallback beginSectionCallback =
                        new BeginSectionCallback(this, position, beginSectionView);
                config = new d.c.a.c.a_2(1);
                config.l = this;
                config.a = beginSectionCallback;
                config.p = 0xFF161617;
                config.o = 0xFF262732;
                config.q = 0xFFFFFFFF;
                config.m = 0xFFFFFFFF;
                config.n = 0xFFFFFFFF;
                picker = new d.c.a.f.d_2<>(config);
                // Begin and end both use sectionNames, so both pickers offer sections 1 to 24.
                options = sectionNames;
                picker.k(options);
                picker.l(sectionNames.indexOf(beginSectionView.getText().toString()));
                picker.h();
                break;
            case R.id.endSection:
                TextView endSectionView = (TextView) scheduleAdapter.t(position + 1, R.id.endSection);
                EndSectionCallback endSectionCallback =
                        new EndSectionCallback(this, position, endSectionView);
                config = new d.c.a.c.a_2(1);
                config.l = this;
                config.a = endSectionCallback;
                config.p = 0xFF161617;
                config.o = 0xFF262732;
                config.q = 0xFFFFFFFF;
                config.m = 0xFFFFFFFF;
                config.n = 0xFFFFFFFF;
                picker = new d.c.a.f.d_2<>(config);
                options = sectionNames;
                picker.k(options);
                picker.l(sectionNames.indexOf(endSectionView.getText().toString()));
                picker.h();
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful result that carries data is handled; a cancelled week screen leaves
        // the slot unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (data == null) {
                return;
            }

            switch (requestCode) {
                case 5001:
                    List<CIScheduleListItemBean> scheduleListItemBeans = scheduleAdapter.s;

                    // If key_position is missing, the default 0 updates the first slot.
                    int position = data.getIntExtra("key_position", 0);

                    String weekIndexJson = data.getStringExtra("key_weekindexjson");
                    // The week list arrives as JSON and replaces the slot's list. The row then
                    // shows its count; for example, three weeks give 共3周.
                    List<Integer> indexList = JsonUtils.fromJsonList(weekIndexJson, Integer.class);
                    scheduleListItemBeans.get(position).setWeekIndexList(indexList);

                    TextView textView = (TextView) scheduleAdapter.t(position + 1, R.id.weekCount);
                    textView.setText(String.format("共%d周", indexList.size()));
                    break;
                default:
                    break;
            }

        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btAddSchedule:
                // 新增一个空时段
                scheduleAdapter.s.add(new CIScheduleListItemBean());
                int size = scheduleAdapter.s.size();
                // The new row is notified at q() plus the list size, counted after the add.
                scheduleAdapter.e(scheduleAdapter.q() + size);
                List<CIScheduleListItemBean> addedList = scheduleAdapter.s;
                if ((addedList != null ? addedList.size() : 0) == 1) {
                    scheduleAdapter.a_5.b();
                }
                break;
            case R.id.btCommit:
                // Checks run in a fixed order and stop at the first failure with a toast: course
                // name, at least one slot, then for each slot its weeks, section order, teacher
                // and classroom.
                String courseName = courseNameEdit.getEditText();
                if (courseName.isEmpty()) {
                    ToastUtil.show("缺少课程名称");
                    return;
                }

                // The remark carries an empty courseTime and the two footer texts. An exception
                // while filling it is only printed, and the request is still sent.
                t remarkJson = new t();
                try {
                    remarkJson.b("courseTime", "");
                    remarkJson.b("questionInfo", questionInfoEdit.getEditText());
                    remarkJson.b("otherInfo", otherInfoEdit.getEditText());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                List<CIScheduleListItemBean> scheduleListItemBeans = scheduleAdapter.s;
                if (scheduleListItemBeans.isEmpty()) {
                    ToastUtil.show("缺少上课时段");
                    return;
                }

                for (int i = 0; i < scheduleListItemBeans.size(); i++) {
                    if (scheduleListItemBeans.get(i).getWeekIndexList().isEmpty()) {
                        ToastUtil.show("上课时段缺少上课周次");
                        return;
                    }
                    // Equal indexes pass, so a one-section slot is allowed. Begin 3 with end 2 is
                    // rejected, while 3 with 3 passes.
                    if (scheduleListItemBeans.get(i).getBeginSectionIndex() > scheduleListItemBeans.get(i).getEndSectionIndex()) {
                        ToastUtil.show("起始节不得晚于结束节");
                        return;
                    }
                    if (scheduleListItemBeans.get(i).getTeacherName().isEmpty()) {
                        ToastUtil.show("请输入授课教师");
                        return;
                    }
                    if (scheduleListItemBeans.get(i).getClassRoomName().isEmpty()) {
                        ToastUtil.show("请输入上课地点");
                        return;
                    }
                }

                // scheduleList is the adapter's own list s, so text typed into rows is already in
                // it.
                HashMap<String, Object> map = new HashMap<>();
                map.put("ctId", courseTableId);
                map.put("courseName", courseNameEdit.getEditText());
                map.put("credit", creditEdit.getEditText());
                map.put("courseAttribute", attrEdit.getEditText());
                map.put("remark", remarkJson);
                map.put("scheduleList", scheduleListItemBeans);

                // Edit mode adds courseId and pairs editCourse with EditCourseObserver. Add mode
                // pairs addCourse with AddCourseObserver. Both build the body from the same map
                // and register through addSubscribe.
                if (isEditMode) {
                    map.put("courseId", courseId);
                    AddCIPresenter editPresenter = (AddCIPresenter) presenter;
                    editPresenter.addSubscribe(ApiClient.create(ApiService.class).editCourse(editPresenter.buildBody(map)),
                            new EditCourseObserver(editPresenter, editPresenter.baseView, true));
                } else {
                    AddCIPresenter addPresenter = (AddCIPresenter) presenter;
                    addPresenter.addSubscribe(ApiClient.create(ApiService.class).addCourse(addPresenter.buildBody(map)),
                            new AddCourseObserver(addPresenter, addPresenter.baseView, true));
                }

                break;
        }

    }
}
