/*
 * Shows the grade-import guide screen and sends the user on to the import page or the PC import
 * guide. init wires four clickable views to this activity's onClick and prepares the guide-points
 * list. It then requests the guide content with the key APP_ImportGrade. PrinoMexGuideCallback
 * handles the response; it is given this activity, so it can reach the activity's public views,
 * adapter and guideResponse.
 */
package cool.welearn.xsz.page.grade.imports;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cool.welearn.xsz.R;
import cool.welearn.xsz.baseui.BaseActivity;
import cool.welearn.xsz.component.ViewGroup.FormRowDetail;
import cool.welearn.xsz.model.grade.imports.PrinoMexGuideResponse;

import codec.ByteCodec;

import team.ApiClient;
import api.ApiObserver;

import app.schedule.ui.MiscItemAdapter;

import app.timetable.ParseUtils;

import prinomex.PrinoMexGuideCallback;

public class PrinoMexGuideActivity extends BaseActivity
        implements View.OnClickListener{


    /**
     * Nothing in this class assigns it. Because it is public, any code that holds the activity can
     * set or read it.
     */
    public PrinoMexGuideResponse guideResponse;

    @Override
    public int getLayoutId() {
        return R.layout.grade_import_guide_activity;
    }

    @BindView(R.id.importOnPc)
    public TextView mImportOnPc;
    @BindView(R.id.guideStep)
    public TextView mGuideStep;
    @BindView(R.id.guideBrief)
    public TextView mGuideBrief;

    @BindView(R.id.importByPc)
    public FormRowDetail mHetImportByPc;
    @BindView(R.id.importByMobile)
    public FormRowDetail mHetImportByMobile;
    @BindView(R.id.importStat)
    public FormRowDetail mHetImportStat;

    @BindView(R.id.guidePoints)
    public RecyclerView mRecyclerView;

    @BindView(R.id.btnImportGrade)
    public Button mBtnImportGrade;
    @BindView(R.id.btnCs)
    public Button mBtnCs;
    @BindView(R.id.btnViewCyvavex)
    public Button mBtnViewCyvavex;

    public MiscItemAdapter guideAdapter;

    @Override
    public void init() {

        mBtnImportGrade.setOnClickListener(this);
        mBtnCs.setOnClickListener(this);
        mImportOnPc.setOnClickListener(this);
        mBtnViewCyvavex.setOnClickListener(this);

        LinearLayoutManager layoutManager=
                new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);

        mRecyclerView.setLayoutManager(layoutManager);
        guideAdapter=ParseUtils.createFixedSizeListAdapter(
                mRecyclerView,true,4 );
        guideAdapter.bindToRecyclerView(mRecyclerView);
        guideAdapter.disableLoadMoreIfNotFullPage();
        mRecyclerView.setAdapter(guideAdapter);


        // Loading is shown before the request starts. The result goes to PrinoMexGuideCallback,
        // which receives this activity.
        showLoading();

        ApiClient apiClient=ApiClient.getInstance();
        PrinoMexGuideCallback guideCallback =new PrinoMexGuideCallback(this);
        apiClient
                .schedule(apiClient.getApi().getPrinoMexGuide("APP_ImportGrade"))
                .subscribe(new ApiObserver(apiClient, guideCallback));
    }

    /**
     * btnImportGrade and btnViewCyvavex take the same path: they finish this activity and then
     * start PrinoMexActivity, so the guide is not left on the back stack below it. importOnPc
     * opens GradePcImportGuideActivity without finishing, so going back returns here. btnCs passes
     * a fixed string and two tip texts to ByteCodec.copyWithTip.
     */
    @Override
    public void onClick(View v) {

        Intent jumpIntent;

        switch (v.getId()){
            case R.id.btnImportGrade:
                // finish comes before startActivity, and the new activity still starts, because
                // finish only marks this one to close.
                finish();
                jumpIntent=new Intent(this, PrinoMexActivity.class);
                startActivity(jumpIntent);
                break;
            case R.id.btnViewCyvavex:
                finish();
                jumpIntent=new Intent(this,PrinoMexActivity.class);
                startActivity(jumpIntent);
                break;
            case R.id.importOnPc:
                jumpIntent=new Intent(this,GradePcImportGuideActivity.class);
                startActivity(jumpIntent);
                break;
            case R.id.btnCs:
                ByteCodec.copyWithTip(this,"snippetcode","已复制客服微信号",
                        "请在微信里添加客服为好友进行咨询");
                break;
        }
    }

}
