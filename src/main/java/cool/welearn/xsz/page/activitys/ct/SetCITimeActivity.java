/*
 * Lets the user set each class section's start and end time and returns the sections to the caller
 * as JSON. With a KEY_SECTIONJSON extra it opens in edit mode and shows those sections. Without
 * one, it requests the institution's section layouts and shows the first. Tapping a row's time
 * opens a picker preset to that row's value. On commit the times are checked in order; if all
 * pass, RESULT_OK is set with the JSON and count under the same keys, so a result can be passed
 * back in for editing.
 */
package cool.welearn.xsz.page.activitys.ct;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cool.welearn.xsz.R;
import cool.welearn.xsz.component.TitleBar.TitleBar;
import cool.welearn.xsz.component.ViewGroup.HorizontalEditText;
import cool.welearn.xsz.engine.model.InstSectionTimeBean;
import cool.welearn.xsz.engine.model.SectionTimeItemBean;
import cool.welearn.xsz.engine.model.SectionTimeListBean;

import lib.support.common.helper.MapUtil;
import d.c.a.c.a_2;
import d.e.a.b.a.d_2;
import lib.time.util.ProgressUtil;

import cool.welearn.xsz.baseui.BaseActivity;
import app.core.common.base.BasePresenter;
import app.core.common.ui.adapter.SectionTimeAdapter;
import app.core.common.text.StringUtils;
import app.core.common.mvp.ApiService;
import app.core.common.mvp.view.SetCiTimeView;
import app.core.common.mvp.api.ApiClient;
import app.core.common.mvp.presenter.SectionTimeObserver;
import app.core.common.mvp.presenter.SetCiTimePresenter;
import app.core.common.page.activity.callback.CiTypeClickListener;
import app.core.common.page.activity.callback.EndTimeSelectListener;
import app.core.common.page.activity.callback.MaxSectionClickListener;
import app.core.common.page.activity.callback.StartTimeSelectListener;
import app.core.common.util.JsonUtils;
import app.core.common.util.SpUtils;
import toast.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class SetCITimeActivity extends BaseActivity implements
        SetCiTimeView, d_2.b_2 {

    public d.c.a.f.d_2<String> ciTypePicker;

    public d.c.a.f.d_2<String> maxSectionPicker;

    /**
     * Filled by showInstSectionTimes with the layouts returned for the institution.
     */
    public List<InstSectionTimeBean> sectionTimes = new ArrayList<>();

    /**
     * Each label is appended in the same order as sectionTimes.
     */
    public List<String> sectionLabels = new ArrayList<>();

    public SectionTimeAdapter sectionAdapter;
    /**
     * Holds 24 labels, from 共1节 to 共24节; index i reads 共(i+1)节.
     */
    public List<String> sectionCountLabels = new ArrayList<>();
    public List<String> hourOptions;
    public List<String> minuteOptions;
    public d.c.a.f.d_2<String> startTimePicker;
    public d.c.a.f.d_2<String> endTimePicker;


    {
        //课时时间
        for (int i = 0; i < 24; i++) {
            // This runs as an instance initializer, so the labels and the hour and minute lists
            // exist before initView or any picker uses them.
            sectionCountLabels.add(MapUtil.stringBuilderOf("共")
                    .append(i + 1).append("节").toString());
        }

        //上课时间
        hourOptions = ProgressUtil.getHourList();
        minuteOptions = ProgressUtil.getMinuteList();
    }

    @BindView(R.id.titleBar)
    public TitleBar mTitleBar;

    @BindView(R.id.hetInstName)
    public HorizontalEditText mHetInstName;

    @BindView(R.id.hetCiType)
    public HorizontalEditText mHetCiType;

    @BindView(R.id.hetMaxSection)
    public HorizontalEditText mHetMaxSection;

    @BindView(R.id.rvSectionTime)
    public RecyclerView mRecyclerView;

    @Override
    public BasePresenter createPresenter() {
        return new SetCiTimePresenter();
    }

    @OnClick({R.id.btCommit})
    public void onClick(View view) {
        // The intent is delivered only when both checks pass; any failure shows a toast and leaves
        // the activity open.
        Intent intent = new Intent();
        //校验课时时间

        List<SectionTimeItemBean> sectionTimeList = sectionAdapter.s;
        // An empty list returns here, before the loops, without setting a result.
        if (sectionTimeList.isEmpty()) {
            ToastUtil.show("课节选择异常,请重新填写");
            return;
        }


        //校验上课时间是否晚于下课时间
        boolean beginAndEndTimeDif = true;
        // Each time becomes a number by dropping the colon, and each section must begin strictly
        // before it ends. For example, '08:00' gives 800 and '08:45' gives 845, so 800 < 845
        // passes. Equal times, or a value without ':', fail, and the loop stops at the first bad
        // section.
        for (int i = 0; i < sectionTimeList.size(); i++) {
            String beginTime = sectionTimeList.get(i).getBeginTime();
            String endTime = sectionTimeList.get(i).getEndTime();
            if (beginTime.contains(":") && endTime.contains(":") &&
                    Integer.parseInt(beginTime.replace(":", "")) < Integer.parseInt(endTime.replace(":", ""))) {
            } else {
                beginAndEndTimeDif = false;
                ToastUtil.show(String.format("第%d节结束时间不得晚于开始时间", i + 1));
                break;
            }
        }

        //判断节课时间是否正常
        boolean nextTimeLtNow = true;
        // Runs only if every section passed the first check, so at most one toast shows. Adjacent
        // sections may touch: an end of '08:45' (845) and a next begin of '08:45' (845) pass
        // because of <=, while a next begin of '08:40' (840) fails.
        if (beginAndEndTimeDif) {
            // Stops at size()-1 because each step reads section i+1; a list with a single section
            // has no pair and passes.
            for (int i = 0; i < sectionTimeList.size() - 1; i++) {
                String endTime = sectionTimeList.get(i).getEndTime();
                String nextBeginTime = sectionTimeList.get(i + 1).getBeginTime();
                if (endTime.contains(":") && nextBeginTime.contains(":") &&
                        Integer.parseInt(endTime.replace(":", ""))
                                <= Integer.parseInt(nextBeginTime.replace(":", ""))) {
                } else {
                    nextTimeLtNow = false;
                    ToastUtil.show(String.format("第%d节结束时间不得晚于第%d开始时间", i + 1, i + 2));
                    break;
                }
            }
        }

        if (beginAndEndTimeDif && nextTimeLtNow) {
            SectionTimeListBean sectionTimeListBean = new SectionTimeListBean();
            sectionTimeListBean.setSectionTimeList(sectionTimeList);
            // The output key matches the input key read in initView, so a caller can pass this
            // JSON back to reopen the screen in edit mode; the count is sent as a String.
            intent.putExtra(SetCITimeActivity.KEY_SECTIONJSON, JsonUtils.toJson(sectionTimeListBean));
            intent.putExtra(SetCITimeActivity.KEY_SECTIONCOUNT, String.valueOf(sectionTimeList.size()));
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_settime_ci;
    }

    @Override
    public int getTitleBarId() {
        return R.id.titleBar;
    }

    public static final String KEY_SECTIONJSON = "key_sectionjson";
    public static final String KEY_SECTIONCOUNT = "key_sectioncount";

    @Override
    public void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true);
        sectionAdapter = new SectionTimeAdapter();
        sectionAdapter.k(mRecyclerView);
        sectionAdapter.n();

        mRecyclerView.setAdapter(sectionAdapter);
        sectionAdapter.f = this;

        String ctJson = getIntent().getStringExtra(KEY_SECTIONJSON);


        // A non-empty JSON extra selects edit mode; otherwise the institution's layouts are
        // fetched.
        if (!StringUtils.isEmpty(ctJson)) {
            //编辑
            mTitleBar.titleText.setText("编辑每节课时间");
            // The TitleBar is posted to its own view queue as a Runnable after the title text
            // changes.
            mTitleBar.post(mTitleBar);

            mHetInstName.setVisibility(View.GONE);
            mHetCiType.setVisibility(View.GONE);

            //解析课节信息
            try {
                SectionTimeListBean sectionTimeListBean = JsonUtils.fromJson(ctJson, SectionTimeListBean.class);
                List<SectionTimeItemBean> sectionTimeList = sectionTimeListBean.getSectionTimeList();
                // The count label comes from the parsed list, so 10 sections show 共10节. If parsing
                // throws, the catch swallows the exception and the label is not set.
                mHetMaxSection.setEditText(String.format("共%s节", sectionTimeList.size()));
                sectionAdapter.y(sectionTimeList);
            } catch (Exception e) {
            }
        } else {
            //加载每节课时间
            SetCiTimePresenter setCiTimePresenter = (SetCiTimePresenter) presenter;
            // The id saved under InstId selects which institution's layouts are requested;
            // SectionTimeObserver receives the presenter and its view to handle the reply.
            String instId = SpUtils.getString("InstId");
            setCiTimePresenter.subscribe(ApiClient.create(ApiService.class).getInstSectionTime(instId),
                    new SectionTimeObserver(setCiTimePresenter, setCiTimePresenter.view));
        }
        // Set in both modes, even though edit mode hides this row.
        mHetInstName.setEditText(SpUtils.getString("InstName"));
        //设置作息时间类型点击监听
        mHetCiType.setTextClick(new CiTypeClickListener(this));

        //设置课节数点击
        mHetMaxSection.setTextClick(new MaxSectionClickListener(this));
    }

    /**
     * Shows one institution layout: its label, its section count as 共N节 and its parsed sections. A
     * parse failure is swallowed, and y is then not called.
     */
    public final void showSectionTime(InstSectionTimeBean instSectionTimeBean) {
        mHetCiType.setEditText(instSectionTimeBean.getSectionLabel());
        mHetMaxSection.setEditText(String.format("共%s节", instSectionTimeBean.getSectionCount()));
        //解析课节信息
        try {
            SectionTimeListBean sectionTimeListBean = JsonUtils.fromJson(instSectionTimeBean.getSectionJson(), SectionTimeListBean.class);
            List<SectionTimeItemBean> sectionTimeList = sectionTimeListBean.getSectionTimeList();
            sectionAdapter.y(sectionTimeList);
        } catch (Exception e) {
        }
    }


    @Override
    public void showInstSectionTimes(List<InstSectionTimeBean> sectionTimeBeans) {
        // Replaces sectionTimes with the received list. At least one entry is needed, because the
        // first is shown at once through get(0).
        this.sectionTimes = sectionTimeBeans;
        for (InstSectionTimeBean instSectionTimeBean : sectionTimes) {
            sectionLabels.add(instSectionTimeBean.getSectionLabel());
        }

        showSectionTime(sectionTimeBeans.get(0));
    }

    @Override
    public void h0(d_2 adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.startTime:
                //上课时间点击
                //HH:mm
                List<SectionTimeItemBean> data = sectionAdapter.s;
                // The stored time is read as HH:mm. Splitting on ':' puts the hour at [0] and the
                // minute at [1], so '08:30' gives '08' and '30'.
                String startTime = data.get(position).getBeginTime();
                String[] split = startTime.split(":");

                // The listener is built with the row position, which ties the picked value to the
                // row that was tapped.
                StartTimeSelectListener beginTimeSelectListener = new StartTimeSelectListener(
                        this, position);


                a_2 timeConfig = new a_2(1);
                timeConfig.l = this;
                timeConfig.a = beginTimeSelectListener;
                timeConfig.e = true;
                timeConfig.f = true;
                timeConfig.g = false;
                timeConfig.p = 0xff161617;
                timeConfig.o = 0xff262732;
                timeConfig.q = 0xffFFFFFF;
                timeConfig.m = 0xffFFFFFF;
                timeConfig.n = 0xffFFFFFF;
                // A new picker is built on every tap and replaces the previous one in
                // startTimePicker.
                startTimePicker = new d.c.a.f.d_2<>(timeConfig);
                startTimePicker.j(hourOptions,minuteOptions,null);
                // The preset indexes are the positions of the current hour and minute strings in
                // hourOptions and minuteOptions. They match only when the stored text has the same
                // form as those lists; otherwise indexOf gives -1.
                startTimePicker.m(hourOptions.indexOf(split[0]),minuteOptions.indexOf(split[1]));
                startTimePicker.h();

                break;
            // Same steps as for the start time, but using getEndTime, EndTimeSelectListener and
            // endTimePicker.
            case R.id.endTime:
                //下课时间
                List<SectionTimeItemBean> data2 = sectionAdapter.s;
                String endTime = data2.get(position).getEndTime();
                String[] split2 = endTime.split(":");

                EndTimeSelectListener endTimeSelectListener = new EndTimeSelectListener(this, position);


                a_2 timeConfig2 = new a_2(1);
                timeConfig2.l = this;
                timeConfig2.a = endTimeSelectListener;
                timeConfig2.e = true;
                timeConfig2.f = true;
                timeConfig2.g = false;
                timeConfig2.p = 0xff161617;
                timeConfig2.o = 0xff262732;
                timeConfig2.q = 0xffFFFFFF;
                timeConfig2.m = 0xffFFFFFF;
                timeConfig2.n = 0xffFFFFFF;
                endTimePicker = new d.c.a.f.d_2<>(timeConfig2);
                endTimePicker.j(hourOptions,minuteOptions,null);
                endTimePicker.m(hourOptions.indexOf(split2[0]),minuteOptions.indexOf(split2[1]));
                endTimePicker.h();

                break;
        }
    }
}
