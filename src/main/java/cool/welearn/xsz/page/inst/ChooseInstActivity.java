package cool.welearn.xsz.page.inst;

import android.content.Intent;
import android.location.Location;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.schedule.ui.MiscItemAdapter;
import app.bundle.ActionDispatcher;
import app.net.callback.ResultView;
import cool.welearn.xsz.R;
import cool.welearn.xsz.baseui.BaseActivity;
import cool.welearn.xsz.model.inst.InstItemBean;
import cool.welearn.xsz.page.mine.CustomerServiceActivity;
import app.util.DialogUtils;
import ge.e_2;
import app.inst.InstSearchWatcher;
import listeners.YearPickListener;
import loader.GradeDataLoader;
import loader.LoadConsumer;
import loader.SearchConsumer;
import app.playback.UiEventHandler;
import r4.d_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen for picking an institution, either from a nearby list or from keyword search results. The
 * chosen institution's id and name go back to the caller through setResult.
 */
public class ChooseInstActivity extends BaseActivity implements d_2.d_3 {

    @BindView(R.id.layoutCreateInst)
    public ConstraintLayout mLayoutCreateInst;

    @BindView(R.id.rvNearbyInstList)
    public RecyclerView mRvNearbyInstList;
    public List<InstItemBean> nearbyInstList;

    @BindView(R.id.instKeyword)
    public EditText mEtKeyword;
    @BindView(R.id.clearKeyword)
    public ImageView mClearKeyword;
    @BindView(R.id.rvSearchInstList)
    public RecyclerView mRvSearchInstList;

    public String keyword;
    public String instType;
    public String area;

    public MiscItemAdapter searchAdapter;
    public List<InstItemBean> searchInstList;
    public int searchOffset = 0;
    public int searchPageSize = 30;


    @Override
    public int getLayoutId() {
        return R.layout.choose_inst_activity;
    }

    @Override
    public void onRightClick(View v) {
        CustomerServiceActivity.start(this);
    }

    @Override
    public void init() {
        instType = getIntent().getStringExtra("instType");

        /*nearby inst list*/
        mRvNearbyInstList.setLayoutManager(new LinearLayoutManager(ChooseInstActivity.this, RecyclerView.VERTICAL, false));
        nearbyAdapter = new MiscItemAdapter(5);
        nearbyAdapter.q(mRvNearbyInstList);
        mRvNearbyInstList.setAdapter(nearbyAdapter);
        nearbyAdapter.i = this;
        nearbyAdapter.t();
        // load-more listener bound to the list
        ActionDispatcher actionDispatcher = new ActionDispatcher(this, 22);
        nearbyAdapter.h = actionDispatcher;
        nearbyAdapter.d = true;
        nearbyAdapter.e = true;
        nearbyAdapter.f = false;
        if (nearbyAdapter.u == null) {
            nearbyAdapter.u = mRvNearbyInstList;
        }

        // Nearby results build up in this list page by page. The offset starts at 0, so the first
        // request asks for the first page.
        nearbyInstList = new ArrayList<>();
        nearbyOffset = 0;
        nearbyAdapter.J(nearbyInstList);

        // lastLocation starts out null. Until it is set, loadNearbyInsts uses its fixed fallback
        // coordinates.
        this.permissions = new e_2(this);
        this.lastLocation = null;
        permissions.a("android.permission.ACCESS_COARSE_LOCATION").subscribe(new UiEventHandler(this, 20));

        mRvSearchInstList.setLayoutManager(new LinearLayoutManager(ChooseInstActivity.this, RecyclerView.VERTICAL, false));
        searchAdapter = new MiscItemAdapter(5);
        searchAdapter.q(mRvSearchInstList);
        searchAdapter.t();
        mRvSearchInstList.setAdapter(searchAdapter);

        searchAdapter.i = this;
        searchAdapter.t();

        // load-more listener bound to the list
        YearPickListener loadMoreListener = new YearPickListener(ChooseInstActivity.this, 13);
        searchAdapter.h = loadMoreListener;
        searchAdapter.d = true;
        searchAdapter.e = true;
        searchAdapter.f = false;
        if (searchAdapter.u == null) {
            searchAdapter.u = mRvSearchInstList;
        }

        /*搜索关键词*/
        mEtKeyword.addTextChangedListener(new InstSearchWatcher(this));
    }

