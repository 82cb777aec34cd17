/*
 * Shows the user's current course table and a list of other tables, opens any table's detail
 * screen and switches the current table from the list. onResume asks MyCtPresenter for data each
 * time the screen comes back. showMyCt fills the header, caches the current table in CourseHelper
 * and gives the list to the adapter. Tapping a list item either opens CtDetailActivity or sends a
 * switchCt request. onSwitchCtSuccess stores the new current table and queries again, so the
 * header and the list both refresh.
 */
package cool.welearn.xsz.page.activitys.ct;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cool.welearn.xsz.R;
import cool.welearn.xsz.component.dialog.MyCtBtmSheet;
import cool.welearn.xsz.engine.model.CtInfoBean;

import d.e.a.b.a.d_2;

import lib.support.common.helper.MapUtil;

import cool.welearn.xsz.baseui.BaseActivity;
import app.core.common.base.BasePresenter;
import app.core.common.ui.adapter.CtAdapter;
import app.core.common.text.StringUtils;
import app.core.common.mvp.ApiService;
import app.core.common.mvp.view.MyCtView;
import app.core.common.mvp.cache.CourseHelper;
import app.core.common.mvp.api.ApiClient;
import app.core.common.mvp.presenter.MyCtObserver;
import app.core.common.mvp.presenter.MyCtPresenter;
import app.core.common.page.activity.callback.ShowEmptyTask;
import toast.ToastUtil;

import java.util.HashMap;
import java.util.List;

public class MyCTActivity extends BaseActivity implements MyCtView, d_2.b_2,
    d_2.c_2 {

    @BindView(R.id.textCTName)
    public TextView mTextCTName;

    @BindView(R.id.textXueLian)
    public TextView mTextXueLian;

    @BindView(R.id.textXueQi)
    public TextView mTextXueQi;

    @BindView(R.id.rvCtNoUsed)
    public RecyclerView mRecyclerView;

    public CtAdapter adapter;

    /**
     * Set only in showMyCt; the header click uses it to open the detail screen for the current
     * table.
     */
    public String currentCtId;


    @OnClick({R.id.ctlCt})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ctlCt:
                //当前课表
                if (StringUtils.isEmpty(currentCtId)) {
                    ToastUtil.show("当前课表查询异常");
                } else {
                    CtDetailActivity.start(this, currentCtId);
                }
                break;
        }
    }

    @Override
    public BasePresenter createPresenter() {
        return new MyCtPresenter();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_myct;
    }

    @Override
    public int getTitleBarId() {
        return R.id.titleBar;
    }

    @Override
    public void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true);
        adapter = new CtAdapter();

        adapter.k(mRecyclerView);
        adapter.n();

        mRecyclerView.setAdapter(adapter);
        // The activity is assigned to both adapter fields f and e_4. It implements d_2.b_2 and
        // d_2.c_2, and their callbacks K and h0 below each receive a position into adapter.s.
        adapter.f = this;
        adapter.e_4 = this;

        //显示空界面
        adapter.x(getEmptyView(mRecyclerView, R.mipmap.ic_empty_ct, "无历史课表"));

    }

    @Override
    public void onRightClick(View view) {
        //弹出底部弹窗
        new MyCtBtmSheet(this).show();
    }

    @Override
    public void onResume() {
        // The query runs again each time the activity returns to the foreground, including after
        // CtDetailActivity closes, rather than once in initView.
        super.onResume();
        ((MyCtPresenter) presenter).queryMyCt();
    }

    @Override
    public void showMyCt(CtInfoBean currentCt, List<CtInfoBean> ctList) {
        //展示当前课表信息
        CourseHelper.setCurrentCt(currentCt);
        currentCtId = currentCt.getCtId();
        mTextCTName.setText(currentCt.getCtName());
        // Joins the begin and end college years with '~' before the 学年 suffix: a begin A and an
        // end B give 'A~B学年'.
        mTextXueLian.setText(String.format("%s~%s学年", currentCt.getCollegeYearBegin(), currentCt.getCollegeYearEnd()));
        mTextXueQi.setText(currentCt.getSemester());

        //展示空布局
        if (!ctList.isEmpty()) {
            adapter.y(ctList);
        } else {
            adapter.y(null);
            mRecyclerView.postDelayed(new ShowEmptyTask(this), 100);
        }
    }

    @Override
    public void onSwitchCtSuccess(CtInfoBean currentCt) {
        //切换课表成功请求课表信息
        CourseHelper.setCurrentCt(currentCt);
        ((MyCtPresenter) presenter).queryMyCt();
    }

    @Override
    public void K(d_2 adapter, View view, int position) {
        //启动课表管理详情页
        CtInfoBean ctInfoBean = this.adapter.s.get(position);
        CtDetailActivity.start(this, ctInfoBean.getCtId());
    }

    @Override
    public void h0(d_2 adapter, View view, int position) {
        //切换当前课表
        MyCtPresenter myCtPresenter = (MyCtPresenter) presenter;
        String ctId = this.adapter.s.get(position).getCtId();
        if (StringUtils.isEmpty(ctId)) {
            ToastUtil.show("课表异常");
        } else {
            // The request body carries a single entry, ctId. The reply goes to a MyCtObserver
            // built from the same presenter and its view.
            HashMap map = MapUtil.mapOf("ctId", ctId);
            myCtPresenter.subscribe(ApiClient.create(ApiService.class).switchCt(myCtPresenter.createBody(map)),
                    new MyCtObserver(myCtPresenter, myCtPresenter.view));
        }
    }
}
