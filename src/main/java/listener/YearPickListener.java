package listener;

import android.content.Intent;
import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kongzue.dialogx.dialogs.BottomMenu;
import com.kongzue.dialogx.interfaces.OnMenuItemClickListener;

import java.util.Arrays;

import app.account.AccountManager;
import app.dialog.AlertDialog;
import app.rule.PhoneScoreRule;
import app.playback.UiEventHandler;
import app.util.DialogUtils;

import cool.welearn.xsz.component.ViewGroup.FormRowEdit;
import cool.welearn.xsz.model.inst.InstBase;
import cool.welearn.xsz.model.net.BaseResponse;
import cool.welearn.xsz.model.remind.RemindBase;
import cool.welearn.xsz.page.account.DestroyAccountActivity;
import cool.welearn.xsz.page.account.LoginActivity;
import cool.welearn.xsz.page.ct.section.SectionTimeInitActivity;
import cool.welearn.xsz.page.inst.ChooseInstActivity;
import cool.welearn.xsz.page.inst.CreateInstActivity;
import cool.welearn.xsz.page.inst.SetInstActivity;
import cool.welearn.xsz.page.remind.RepeatRemindEditActivity;
import cool.welearn.xsz.page.rule.phone.AppListUsageDayActivity;
import cool.welearn.xsz.page.rule.phone.HelloRuleActivity;
import cool.welearn.xsz.page.rule.phone.PhoneUsageDayActivity;
import cool.welearn.xsz.page.rule.rule.RuleActivity;
import cool.welearn.xsz.page.rule.score.RuleUpdateForUsrActivity;
import cool.welearn.xsz.page.tab.ct.CtActivity;

import net.ErrorObserver;

import options.RuleOptions;

import picker.PickerDialogs;

import toast.ToastUtil;

/**
 * Small screen callbacks chosen by kind; target is the screen they act on.
 * 8 - confirm of account deletion: removes the account on the server, then signs out;
 * 10 - tap on the section count row of the section time setup: opens its picker;
 * 13 - load more of the institution search list;
 * 14 - institution type of a new institution: the row opens the type picker, the pick is kept;
 * 15 - institution type picked on the institution setup page;
 * 17 - days a repeat remind shows ahead on the home page, picked;
 * 18, 19 - sort order of the app usage lists, chosen in a bottom menu;
 * 20 - rule page menu: usage access (when statistics look wrong) or the rule introduction;
 * 21 - daily unlock count of the user's rule, picked;
 * 22 - course table menu: jump to the first, the current or the last week.
 */
public final class YearPickListener implements AlertDialog.ConfirmListener, FormRowEdit.TextClickListener,
        BaseQuickAdapter.RequestLoadMoreListener, OnOptionsSelectListener, OnMenuItemClickListener<BottomMenu> {

    public final Object target;
    public final int kind;

    public YearPickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onConfirm() {
        DestroyAccountActivity activity = (DestroyAccountActivity) target;
        activity.showLoading();
        AccountManager manager = AccountManager.getInstance();
        manager.schedule(manager.getApi().removeUsr()).subscribe(new ErrorObserver<BaseResponse>() {
            @Override
            public void handleSuccess(BaseResponse response) {
                activity.dismissLoading();
                // The account is gone on the server; the local copy goes too and the user starts
                // again at the login page.
                AccountManager.getInstance().clearAccount();
                Intent intent = new Intent(activity, LoginActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(intent);
            }

            @Override
            public void showError(String msg) {
                activity.dismissLoading();
                ToastUtil.show(msg);
            }
        });
    }

    @Override
    public void onTextClick() {
        switch (kind) {
            case 10: {
                // The picked count sets the rows in UiEventHandler kind 14.
                SectionTimeInitActivity activity = (SectionTimeInitActivity) target;
                PickerDialogs.createMaxSectionPicker(activity, activity.mHetMaxSection.getRowValue(),
                        new UiEventHandler(activity, 14)).show();
                break;
            }
            default: {
                CreateInstActivity activity = (CreateInstActivity) target;
                PickerDialogs.showInstTypePicker(activity, activity.schoolTypeName, this).show();
                break;
            }
        }
    }

    @Override
    public void onLoadMoreRequested() {
        ((ChooseInstActivity) target).loadSearchInsts();
    }

    @Override
    public void onOptionsSelect(int options1, int options2, int options3, View v) {
        switch (kind) {
            case 14: {
                CreateInstActivity activity = (CreateInstActivity) target;
                activity.instType = InstBase.InstTypeList[options1];
                activity.schoolTypeName = InstBase.InstTypeHintList[options1];
                activity.mHetSchoolType.setRowValue(activity.schoolTypeName);
                break;
            }
            case 15: {
                SetInstActivity activity = (SetInstActivity) target;
                String instType = InstBase.InstTypeList[options1];
                // Another type means the chosen institution no longer fits; it must be chosen
                // again, and the student type follows the new institution type.
                if (!instType.equals(activity.instType)) {
                    activity.instType = instType;
                    activity.instId = 0;
                    activity.instName = "选择学校";
                    activity.studentType = InstBase.getDefaultStudentTypeFromInstType(instType);
                }
                activity.refreshViews();
                break;
            }
            case 17: {
                RepeatRemindEditActivity activity = (RepeatRemindEditActivity) target;
                activity.remindInfo.setRmHomePreShow(RemindBase.HomePreShowDayList[options1]);
                activity.mRmHomePreShow.setText(activity.remindInfo.getRmHomePreShowText());
                break;
            }
            default: {
                RuleUpdateForUsrActivity activity = (RuleUpdateForUsrActivity) target;
                activity.ruleBean.setUnlockCount(Integer.parseInt(Arrays.asList(RuleOptions.unlockCounts).get(options1)));
                activity.mUnlockCountValue.setText(String.valueOf(activity.ruleBean.getUnlockCount()));
                activity.mUnlockCountScoreValue.setText(
                        PhoneScoreRule.getInstance().describeUnlockRules(activity.ruleBean.getUnlockCount()));
                break;
            }
        }
    }

    @Override
    public boolean onClick(BottomMenu dialog, CharSequence text, int index) {
        switch (kind) {
            case 18: {
                AppListUsageDayActivity activity = (AppListUsageDayActivity) target;
                activity.sortMode = index;
                if (activity.usageReport != null) {
                    activity.usageAdapter.setNewData(activity.usageReport.sortedApps(index));
                }
                break;
            }
            case 19: {
                PhoneUsageDayActivity activity = (PhoneUsageDayActivity) target;
                activity.sortMode = index;
                activity.refreshData();
                break;
            }
            case 20: {
                RuleActivity activity = (RuleActivity) target;
                if (index == 0) {
                    // How usage is counted: from the events only, or with the system's statistics
                    // too (UiEventHandler keeps the choice and recounts today).
                    DialogUtils.showBottomMenu(new String[]{"按使用事件统计", "按使用事件和系统统计"}, new UiEventHandler(activity, 20));
                } else {
                    HelloRuleActivity.start(activity);
                }
                break;
            }
            default: {
                CtActivity activity = (CtActivity) target;
                int lastWeek = Math.max(0, activity.ctState.ctInfo.getWeekCount() - 1);
                if (index == 0) {
                    activity.ctState.selectedWeek = 0;
                } else if (index == 1) {
                    activity.ctState.selectedWeek = activity.ctState.currentWeek;
                } else {
                    activity.ctState.selectedWeek = lastWeek;
                }
                activity.ctState.refresh();
                activity.updateTitle();
                break;
            }
        }
        return false;
    }
}
