/*
 * Guides the user into the web-based timetable import. init wires the buttons to this activity,
 * prepares the guide-point list and requests the guide content, which QualeVikGuideCallback
 * handles with this activity. The import button opens a mode chooser. Creating a timetable goes
 * through CtManager and QualeVikGuideSuccessCallback. Merging, like the view button, goes straight
 * to QualeVikActivity with the current timetable id from CtManager. The other buttons open the PC
 * import guide or copy a support contact.
 */
package cool.welearn.xsz.page.ct.imports;

import app.timetable.TimetableHelper;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.coursetable.ct.CtLoadCallback;
import app.coursetable.ct.CtManager;

import butterknife.BindView;

import cool.welearn.xsz.R;
import cool.welearn.xsz.component.ViewGroup.FormRowDetail;
import cool.welearn.xsz.model.ct.imports.QualeVikGuideResponse;

import api.ApiObserver;
import team.ApiClient;

import app.schedule.ui.MultiTypeAdapter;

import app.qualevik.QualeVikGuideCallback;
import app.qualevik.QualeVikGuideSuccessCallback;

import app.account.AccountManager;
import app.util.DialogUtils;
import codec.ByteCodec;
import text.HtmlText;

import cool.welearn.xsz.baseui.BaseActivity;

public class QualeVikGuideActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.importByPc)
    public FormRowDetail mHetImportByPc;
    @BindView(R.id.importByMobile)
    public FormRowDetail mHetImportByMobile;
    @BindView(R.id.importStat)
    public FormRowDetail mHetImportStat;
    @BindView(R.id.importOnPc)
    public TextView mImportOnPc;
    @BindView(R.id.guideStep)
    public TextView mGuideStep;
    @BindView(R.id.guideBrief)
    public TextView mGuideBrief;
    @BindView(R.id.guidePoints)
    public RecyclerView mRecyclerView;
    @BindView(R.id.btnImportCt)
    public Button mBtnImportCt;
    @BindView(R.id.btnCs)
    public Button mBtnCs;
    @BindView(R.id.btnViewCyvavex)
    public Button mBtnViewCyvavex;

    public QualeVikGuideResponse guideResponse;
    public MultiTypeAdapter pointAdapter;

    /**
     * Non-college accounts get an alert and return without starting anything; only college
     * accounts reach startActivityOf.
     */
    public static void launchIfSupported(Context context) {
        if (!AccountManager.getInstance().isCollege()) {
            DialogUtils.showAlertDialog(context, "提示", "教务导入功能仅支持大中专院校哟");
            return;
        }
        TimetableHelper.startActivityOf(context, QualeVikGuideActivity.class);
    }

    /**
     * Four views share onClick below. The FormRowDetail rows and the guide text views are bound
     * but get no listener here.
     */
    @Override
    public void init() {
        mBtnImportCt.setOnClickListener(this);
        mBtnCs.setOnClickListener(this);
        mImportOnPc.setOnClickListener(this);
        mBtnViewCyvavex.setOnClickListener(this);

        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setHasFixedSize(true);
        pointAdapter = new MultiTypeAdapter(1);
        pointAdapter.bindToRecyclerView(mRecyclerView);
        pointAdapter.setup();
        mRecyclerView.setAdapter(pointAdapter);

        // Loading is shown before the request. QualeVikGuideCallback receives this activity to
        // handle the response.
        showLoading();
        ApiClient apiClient = ApiClient.getInstance();
        QualeVikGuideCallback guideCallback = new QualeVikGuideCallback(this);
        // "APP_ImportCt" selects what is requested, and ApiObserver passes the result on to
        // guideCallback.
        apiClient.schedule(apiClient.getApi().getQualeVikGuide("APP_ImportCt"))
                .subscribe(new ApiObserver(apiClient, guideCallback));
    }

    // 关闭引导页并跳转到导入页
    public void finishAndOpenQualeVik() {
        // finish only schedules closing, so activity can still start the next page. CtManager's
        // ctInfo must be set, or getCtId throws on null.
        finish();
        TimetableHelper.startActivityWithLongExtra(activity, QualeVikActivity.class, "ctId", CtManager.getInstance().ctInfo.getCtId());
    }

    /**
     * Handles the four views wired in init, told apart by view id.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.importOnPc:
                TimetableHelper.startActivityOf(activity, CtPcImportGuideActivity.class);
                break;
            case R.id.btnCs:
                // Copies the literal "example_support" and passes the two tip strings shown to the
                // user.
                ByteCodec.copyWithTip(this, "example_support", "已复制客服微信号", "请在微信里添加客服为好友进行咨询");
                break;
            case R.id.btnImportCt:
                // The chooser dialog reports taps to this HtmlText, which tells the two import
                // modes apart by view id.
                new ChooseImportMode(this, new HtmlText() {
                    @Override
                    public void onClick(View clickedView) {
                        switch (clickedView.getId()) {
                            case R.id.createCt: {
                                // Inside the anonymous class, this is the HtmlText, so the
                                // activity has to be reached as QualeVikGuideActivity.this.
                                QualeVikGuideActivity guideActivity = QualeVikGuideActivity.this;
                                guideActivity.showLoading();
                                CtManager ctManager = CtManager.getInstance();
                                QualeVikGuideSuccessCallback successCallback = new QualeVikGuideSuccessCallback(guideActivity);
                                // CtLoadCallback hands the create reply to successCallback, which
                                // holds the activity that showed the loading state.
                                ctManager.schedule(ctManager.getApi().createCtForJwImport())
                                        .subscribe(new CtLoadCallback(ctManager, successCallback));
                                break;
                            }
                            // Merging skips creation and opens the import page for the timetable
                            // already held in CtManager's ctInfo.
                            case R.id.mergeCt:
                                finishAndOpenQualeVik();
                                break;
                        }
                    }
                }).show();
                break;
            case R.id.btnViewCyvavex:
                // Same path as merge: no timetable is created before the import page opens.
                finishAndOpenQualeVik();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.ct_import_guide_activity;
    }
}
