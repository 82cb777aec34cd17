/*
 * Connects MineFragment to its inflated layout and routes twelve clickable views to
 * MineFragment.onViewClicked. For each id, the constructor finds the view in sourceView with c_2.b
 * and passes it to c_2.a with the expected class. Four results go into the fragment's @BindView
 * fields and the rest stay in locals. Each clickable view is also kept in a field of this object
 * so that unbind can remove its listener. unbind clears the four fragment fields and the twelve
 * listeners; calling it a second time throws IllegalStateException.
 */
package cool.welearn.xsz.page.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import butterknife.Unbinder;

import c.b.b_2;
import c.b.c_2;

import cool.welearn.xsz.R;
import cool.welearn.xsz.component.TitleBar.TitleBar;
import cool.welearn.xsz.component.ViewGroup.HorizontalItemView;

/**
 * MineFragment的视图绑定类
 */
public class MineFragment_ViewBinding implements Unbinder {
    /**
     * Fragment being bound; unbind sets this to null, and that null is how a repeated unbind is
     * detected.
     */
    public MineFragment target;

    /**
     * Each of these twelve fields holds a view only so that unbind can remove the listener placed
     * on it in the constructor.
     */
    public View imgLogoView;
    public View cstHeaderView;
    public View hivHelpCenterView;
    public View hivSettingView;
    public View hivCtView;
    public View hivGradeView;
    public View hivRemindView;
    public View hivAliPayView;//支付宝
    public View hivWxPayView;
    public View hivTeasingView;
    public View hivTradingView;
    public View parterLayoutView;


