/*
 * Shows the signed-in user's name, school and head icon, and a set of rows that open other
 * screens, start a partner check through WeChatManager or fetch an invite key. The view fields are
 * filled by MineFragment_ViewBinding, which sends every bound click to onViewClicked. Each start
 * sends a praise-info request while the static dataLoaded flag is false. Each resume re-reads the
 * profile from AccountManager and requests membership data. Because Android calls onStart before
 * onResume, the praise request is sent before the membership request, and both hand their results
 * to view callbacks built with this fragment.
 */
package cool.welearn.xsz.page.tab.me;

import app.account.AccountManager;
import app.account.PublicProfileManager;
import app.base.BaseFragment;
import app.net.callback.MembershipCallback;
import app.net.callback.MembershipPresenter;
import app.promote.PraiseAppInfoCallback;
import app.promote.PromoteManager;
import app.timetable.TimetableHelper;
import app.wechat.WeChatManager;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import butterknife.BindView;
import butterknife.OnClick;

import cool.welearn.xsz.R;
import cool.welearn.xsz.component.ViewGroup.ActionListRow;
import cool.welearn.xsz.model.usr.UsrProfileBean;
import cool.welearn.xsz.page.account.MyProfileActivity;
import cool.welearn.xsz.page.ct.base.MyCtActivity;
import cool.welearn.xsz.page.grade.MyGradeActivity;
import cool.welearn.xsz.page.mine.AboutUsActivity;
import cool.welearn.xsz.page.mine.CustomerServiceActivity;
import cool.welearn.xsz.page.mine.SetActivity;
import cool.welearn.xsz.page.pay.TradeCenterActivity;
import cool.welearn.xsz.page.remind.MyRemindActivity;
import cool.welearn.xsz.page.tab.main.MainActivity;

import com.gyf.immersionbar.ImmersionBar;

import java.util.Objects;

import callback.InviteKeyViewCallback;
import callback.MembershipViewCallback;
import callback.PraiseViewCallback;

