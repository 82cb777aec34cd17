/*
 * Binds PayCenterActivity's ten view fields to the inflated layout and routes clicks on three of
 * them, the pay button and the two channel rows, to its onClick. Each field is found by id with
 * findRequiredView and cast to the field's declared type. The three clickable views are also kept
 * here so unbind can detach their listeners. unbind nulls the activity's fields and these
 * listeners, and it may run only once per binding.
 */
package cool.welearn.xsz.page.pay;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import cool.welearn.xsz.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PayCenterActivity_ViewBinding implements Unbinder {
    public PayCenterActivity target;

    public View doPayView;
    public View walletGroupView;
    public View aliGroupView;

    /**
     * findRequiredView throws when an id is absent from source, and castView throws on a type
     * mismatch. A layout change that drops or retypes any of these views therefore fails here,
     * with the quoted name in the message.
     */
    public PayCenterActivity_ViewBinding(final PayCenterActivity target, View source) {
        this.target = target;

        View view;
        target.mIvSellerHeadIcon = Utils.castView(Utils.findRequiredView(source, R.id.sellerHeadIcon, "field 'mIvSellerHeadIcon'"), R.id.sellerHeadIcon, "field 'mIvSellerHeadIcon'", ImageView.class);
        target.mTvSellerName = Utils.castView(Utils.findRequiredView(source, R.id.sellerName, "field 'mTvSellerName'"), R.id.sellerName, "field 'mTvSellerName'", TextView.class);
        target.mTvOrderDesc = Utils.castView(Utils.findRequiredView(source, R.id.orderDesc, "field 'mTvOrderDesc'"), R.id.orderDesc, "field 'mTvOrderDesc'", TextView.class);
        target.mTvNowPrice = Utils.castView(Utils.findRequiredView(source, R.id.nowPrice, "field 'mTvNowPrice'"), R.id.nowPrice, "field 'mTvNowPrice'", TextView.class);
        target.mCbWx = Utils.castView(Utils.findRequiredView(source, R.id.checkbox_wx, "field 'mCbWx'"), R.id.checkbox_wx, "field 'mCbWx'", CheckBox.class);
        target.mCbAli = Utils.castView(Utils.findRequiredView(source, R.id.checkbox_ali, "field 'mCbAli'"), R.id.checkbox_ali, "field 'mCbAli'", CheckBox.class);
        target.mTvNeedPayPrice = Utils.castView(Utils.findRequiredView(source, R.id.needPayPrice, "field 'mTvNeedPayPrice'"), R.id.needPayPrice, "field 'mTvNeedPayPrice'", TextView.class);
        // One lookup serves both as the mTvDoPay field and as the click source, which is why the
        // description names both uses.
        view = Utils.findRequiredView(source, R.id.doPay, "field 'mTvDoPay' and method 'onClick'");
        target.mTvDoPay = Utils.castView(view, R.id.doPay, "field 'mTvDoPay'", TextView.class);
        doPayView = view;
        // All three listeners call the single onClick, which tells them apart by view id. The
        // debouncing listener collapses taps that arrive before the previous one is handled, so a
        // burst of taps on pay sends one order request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.viewGroup_wx, "field 'mViewGroup_wx' and method 'onClick'");
        target.mViewGroup_wx = Utils.castView(view, R.id.viewGroup_wx, "field 'mViewGroup_wx'", RelativeLayout.class);
        // walletGroupView holds the viewGroup_wx row, and unbind detaches that row's listener
        // through this field.
        walletGroupView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.viewGroup_Ali, "field 'mViewGroup_Ali' and method 'onClick'");
        target.mViewGroup_Ali = Utils.castView(view, R.id.viewGroup_Ali, "field 'mViewGroup_Ali'", RelativeLayout.class);
        aliGroupView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PayCenterActivity target = this.target;
        // Nulling target first means a repeated unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvSellerHeadIcon = null;
        target.mTvSellerName = null;
        target.mTvOrderDesc = null;
        target.mTvNowPrice = null;
        target.mCbWx = null;
        target.mCbAli = null;
        target.mTvNeedPayPrice = null;
        target.mTvDoPay = null;
        target.mViewGroup_wx = null;
        target.mViewGroup_Ali = null;

        // Listeners are removed before the references are dropped, so the views no longer call
        // into the activity.
        doPayView.setOnClickListener(null);
        doPayView = null;
        walletGroupView.setOnClickListener(null);
        walletGroupView = null;
        aliGroupView.setOnClickListener(null);
        aliGroupView = null;
    }
}
