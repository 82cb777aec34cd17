/*
 * Bottom sheet with question and cancel. Question opens QuestionTypeActivity with a title string
 * and the category key "MEMBERSHIP". Both options close the sheet.
 */
package cool.welearn.xsz.component.dialog;

import android.content.Context;
import android.view.View;

import butterknife.OnClick;

import cool.welearn.xsz.R;
import cool.welearn.xsz.page.activitys.mine.QuestionTypeActivity;

import core.app.module.dialog.BaseBottomSheet;

public class TradingCenterSheet extends BaseBottomSheet {

    /**
     * Context given to the constructor, used to start QuestionTypeActivity.
     */
    public Context context;

    public TradingCenterSheet(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_sheet_trading_center;
    }

    @OnClick({R.id.question, R.id.cancel})
    public void onViewClicked(View view) {
        // R.id.cancel has no case here and simply falls to the dismiss.
        switch (view.getId()) {
            case R.id.question:
                // 点击问题
                QuestionTypeActivity.start(this.context, "问题分类：收费及会员", "MEMBERSHIP");
                break;
        }
        // Runs for both ids, so the sheet closes after the activity is launched as well.
        this.dismiss();
    }
}
