/*
 * Daily self-discipline score page that keeps a timestamp in seconds for the day being shown.
 * Every resume and every day step calls refresh. refresh writes the date and weekday, then stops
 * at a usage-access dialog if access is missing. Otherwise it asks PhoneUsageRuleStore to fetch
 * the user's rule with a RuleScoreDayCallback built on this activity. Buttons open the week and
 * month reports, share a screenshot, or move one day back or forward.
 */
package cool.welearn.xsz.page.rule.score;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cool.welearn.xsz.R;
import cool.welearn.xsz.baseui.BaseActivity;
import cool.welearn.xsz.model.rule.PhoneUsageRuleBean;
import cool.welearn.xsz.model.rule.RuleScoreBean;

import app.rule.PhoneUsageRuleStore;
import app.rule.ui.RuleScoreDayCallback;
import app.usage.UsageAccessHelper;
import app.wechat.WeChatShare;
import picker.PickerDialogs;
import image.BitmapUtil;
import common.DateUtils;
import usage.AppEventSummary;

public class RuleScoreDayActivity extends BaseActivity {
    public @BindView(R.id.dateContent) TextView mTvDateContent;
    //最终得分
    public @BindView(R.id.ruleScoreFinal) TextView mTvRuleScoreFinal;
    //解锁次数
    public @BindView(R.id.unlockCountValue) TextView mTvUnlockCountValue;
    public @BindView(R.id.unlockCountScoreValue) TextView mTvUnlockCountScoreValue;
    //使用时长
    public @BindView(R.id.usageMinutesValue) TextView mTvUsageMinutesValue;
    public @BindView(R.id.usageMinutesScoreValue) TextView mTvUsageMinutesScoreValue;
    //首次使用
    public @BindView(R.id.firstUsageValue) TextView mTvFirstUsageValue;
    public @BindView(R.id.firstUsageScoreValue) TextView mTvFirstUsageScoreValue;
    //最后使用
    public @BindView(R.id.lastUsageValue) TextView mTvLastUsageValue;
    public @BindView(R.id.lastUsageScoreValue) TextView mTvLastUsageScoreValue;

    public final static int DEFAULT_VALUE = 0;
    /**
     * Starts at the current time in seconds; the day buttons shift it by 86400 per step.
     */
    public long timestamp = PickerDialogs.nowSeconds();
    public AppEventSummary dayData = null;
    public PhoneUsageRuleBean rule = new PhoneUsageRuleBean();
    public RuleScoreBean score = new RuleScoreBean();

    @Override
    public int getLayoutId() {
        return R.layout.rule_score_day_activity;
    }

    @Override
    public void init() {

    }

    //刷新页面
    public void refresh() {
        mTvDateContent.setText(PickerDialogs.formatDate(timestamp) + " " + DateUtils.formatWeekday(timestamp));

        // The date line is written before this check, so it shows the new day even when no usage
        // data can be read.
        if (!UsageAccessHelper.isUsageAccessGranted(this)) {
            UsageAccessHelper.showUsageAccessDialog(this);
            return;
        }

        // refresh itself never touches the score views; the fetch is handed a callback that
        // receives this activity.
        PhoneUsageRuleStore
                .getInstance().fetchRuleForUser(new RuleScoreDayCallback(this));

    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    @OnClick({R.id.navBack, R.id.weekReport, R.id.monthReport, R.id.sharePage, R.id.preDay, R.id.nextDay})
    public void onClick(View view) {
        Intent mIntent = null;
        Bitmap bitmap = null;
        String dirName = null;
        String fileName = null;

        switch (view.getId()) {
            case R.id.navBack:
                finish();
                break;
            case R.id.weekReport:
                mIntent = new Intent(this, RuleScoreWeekActivity.class);
                startActivity(mIntent);
                break;
            case R.id.monthReport:
                mIntent = new Intent(this, RuleScoreMonthActivity.class);
                startActivity(mIntent);
                break;
            case R.id.sharePage:
                // The capture is saved under the app's files directory with a fixed name, so each
                // share overwrites the last image. It is then added to the gallery and sent
                // through WeChatShare.
                bitmap = BitmapUtil.captureScreen(this);

                dirName = this.getFilesDir().getPath();
                fileName = "小书桌自律得分日报.jpg";
                BitmapUtil.saveBitmap(dirName, fileName, bitmap);
                BitmapUtil.addToGallery(this,dirName, fileName);

                WeChatShare.shareImage(this, bitmap);
                break;
            case R.id.preDay:
                // one day in seconds
                timestamp = timestamp - 86400;
                refresh();
                break;
            case R.id.nextDay:
                // For example, a timestamp of 1,000,000 becomes 1,086,400, exactly 24 hours later,
                // before refresh redraws the page.
                timestamp = timestamp + 86400;
                refresh();
                break;
                default :
                    break;
        }
    }
}
