/*
 * Steps through one paper's elements one at a time, showing either a question or a chapter
 * introduction. init reads paperId and requests the paper info and its element list, each handled
 * by a callback built around this activity. showCurrentElement then loads the element at
 * elementIndex. For paid papers, showing an answer or explanation is gated by the purchased flag,
 * which loadPurchaseState refreshes on each resume. Every touch also goes through a
 * GestureDetector driven by PaperFlingListener.
 */
package cool.welearn.xsz.page.paper.view;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kongzue.dialogx.dialogs.MessageDialog;

import cool.welearn.xsz.R;
import cool.welearn.xsz.baseui.BaseActivity;
import cool.welearn.xsz.model.paper.ChapterIntroductionBean;
import cool.welearn.xsz.model.paper.PaperBuyOrderBean;
import cool.welearn.xsz.model.paper.PaperElementBean;
import cool.welearn.xsz.model.paper.PaperInfoBean;
import cool.welearn.xsz.model.paper.QuestionBean;

import app.net.callback2.ApiManager;
import app.net.callback2.ChapterIntroductionCallback;
import app.net.callback2.PaperElementListCallback;
import app.net.callback2.PaperInfoCallback;
import app.net.callback2.PaperOrderCallback;
import app.net.callback2.QuestionCallback;
import app.net.callback.ResultView;
import app.qualevik.DialogClickListener;
import app.util.DialogButtonAction;
import app.util.DialogUtils;
import io.noties.markwon.Markwon;
import app.glide.ImageLoaderFactory;
import app.paper.ChapterIntroCallback;
import app.paper.PaperElementsCallback;
import app.paper.PaperFlingListener;
import app.timetable.ParseUtils;

import java.util.List;

public class PaperContentActivity extends BaseActivity {
    @BindView(R.id.chapterIntroduction)
    public TextView mTvChapterIntroduction;
    @BindView(R.id.questionLayout)
    public LinearLayout mQuestionLayout;
    @BindView(R.id.questionDesc)
    public TextView mTvQuestionDesc;
    @BindView(R.id.questionAnswer)
    public TextView mTvQuestionAnswer;
    @BindView(R.id.questionAnswerSwitch)
    public TextView mTvQuestionAnswerSwitch;
    @BindView(R.id.questionAnswerHide)
    public TextView mTvQuestionAnswerHide;
    @BindView(R.id.questionExplanation)
    public TextView mTvQuestionExplanation;
    @BindView(R.id.questionExplanationSwitch)
    public TextView mTvQuestionExplanationSwitch;
    @BindView(R.id.questionExplanationHide)
    public TextView mTvQuestionExplanationHide;

    /**
     * This is created in init, and dispatchTouchEvent uses it for every touch.
     */
    public GestureDetector gestureDetector;
    public long paperId;
    public boolean purchased;
    public List<PaperElementBean> elementList;
    /**
     * It starts as an empty bean rather than null, so the price checks in onClickView and onResume
     * can call getPrice before the paper info request has answered.
     */
    public PaperInfoBean paperInfo = new PaperInfoBean();
    public PaperElementBean currentElement;
    /**
     * Index into elementList for the element on screen. showCurrentElement needs it within
     * 0..elementList.size()-1.
     */
    public int elementIndex;
    public ChapterIntroductionBean chapterIntroduction;
    public QuestionBean currentQuestion;
    /**
     * These two flags track whether the answer and the explanation panels are open. init resets
     * both to false, and onClickView is the only method here that changes them.
     */
    public boolean answerShown;
    public boolean explanationShown;

    public static final int REQUEST_CODE_UNUSED = 0;

    public Markwon markwon;

