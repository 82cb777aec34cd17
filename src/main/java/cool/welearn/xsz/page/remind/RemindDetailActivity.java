/*
 * Shows one reminder's details. init reads the reminder id from the launch extra. onResume
 * requests that reminder on every resume, so returning from the edit screen shows fresh data. The
 * load callback receives this activity, and the remindInfo field is what sharing reads. The right
 * header action opens a sheet whose handler edits, asks to delete, or shares the reminder to
 * WeChat as a mini program page.
 */
package cool.welearn.xsz.page.remind;

import app.timetable.TimetableHelper;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cool.welearn.xsz.R;
import cool.welearn.xsz.baseui.BaseActivity;
import cool.welearn.xsz.component.ViewGroup.FormRowDetail;
import cool.welearn.xsz.model.remind.RemindInfoBean;

import text.HtmlText;

import app.account.AccountManager;
import app.playback.UiEventHandler;
import app.remind.callback.RemindDetailLoadCallback;
import app.util.DialogUtils;
import app.wechat.WeChatShare;

import remind.RemindInfoCallbackA;
import remind.RemindService;

public class RemindDetailActivity extends BaseActivity {

    public static final int DEFAULT_FLAG;

    static {
        DEFAULT_FLAG = 0;
    }

    @BindView(R.id.rootLinearLayout)
    public LinearLayout mRootLinearLayout;

    @BindView(R.id.hetRemindType)
    public FormRowDetail mHetRemindType;

    @BindView(R.id.hetRemindName)
    public FormRowDetail mHetRemindName;

    @BindView(R.id.hetRemindTime)
    public FormRowDetail mHetRemindTime;

    @BindView(R.id.hetRemindAddress)
    public FormRowDetail mHetRemindAddress;


    @BindView(R.id.hetRemindRepeat)
    public FormRowDetail mHetRemindRepeat;

    @BindView(R.id.rmHomePreShow)
    public TextView mRmHomePreShow;

    @BindView(R.id.hetRemark)
    public FormRowDetail mHetRemark;

    @BindView(R.id.hetRemindStatus)
    public FormRowDetail mHetRemindStatus;



    public static void launchWithId(Context context, long remindId) {
        // The id goes in as a long extra under "remindId", the key init reads back.
        TimetableHelper.startActivityWithLongExtra(context, RemindDetailActivity.class, "remindId", remindId);
    }


    @Override
    public int getLayoutId() {
        return R.layout.remind_detail_activity;
    }


    public long remindId;
    public RemindInfoBean remindInfo;

    @Override
    public void init() {
        // If the extra is missing, the id falls back to 0.
        remindId = getIntent().getLongExtra("remindId", 0);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Loading blocks the screen until the load callback, which receives this activity, handles
        // the result.
        showUncancellableLoading();
        RemindService remindService = RemindService.getInstance();
        RemindDetailLoadCallback loadCallback = new RemindDetailLoadCallback(this);
        remindService.schedule(remindService.getApi().getRemindInfo(remindId)).subscribe(new RemindInfoCallbackA(remindService, loadCallback));
    }


    @Override
    public void onRightClick(View view) {
        // The sheet is given this handler, and its onClick dispatches on the id of the clicked
        // item.
        RemindDetailSheet detailSheet = new RemindDetailSheet(this, new HtmlText() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.editRemind:
                        // The edit screen gets the same "remindId" extra that this screen was
                        // launched with.
                        TimetableHelper.startActivityWithLongExtra(activity, RemindEditActivity.class, "remindId", remindId);
                        break;

                    case R.id.delRemind:
                        UiEventHandler eventHandler = new UiEventHandler(RemindDetailActivity.this, 25);
                        // This only shows a confirmation dialog and passes it the handler; nothing
                        // is deleted directly here.
                        DialogUtils.showTipDialog(activity, "确认删除？", eventHandler);
                        break;

                    case R.id.shareRemind:
                        String infoPage = "page/Remind/DetailRemind/DetailRemind";
                        // For example, remindId 42 and user id 7 give
                        // "page/Remind/DetailRemind/DetailRemind?remindId=42&sharerId=7".
                        infoPage = infoPage + "?remindId=" + remindId + "&sharerId=" + AccountManager.getInstance().usrId;
                        // The title reads remindInfo, so share does nothing until it has loaded.
                        // Its format is name，status，date-time, joined with full-width commas.
                        if (remindInfo == null) {
                            break;
                        }
                        String title = remindInfo.getRemindName() + "，" + remindInfo.getStatusHint() + "，" + remindInfo.getOccurDateTime();
                        WeChatShare.shareMiniProgram(activity, infoPage, title, mRootLinearLayout);
                        break;
                }
            }
        });

        detailSheet.show();
    }
}
