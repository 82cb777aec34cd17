package cool.welearn.xsz.page.deal;

import picker.PickerDialogs;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cool.welearn.xsz.R;
import cool.welearn.xsz.baseui.BaseActivity;
import cool.welearn.xsz.page.mine.CustomerServiceActivity;

import app.util2.AppUtils;

import app.timetable.TimetableHelper;

import app.util.DialogUtils;

import wd.Analytics;

import app.bundle.ActionDispatcher;

/**
 * Offers permanent membership in exchange for an app-market review. The time spent away at the
 * market decides which dialog appears on return.
 */
public class PermanentMemberActivity extends BaseActivity {

    private static String TAG = PermanentMemberActivity.class.getSimpleName();

    public static void start(Context context){
        TimetableHelper.startActivityOf(context,PermanentMemberActivity.class);
    }

    @OnClick({R.id.btnPraiseApp, R.id.btnContactCs})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.btnPraiseApp:
                Log.i(TAG,"click praise app button");
                // The tap time is stored before leaving, in the seconds of PickerDialogs.nowSeconds,
                // so onResume can measure how long the user was away.
                praiseTime = PickerDialogs.nowSeconds();
                AppUtils.openAppMarket(activity);
                Log.i(TAG,"after go to app market");
                break;
            case R.id.btnContactCs:
                CustomerServiceActivity.start(activity);
                break;
        }
    }

    @BindView(R.id.team)
    public TextView mTeam;

    @BindView(R.id.vision)
    public TextView mVision;

    @BindView(R.id.member)
    public TextView mMember;

    @BindView(R.id.why)
    public TextView mWhy;

    @Override
    public int getLayoutId() {
        return R.layout.permanent_member_activity;
    }

    @Override
    public void init() {

        mTeam.setText("我们是一群爱好学习的极客，有技术大牛，有知名产品人；" +
                "我们聚在一起，想为莘莘学子提供一款干净纯粹的互联网产品，永远没有广告，也不会有小视频游戏等骚扰");

        mVision.setText("1. 做最好的课程表软件\n2. 做莘莘学子最好的学习帮手\n3. 提供最纯粹的学习环境");

        mMember.setText("小书桌的永久会员无需花钱无需看广告，完成这几步即可获得：\n" +
                "1. 轻触下方按钮打开应用市场\n" +
                "2. 为小书桌打个五星好评并附上建议或鼓励的话\n" +
                "3. 产品小姐姐会逐一核对你的好评，作弊的同学会被禁止使用哟");

        mWhy.setText("1. 我们的技术小哥哥和产品小姐姐每天要处理大量的产品设计和软件编写等工作\n" +
                "2. 少了你的鼓励，我们就会非常孤独而没有成就感\n" +
                "3. 你的举手之劳会让我们元气满满，进而可以开发更多的功能");
    }

    /**
     * Zero means no praise tap awaits its return (none yet, or the last one was answered), in
     * which case onResume shows no dialog.
     */
    public long praiseTime = 0;

    @Override
    public void onResume() {
        super.onResume();

        Log.i(TAG,"Activity resumed");

        // For example, a tap at 100 and a return at 104 gives 4, below 6, so the retry message
        // shows. A return at 106 gives 6, which counts as a review.
        if(praiseTime > 0){
            long now = PickerDialogs.nowSeconds();
            long seconds = now - praiseTime;
            praiseTime = 0;

            // Coming back from the app market too quickly is not taken as a real review
            if(seconds < 6){
                DialogUtils.showAlertDialog(activity,"好评过于神速","亲，产品小姐姐会认真拜读您的评论，请重新给个好评呢");
            }else{
                // The event is logged only on the slower path.
                Analytics.getInstance().onEvent("PraiseNow");
                String title = "感谢亲的好评";
                String msg = "产品小姐姐核实后即赠送永久会员";

                // Confirming closes this page (ActionDispatcher kind 25).
                ActionDispatcher yesOnclick = new ActionDispatcher(this, 25);

                DialogUtils.showConfirmDialog(activity,title,msg,yesOnclick);
            }
        }
    }

}
