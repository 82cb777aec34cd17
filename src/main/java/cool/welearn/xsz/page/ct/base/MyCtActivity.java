/*
 * Shows the course table currently in use in a header card and the user's other tables in a
 * RecyclerView list. onResume reloads both through loadCtList and stores the results in ctInfo and
 * ctList. Tapping the card or a row opens CtDetailActivity for that table's id. Long-pressing a
 * row sends a request to make that table the one in use, and the right toolbar action opens
 * MyCtBtmSheet.
 */
package cool.welearn.xsz.page.ct.base;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cool.welearn.xsz.R;
import cool.welearn.xsz.baseui.BaseActivity;
import cool.welearn.xsz.model.ct.base.CtInfoBean;

import app.coursetable.ct.CtBindCallback;
import app.coursetable.ct.CtListCallback;
import app.coursetable.ct.CtListener;
import app.coursetable.ct.CtManager;

import ctpage.MyCtInfoCallback;

import app.util.DialogUtils;

import app.timetable.ParseUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import app.schedule.ui.MiscItemAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * 课表管理
 * 显示当前启用的课表信息以及历史课表
 */
public class MyCtActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.tvCtName)
    public TextView mTextCTName;
    @BindView(R.id.textCollegeYear)
    public TextView mTextCollegeYear;
    @BindView(R.id.textSemester)
    public TextView mTextSemester;
    //历史课表的recyclerview
    @BindView(R.id.rvNoUseCt)
    public RecyclerView mRecyclerView;
    //正在使用的课表信息，对应 上来那个卡片的内容
    public CtInfoBean ctInfo;
    //历史课表列表
    public List<CtInfoBean> ctList;
    public MiscItemAdapter adapter;

    @OnClick(R.id.myCtItemLayout)
    public void onClick(View view){
        if (view.getId() == R.id.myCtItemLayout){
            //进入页面
            if (ctInfo == null) {
                return;
            }
            long ctId = ctInfo.getCtId();
            Intent intent = new Intent(this, CtDetailActivity.class);
            intent.putExtra("ctId",ctId);
            startActivity(intent);
        }
    }

    @Override
    public void init() {
        //用于 recycle 呈现的 历史课表
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this,
                RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(linearLayoutManager);

        adapter = ParseUtils.createFixedSizeListAdapter(mRecyclerView,true, 1);
        adapter.bindToRecyclerView(mRecyclerView);
        adapter.disableLoadMoreIfNotFullPage();
        mRecyclerView.setAdapter(adapter);

        // The adapter reports taps only, so a long press is caught on each row as it is attached.
        mRecyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View row) {
                row.setOnLongClickListener(v -> {
                    // Adapter positions count header rows, which the data list does not contain:
                    // with one header, adapter position 3 maps to data index 2. The bounds check
                    // drops presses on headers, footers or the empty view, and NO_POSITION (-1)
                    // also falls below 0.
                    int pos = mRecyclerView.getChildAdapterPosition(v) - adapter.getHeaderLayoutCount();
                    if (pos >= 0 && pos < adapter.getData().size()) {
                        onItemLongClick(adapter, v, pos);
                    }
                    // Returning true consumes the long press, so the row's tap handler does not
                    // fire as well.
                    return true;
                });
            }

            @Override
            public void onChildViewDetachedFromWindow(View row) {
            }
        });
        adapter.setOnItemClickListener(this);

        adapter.setEmptyView(createEmptyView(mRecyclerView, "无历史课表"));
    }

    public final void loadCtList() {
        showLoading();
        CtManager ctManager = CtManager.getInstance();
        CtListener listener = new CtListener(0) {
            //这一步是用来获取当前使用的ct信息的
            @Override
            public void onCtList(CtInfoBean ctInfo, List<CtInfoBean> myCtList) {
                dismissLoading();
                MyCtActivity.this.ctInfo = ctInfo;
                MyCtActivity.this.ctList = myCtList;
                //成功获取了当前使用的 ct的信息，这时刷新页面即可
                mTextCTName.setText(ctInfo.getCtName());
                mTextCollegeYear.setText(String.format("%s~%s学年",
                        MyCtActivity.this.ctInfo.getCollegeYearBegin(),
                        MyCtActivity.this.ctInfo.getCollegeYearEnd()));
                mTextSemester.setText(MyCtActivity.this.ctInfo.getSemester());

                // A null or empty list resets the adapter and reattaches the empty view that shows
                // 无历史课表.
                if (MyCtActivity.this.ctList == null || MyCtActivity.this.ctList.isEmpty()) {
                    adapter.setNewData(null);
                    adapter.setEmptyView(createEmptyView(mRecyclerView, "无历史课表"));
                } else {
                    //展示下面的列表
                    adapter.setNewData(new ArrayList<>(MyCtActivity.this.ctList));
                }
            }

            @Override
            public void onError(String errorMsg) {
                dismissLoading();
                DialogUtils.showAlertDialog(activity, "提示", errorMsg);
            }
        };
        // The request goes through schedule, and results reach the listener via
        // CtListCallback.
        ctManager.schedule(ctManager.getApi().getUsrCtList()).subscribe(new CtListCallback(ctManager, listener));
    }

    @Override
    public int getLayoutId() {
        return R.layout.my_ct_activity;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the card and the list are reloaded each time the page returns
        // to the front.
        loadCtList();
        //当回到该页面时，更新该页面数据
    }

    @Override
    public void onRightClick(View view) {
        MyCtBtmSheet sheet = new MyCtBtmSheet(this);
        sheet.show();
    }
    //---RecycleView 的点击与长按监听器---
    @Override
    public void onItemClick(BaseQuickAdapter adp, View view, int pos) {
        //详情
        long ctId = ((CtInfoBean) adapter.getData().get(pos)).getCtId();
        Intent intent = new Intent(this, CtDetailActivity.class);
        intent.putExtra("ctId",ctId);
        startActivity(intent);
    }

    public void onItemLongClick(BaseQuickAdapter baseRecyclerAdapter, View view, int position) {
        //申请开启课表
        long ctId = ((CtInfoBean) adapter.getData().get(position)).getCtId();

        showUncancellableLoading();

        CtManager ctManager = CtManager.getInstance();
        MyCtInfoCallback callback = new MyCtInfoCallback(this);
        // The request body is built from a map that holds only the chosen ctId; the reply reaches
        // MyCtInfoCallback through CtBindCallback.
        TreeMap map = new TreeMap<>();
        map.put("ctId", ctId);
        ctManager.schedule(ctManager.getApi().setUsrInUseCt(ctManager.buildBody(map)))
                .subscribe(new CtBindCallback(ctManager, callback));
    }
}
