package app.playback;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import app.account.listener.DestroyAccountCallback;
import app.account.listener.StudentTypePickerListener;
import constants.AppConstants;
import app.coursetable.ct.CtManager;
import app.db.DbHelper;
import app.dialog.AlertDialog;
import app.bundle.ActionDispatcher;
import picker.PickerDialogs;
import presenter.RulePresenter;
import remind.RemindActionCallbackA;
import remind.RemindService;
import app.remind.callback.RemindDetailDeleteCallback;
import app.rule.PhoneScoreRule;
import app.schedule.ui.AddCiCallback;
import app.schedule.ui.DetailCiCloseCallback;
import app.account.AccountManager;
import app.storage.IntentObjectStore;
import app.storage.LocalPreferences;
import app.update.UpdateDialogFragment;
import app.usage.UsageStatsUtil;
import app.util.DialogUtils;
import app.util.LocationHelper;
import app.wechat.WeChatManager;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kongzue.dialogx.interfaces.OnMenuItemClickListener;

import cool.welearn.xsz.R;
import cool.welearn.xsz.baseui.BaseActivity;
import cool.welearn.xsz.component.ViewGroup.FormRowEdit;
import cool.welearn.xsz.model.ct.jsbridge.JsCtExtraInfoBean;
import cool.welearn.xsz.model.ct.ocr.OcrCourseInfoBean;
import cool.welearn.xsz.model.inst.InstBase;
import cool.welearn.xsz.model.inst.SectionTimeItemBean;
import cool.welearn.xsz.model.remind.RemindBase;
import cool.welearn.xsz.model.usr.UsrBase;
import cool.welearn.xsz.page.account.EditProfileActivity;
import cool.welearn.xsz.page.account.LoginActivity;
import cool.welearn.xsz.page.ci.DetailCiActivity;
import cool.welearn.xsz.page.ct.imports.QualeVikOcrActivity;
import cool.welearn.xsz.page.ct.imports.QualeVikOcrEditCourseActivity;
import cool.welearn.xsz.page.ct.section.SectionTimeInitActivity;
import cool.welearn.xsz.page.ct.set.ui.SetCtTimeActivity;
import cool.welearn.xsz.page.ct.set.ui.SetCtUiActivity;
import cool.welearn.xsz.page.grade.AddGradeActivity;
import cool.welearn.xsz.page.grade.EditGradeActivity;
import cool.welearn.xsz.page.grade.imports.PrinoMexActivity;
import cool.welearn.xsz.page.inst.ChooseInstActivity;
import cool.welearn.xsz.page.inst.CreateInstActivity;
import cool.welearn.xsz.page.inst.SetInstActivity;
import cool.welearn.xsz.page.activitys.mine.AccountSecurityActivity;
import cool.welearn.xsz.page.remind.RemindDetailActivity;
import cool.welearn.xsz.page.remind.RemindEditActivity;
import cool.welearn.xsz.page.remind.RepeatRemindEditActivity;
import cool.welearn.xsz.page.rule.rule.RuleActivity;
import cool.welearn.xsz.page.rule.score.RuleUpdateForTeamActivity;

import java.util.Arrays;
import java.util.List;
import java.util.TreeMap;

import io.reactivex.functions.Consumer;

/** Dispatches UI callbacks; {@code kind} selects the handled case. */
public final class UiEventHandler implements Consumer, AlertDialog.ConfirmListener, FormRowEdit.TextClickListener, BaseQuickAdapter.OnItemChildClickListener, OnOptionsSelectListener, AlertDialog.CancelListener, OnMenuItemClickListener {
    /**
     * target's type depends on kind. Each method casts it to whatever its branch expects, and a
     * mismatched kind throws a ClassCastException.
     */
    public final Object target;
    public final int kind;

    public UiEventHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onCancel() {
        // A cancel button (SetCtUiActivity's 退出, kind 16) takes the same branches as confirm.
        onConfirm();
    }

