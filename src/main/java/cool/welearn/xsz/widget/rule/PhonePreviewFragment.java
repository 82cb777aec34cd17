/*
 * Draws a static sample of the phone-usage widget inside the widget configuration flow. It reuses
 * the real widget layout and paints it from the inherited config object, so colour edits can be
 * seen before they are applied. refreshView does all the painting and runs on each resume, which
 * picks up config changes made while the fragment was hidden. The widget background and three data
 * rows are styled in turn: unlock count, usage time and rule score.
 */
package cool.welearn.xsz.widget.rule;

import widgetconfig.PreviewFragment;

import android.content.res.ColorStateList;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import cool.welearn.xsz.R;

/**
 * Preview of the phone-usage widget. Colours come from config, while the progress values and
 * texts are fixed samples rather than real usage data.
 */
public class PhonePreviewFragment extends PreviewFragment {

    @BindView(R.id.widgetBg)
    public ImageView mWidgetBg;

    @BindView(R.id.unlockCountBg)
    public ImageView mUnlockCountBg;

    @BindView(R.id.unlockCountProgress)
    public ProgressBar mUnlockCountProgress;

    @BindView(R.id.unlockCountValue)
    public TextView mUnlockCountValue;

    @BindView(R.id.usageTimeBg)
    public ImageView mUsageTimeBg;

    @BindView(R.id.usageTimeProgress)
    public ProgressBar mUsageTimeProgress;

    @BindView(R.id.usageTimeValue)
    public TextView mUsageTimeValue;

    @BindView(R.id.ruleScoreBg)
    public ImageView mRuleScoreBg;

    @BindView(R.id.ruleScoreProgress)
    public ProgressBar mRuleScoreProgress;

    @BindView(R.id.ruleScoreValue)
    public TextView mRuleScoreValue;


    @Override
    public int getLayoutId() {
        // Reusing the home-screen widget layout keeps the preview and the real widget identical in
        // structure.
        return R.layout.rule_phone_widget;
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshView();
    }

    @Override
    public void refreshView() {
        // The colour filter tints the image while setImageAlpha sets its opacity, so colour and
        // transparency are configured separately.
        mWidgetBg.setColorFilter(config.getBgColor_Total());
        mWidgetBg.setImageAlpha(config.getBgColor_Total_Alpha());

        mUnlockCountBg.setColorFilter(config.getBgColor_DataUnit());
        mUnlockCountBg.setImageAlpha(config.getBgColor_DataUnit_Alpha());
        // Assumes the bar's maximum is the layout's value; with the default of 100, 30 fills about
        // a third.
        mUnlockCountProgress.setProgress(30);
        // The filled part uses the control colour, while the track below reuses the row's
        // data-unit colour so the unfilled part matches its row.
        mUnlockCountProgress.setProgressTintList(ColorStateList.valueOf(config.getBgColor_Control()));
        mUnlockCountProgress.setProgressBackgroundTintList(ColorStateList.valueOf(config.getBgColor_DataUnit()));
        mUnlockCountValue.setText("解锁：20次");
        mUnlockCountValue.setTextColor(config.getFgColor_Fill());

        // Same four steps as the unlock row: row tint and alpha, progress value, two progress
        // tints, then text and text colour.
        mUsageTimeBg.setColorFilter(config.getBgColor_DataUnit());
        mUsageTimeBg.setImageAlpha(config.getBgColor_DataUnit_Alpha());
        mUsageTimeProgress.setProgress(50);
        mUsageTimeProgress.setProgressTintList(ColorStateList.valueOf(config.getBgColor_Control()));
        mUsageTimeProgress.setProgressBackgroundTintList(ColorStateList.valueOf(config.getBgColor_DataUnit()));
        mUsageTimeValue.setText("已用：60分钟");
        mUsageTimeValue.setTextColor(config.getFgColor_Fill());

        // The score row shows 90 both as bar progress and as text, unlike the other rows, whose
        // text values differ from their bar values.
        mRuleScoreBg.setColorFilter(config.getBgColor_DataUnit());
        mRuleScoreBg.setImageAlpha(config.getBgColor_DataUnit_Alpha());
        mRuleScoreProgress.setProgress(90);
        mRuleScoreProgress.setProgressTintList(ColorStateList.valueOf(config.getBgColor_Control()));
        mRuleScoreProgress.setProgressBackgroundTintList(ColorStateList.valueOf(config.getBgColor_DataUnit()));
        mRuleScoreValue.setText("得分：90分");
        mRuleScoreValue.setTextColor(config.getFgColor_Fill());
    }
}
