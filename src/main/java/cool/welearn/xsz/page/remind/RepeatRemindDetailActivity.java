/*
 * Shows one repeating reminder's details and offers delete, edit and share actions from a sheet
 * opened by the right-hand action. init reads the reminder id from the launching intent. Each
 * onResume requests that reminder's info from RepeatRemindService and hands the reply to a load
 * callback built on this activity, so the page is fetched again every time it returns to the
 * foreground. The share action reads remindInfo for its title.
 */
package cool.welearn.xsz.page.remind;

import android.view.View;
import android.widget.LinearLayout;

import app.account.AccountManager;
import app.bundle.ActionDispatcher;
import app.remind.callback.RepeatRemindDetailLoadCallback;
import app.util.DialogUtils;
import helper.ActivityStarter;
import app.wechat.WeChatShare;

import butterknife.BindView;

import cool.welearn.xsz.R;
import cool.welearn.xsz.baseui.BaseActivity;
import cool.welearn.xsz.component.ViewGroup.FormRowDetail;
import cool.welearn.xsz.model.remind.RemindRepeatInfoBean;

import text.HtmlText;

import remind.RemindRepeatCallbackC;
import remind.RepeatRemindService;

public class RepeatRemindDetailActivity extends BaseActivity {

    public static final int DEFAULT_VALUE = 0;

    public long remindId;

    public RemindRepeatInfoBean remindInfo;

    @BindView(R.id.rootLinearLayout)
    public LinearLayout mRootLinearLayout;
    @BindView(R.id.hetRemindType)
    public FormRowDetail mHetRemindType;
    @BindView(R.id.hetRemindName)
    public FormRowDetail mHetRemindName;
    @BindView(R.id.hetRemindAddress)
    public FormRowDetail mHetRemindAddress;
    @BindView(R.id.hetRemindFirstTime)
    public FormRowDetail mHetRemindFirstTime;
    @BindView(R.id.hetRemindNowTime)
    public FormRowDetail mHetRemindNowTime;
    @BindView(R.id.hetHomePreShow)
    public FormRowDetail mHetRmHomePreShow;
    @BindView(R.id.hetRemark)
    public FormRowDetail mHetRemark;
    @BindView(R.id.hetRemindRepeat)
    public FormRowDetail mHetRemindRepeat;


    @Override
    public int getLayoutId() {
        return R.layout.repeat_remind_detail_activity;
    }

    @Override
    public void init() {
        // A missing extra yields DEFAULT_VALUE 0, which is then sent as the id in every request.
        remindId = getIntent().getLongExtra("remindId", DEFAULT_VALUE);
    }

    @Override
    public void onResume() {
        super.onResume();
        //接口请求
        showUncancellableLoading();
        RepeatRemindService repeatRemindService = RepeatRemindService.getInstance();
        RepeatRemindDetailLoadCallback repeatRemindDetailLoadCallback = new RepeatRemindDetailLoadCallback(this);
        // The call is scheduled through the service, and its result goes to RemindRepeatCallbackC,
        // which receives both the service and the detail load callback.
        repeatRemindService.schedule(repeatRemindService.getApi().getRepeatRemindInfo(remindId))
                .subscribe(new RemindRepeatCallbackC(repeatRemindService, repeatRemindDetailLoadCallback));
    }

    @Override
    public void onRightClick(View view) {
        // The sheet calls back with the clicked view, and that view's id picks the action.
        new RemindDetailSheet(this, new HtmlText() {

            @Override
            public void onClick(View v) {
                int id = v.getId();
                if (id == R.id.delRemind) {
                    // Delete asks for confirmation first; the confirm step is handed to an
                    // ActionDispatcher bound to this activity.
                    DialogUtils.showTipDialog(activity, "确认删除？", new ActionDispatcher(RepeatRemindDetailActivity.this, 27));
                } else if (id == R.id.editRemind) {
                    //编辑
                    ActivityStarter.start(activity, RepeatRemindEditActivity.class, "remindId", remindId);
                } else if (id == R.id.shareRemind) {
                    //分享
                    String page = "page/Remind/DetailRemindRepeat/DetailRemindRepeat?remindId=" + remindId + "&sharerId=" + AccountManager.getInstance().usrId;
                    // For remindId 42, the page path ends in ?remindId=42&sharerId= followed by
                    // the current account's usrId; the root layout is passed along with the share
                    // title.
                    WeChatShare.shareMiniProgram(activity,page, remindInfo.getTitleForShare(), mRootLinearLayout);
                }
            }
        }).show();
    }
}