    public MineFragment_ViewBinding(final MineFragment fragment, View sourceView) {
        this.target = fragment;

        View view;
        // guideLine, iconRight and the layout and item views below stay in locals. Only mImgLogo,
        // mTvUserName, mTvSchoolName and mTitleBar are written to the fragment.
        view = c_2.b(sourceView, R.id.guideLine, "field 'mGuideLine'");
        Guideline guideLine = c_2.a(view, R.id.guideLine, "field 'mGuideLine'", Guideline.class);

        //onViewClicked
        view = c_2.b(sourceView, R.id.imgLogo, "field 'mImgLogo' and method 'onViewClicked'");
        // mImgLogo is both stored in the fragment and made clickable, but
        // MineFragment.onViewClicked has no case for R.id.imgLogo.
        fragment.mImgLogo = c_2.a(view, R.id.imgLogo, "field 'mImgLogo'", ImageView.class);
        this.imgLogoView = view;
        // Each anonymous handler captures the final fragment parameter, so the view keeps the
        // fragment reachable until unbind replaces the listener.
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View view) {
                fragment.onViewClicked(view);
            }
        });

        view = c_2.b(sourceView, R.id.tvUserName, "field 'mTvUserName'");
        fragment.mTvUserName = c_2.a(view, R.id.tvUserName, "field 'mTvUserName'", TextView.class);

        view = c_2.b(sourceView, R.id.tvSchoolName, "field 'mTvSchoolName'");
        fragment.mTvSchoolName = c_2.a(view, R.id.tvSchoolName, "field 'mTvSchoolName'", TextView.class);

        view = c_2.b(sourceView, R.id.iconRight, "field 'mIconRight'");
        ImageView iconRight = c_2.a(view, R.id.iconRight, "field 'mIconRight'", ImageView.class);

        //onViewClicked
        view = c_2.b(sourceView, R.id.cstHeaderView, "field 'mCstHeaderView' and method 'onViewClicked'");
        // The id cstHeaderView matches MineFragment's first switch case, which opens
        // MyProfileActivity.
        ConstraintLayout cstHeaderLayout = c_2.a(view, R.id.cstHeaderView, "field 'mCstHeaderView'", ConstraintLayout.class);
        this.cstHeaderView = view;
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View view) {
                fragment.onViewClicked(view);
            }
        });

        //onViewClicked
        view = c_2.b(sourceView, R.id.hivHelpCenter, "field 'mHivHelpCenter' and method 'onViewClicked'");
        // The help center, setting, ct, grade, remind and pay items all follow the same pattern:
        // look up, check the type, keep the view, then attach the forwarding listener.
        HorizontalItemView hivHelpCenter = c_2.a(view, R.id.hivHelpCenter, "field 'mHivHelpCenter'", HorizontalItemView.class);
        this.hivHelpCenterView = view;
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View view) {
                fragment.onViewClicked(view);
            }
        });

        //onViewClicked
        view = c_2.b(sourceView, R.id.hivSetting, "field 'mHivSetting' and method 'onViewClicked'");
        HorizontalItemView hivSetting = c_2.a(view, R.id.hivSetting, "field 'mHivSetting'", HorizontalItemView.class);
        this.hivSettingView = view;
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View view) {
                fragment.onViewClicked(view);
            }
        });

        //onViewClicked
        view = c_2.b(sourceView, R.id.hivCt, "field 'mHivCt' and method 'onViewClicked'");
        HorizontalItemView hivCt = c_2.a(view, R.id.hivCt, "field 'mHivCt'", HorizontalItemView.class);
        this.hivCtView = view;
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View view) {
                fragment.onViewClicked(view);
            }
        });

        //onViewClicked
        view = c_2.b(sourceView, R.id.hivGrade, "field 'mHivGrade' and method 'onViewClicked'");
        HorizontalItemView hivGrade = c_2.a(view, R.id.hivGrade, "field 'mHivGrade'", HorizontalItemView.class);
        this.hivGradeView = view;
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View view) {
                fragment.onViewClicked(view);
            }
        });

        //onViewClicked
        this.hivRemindView = view = c_2.b(sourceView, R.id.hivRemind, "field 'mHivRemind' and method 'onViewClicked'");
        // MineFragment.onViewClicked opens MyRemindActivity for this id.
        HorizontalItemView hivRemind = c_2.a(view, R.id.hivRemind, "field 'mHivRemind'", HorizontalItemView.class);
        this.hivRemindView = view;
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View view) {
                fragment.onViewClicked(view);
            }
        });

        //onViewClicked
        this.hivAliPayView = view=c_2.b(sourceView,R.id.hivAliPay,"field 'mHivAliPay' and method 'onViewClicked'");
        // In MineFragment, hivAliPay opens AliPayActivity and hivWxPay opens WxPayActivity, both
        // through the host activity.
        HorizontalItemView hivAliPay=c_2.a(view,R.id.hivAliPay,"field 'mHivAliPay'", HorizontalItemView.class);
        this.hivAliPayView=view;
        view.setOnClickListener(new b_2(){
            @Override
            public void a(View view) {
                fragment.onViewClicked(view);
            }
        });

        //onViewClicked
        this.hivWxPayView = view=c_2.b(sourceView,R.id.hivWxPay,"field 'mHivWxPay' and method 'onViewClicked'");
        HorizontalItemView hivWxPay=c_2.a(view,R.id.hivWxPay,"field 'mHivWxPay'", HorizontalItemView.class);
        this.hivWxPayView=view;
        view.setOnClickListener(new b_2(){
            @Override
            public void a(View view) {
                fragment.onViewClicked(view);
            }
        });

        //onViewClicked
        view = c_2.b(sourceView, R.id.hivTeasing, "field 'mHivTeasing' and method 'onViewClicked'");
        // The description strings passed to c_2 name the MineFragment field and method for each
        // id, for example "field 'mHivTeasing' and method 'onViewClicked'".
        HorizontalItemView hivTeasing = c_2.a(view, R.id.hivTeasing, "field 'mHivTeasing'", HorizontalItemView.class);
        this.hivTeasingView = view;
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View view) {
                fragment.onViewClicked(view);
            }
        });

        //onViewClicked
        view = c_2.b(sourceView, R.id.hivTrading, "field 'mHivTrading' and method 'onViewClicked'");
        HorizontalItemView hivTrading = c_2.a(view, R.id.hivTrading, "field 'mHivTrading'", HorizontalItemView.class);
        this.hivTradingView = view;
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View view) {
                fragment.onViewClicked(view);
            }
        });

        //onViewClicked
        view = c_2.b(sourceView, R.id.parterLayout, "field 'mParterLayout' and method 'onViewClicked'");
        // A click here reaches the parterLayout case, which sends the WeChat mapping request
        // instead of opening an activity.
        LinearLayout parterLayout = c_2.a(view, R.id.parterLayout, "field 'mParterLayout'", LinearLayout.class);
        this.parterLayoutView = view;
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View view) {
                fragment.onViewClicked(view);
            }
        });

        // titleBar gets no listener here; MineFragment.initView calls setOnTitleBarListener on
        // mTitleBar, so it depends on this assignment having run first.
        view = c_2.b(sourceView, R.id.titleBar, "field 'mTitleBar'");
        fragment.mTitleBar = c_2.a(view, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    }

    @Override
    public void unbind() {
        MineFragment fragment = target;
        // target is cleared right after this check, so a second unbind throws here.
        if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // These four fields are exactly the ones the constructor wrote into the fragment.
        fragment.mImgLogo = null;
        fragment.mTvUserName = null;
        fragment.mTvSchoolName = null;
        fragment.mTitleBar = null;

        // Each listener is set to null before its field is dropped, which removes the handler that
        // captured the fragment. The constructor sets all twelve fields, so none is null on the
        // first unbind.
        this.imgLogoView.setOnClickListener(null);
        this.imgLogoView = null;

        this.cstHeaderView.setOnClickListener(null);
        this.cstHeaderView = null;

        this.hivHelpCenterView.setOnClickListener(null);
        this.hivHelpCenterView = null;

        this.hivSettingView.setOnClickListener(null);
        this.hivSettingView = null;

        this.hivCtView.setOnClickListener(null);
        this.hivCtView = null;

        this.hivGradeView.setOnClickListener(null);
        this.hivGradeView = null;

        this.hivRemindView.setOnClickListener(null);
        this.hivRemindView = null;

        this.hivAliPayView.setOnClickListener(null);
        this.hivAliPayView = null;

        this.hivWxPayView.setOnClickListener(null);
        this.hivWxPayView = null;

        this.hivTeasingView.setOnClickListener(null);
        this.hivTeasingView = null;

        this.hivTradingView.setOnClickListener(null);
        this.hivTradingView = null;

        // After this last step the binding holds no views and target is null, so any later unbind
        // throws.
        this.parterLayoutView.setOnClickListener(null);
        this.parterLayoutView = null;
    }
}
