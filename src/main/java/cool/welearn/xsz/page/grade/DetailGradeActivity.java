/*
 * Shows one grade record and offers edit, share and delete from a bottom sheet. init takes the
 * grade id from the intent, and every onResume fetches that record again through GradeRepository,
 * handing the result to DetailGradeCallback. Because of this, the fetch repeats after the user
 * returns from EditGradeActivity. The right-hand action opens DetailGradeSheet, whose clicks come
 * back to the HtmlText handler defined here.
 */
package cool.welearn.xsz.page.grade;

import app.account.AccountManager;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import callbacks.DetailGradeCallback;

import cool.welearn.xsz.R;
import cool.welearn.xsz.baseui.BaseActivity;
import cool.welearn.xsz.component.ViewGroup.FormRowDetail;
import cool.welearn.xsz.model.grade.common.GradeInfoBean;

import app.bundle.ActionDispatcher;
import app.util.DialogUtils;

import app.timetable.TimetableHelper;

import repository.GradeDetailObserver;
import repository.GradeRepository;

import app.wechat.WeChatShare;

import text.HtmlText;

public class DetailGradeActivity extends BaseActivity {

    public static final int DEFAULT_CODE = 0;

    public GradeInfoBean gradeInfo;
    public long gradeId;
    @BindView(R.id.rootLinearLayout)
    public LinearLayout mRootLinearLayout;
    @BindView(R.id.hetCourseName)
    public FormRowDetail mHetCourseName;
    @BindView(R.id.hetCourseAttribute)
    public FormRowDetail mHetCourseAttribute;

    @BindView(R.id.startYear)
    public TextView mStartYear;
    @BindView(R.id.endYear)
    public TextView mEndYear;
    @BindView(R.id.semester)
    public TextView mSemester;

    @BindView(R.id.hetCredit)
    public FormRowDetail mHetCredit;
    @BindView(R.id.hetCourseGrade)
    public FormRowDetail mHetCourseGrade;
    @BindView(R.id.hetGradePoint)
    public FormRowDetail mHetGradePoint;
    @BindView(R.id.hetRemark)
    public FormRowDetail mHetRemark;

    @Override
    public int getLayoutId() {
        return R.layout.detail_grade_activity;
    }

    @Override
    public void init() {
        // A missing extra leaves gradeId at 0, and that id is still requested from the service.
        gradeId = getIntent().getLongExtra("gradeId", 0);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The indicator is uncancellable, so the user can't dismiss it while the record loads.
        showUncancellableLoading();
        GradeRepository repository = GradeRepository.getInstance();
        DetailGradeCallback callback = new DetailGradeCallback(this);
        repository.schedule(repository.getService().getGradeInfo(gradeId))
                .subscribe(new GradeDetailObserver(repository, callback));
    }

    @Override
    public void onRightClick(View v) {
        new DetailGradeSheet(this, new HtmlText() {
            @Override
            public void onClick(View clicked) {
            switch (clicked.getId()) {
                case R.id.delGrade:
                    // Deletion is not done here: the confirm dialog is given an ActionDispatcher
                    // bound to this activity with code 19.
                    DialogUtils.showTipDialog(activity, "确认删除？", new ActionDispatcher(DetailGradeActivity.this, 19));
                    break;
                case R.id.shareGrade:
                    // The mini program path carries the grade id and the current user's id as
                    // sharerId; the title is read from the displayed rows, so it matches what the
                    // screen shows.
                    String shareUrl = "page/Grade/DetailGrade/DetailGrade?gradeId=" + gradeId + "&sharerId="
                            + AccountManager.getInstance().usrId;
                    String shareTitle = mHetCourseName.getRowValue() + "，成绩：" + mHetCourseGrade.getRowValue();
                    WeChatShare.shareMiniProgram(activity, shareUrl, shareTitle,
                            mRootLinearLayout);
                    break;
                case R.id.editGrade:
                    // Opens the editor with the same gradeId; the onResume fetch runs again when
                    // the user comes back.
                    TimetableHelper.startActivityWithLongExtra(activity,
                            EditGradeActivity.class, "gradeId", gradeId);
                    break;
            }
            }
        }).show();
    }


}