public class MineFragment extends BaseFragment {
    /**
     * The ButterKnife fields are filled by MineFragment_ViewBinding when the layout is bound and
     * set back to null by its unbind, so they are only usable between those two calls.
     */
    @BindView(R.id.guideLine)
    public Guideline mGuideLine;
    @BindView(R.id.imgLogo)
    public ImageView mImgLogo;
    @BindView(R.id.tvUserName)
    public TextView mTvUserName;
    @BindView(R.id.tvSchoolName)
    public TextView mTvSchoolName;
    @BindView(R.id.iconRight)
    public ImageView mIconRight;
    @BindView(R.id.cstHeaderView)
    public ConstraintLayout mCstHeaderView;
    @BindView(R.id.hivSetting)
    public ActionListRow mHivSetting;
    @BindView(R.id.hivCt)
    public ActionListRow mHivCt;
    @BindView(R.id.hivGrade)
    public ActionListRow mHivGrade;
    @BindView(R.id.hivRemind)
    public ActionListRow mHivRemind;
    @BindView(R.id.hivTeasing)
    public ActionListRow mHivTeasing;
    @BindView(R.id.hivTrade)
    public ActionListRow mHivTrade;
    @BindView(R.id.parterLayout)
    public LinearLayout mParterLayout;
    /**
     * Holds the profile last read in onResume, and stays null until the first resume.
     */
    public UsrProfileBean usrProfile;
    /**
     * Being static, this value is shared by every MineFragment instance in the process and
     * outlives any one fragment. onStart only reads it, and while it is false every start shows
     * the dialog and sends the praise request.
     */
    public static boolean dataLoaded = false;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast ties this fragment to MainActivity: any other host throws ClassCastException
        // here, and a null presenter fails at once with NullPointerException instead of at some
        // later use.
        MainActivity activity = (MainActivity) host;
        Objects.requireNonNull(activity.presenter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.tab_me;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initStatusBar() {
        // Each option is only recorded on the builder, and init() applies them all, so it must
        // stay the last call. The colors are passed as resource ids.
        ImmersionBar configurator = ImmersionBar.with(this);
        configurator.fitsSystemWindows(true);
        configurator.statusBarDarkFont(true);
        configurator.statusBarColor(R.color.colorPrimaryDark);
        configurator.navigationBarColor(R.color.colorSecondary);
        configurator.navigationBarDarkIcon(true);
        configurator.init();
    }

    @Override
    public void onResume() {
        super.onResume();

        // The profile is read again on every resume, so a profile replaced in AccountManager while
        // this tab was hidden is shown on return. It must be non-null here, or the getters below
        // throw.
        UsrProfileBean usrProfile = AccountManager.getInstance().usrProfile;
        this.usrProfile = usrProfile;
        mTvUserName.setText(usrProfile.getNickName());
        mTvSchoolName.setText(usrProfile.getInstName());

        // 动态设置头像
        PublicProfileManager.getInstance().loadHeadIcon(host, usrProfile.getHeadIcon(),
                mImgLogo);
        // The loading indicator is raised before the membership request, which is sent again on
        // every resume.
        showLoading();
        MembershipPresenter membershipPresenter = MembershipPresenter.getInstance();
        MembershipViewCallback viewCallback = new MembershipViewCallback(this);
        // schedule is applied to the API observable before subscribing. MembershipCallback
        // receives the presenter and the view callback that holds this fragment.
        membershipPresenter.schedule(membershipPresenter.getApi().getMembership())
                .subscribe(new MembershipCallback(membershipPresenter, viewCallback));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Once dataLoaded is true, later starts skip both the loading dialog and the praise
        // request.
        if ((!MineFragment.dataLoaded)) {
            showLoadingDialog();
            PromoteManager promoteManager = PromoteManager.getInstance();
            PraiseViewCallback viewCallback = new PraiseViewCallback(this);
            promoteManager.schedule(promoteManager.getApi().getPraiseAppInfo())
                    .subscribe(new PraiseAppInfoCallback(promoteManager, viewCallback));
        }
    }

    @OnClick({R.id.cstHeaderView,
            R.id.hivSetting,R.id.hivCt, R.id.hivGrade, R.id.hivRemind, R.id.hivTeasing,
            R.id.hivTrade, R.id.parterLayout, R.id.littleHope, R.id.shareApp})
    public void onViewClicked(View view) {
        // Dispatch is by the clicked view's id. The binding also routes imgLogo here, and an id
        // with no case, such as imgLogo, falls through with no action.
        switch (view.getId()) {
            case R.id.cstHeaderView:
                startActivity(new Intent(host, MyProfileActivity.class));
                break;
            case R.id.hivCt:
                startActivity(new Intent(host, MyCtActivity.class));
                break;
            case R.id.hivGrade:
                startActivity(new Intent(host, MyGradeActivity.class));
                break;
            case R.id.hivSetting:
                startActivity(new Intent(host, SetActivity.class));
                break;
            case R.id.hivRemind:
                startActivity(new Intent(host, MyRemindActivity.class));
                break;
            case R.id.hivTeasing:
                startActivity(new Intent(host, CustomerServiceActivity.class));
                break;
            case R.id.hivTrade:
                // Unlike the other rows, this launch goes through the host activity's
                // startActivity rather than the fragment's own.
                host.startActivity(new Intent(host, TradeCenterActivity.class));
                break;
            case R.id.parterLayout:
                // Hands the value of getInstHomeUrl to checkWeChatBinding, the same call
                // TeamRuleActivity makes with team page paths.
                WeChatManager.getInstance().checkWeChatBinding(getContext(),
                        WeChatManager.getInstance().getInstHomeUrl());
                break;
            case R.id.littleHope:
                TimetableHelper.<AboutUsActivity>startActivityOf(getContext(),
                        AboutUsActivity.class);
                break;
            case R.id.shareApp:
                // The dialog is raised before fetchInviteKey. InviteKeyViewCallback is given this
                // fragment so it can act on the result.
                showLoadingDialog();
                PromoteManager.getInstance().fetchInviteKey(new InviteKeyViewCallback(this));
                break;
        }
    }
}
