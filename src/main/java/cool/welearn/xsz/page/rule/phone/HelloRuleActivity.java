/*
 * Shows a static introduction screen whose four text blocks are filled in init, and lets the user
 * request an invite key to share the app. The share button's click is wired by the companion
 * binding class, which calls onClick. An uncancellable loading dialog goes up while PromoteManager
 * fetches the key, and an InviteKeyCallback built on this activity receives the result.
 */
package cool.welearn.xsz.page.rule.phone;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cool.welearn.xsz.R;
import cool.welearn.xsz.baseui.BaseActivity;

import callbacks.InviteKeyCallback;

import app.promote.PromoteManager;
import app.timetable.TimetableHelper;

public class HelloRuleActivity extends BaseActivity {
    @BindView(R.id.welcome)
    public TextView mWelcome;
    @BindView(R.id.findMyself)
    public TextView mFindMyself;
    @BindView(R.id.howToUse)
    public TextView mHowToUse;
    @BindView(R.id.teamRule)
    public TextView mTeamRule;


    /**
     * Entry point for other screens; TimetableHelper performs the launch with the given context.
     */
    public static void start(Context context) {
        TimetableHelper.startActivityOf(context, HelloRuleActivity.class);
    }

    @Override
    public void init() {
        mWelcome.setText("1. 你是否有手机强迫症，一睁眼就拿起手机刷视频\n" +
                "2. 你是否隔几分钟就打开手机，来来回回切换APP\n" +
                "3. 你是否已落入诱人的信息茧房，时间极其碎片化");
        mFindMyself.setText("1. 小书桌将带你了解每天的手机和APP使用状况\n" +
                "2. 通过使用时长，你会科学地分配自己的时间\n" +
                "3. 通过解锁次数，你会下意识地减少时间碎片");
        mHowToUse.setText("1. 请开启小书桌「使用情况访问权限」\n" +
                "2. 小书桌会自动记录你每天的手机使用状况\n" +
                "3. 可以设置自律目标，小书桌会为你的自律打分\n" +
                "4. 每周回顾下手机的使用，不一样的你会很COOL");
        mTeamRule.setText("1. 想走得快，就独自上路；想走得远，就结伴同行\n" +
                "2. 可以邀请好友、闺蜜、班级一起使用小书桌\n" +
                "3. 小书桌会按同一规则为每个人的自律打分并排名\n" +
                "4. 先进者珍惜，后进者知耻，道阻且长一起加油");
    }

    @OnClick()
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnShareApp:
                // Shown before the request starts so the user cannot tap share again while the key
                // is fetched; this method never dismisses it.
                showUncancellableLoading();
                PromoteManager.getInstance()
                        .fetchInviteKey(new InviteKeyCallback(this));
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.hello_rule_activity;
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