    @Override
    public int getLayoutId() {
        return R.layout.paper_content_activity;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The detector sees each event before normal dispatch, so flings are noticed even over
        // child views that consume touches. Its result is ignored, and the super call's return
        // value is passed on unchanged.
        gestureDetector.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void init() {
        gestureDetector = new GestureDetector(this, new PaperFlingListener(this));

        // Without a paperId extra this falls back to 0, and that id is used for every request
        // below.
        paperId = this.getIntent().getLongExtra("paperId", 0);
        markwon = ImageLoaderFactory.createLoader(this);
        answerShown = false;
        explanationShown = false;
        purchased = false;

        // Two separate requests are made, one for the paper info and one for its element list.
        // Each has its own callback and its own showLoading call.
        showLoading();
        ApiManager apiManager = ApiManager.getInstance();
        app.paper.PaperInfoCallback infoCallback = new app.paper.PaperInfoCallback(this);
        apiManager.schedule(apiManager.getService().getPaper(paperId))
                .subscribe(new PaperInfoCallback(apiManager, infoCallback));
        showLoading();
        ApiManager elementApiManager = ApiManager.getInstance();
        PaperElementsCallback elementsCallback = new PaperElementsCallback(this);
        elementApiManager.schedule(elementApiManager.getService().getPaperElementList(paperId))
                .subscribe(new PaperElementListCallback(elementApiManager, elementsCallback));
    }

    /**
     * Asks for the user's buy order for this paper. purchased becomes true when an order is
     * returned and false when it is null. An error shows an alert and leaves purchased as it was.
     */
    public void loadPurchaseState() {
        showLoading();
        ApiManager apiManager = ApiManager.getInstance();
        ResultView orderView = new ResultView(3) {
            @Override
            public void showPaperBuyOrder(PaperBuyOrderBean order) {
                PaperContentActivity.this.dismissLoading();
                PaperContentActivity.this.purchased = order != null;
            }

            @Override
            public void onError(String msg) {
                PaperContentActivity.this.dismissLoading();
                DialogUtils.showAlertDialog(PaperContentActivity.this.activity, "提示", msg);
            }
        };
        apiManager.schedule(apiManager.getService().getUsrPaperBuyOrder(paperId))
                .subscribe(new PaperOrderCallback(apiManager, orderView));
    }

    @OnClick
    public void onClickView(View view) {
        int id = view.getId();
        // The answer and explanation controls follow the same scheme: a switch that toggles its
        // panel, and a hide button that always closes it.
        if (id == R.id.questionAnswerSwitch) {
            // Paid papers need a purchase before the answer can be shown
            if (!answerShown && paperInfo.getPrice() > 0 && !purchased) {
                showPurchaseDialog();
                return;
            }
            // Example: answerShown is false on a free paper, so one tap sets it true, shows the
            // answer and its hide button, and the switch label changes to the other of its two
            // texts.
            answerShown = !answerShown;
            mTvQuestionAnswerSwitch.setText(answerShown ? "隐藏" : "显示");
            mTvQuestionAnswer.setVisibility(answerShown ? View.VISIBLE : View.GONE);
            mTvQuestionAnswerHide.setVisibility(answerShown ? View.VISIBLE : View.GONE);
        } else if (id == R.id.questionAnswerHide) {
            answerShown = false;
            mTvQuestionAnswerSwitch.setText("显示");
            mTvQuestionAnswer.setVisibility(View.GONE);
            mTvQuestionAnswerHide.setVisibility(View.GONE);
        } else if (id == R.id.questionExplanationSwitch) {
            // This mirrors the answer check: only opening is gated, so an already open explanation
            // can still be closed without a purchase.
            if (!explanationShown && paperInfo.getPrice() > 0 && !purchased) {
                showPurchaseDialog();
                return;
            }
            explanationShown = !explanationShown;
            mTvQuestionExplanationSwitch.setText(explanationShown ? "隐藏" : "显示");
            mTvQuestionExplanation.setVisibility(explanationShown ? View.VISIBLE : View.GONE);
            mTvQuestionExplanationHide.setVisibility(explanationShown ? View.VISIBLE : View.GONE);
        } else if (id == R.id.questionExplanationHide) {
            explanationShown = false;
            mTvQuestionExplanationSwitch.setText("显示");
            mTvQuestionExplanation.setVisibility(View.GONE);
            mTvQuestionExplanationHide.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The purchase state is only fetched for papers priced above 0. On each resume it is read
        // again so that a purchase made elsewhere takes effect.
        if (paperInfo.getPrice() > 0) {
            loadPurchaseState();
        }
    }

    public void showPurchaseDialog() {
        // The title joins a fixed prefix with the paper's price hint. The OK button goes to a
        // DialogClickListener for this activity, and cancel uses the PAPER_CONTENT action.
        new MessageDialog(ParseUtils.newBuilderFrom("需要支付：").append(paperInfo.getPriceHint()).toString(),
                "1. 本试卷的答案和解析为收费服务\n2. 购买一次即可永久查看答案和解析",
                "购买", "取消", "")
                .setOkButton(new DialogClickListener(this, 2))
                .setCancelButton(DialogButtonAction.PAPER_CONTENT)
                .show();
    }

    public void showCurrentElement() {
        // The element is also cached in currentElement. elementList must already be loaded and
        // elementIndex must be in range, or get throws.
        PaperElementBean element = currentElement = elementList.get(elementIndex);
        // Example: elementIndex 0 of a 12-element list gives the type hint followed by "（1 / 12）",
        // so the shown position is one-based.
        titleBar.setTitle(String.format("%s（%d / %d）", element.getElementTypeHint(), elementIndex + 1, elementList.size()));
        if (currentElement.getElementType().equals("Question")) {
            mTvChapterIntroduction.setVisibility(View.GONE);
            mQuestionLayout.setVisibility(View.VISIBLE);

            // Old text is cleared before the request, so the previous question does not stay
            // visible while the new one loads.
            mTvQuestionDesc.setText("");
            mTvQuestionAnswer.setText("");
            mTvQuestionExplanation.setText("");

            showLoading();
            ApiManager apiManager = ApiManager.getInstance();
            long elementId = currentElement.getElementId();
            app.paper.QuestionCallback questionLoadCallback = new app.paper.QuestionCallback(this);
            apiManager.schedule(apiManager.getService().getQuestion(elementId))
                    .subscribe(new QuestionCallback(apiManager, questionLoadCallback));
            // The return keeps a Question from also going through the chapter branch. An element
            // of any other type changes only the title.
            return;
        }
        if (currentElement.getElementType().equals("ChapterIntroduction")) {
            mTvChapterIntroduction.setVisibility(View.VISIBLE);
            mQuestionLayout.setVisibility(View.GONE);

            // This clears the previous introduction before the new one is requested.
            mTvChapterIntroduction.setText("");

            showLoading();
            ApiManager apiManager = ApiManager.getInstance();
            long elementId = currentElement.getElementId();
            ChapterIntroCallback chapterIntroCallback = new ChapterIntroCallback(this);
            apiManager.schedule(apiManager.getService().getChapterIntroduction(elementId))
                    .subscribe(new ChapterIntroductionCallback(apiManager, chapterIntroCallback));
        }
    }

}