    @Override
    public void onConfirm() {
        switch (kind) {
            case 9:
                DestroyAccountCallback callback = (DestroyAccountCallback) this.target;
                BaseActivity activity2 = callback.activity;
                Context context = activity2.activity;
                Intent intent = new Intent(context, LoginActivity.class);
                // The login screen starts as the only activity in a fresh task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                callback.activity.startActivity(intent);
                return;
            case 11:
                ((AddCiCallback) this.target).activity.finish();
                return;
            case 12:
                DetailCiActivity activity3 = (DetailCiActivity) this.target;
                activity3.showLoading();
                CtManager.getInstance()
                        .bindCourse(activity3.courseTableId, activity3.courseId, new DetailCiCloseCallback(activity3));
                return;
            case 16:
                SetCtUiActivity activity4 = (SetCtUiActivity) this.target;
                // restoreCtSet runs before finish.
                activity4.ctInfo.restoreCtSet();
                activity4.finish();
                return;
            case 19:
                PrinoMexActivity activity5 = (PrinoMexActivity) this.target;
                activity5.showOptionDialog();
                return;
            case 23:
                AccountSecurityActivity activity6 = (AccountSecurityActivity) this.target;
                // The account is cleared and the WeChat app unregistered before the login screen
                // is started with the same task-clearing flags.
                AccountManager.getInstance().clearAccount();
                WeChatManager.getInstance().api.unregisterApp();
                Intent intent2 = new Intent(activity6, LoginActivity.class);
                intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity6.startActivity(intent2);
                return;
            case 24:
                AlertDialog dialog = (AlertDialog) this.target;
                dialog.dismiss();
                return;
            // Every kind not listed above lands here and deletes the remind identified by
            // remindId.
            default:
                RemindDetailActivity activity7 = (RemindDetailActivity) this.target;
                activity7.showLoading();
                RemindService service = RemindService.getInstance();
                long remindId = activity7.remindId;
                RemindDetailDeleteCallback callback2 = new RemindDetailDeleteCallback(activity7);
                TreeMap map = new TreeMap<>();
                map.put("remindId", remindId);
                service.schedule(service.getApi().deleteRemind(service.buildBody(map)))
                        .subscribe(new RemindActionCallbackA(service, callback2));
        }
    }