    /**
     * Item clicks from both lists arrive here and are told apart by which adapter sent them. An
     * adapter matching neither still finishes with RESULT_OK, but the intent then has no instId or
     * instName.
     */
    @Override
    public void d(d_2 adapter, View view, int position) {
        Intent intent = new Intent();
        if (adapter.equals(nearbyAdapter)) {
            InstItemBean inst = (InstItemBean) nearbyAdapter.x(position);
            intent.putExtra("instId", inst.getInstId());
            intent.putExtra("instName", inst.getInstName());
        }
        if (adapter.equals(searchAdapter)) {
            InstItemBean inst = (InstItemBean) searchAdapter.x(position);
            intent.putExtra("instId", inst.getInstId());
            intent.putExtra("instName", inst.getInstName());
        }
        setResult(RESULT_OK, intent);
        finish();
    }

    /*---------------------NEARBY START-------------------------*/
    public MiscItemAdapter nearbyAdapter;
    public e_2 permissions;
    public Location lastLocation;
    public int nearbyOffset = 0;
    public int nearbyPageSize = 30;

    public void loadNearbyInsts() {
        // These fixed coordinates are used whenever lastLocation is null.
        double longitude = 116.326759;
        double latitude = 40.003304;
        if (lastLocation != null) {
            longitude = lastLocation.getLongitude();
            latitude = lastLocation.getLatitude();
        }
        showLoading();
        ResultView<List<InstItemBean>> resultView = new ResultView<List<InstItemBean>>(2) {
            @Override
            public void showList(List<InstItemBean> instList) {
                dismissLoading();
                // Each response is appended to the items already shown. nearbyOffset is then
                // refreshed, so the next call continues after what is already loaded.
                nearbyInstList.addAll(instList);
                nearbyAdapter.J(nearbyInstList);
                nearbyOffset = nearbyAdapter.t_3.size();
                nearbyAdapter.C();

                // Only a page shorter than nearbyPageSize reaches D(). That covers an empty page
                // or, with a size of 30, anything from 0 to 29 items. A full page of 30 does not.
                if (instList.size() < nearbyPageSize) {
                    nearbyAdapter.D();
                }
                // Any nearby response hides the create-institution prompt, even an empty one.
                mLayoutCreateInst.setVisibility(View.GONE);
            }

            // On failure the offset is left unchanged, so the next call asks for the same page
            // again.
            @Override
            public void onError(String errorMsg) {
                dismissLoading();
                DialogUtils.showAlertDialog(activity, "提示", errorMsg);
            }
        };
        GradeDataLoader.getInstance().execute(GradeDataLoader.getInstance().getApi().nearbyInsts(instType,
                longitude, latitude, nearbyOffset, nearbyPageSize))
                .subscribe(new LoadConsumer(GradeDataLoader.getInstance(), resultView));
    }
    /*---------------------NEARBY END-------------------------*/


    @OnClick({R.id.clearKeyword, R.id.btnCreateInst})
    public void onViewClicked(View view) {
        // Clearing the keyword goes back to the nearby list and hides both the search list and the
        // create prompt.
        switch (view.getId()) {
            case R.id.clearKeyword:
                hideKeyboard();

                mClearKeyword.setVisibility(View.GONE);
                mEtKeyword.setText("");
                mEtKeyword.clearFocus();

                mRvSearchInstList.setVisibility(View.GONE);
                mLayoutCreateInst.setVisibility(View.GONE);
                mRvNearbyInstList.setVisibility(View.VISIBLE);
                break;
            case R.id.btnCreateInst:
                startActivity(new Intent(ChooseInstActivity.this, CreateInstActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * Uses the current keyword, area and instType, starting at searchOffset. searchInstList must
     * be non-null before the first call, because results are appended to it. Unlike the nearby
     * load, no loading indicator is shown.
     */
    public void loadSearchInsts() {
        ResultView<List<InstItemBean>> resultView = new ResultView<List<InstItemBean>>(2) {
            @Override
            public void showList(List<InstItemBean> instList) {
                searchInstList.addAll(instList);
                searchAdapter.J(searchInstList);
                int dataCount = searchAdapter.t_3.size();
                searchOffset = dataCount;
                searchAdapter.C();

                if (instList.size() < searchPageSize) {
                    searchAdapter.D();
                }
                // The create prompt shows only while the accumulated search results are empty. It
                // appears when the search found nothing at all, not when a later page comes back
                // empty.
                mLayoutCreateInst.setVisibility((searchInstList.isEmpty() ? View.VISIBLE : View.GONE));
            }

            @Override
            public void onError(String errorMsg) {
                DialogUtils.showAlertDialog(activity, "提示", errorMsg);
            }
        };
        GradeDataLoader.getInstance().execute(GradeDataLoader.getInstance().getApi().searchInsts(instType, area, keyword,
                searchOffset, searchPageSize))
                .subscribe(new SearchConsumer(GradeDataLoader.getInstance(), resultView));
    }
}
