/*
 * Shows one course table's details and routes its actions. init reads the ctId extra, and onResume
 * loads the table through CtManager with a DetailCtInfoCallback; the loaded data is held in
 * ctInfo. The two rows open the section-time page, which gets the table's section data as JSON,
 * and the course list page; the publish button hands ctId to CtManager. The toolbar's right button
 * opens a CtDetailSheet, whose clicks lead to edit, a delete confirmation or a mini-program share.
 */
package cool.welearn.xsz.page.ct.base;

import helper.ActivityStarter;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cool.welearn.xsz.R;
import cool.welearn.xsz.baseui.BaseActivity;
import cool.welearn.xsz.component.ViewGroup.ActionListRow;
import cool.welearn.xsz.component.ViewGroup.FormRowDetail;
import cool.welearn.xsz.model.ct.base.CtInfoBean;
import cool.welearn.xsz.page.ci.CiListActivity;
import cool.welearn.xsz.page.ct.section.SectionTimeDetailActivity;

import app.bundle.ActionDispatcher;

import text.HtmlText;

import ctpage.DetailCtInfoCallback;

import app.wechat.WeChatShare;
import app.account.AccountManager;
import app.coursetable.ct.CtManager;
import app.util.JsonUtils;
import app.util.DialogUtils;

public class CtDetailActivity extends BaseActivity {
    public static final int DEFAULT_FLAG = 0;
    /**
     * Starts as an empty bean rather than null, so the section, share and edit code can reach it
     * before the first load finishes.
     */
    public CtInfoBean ctInfo = new CtInfoBean();
    public long ctId;

    //基础信息
    @BindView(R.id.rootLinearLayout)
    public LinearLayout mRootLinearLayout;
    @BindView(R.id.hetCtName)
    public FormRowDetail mHetCtName;
    @BindView(R.id.startYear)
    public TextView mStartYear;
    @BindView(R.id.endYear)
    public TextView mEndYear;
    @BindView(R.id.semester)
    public TextView mSemester;
    @BindView(R.id.hetWeekCount)
    public FormRowDetail mHetWeekCount;
    @BindView(R.id.hetBeginDate)
    public FormRowDetail mHetBeginDate;

    /**
     * 节次时间
     */
    @BindView(R.id.hivSectionCount)
    public ActionListRow mHivSectionCount;
    /**
     * 上课情况
     */
    @BindView(R.id.hivCourseList)
    public ActionListRow mHivCourseList;

    @Override
    public int getLayoutId() {
        return R.layout.ct_detail_activity;
    }

    @Override
    public void init() {
        // Defaults to 0 when the extra is missing.
        this.ctId = getIntent().getLongExtra("ctId", 0);
    }

    @OnClick({
            R.id.hivSectionCount, R.id.hivCourseList, R.id.btnPublishCt,
    })
    public void onClickView(View view) {
        int viewId = view.getId();
        switch (viewId) {
            case R.id.hivSectionCount: {
                // The section data crosses to the next page as a JSON string under the
                // "sectionJson" extra.
                String jsonStr = JsonUtils.toJson(ctInfo.getSectionJson());
                Intent intent = new Intent(this, SectionTimeDetailActivity.class);
                intent.putExtra("sectionJson", jsonStr);
                startActivity(intent);
                break;
            }
            case R.id.hivCourseList: {
                Intent intent = new Intent(this, CiListActivity.class);
                intent.putExtra("ctId", ctId);
                startActivity(intent);
                break;
            }
            case R.id.btnPublishCt: {
                // Publishing uses the ctId extra, while the sheet's edit uses ctInfo.getCtId().
                // These match only after a load.
                CtManager.getInstance().openPublish(this, ctId);
                break;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so edits made in EditCtActivity show once the user comes back.
        showLoading();
        CtManager.getInstance().loadCt(ctId, new DetailCtInfoCallback(this));
    }

    @Override
    public void onRightClick(View view) {
        // The anonymous HtmlText only receives the sheet's non-cancel clicks, because the sheet
        // dismisses itself and returns on cancel.
        CtDetailSheet detailSheet = new CtDetailSheet(this, new HtmlText() {
            @Override
            public void onClick(View view) {
                int viewId = view.getId();
                switch (viewId) {
                    case R.id.editCt: {
                        ActivityStarter.start(CtDetailActivity.this.activity, EditCtActivity.class, "ctId", ctInfo.getCtId());
                        break;
                    }
                    case R.id.delCt: {
                        // The delete runs only after the user confirms, through an
                        // ActionDispatcher built with this activity.
                        DialogUtils.showTipDialog(CtDetailActivity.this.activity, "确认删除？", new ActionDispatcher(CtDetailActivity.this, 14));
                        break;
                    }
                    case R.id.shareCt: {
                        CtDetailActivity.this.shareAction();
                        break;
                    }
                }
            }
        });
        detailSheet.show();
    }

    private void shareAction() {
        // The path names the schedule page and carries the table id and the sharing user's id as
        // query parameters.
        String sharePath = "page/CourseTable/Ct/CtSchedule/CtSchedule" +
                "?ctId=" + ctId +
                "&sharerId=" + AccountManager.getInstance().usrId;
        // The title is the table name, a full-width comma, the year range joined by ~, 学年 and the
        // semester; a table named A with years X and Y and semester S gives "A，X~Y学年 S".
        // mRootLinearLayout goes along as the view for the share.
        WeChatShare.shareMiniProgram(this,
                sharePath,
                ctInfo.getCtName() + String.format("，%s~%s学年 %s", ctInfo.getCollegeYearBegin(), ctInfo.getCollegeYearEnd(), ctInfo.getSemester()),
                mRootLinearLayout
        );
    }
}