    @Override
    public void onOptionsSelect(int p1, int p2, int p3, View p4) {
        switch (kind) {
            case 14:
                SectionTimeInitActivity activity = (SectionTimeInitActivity) this.target;
                // p1 is a zero-based index, so the wanted section count is p1 + 1.
                activity.mHetMaxSection.setRowValue(AppConstants.sectionCountList.get(p1));
                List clones = activity.adapter.data;
                // Despite its name, targetSectionCount holds the current list size.
                int targetSectionCount = clones.size();
                if (p1 + 1 > targetSectionCount) {
                    for (int i = 0; i < p1 + 1 - targetSectionCount; i++) {
                        // New rows are numbered on from the current size. With 3 rows and p1 = 5,
                        // three rows numbered 3, 4 and 5 are appended to the adapter's own list.
                        clones.add(new SectionTimeItemBean("00:00", "00:00", targetSectionCount + i));
                    }
                } else {
                    if (p1 + 1 < clones.size()) {
                        // subList returns a view backed by the original list, not a separate copy.
                        // When the count is unchanged, the list is passed on as it is.
                        clones = clones.subList(0, p1 + 1);
                    }
                }
                activity.adapter.setNewData(clones);
                return;
            case 17:
                AddGradeActivity activity2 = (AddGradeActivity) this.target;
                activity2.mSemester.setText(activity2.semesters.get(p1));
                activity2.gradeInfo.setSemester(activity2.semesters.get(p1));
                return;
            case 18:
                EditGradeActivity activity3 = (EditGradeActivity) this.target;
                activity3.mEndYear.setText(AppConstants.yearList.get(p1));
                activity3.gradeInfo.setCollegeYearEnd(AppConstants.yearList.get(p1));
                return;
            case 21:
                CreateInstActivity activity4 = (CreateInstActivity) this.target;
                // InstTypeList and InstTypeHintList are read at the same index, so they must stay
                // parallel.
                activity4.instType = InstBase.InstTypeList[p1];
                activity4.schoolTypeName = InstBase.InstTypeHintList[p1];
                activity4.mHetSchoolType.setRowValue(activity4.schoolTypeName);
                return;
            case 22:
                SetInstActivity activity5 = (SetInstActivity) this.target;
                activity5.studentType = UsrBase.StudentTypeList[p1];
                activity5.mTvStudentType.setText(UsrBase.getStudentTypeHint(activity5.studentType));
                return;
            case 26:
                RemindEditActivity activity6 = (RemindEditActivity) this.target;
                activity6.remindInfo.setRmHomePreShow(RemindBase.HomePreShowDayList[p1]);
                activity6.mRmHomePreShow.setText(activity6.remindInfo.getRmHomePreShowText());
                return;
            default:
                RuleUpdateForTeamActivity activity7 = (RuleUpdateForTeamActivity) this.target;
                String strTime = AppConstants.hours.get(p1) + ":" + AppConstants.minutes.get(p2);
                // "HH:mm" is converted to seconds for the rule; the score text is then built from
                // the end time in minutes.
                activity7.ruleBean.setEndTimeSeconds(PickerDialogs.timeToSeconds(strTime));
                activity7.mLastUsageValue.setText(strTime);
                activity7.mLastUsageScoreValue.setText(PhoneScoreRule.getInstance()
                        .describeLastUsageRules(activity7.ruleBean.getEndTimeMinutes()));
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int p3) {
        QualeVikOcrActivity activity = (QualeVikOcrActivity) this.target;
        // The keyboard is hidden before either action opens a dialog or a new screen.
        activity.hideKeyboard();
        int viewId = view.getId();
        if (viewId == R.id.deleteCourse) {
            // BoundCallback.onConfirm ignores kind and removes the course at p3 once the user confirms.
            DialogUtils.showTipDialog(activity, "确定删除？", new BoundCallback(activity, p3, 2));
        } else if (viewId == R.id.editCourse) {
            OcrCourseInfoBean courseInfoBean = (OcrCourseInfoBean) adapter.getData().get(p3);
            JsCtExtraInfoBean extraInfo = activity.extraInfo;
            Intent intent = new Intent(activity, QualeVikOcrEditCourseActivity.class);
            IntentObjectStore.putObject(intent, "Key_jsCtExtraInfoBean", extraInfo);
            IntentObjectStore.putObject(intent, "Key_ocrCourseInfoBean", courseInfoBean);
            // The edited course comes back under request code 10001.
            activity.startActivityForResult(intent, 10001);
        }
    }

    @Override
    public boolean onClick(Object dialog, CharSequence text, int index) {
        RuleActivity activity = (RuleActivity) this.target;
        // Only indices 0 and 1 change the stat type. Any other index skips the switch but still
        // clears today's data below.
        switch (index) {
            case 0: {
                UsageStatsUtil.statType = "ParseEventOnly";
                SharedPreferences.Editor editor = LocalPreferences.getInstance().prefs.edit();
                // The choice is kept both in the static field and in preferences, so it applies
                // now and after a restart.
                editor.putString("PhoneUsageStatType", "ParseEventOnly");
                editor.apply();
                break;
            }
            case 1: {
                UsageStatsUtil.statType = "ParseEventAndStat";
                SharedPreferences.Editor editor = LocalPreferences.getInstance().prefs.edit();
                editor.putString("PhoneUsageStatType", "ParseEventAndStat");
                editor.apply();
            }
        }
        RulePresenter presenter = activity.presenter;
        long usrId = AccountManager.getInstance().usrId;
        String strCurrDate = PickerDialogs.currentDate();
        String[] whereArgs = {String.valueOf(usrId), strCurrDate};
        // Today's stored phone and app usage rows for the current user are deleted under both stat
        // types.
        DbHelper.getInstance()
                .getWritableDatabase()
                .delete("t_phone_usage_stat", "usr_id = ? and usage_date = ?", whereArgs);
        long usrId2 = AccountManager.getInstance().usrId;
        String strCurrDate2 = PickerDialogs.currentDate();
        String[] whereArgs2 = {String.valueOf(usrId2), strCurrDate2};
        DbHelper.getInstance()
                .getWritableDatabase()
                .delete("t_app_usage_stat", "usr_id = ? and usage_date = ?", whereArgs2);
        // Every scoreCalculateTime is reset to an empty string before the refresh.
        presenter.resetCalculateTimes();
        activity.refresh(false);
        return false;
    }

    @Override
    public void onTextClick() {
        switch (kind) {
            case 10:
                EditProfileActivity activity = (EditProfileActivity) this.target;
                activity.hideKeyboard();
                String strCurrentStudentType = activity.mHetStudentType.getRowValue();
                StudentTypePickerListener listener = new StudentTypePickerListener(activity);
                PickerDialogs.showOptionPicker(activity, strCurrentStudentType,
                        Arrays.asList(UsrBase.StudentTypeHintList), listener).show();
                return;
            case 15:
                SetCtTimeActivity activity2 = (SetCtTimeActivity) this.target;
                // The chosen section count is handled by ActionDispatcher kind 16.
                PickerDialogs.createMaxSectionPicker(activity2, activity2.mHetMaxSection.getRowValue(),
                        new ActionDispatcher(activity2, 16)).show();
                return;
            default:
                RepeatRemindEditActivity activity3 = (RepeatRemindEditActivity) this.target;
                // The chosen remind type is handled by ActionDispatcher kind 28.
                PickerDialogs.showRemindTypePicker(activity3, activity3.remindInfo.getRemindTypeHint(),
                        new ActionDispatcher(activity3, 28)).show();
        }
    }

    @Override
    public void accept(Object data) {
        switch (kind) {
            case 7:
                BaseActivity activity = (BaseActivity) this.target;
                activity.finish();
                return;
            case 8:
                UpdateDialogFragment dialogFragment = (UpdateDialogFragment) this.target;
                // The download runs on its own thread so the UI thread is not blocked.
                Thread thread = new Thread(dialogFragment.dismissAction);
                dialogFragment.downloadThread = thread;
                thread.start();
                ((ProgressBar) dialogFragment.findCachedView(R.id.progressbar_number)).setVisibility(
                        View.VISIBLE);
                ((Button) dialogFragment.findCachedView(R.id.btn_update)).setEnabled(false);
                dialogFragment.downloadComplete = false;
                return;
            default:
                ChooseInstActivity activity2 = (ChooseInstActivity) this.target;
                Boolean aBoolean = (Boolean) data;
                // The location is read only when data is true and location services are enabled;
                // otherwise nothing happens.
                if (aBoolean && LocationHelper.getInstance(activity2)
                        .isLocationEnabled()) {
                    activity2.lastLocation = LocationHelper.getInstance(activity2)
                            .getLocation();
                    activity2.loadNearbyInsts();
                }
        }
    }
}
