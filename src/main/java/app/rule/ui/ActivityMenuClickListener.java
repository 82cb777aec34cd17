/*
 * Serves as the callback for two pickers on different screens: a usage-minutes option picker that
 * writes the chosen limit into the rule being edited and refreshes its labels, and a bottom menu
 * on a course table screen that either shares the table or opens publishing. One instance holds a
 * single screen, so it can answer only the callback that matches that screen.
 */
package app.rule.ui;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import android.view.View;

import app.account.AccountManager;
import app.coursetable.ct.CtManager;
import app.rule.PhoneScoreRule;
import app.timetable.ParseUtils;
import app.wechat.WeChatShare;
import com.kongzue.dialogx.dialogs.BottomMenu;
import com.kongzue.dialogx.interfaces.OnMenuItemClickListener;
import cool.welearn.xsz.baseui.BaseActivity;
import cool.welearn.xsz.model.rule.PhoneUsageRuleBean;
import cool.welearn.xsz.page.rule.score.RuleUpdateForUsrActivity;
import cool.welearn.xsz.page.tab.ct.CtActivity;
import options.RuleOptions;

import java.util.ArrayList;
import java.util.Objects;

/**
 * The field is a plain Object that each method casts. onOptionsSelect works only when built with a
 * RuleUpdateForUsrActivity, and onClick only with a CtActivity. Any other pairing throws
 * ClassCastException.
 */
public final class ActivityMenuClickListener implements OnOptionsSelectListener, OnMenuItemClickListener{
    public final Object activity;

    public ActivityMenuClickListener(BaseActivity baseActivity) {
        this.activity = baseActivity;
    }

    @Override
    public void onOptionsSelect(int index1, int index2, int index3, View view) {
        RuleUpdateForUsrActivity ruleUpdateForUsrActivity = (RuleUpdateForUsrActivity) activity;
        PhoneUsageRuleBean phoneUsageRuleBean = ruleUpdateForUsrActivity.ruleBean;
        // index1 is the picked row and indexes RuleOptions.usageMinutes directly, so a row past
        // the array's end throws ArrayIndexOutOfBoundsException.
        int minutes = RuleOptions.usageMinutes[index1];
        // The bean stores seconds, so an entry of 45 minutes is saved as 2700; both labels then
        // read getUsageMinutes() back from the bean rather than reusing minutes.
        phoneUsageRuleBean.setUsageSeconds(60 * minutes);
        ruleUpdateForUsrActivity.mUsageMinutesValue.setText(String.valueOf(ruleUpdateForUsrActivity.ruleBean.getUsageMinutes()));
        ruleUpdateForUsrActivity.mUsageMinutesScoreValue.setText(PhoneScoreRule.getInstance().describeUsageRules(ruleUpdateForUsrActivity.ruleBean.getUsageMinutes()));
    }

    @Override
    public boolean onClick(Object dialog, CharSequence text, int index) {
        CtActivity ctActivity = (CtActivity) activity;
        BottomMenu bottomMenu = (BottomMenu) dialog;
        int i = CtActivity.defaultCode;
        // A listener built with null passes the cast above and fails here with
        // NullPointerException, before any branch runs.
        Objects.requireNonNull(ctActivity);
        // Item 0 shares the course table as a mini program page, item 1 opens publishing
        if (index == 0) {
            // The shared path carries the table id and the current user id as query values, so
            // with ctId 12 and usrId 7 it ends in ?ctId=12&sharerId=7; any index other than 0 or 1
            // does nothing.
            WeChatShare.shareMiniProgram(ctActivity, ParseUtils.newBuilderFrom("page/CourseTable/Ct/CtSchedule/CtSchedule?ctId=").append(ctActivity.ctState.ctInfo.getCtId()).append("&sharerId=").append(AccountManager.getInstance().usrId).toString(), ctActivity.ctState.ctInfo.getCtName(), ctActivity.mRootLinearLayout);
        } else if (index == 1) {
            CtManager.getInstance().openPublish(ctActivity, ctActivity.ctState.ctInfo.getCtId());
        }
        return false;
    }
}
