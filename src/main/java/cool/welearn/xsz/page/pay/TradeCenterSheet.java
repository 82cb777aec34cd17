/*
 * Bottom-sheet dialog that offers membership log, membership rights and a question form for fees
 * and membership, plus cancel. Each tap goes through onViewClicked, which starts the chosen screen
 * and then closes the sheet. The click wiring comes from TradeCenterSheet_ViewBinding.
 */
package cool.welearn.xsz.page.pay;

import app.timetable.TimetableHelper;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cool.welearn.xsz.R;
import cool.welearn.xsz.baseui.BaseDialog;
import cool.welearn.xsz.page.membership.MemberLogActivity;
import cool.welearn.xsz.page.membership.MemberRightsActivity;
import cool.welearn.xsz.page.mine.QuestionTypeActivity;

public class TradeCenterSheet extends BaseDialog {
    @BindView(R.id.cancel)
    public TextView mCancel;
    @BindView(R.id.question)
    public TextView question;
    public Context context;

    public TradeCenterSheet(Context context) {
        super(context);
        this.context = context;
    }

    @OnClick({R.id.question, R.id.cancel, R.id.membershipRights, R.id.membershipLog})
    public void onViewClicked(View view) {
        // Cancel has no case, so it only reaches the dismiss after the switch.
        switch (view.getId()) {
            case R.id.membershipLog:
                TimetableHelper.startActivityOf(context, MemberLogActivity.class);
                break;
            case R.id.membershipRights:
                TimetableHelper.startActivityOf(context, MemberRightsActivity.class);
                break;
            case R.id.question:
                // Opens the question screen with its title text and the category key "MEMBERSHIP",
                // so the question is filed under fees and membership.
                QuestionTypeActivity.start(context, "问题分类：收费及会员", "MEMBERSHIP");
                break;
        }
        // Runs after every branch, so the sheet always closes after a tap.
        dismiss();
    }

    @Override
    public int getLayoutId() {
        return R.layout.trade_center_dialog_sheet;
    }
}
