package cool.welearn.xsz.page.activitys.remind;

import android.view.View;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cool.welearn.xsz.R;
import cool.welearn.xsz.component.dialog.MyRemindBtmSheet;
import cool.welearn.xsz.engine.model.RemindInfoBean;

import d.e.a.b.a.d_2;

import cool.welearn.xsz.baseui.BaseActivity;
import common.app.core.base.BasePresenter;
import common.app.core.ui.adapter.RemindAdapter;
import common.app.core.mvp.ApiService;
import common.app.core.mvp.view.MyRemindView;
import common.app.core.mvp.http.ApiClient;
import common.app.core.mvp.presenter.MyRemindPresenter;
import common.app.core.mvp.presenter.CompletedListObserver;
import common.app.core.mvp.presenter.RepeatListObserver;
import common.app.core.mvp.presenter.TodoListObserver;
import common.app.core.mvp.presenter.ToggleStatusObserver;
import common.app.core.page.callback.remind.EmptyViewRunnable;
import common.app.core.util.JsonUtils;

import java.util.HashMap;
import java.util.List;

public class MyRemindActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, MyRemindView, d_2.c_2, d_2.b_2 {

    @BindView(R.id.radioGroup)
    public RadioGroup mRadioGroup;

    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;
    /**
     * Created in initData; every callback below dereferences it, so none may run before initData.
     */
    public RemindAdapter adapter;

    @Override
    public BasePresenter createPresenter() {
        return new MyRemindPresenter();
    }

    @Override
    public void initData() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true);


        adapter = new RemindAdapter();
        adapter.k(mRecyclerView);
        adapter.n();
        mRecyclerView.setAdapter(adapter);
        // item click and item child click both come back to this activity
        adapter.e_4 = this;
        adapter.f = this;

        // Installed before any data arrives, using the to-do image and text; showEmptyView later
        // swaps it for the checked tab's version.
        View emptyView = createEmptyView(mRecyclerView, R.mipmap.ic_empty_todo, "暂无待完成");
        adapter.x(emptyView);

        mRadioGroup.setOnCheckedChangeListener(this);
    }

    /**
     * Serializes the tapped reminder to JSON and opens the matching detail screen: "NO_REPEAT"
     * goes to RemindDetailNoRepeatActivity and "REPEAT" to RemindDetailRepeatActivity, while any
     * other repeat mode does nothing. It reads from this.adapter, not from the adapter parameter.
     */
    @Override
    public void K(d_2 adapter, View view, int position) {
        switch (this.adapter.s.get(position).getRepeatMode()) {
            case "NO_REPEAT":
                RemindDetailNoRepeatActivity.start(this, JsonUtils.toJson(this.adapter.s.get(position)));
                break;
            case "REPEAT":
                RemindDetailRepeatActivity.start(this, JsonUtils.toJson(this.adapter.s.get(position)));
                break;
        }
    }

    /**
     * Reloads the list for the checked tab. With no button checked (id -1), or an id outside the
     * three tabs, no request is sent. Each case creates a fresh ApiService client and passes true
     * as the observer's third argument.
     */
    public final void updateListByRadio() {
        // Guards calls that arrive before the view fields are bound or after unbind has cleared
        // them.
        if (mRadioGroup == null) return;
        int checkedRadioButtonId = mRadioGroup.getCheckedRadioButtonId();
        switch (checkedRadioButtonId) {
            case R.id.rbToBeFinish: {
                MyRemindPresenter myRemindPresenter = (MyRemindPresenter) presenter;
                myRemindPresenter.subscribe(ApiClient.create(ApiService.class).getTodoReminds(),
                        new TodoListObserver(myRemindPresenter, myRemindPresenter.baseView, true));
                break;
            }
            case R.id.rbRepeat: {
                MyRemindPresenter myRemindPresenter = (MyRemindPresenter) presenter;
                myRemindPresenter.subscribe(ApiClient.create(ApiService.class).getRepeatReminds(),
                        new RepeatListObserver(myRemindPresenter, myRemindPresenter.baseView, true));
                break;
            }
            case R.id.rbCompleted: {
                MyRemindPresenter myRemindPresenter = (MyRemindPresenter) presenter;
                myRemindPresenter.subscribe(ApiClient.create(ApiService.class).getDoneReminds(),
                        new CompletedListObserver(myRemindPresenter, myRemindPresenter.baseView, true));
                break;
            }
        }
    }

    @Override
    public void h0(d_2 adapter, View view, int position) {

        RemindInfoBean remindBean = this.adapter.s.get(position);
        MyRemindPresenter myRemindPresenter = (MyRemindPresenter) presenter;
        String status = "";
        if (remindBean.getStatus().equals("TODO")) {
            status = "DONE";
        } else {
            status = "TODO";
        }
        // The request body carries only remindId and the new status; nothing local changes here,
        // so the screen waits on ToggleStatusObserver.
        HashMap<String, Object> params = new HashMap<>();
        params.put("remindId", remindBean.getRemindId());
        params.put("status", status);
        myRemindPresenter.subscribe(ApiClient.create(ApiService.class).updateRemindStatus(myRemindPresenter.toRequestBody(params)),
                new ToggleStatusObserver(myRemindPresenter, myRemindPresenter.baseView));

    }

    @Override
    public void onRadioRefresh() {
        updateListByRadio();
    }

    @Override
    public void showEmptyView() {
        // Picks the empty view from the checked tab; with no known tab it falls back to image -1
        // and empty text.
        adapter.y(null);
        View emptyView = null;
        int checkedRadioButtonId = mRadioGroup.getCheckedRadioButtonId();
        switch (checkedRadioButtonId) {
            case R.id.rbToBeFinish:
                emptyView = createEmptyView(mRecyclerView, R.mipmap.ic_empty_todo, "暂无待完成");
                break;
            case R.id.rbRepeat:
                emptyView = createEmptyView(mRecyclerView, R.mipmap.ic_empty_repeat, "暂无重复提醒");
                break;
            case R.id.rbCompleted:
                emptyView = createEmptyView(mRecyclerView, R.mipmap.ic_empty_finished, "暂无已完成");
                break;
            default:
                emptyView = createEmptyView(mRecyclerView, -1, "");
                break;
        }
        // The chosen empty view is handed over through EmptyViewRunnable after a 500 ms delay
        // rather than set right away.
        mRecyclerView.postDelayed(new EmptyViewRunnable(this, emptyView), 500);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        updateListByRadio();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume picks up changes made on the detail screens, such as a
        // reminder deleted there.
        updateListByRadio();
    }

    @Override
    public int getTitleBarResId() {
        return R.id.titleBar;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_remind;
    }

    @Override
    public void onRightClick(View view) {
        super.onRightClick(view);
        // Opens MyRemindBtmSheet for the title bar's right-hand action, after the base handling
        // has run.
        MyRemindBtmSheet btmSheet = new MyRemindBtmSheet(this);
        btmSheet.show();
    }

    @Override
    public void setRemindList(List<RemindInfoBean> remindInfoBeans) {
        // Presenter callback that hands the fetched list to the adapter.
        adapter.y(remindInfoBeans);
    }
}
