package cool.welearn.xsz.widget.rule;

import fragment.BaseFragment;

import android.content.res.ColorStateList;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import cool.welearn.xsz.R;

/**
 * Preview of the phone-usage widget. Colours come from uiConfig, while the progress values and
 * texts are fixed samples rather than real usage data.
 */
public class PhonePreviewFragment extends BaseFragment {

    @BindView
    public ImageView mWidgetBg;

    @BindView
    public ImageView mUnlockCountBg;

    @BindView
    public ProgressBar mUnlockCountProgress;

    @BindView
    public TextView mUnlockCountValue;

    @BindView
    public ImageView mUsageTimeBg;

    @BindView
    public ProgressBar mUsageTimeProgress;

    @BindView
    public TextView mUsageTimeValue;

    @BindView
    public ImageView mRuleScoreBg;

    @BindView
    public ProgressBar mRuleScoreProgress;

    @BindView
    public TextView mRuleScoreValue;


    @Override
    public int getLayoutId() {
        return R.layout.rule_phone_widget;
    }

    /**
     * Redrawn on every resume so colour changes made elsewhere show on return.
     */
    @Override
    public void onResume() {
        super.onResume();
        refreshViews();
    }

    @Override
    public void refreshViews() {
        // Each background image is tinted with a colour filter and faded with image alpha (0–255).
        mWidgetBg.setColorFilter(uiConfig.getBgColor_Total());
        mWidgetBg.setImageAlpha(uiConfig.getBgColor_Total_Alpha());

        mUnlockCountBg.setColorFilter(uiConfig.getBgColor_DataUnit());
        mUnlockCountBg.setImageAlpha(uiConfig.getBgColor_DataUnit_Alpha());
        // The sample fill is a share of the bar's maximum; for example, 30 of a max of 100 fills
        // about a third.
        mUnlockCountProgress.setProgress(30);
        mUnlockCountProgress.setProgressTintList(ColorStateList.valueOf(uiConfig.getBgColor_Control()));
        // The track gets the same colour as the cell background, and the fill gets the control
        // colour.
        mUnlockCountProgress.setProgressBackgroundTintList(ColorStateList.valueOf(uiConfig.getBgColor_DataUnit()));
        mUnlockCountValue.setText("解锁：20次");
        mUnlockCountValue.setTextColor(uiConfig.getFgColor_Fill());

        mUsageTimeBg.setColorFilter(uiConfig.getBgColor_DataUnit());
        mUsageTimeBg.setImageAlpha(uiConfig.getBgColor_DataUnit_Alpha());
        mUsageTimeProgress.setProgress(50);
        mUsageTimeProgress.setProgressTintList(ColorStateList.valueOf(uiConfig.getBgColor_Control()));
        mUsageTimeProgress.setProgressBackgroundTintList(ColorStateList.valueOf(uiConfig.getBgColor_DataUnit()));
        mUsageTimeValue.setText("已用：60分钟");
        mUsageTimeValue.setTextColor(uiConfig.getFgColor_Fill());

        mRuleScoreBg.setColorFilter(uiConfig.getBgColor_DataUnit());
        mRuleScoreBg.setImageAlpha(uiConfig.getBgColor_DataUnit_Alpha());
        mRuleScoreProgress.setProgress(90);
        mRuleScoreProgress.setProgressTintList(ColorStateList.valueOf(uiConfig.getBgColor_Control()));
        mRuleScoreProgress.setProgressBackgroundTintList(ColorStateList.valueOf(uiConfig.getBgColor_DataUnit()));
        mRuleScoreValue.setText("得分：90分");
        mRuleScoreValue.setTextColor(uiConfig.getFgColor_Fill());
    }
}
