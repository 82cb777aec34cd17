/*
 * Shows a paper's cover: name, exam time, creator, price, description and a per-type question
 * list. init requests the paper info and its element list, each handled by a callback around this
 * activity. Each onResume refreshes the collect label and asks again for the user's collection and
 * purchase state. The title bar's right action collects or uncollects the paper, and the next-page
 * view opens PaperCreatorActivity once paperInfo is set.
 */
package cool.welearn.xsz.page.paper.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cool.welearn.xsz.R;
import cool.welearn.xsz.baseui.BaseActivity;
import cool.welearn.xsz.component.TitleBar.TitleBar;
import cool.welearn.xsz.model.paper.PaperElementListResponse;
import cool.welearn.xsz.model.paper.PaperInfoBean;
import cool.welearn.xsz.model.usr.UsrPublicBean;

import app.net.callback2.ApiManager;
import app.net.callback2.BaseResponseCallback;
import app.net.callback2.BaseResponseRefreshCallback;
import app.net.callback2.PaperElementListCallback;
import app.net.callback2.PaperInfoCallback;
import app.net.callback2.PaperOrderCallback;
import app.net.callback2.UsrCollectionCallback;
import io.noties.markwon.Markwon;
import app.glide.ImageLoaderFactory;
import app.schedule.ui.MiscItemAdapter;
import app.paper.BuyStatusCallback;
import app.paper.CollectCancelCallback;
import app.paper.CollectSuccessCallback;
import app.paper.CollectionCallback;
import app.paper.PaperCoverInfoCallback;
import app.paper.PaperStatCallback;
import app.timetable.ParseUtils;
import app.timetable.TimetableHelper;

public class PaperCoverActivity extends BaseActivity {

    @BindView(R.id.titleBar)
    public TitleBar mTitleBar;
    @BindView(R.id.paperName)
    public TextView mPaperName;
    @BindView(R.id.examTime)
    public TextView mExamTime;
    @BindView(R.id.creatorName)
    public TextView mCreatorName;
    @BindView(R.id.priceValue)
    public TextView mPriceValue;
    @BindView(R.id.questionStat)
    public RecyclerView mRvQuestionStat;
    @BindView(R.id.paperDesc)
    public TextView mPaperDesc;

    /**
     * This is read from the intent extra in init and used for every request and for the creator
     * screen.
     */
    public long paperId;
    public MiscItemAdapter statAdapter;
    /**
     * Only refreshCollectButton and onRightClick read this flag. Neither method changes it, and
     * here it is only set to false in init.
     */
    public boolean collected;
    public boolean loaded;
    public Markwon markwon;
    public PaperElementListResponse elementListResponse;
    public PaperInfoBean paperInfo;
    public UsrPublicBean creator;

    /**
     * Starts this screen with paperId stored as a long extra under "paperId", the same key init
     * reads.
     */
    public static void start(Context context, long paperId) {
        TimetableHelper.startActivityWithLongExtra(context, PaperCoverActivity.class, "paperId", paperId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.paper_cover_activity;
    }

    @Override
    public void init() {
        // A missing extra yields 0, which is then sent in every request.
        paperId = this.getIntent().getLongExtra("paperId", 0);
        collected = false;
        loaded = false;
        markwon = ImageLoaderFactory.createLoader(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRvQuestionStat.setLayoutManager(layoutManager);
        // The statistics list gets a fixed-size adapter from ParseUtils. It is bound and set on
        // the same RecyclerView, and loading more is turned off when the items don't fill the
        // page.
        statAdapter = ParseUtils.createFixedSizeListAdapter(mRvQuestionStat, true, 8);
        statAdapter.bindToRecyclerView(mRvQuestionStat);
        statAdapter.disableLoadMoreIfNotFullPage();
        mRvQuestionStat.setAdapter(statAdapter);
        statAdapter.setEmptyView(createEmptyView(mRvQuestionStat, "暂无数据"));
        //加载试卷信息
        showLoading();
        ApiManager apiManager = ApiManager.getInstance();
        PaperCoverInfoCallback infoCallback = new PaperCoverInfoCallback(this);
        apiManager.schedule(apiManager.getService().getPaper(paperId))
                .subscribe(new PaperInfoCallback(apiManager, infoCallback));
        // A second request fetches the element list. Its result goes to PaperStatCallback,
        // separate from the paper info callback above.
        showLoading();
        ApiManager elementApiManager = ApiManager.getInstance();
        PaperStatCallback statCallback = new PaperStatCallback(this);
        elementApiManager.schedule(elementApiManager.getService().getPaperElementList(paperId))
                .subscribe(new PaperElementListCallback(elementApiManager, statCallback));
    }

    public void refreshCollectButton() {
        // The label comes straight from collected, so it is only correct once that flag reflects
        // the server state.
        mTitleBar.rightView.setText(collected ? "取消收藏" : "收藏");
        // TitleBar is posted as a Runnable to its own message queue, so its run method executes on
        // a later pass of the UI thread.
        mTitleBar.post(mTitleBar);
    }

    @OnClick
    public void onClickView(View view) {
        int id = view.getId();
        // Until the paper info has loaded (or when its request failed) the tap does nothing.
        if (id == R.id.nextPage && paperInfo != null) {
            // Both the paper id and the creator id taken from paperInfo are passed to
            // PaperCreatorActivity.
            Intent intent = new Intent(this, PaperCreatorActivity.class);
            intent.putExtra("paperId", paperId);
            intent.putExtra("creatorId", paperInfo.getCreatorId());
            startActivity(intent);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The label is refreshed from the current flag before the collection request is sent, so
        // it may show the previous state until that request answers.
        refreshCollectButton();
        // Each resume fetches both the collection record and the buy order for this paper, each
        // with its own callback and showLoading call.
        showLoading();
        ApiManager apiManager = ApiManager.getInstance();
        CollectionCallback collectionCallback = new CollectionCallback(this);
        apiManager.schedule(apiManager.getService().getUsrCollection(paperId))
                .subscribe(new UsrCollectionCallback(apiManager, collectionCallback));
        showLoading();
        ApiManager apiManager1 = ApiManager.getInstance();
        BuyStatusCallback buyStatusCallback = new BuyStatusCallback(this);
        apiManager1.schedule(apiManager1.getService().getUsrPaperBuyOrder(paperId))
                .subscribe(new PaperOrderCallback(apiManager1, buyStatusCallback));
    }

    @Override
    public void onRightClick(View view) {
        // This method picks decollect or collect from the current flag but leaves collected itself
        // unchanged.
        if (collected) {
            showLoading();
            ApiManager apiManager = ApiManager.getInstance();
            CollectCancelCallback cancelCallback = new CollectCancelCallback(this);
            apiManager.schedule(apiManager.getService().decollectPaper(paperId))
                    .subscribe(new BaseResponseRefreshCallback(apiManager, cancelCallback));
        } else {
            showLoading();
            ApiManager apiManager = ApiManager.getInstance();
            CollectSuccessCallback successCallback = new CollectSuccessCallback(this);
            apiManager.schedule(apiManager.getService().collectPaper(paperId))
                    .subscribe(new BaseResponseCallback(apiManager, successCallback));
        }
    }
}
