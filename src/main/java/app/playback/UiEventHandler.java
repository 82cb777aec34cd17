/*
 * Acts as one listener object for many screens. Each callback casts target to the activity, dialog
 * or callback its case expects, then updates that screen, opens another screen or calls a service.
 * onConfirm, onCancel, onOptionsSelect, onTextClick and accept choose their case by kind, and each
 * falls through to a default branch for unlisted values. onItemChildClick and onClick ignore kind
 * and cast to one fixed activity type. A kind that does not match target's type fails with
 * ClassCastException at the cast. Picker indices arrive as p1 and p2 and directly index constant
 * lists and arrays.
 */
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
     * The object the handlers act on; its runtime type must match the branch that kind selects.
     */
    public final Object target;
    /**
     * Case selector. The values listed in the different switches do not overlap, and each switch's
     * default branch takes every value it does not list.
     */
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
                BaseActivity baseActivity = callback.activity;
                Context context = baseActivity.activity;
                // Kind 9 builds the intent from the wrapped activity's context field and starts it
                // from the activity itself.
                Intent intent = new Intent(context, LoginActivity.class);
                // The login screen starts as the only activity in a fresh task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                callback.activity.startActivity(intent);
                return;
            // Kind 11 just closes the activity held by the AddCiCallback.
            case 11:
                ((AddCiCallback) this.target).activity.finish();
                return;
            case 12:
                DetailCiActivity detailCiActivity = (DetailCiActivity) this.target;
                // The loading indicator appears before the asynchronous delete, and
                // DetailCiCloseCallback receives the outcome for that activity.
                detailCiActivity.showLoading();
                CtManager.getInstance()
                        .deleteCourse(detailCiActivity.courseTableId, detailCiActivity.courseId, new DetailCiCloseCallback(detailCiActivity));
                return;
            case 16:
                SetCtUiActivity setCtUiActivity = (SetCtUiActivity) this.target;
                // Kind 16 restores the course table settings through ctInfo before the activity
                // closes.
                setCtUiActivity.ctInfo.restoreCtSet();
                setCtUiActivity.finish();
                return;
            case 19:
                PrinoMexActivity prinoMexActivity = (PrinoMexActivity) this.target;
                prinoMexActivity.showOptionDialog();
                return;
            case 23:
                AccountSecurityActivity accountSecurityActivity = (AccountSecurityActivity) this.target;
                // Kind 23 clears the account data and unregisters the WeChat API, then the login
                // screen replaces the whole task with the same flags as kind 9.
                AccountManager.getInstance().clearAccount();
                WeChatManager.getInstance().api.unregisterApp();
                Intent loginIntent = new Intent(accountSecurityActivity, LoginActivity.class);
                loginIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                accountSecurityActivity.startActivity(loginIntent);
                return;
            case 24:
                AlertDialog dialog = (AlertDialog) this.target;
                dialog.dismiss();
                return;
            default:
                RemindDetailActivity remindDetailActivity = (RemindDetailActivity) this.target;
                // Any kind not listed above lands here and needs a RemindDetailActivity target;
                // loading is shown before the delete request is sent.
                remindDetailActivity.showLoading();
                RemindService service = RemindService.getInstance();
                long remindId = remindDetailActivity.remindId;
                RemindDetailDeleteCallback deleteCallback = new RemindDetailDeleteCallback(remindDetailActivity);
                // The map holds the single key remindId, which buildBody turns into the request
                // body.
                TreeMap map = new TreeMap<>();
                map.put("remindId", remindId);
                // schedule wraps the deleteRemind call, and RemindActionCallbackA, built from the
                // service and RemindDetailDeleteCallback, receives the result.
                service.schedule(service.getApi().deleteRemind(service.buildBody(map)))
                        .subscribe(new RemindActionCallbackA(service, deleteCallback));
        }
    }

    @Override
    public void onOptionsSelect(int p1, int p2, int p3, View p4) {
        switch (kind) {
            case 14:
                SectionTimeInitActivity activity = (SectionTimeInitActivity) this.target;
                // p1 is an index into sectionCountList, and the new section count is p1 + 1.
                activity.mHetMaxSection.setRowValue(AppConstants.sectionCountList.get(p1));
                List clones = activity.adapter.data;
                int currentSectionCount = clones.size();
                // Example: with 4 rows, p1 = 5 appends two rows of "00:00" numbered 4 and 5; with
                // 6 rows, p1 = 2 keeps rows 0 to 2; a matching count leaves the list unchanged.
                if (p1 + 1 > currentSectionCount) {
                    for (int i = 0; i < p1 + 1 - currentSectionCount; i++) {
                        clones.add(new SectionTimeItemBean("00:00", "00:00", currentSectionCount + i));
                    }
                } else {
                    if (p1 + 1 < clones.size()) {
                        // The kept rows are a subList view of the first p1 + 1 entries of the
                        // adapter's own list, handed back through setNewData.
                        clones = clones.subList(0, p1 + 1);
                    }
                }
                activity.adapter.setNewData(clones);
                return;
            case 17:
                AddGradeActivity addGradeActivity = (AddGradeActivity) this.target;
                // Kind 17 shows and stores the same semester string at p1.
                addGradeActivity.mSemester.setText(addGradeActivity.semesters.get(p1));
                addGradeActivity.gradeInfo.setSemester(addGradeActivity.semesters.get(p1));
                return;
            case 18:
                EditGradeActivity editGradeActivity = (EditGradeActivity) this.target;
                // Kind 18 sets the end year both on screen and in gradeInfo.
                editGradeActivity.mEndYear.setText(AppConstants.yearList.get(p1));
                editGradeActivity.gradeInfo.setCollegeYearEnd(AppConstants.yearList.get(p1));
                return;
            case 21:
                CreateInstActivity createInstActivity = (CreateInstActivity) this.target;
                // InstTypeList and InstTypeHintList are read at the same p1, so both must stay
                // index-aligned with the picker's options.
                createInstActivity.instType = InstBase.InstTypeList[p1];
                createInstActivity.schoolTypeName = InstBase.InstTypeHintList[p1];
                createInstActivity.mHetSchoolType.setRowValue(createInstActivity.schoolTypeName);
                return;
            case 22:
                SetInstActivity setInstActivity = (SetInstActivity) this.target;
                setInstActivity.studentType = UsrBase.StudentTypeList[p1];
                // The displayed text is derived from the stored type by getStudentTypeHint rather
                // than read from a parallel array.
                setInstActivity.mTvStudentType.setText(UsrBase.getStudentTypeHint(setInstActivity.studentType));
                return;
            case 26:
                RemindEditActivity remindEditActivity = (RemindEditActivity) this.target;
                remindEditActivity.remindInfo.setRmHomePreShow(RemindBase.HomePreShowDayList[p1]);
                // The text is read back from remindInfo after the day value is stored, so the
                // label matches what was saved.
                remindEditActivity.mRmHomePreShow.setText(remindEditActivity.remindInfo.getRmHomePreShowText());
                return;
            default:
                RuleUpdateForTeamActivity ruleUpdateActivity = (RuleUpdateForTeamActivity) this.target;
                // Default branch: p1 and p2 pick hour and minute strings, for example "22" and
                // "30" giving "22:30". That time is stored as seconds and shown, then read back in
                // minutes to describe the matching last-usage rules.
                String strTime = AppConstants.hours.get(p1) + ":" + AppConstants.minutes.get(p2);
                ruleUpdateActivity.ruleBean.setEndTimeSeconds(PickerDialogs.timeToSeconds(strTime));
                ruleUpdateActivity.mLastUsageValue.setText(strTime);
                ruleUpdateActivity.mLastUsageScoreValue.setText(PhoneScoreRule.getInstance()
                        .describeLastUsageRules(ruleUpdateActivity.ruleBean.getEndTimeMinutes()));
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int p3) {
        // Ignores kind; the adapter belongs to a QualeVikOcrActivity, and p3 is the clicked row.
        QualeVikOcrActivity activity = (QualeVikOcrActivity) this.target;
        // The keyboard is hidden on every child click, including view ids not handled below.
        activity.hideKeyboard();
        int viewId = view.getId();
        if (viewId == R.id.deleteCourse) {
            // BoundCallback.onConfirm ignores kind and removes the course at p3 once the user confirms.
            DialogUtils.showTipDialog(activity, "确定删除？", new BoundCallback(activity, p3, 2));
        } else if (viewId == R.id.editCourse) {
            // The clicked course and the activity's extra info reach the editor through
            // IntentObjectStore under fixed keys, and the editor is started for a result with
            // request code 10001.
            OcrCourseInfoBean courseInfoBean = (OcrCourseInfoBean) adapter.getData().get(p3);
            JsCtExtraInfoBean extraInfo = activity.extraInfo;
            Intent intent = new Intent(activity, QualeVikOcrEditCourseActivity.class);
            IntentObjectStore.putObject(intent, "Key_jsCtExtraInfoBean", extraInfo);
            IntentObjectStore.putObject(intent, "Key_ocrCourseInfoBean", courseInfoBean);
            activity.startActivityForResult(intent, 10001);
        }
    }

    @Override
    public boolean onClick(Object dialog, CharSequence text, int index) {
        // Ignores kind and text. Menu index 0 selects ParseEventOnly and index 1 selects
        // ParseEventAndStat, each kept both in the static UsageStatsUtil.statType and under
        // PhoneUsageStatType in preferences. Any other index changes no mode but still clears the
        // day's data below.
        RuleActivity activity = (RuleActivity) this.target;
        switch (index) {
            case 0: {
                UsageStatsUtil.statType = "ParseEventOnly";
                SharedPreferences.Editor editor = LocalPreferences.getInstance().prefs.edit();
                editor.putString("PhoneUsageStatType", "ParseEventOnly");
                // apply writes the preference asynchronously; the static field already holds the
                // new mode for this process.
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
        // Today's rows for the current user are deleted from both usage tables before the
        // presenter's calculation count is reset and the screen is refreshed.
        DbHelper.getInstance()
                .getWritableDatabase()
                .delete("t_phone_usage_stat", "usr_id = ? and usage_date = ?", whereArgs);
        long usrId2 = AccountManager.getInstance().usrId;
        String strCurrDate2 = PickerDialogs.currentDate();
        String[] whereArgs2 = {String.valueOf(usrId2), strCurrDate2};
        DbHelper.getInstance()
                .getWritableDatabase()
                .delete("t_app_usage_stat", "usr_id = ? and usage_date = ?", whereArgs2);
        presenter.resetCalculateTimes();
        activity.refresh(false);
        return false;
    }

    @Override
    public void onTextClick() {
        switch (kind) {
            case 10:
                EditProfileActivity activity = (EditProfileActivity) this.target;
                // Kind 10 hides the keyboard and opens a student-type picker preselected with the
                // current row value; StudentTypePickerListener handles the choice.
                activity.hideKeyboard();
                String strCurrentStudentType = activity.mHetStudentType.getRowValue();
                StudentTypePickerListener listener = new StudentTypePickerListener(activity);
                PickerDialogs.showOptionPicker(activity, strCurrentStudentType,
                        Arrays.asList(UsrBase.StudentTypeHintList), listener).show();
                return;
            case 15:
                SetCtTimeActivity setCtTimeActivity = (SetCtTimeActivity) this.target;
                // Kind 15 opens the max-section picker with the current value, and the choice goes
                // to an ActionDispatcher with case 16.
                PickerDialogs.createMaxSectionPicker(setCtTimeActivity, setCtTimeActivity.mHetMaxSection.getRowValue(),
                        new ActionDispatcher(setCtTimeActivity, 16)).show();
                return;
            default:
                // Default branch: opens the remind-type picker on a RepeatRemindEditActivity and
                // dispatches the choice through ActionDispatcher case 28.
                RepeatRemindEditActivity repeatRemindEditActivity = (RepeatRemindEditActivity) this.target;
                PickerDialogs.showRemindTypePicker(repeatRemindEditActivity, repeatRemindEditActivity.remindInfo.getRemindTypeHint(),
                        new ActionDispatcher(repeatRemindEditActivity, 28)).show();
        }
    }

    @Override
    public void accept(Object data) {
        switch (kind) {
            case 7:
                // Kind 7 finishes the activity whatever data arrived.
                BaseActivity activity = (BaseActivity) this.target;
                activity.finish();
                return;
            case 8:
                UpdateDialogFragment dialogFragment = (UpdateDialogFragment) this.target;
                // Kind 8 starts the download on a new thread and keeps it in downloadThread, then
                // shows the progress bar, disables the update button and marks the download as not
                // complete.
                Thread thread = new Thread(dialogFragment.downloadAction);
                dialogFragment.downloadThread = thread;
                thread.start();
                ((ProgressBar) dialogFragment.findCachedView(R.id.progressbar_number)).setVisibility(
                        View.VISIBLE);
                ((Button) dialogFragment.findCachedView(R.id.btn_update)).setEnabled(false);
                dialogFragment.downloadComplete = false;
                return;
            default:
                ChooseInstActivity chooseInstActivity = (ChooseInstActivity) this.target;
                // Default branch: data must be a Boolean permission result, and nearby
                // institutions load only when it is true and location is enabled.
                Boolean granted = (Boolean) data;
                if (granted && LocationHelper.getInstance(chooseInstActivity)
                        .isLocationEnabled()) {
                    chooseInstActivity.lastLocation = LocationHelper.getInstance(chooseInstActivity)
                            .getLocation();
                    chooseInstActivity.loadNearbyInsts();
                }
        }
    }
}
