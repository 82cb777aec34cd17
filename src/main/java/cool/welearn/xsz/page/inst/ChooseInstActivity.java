/*
 * Lets the user pick an institution from either a nearby list or a keyword search list, then
 * returns the chosen id and name to the activity that started it. init reads instType from the
 * launching intent, gives each RecyclerView its own MiscItemAdapter, asks for coarse location
 * permission and attaches a text watcher to the keyword box. loadNearbyInsts and loadSearchInsts
 * each fetch one page from their own offset, append it to an accumulated list and move the offset
 * to that list's size, so repeated calls page forward. A tap on either list finishes the activity
 * with RESULT_OK and the instId and instName extras.
 */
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
import com.tbruyelle.rxpermissions2.RxPermissions;
import app.inst.InstSearchWatcher;
import listener.YearPickListener;
import loader.GradeDataLoader;
import loader.LoadConsumer;
import app.playback.UiEventHandler;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class ChooseInstActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.layoutCreateInst)
    public ConstraintLayout mLayoutCreateInst;

    @BindView(R.id.rvNearbyInstList)
    public RecyclerView mRvNearbyInstList;
    /**
     * Accumulates nearby results across pages; each page is appended here and the same list is
     * handed back to the adapter.
     */
    public List<InstItemBean> nearbyInstList;

    @BindView(R.id.instKeyword)
    public EditText mEtKeyword;
    @BindView(R.id.clearKeyword)
    public ImageView mClearKeyword;
    @BindView(R.id.rvSearchInstList)
    public RecyclerView mRvSearchInstList;

    /**
     * The keyword, instType and area fields are the inputs to searchInstList; instType is also
     * used by the nearby query.
     */
    public String keyword;
    public String instType;
    public String area;

    public MiscItemAdapter searchAdapter;
    public List<InstItemBean> searchInstList;
    /**
     * Index of the next search result to request; after each page it becomes the adapter's data
     * size, so it counts the items already shown.
     */
    public int searchOffset = 0;
    /**
     * Items requested per search page; a reply shorter than this ends search load-more.
     */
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
        // Null if the caller set no "instType" extra; the value goes unchanged into both remote
        // queries.
        instType = getIntent().getStringExtra("instType");

        /*nearby inst list*/
        mRvNearbyInstList.setLayoutManager(new LinearLayoutManager(ChooseInstActivity.this, RecyclerView.VERTICAL, false));
        nearbyAdapter = new MiscItemAdapter(5);
        nearbyAdapter.bindToRecyclerView(mRvNearbyInstList);
        mRvNearbyInstList.setAdapter(nearbyAdapter);
        nearbyAdapter.setOnItemClickListener(this);
        // BaseQuickAdapter's check that keeps load-more from firing while the items do not fill
        // the view.
        nearbyAdapter.disableLoadMoreIfNotFullPage();
        // load-more listener bound to the list
        ActionDispatcher actionDispatcher = new ActionDispatcher(this, 22);
        nearbyAdapter.setOnLoadMoreListener(actionDispatcher, mRvNearbyInstList);

        // Starts empty with offset 0, so the first nearby query asks for items 0 to 29.
        nearbyInstList = new ArrayList<>();
        nearbyOffset = 0;
        nearbyAdapter.setNewData(nearbyInstList);

        this.permissions = new RxPermissions(this);
        // Stays null until a location is stored; while null, loadNearbyInsts uses its fixed
        // fallback coordinates.
        this.lastLocation = null;
        // The permission result is delivered to a UiEventHandler built with this activity.
        permissions.request("android.permission.ACCESS_COARSE_LOCATION").subscribe(new UiEventHandler(this, 20));

        mRvSearchInstList.setLayoutManager(new LinearLayoutManager(ChooseInstActivity.this, RecyclerView.VERTICAL, false));
        searchAdapter = new MiscItemAdapter(5);
        searchAdapter.bindToRecyclerView(mRvSearchInstList);
        searchAdapter.disableLoadMoreIfNotFullPage();
        mRvSearchInstList.setAdapter(searchAdapter);

        searchAdapter.setOnItemClickListener(this);
        searchAdapter.disableLoadMoreIfNotFullPage();

        // load-more listener bound to the list
        YearPickListener loadMoreListener = new YearPickListener(ChooseInstActivity.this, 13);
        searchAdapter.setOnLoadMoreListener(loadMoreListener, mRvSearchInstList);

        /*搜索关键词*/
        mEtKeyword.addTextChangedListener(new InstSearchWatcher(this));
    }

    /**
     * Compares the adapter with each list's adapter to know which list holds the tapped item, then
     * copies its id and name into the result. If the adapter matches neither, RESULT_OK is still
     * set, with no extras.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent();
        if (adapter.equals(nearbyAdapter)) {
            InstItemBean inst = (InstItemBean) nearbyAdapter.getItem(position);
            intent.putExtra("instId", inst.getInstId());
            intent.putExtra("instName", inst.getInstName());
        }
        if (adapter.equals(searchAdapter)) {
            InstItemBean inst = (InstItemBean) searchAdapter.getItem(position);
            intent.putExtra("instId", inst.getInstId());
            intent.putExtra("instName", inst.getInstName());
        }
        setResult(RESULT_OK, intent);
        finish();
    }

    /*---------------------NEARBY START-------------------------*/
    public MiscItemAdapter nearbyAdapter;
    public RxPermissions permissions;
    public Location lastLocation;
    /**
     * Next nearby offset, advanced the same way as searchOffset.
     */
    public int nearbyOffset = 0;
    public int nearbyPageSize = 30;

    /**
     * Requests the next nearby page around lastLocation, or around the fixed default coordinates
     * when no location is known, with a loading indicator shown until the reply or the error
     * arrives.
     */
    public void loadNearbyInsts() {
        double longitude = 116.326759;
        double latitude = 40.003304;
        if (lastLocation != null) {
            longitude = lastLocation.getLongitude();
            latitude = lastLocation.getLatitude();
        }
        showLoading();
        ResultView resultView = new ResultView(2) {
            @Override
            public void showList(List instList) {
                dismissLoading();
                // Append, then re-set the same list: for example 30 items and then 30 more give 60
                // in the list and a nearbyOffset of 60 for the next call.
                nearbyInstList.addAll(instList);
                nearbyAdapter.setNewData(nearbyInstList);
                nearbyOffset = nearbyAdapter.getData().size();
                nearbyAdapter.loadMoreComplete();

                // Only a page shorter than nearbyPageSize reaches loadMoreEnd(). That covers an
                // empty page or, with a size of 30, anything from 0 to 29 items. A full page of 30
                // does not.
                if (instList.size() < nearbyPageSize) {
                    nearbyAdapter.loadMoreEnd();
                }
                // A nearby page always hides the create-institution prompt; only an empty search
                // result shows it.
                mLayoutCreateInst.setVisibility(View.GONE);
            }

            @Override
            public void onError(String errorMsg) {
                dismissLoading();
                // The offset is left unchanged, so the next load-more asks for the same page
                // again.
                nearbyAdapter.loadMoreFail();
                DialogUtils.showAlertDialog(activity, "提示", errorMsg);
            }
        };
        // GradeDataLoader schedules the API call and LoadConsumer hands its reply to resultView.
        GradeDataLoader.getInstance().schedule(GradeDataLoader.getInstance().getApi().getNearbyInstList(instType,
                longitude, latitude, nearbyOffset, nearbyPageSize))
                .subscribe(new LoadConsumer(GradeDataLoader.getInstance(), resultView));
    }
    /*---------------------NEARBY END-------------------------*/


    @OnClick({R.id.clearKeyword, R.id.btnCreateInst})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.clearKeyword:
                // Clearing hides the keyboard and the clear icon, empties and unfocuses the box,
                // and switches the screen back from search results to the nearby list.
                // searchInstList and searchOffset are not reset here.
                hideKeyboard();

                mClearKeyword.setVisibility(View.GONE);
                mEtKeyword.setText("");
                mEtKeyword.clearFocus();

                mRvSearchInstList.setVisibility(View.GONE);
                mLayoutCreateInst.setVisibility(View.GONE);
                mRvNearbyInstList.setVisibility(View.VISIBLE);
                break;
            case R.id.btnCreateInst:
                // Started with startActivity, not for a result, so this activity stays open and
                // receives nothing back from it.
                startActivity(new Intent(ChooseInstActivity.this, CreateInstActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * Requests the next search page for instType, area and keyword from searchOffset; unlike the
     * nearby load, it shows no loading indicator.
     */
    public void loadSearchInsts() {
        ResultView resultView = new ResultView(2) {
            @Override
            public void showList(List instList) {
                searchInstList.addAll(instList);
                searchAdapter.setNewData(searchInstList);
                // For example a first page of 30 moves the offset to 30; a second page of 12 moves
                // it to 42, and because 12 is below 30 the next check ends load-more.
                searchOffset = searchAdapter.getData().size();
                searchAdapter.loadMoreComplete();

                if (instList.size() < searchPageSize) {
                    searchAdapter.loadMoreEnd();
                }
                // Decided by the whole accumulated list, so the create-institution prompt shows
                // only when no search result has been loaded, such as a first page of zero items.
                mLayoutCreateInst.setVisibility((searchInstList.isEmpty() ? View.VISIBLE : View.GONE));
            }

            @Override
            public void onError(String errorMsg) {
                // The offset is unchanged, so a retry requests the same page.
                searchAdapter.loadMoreFail();
                DialogUtils.showAlertDialog(activity, "提示", errorMsg);
            }
        };
        GradeDataLoader.getInstance().schedule(GradeDataLoader.getInstance().getApi().searchInstList(instType, area, keyword,
                searchOffset, searchPageSize))
                .subscribe(new LoadConsumer(GradeDataLoader.getInstance(), resultView));
    }
}
