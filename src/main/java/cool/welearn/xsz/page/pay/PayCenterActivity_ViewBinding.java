package cool.welearn.xsz.page.pay;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import cool.welearn.xsz.R;

import click.b_2;

/**
 * Binds PayCenterActivity's views. Clicks on doPay and on both channel rows all go to the single
 * onClick, which switches on the view id.
 */
public class PayCenterActivity_ViewBinding implements Unbinder {
    public PayCenterActivity target;

    public View doPayView;
    public View walletGroupView;
    public View aliGroupView;

    public PayCenterActivity_ViewBinding(final PayCenterActivity target, View source) {
        this.target = target;

        View view;
        // Each view is found in source by id and cast to the field's type. The quoted text names
        // the field the id serves.
        target.mIvSellerHeadIcon = i2.c.a(i2.c.b(source, R.id.sellerHeadIcon, "field 'mIvSellerHeadIcon'"), R.id.sellerHeadIcon, "field 'mIvSellerHeadIcon'", ImageView.class);
        target.mTvSellerName = i2.c.a(i2.c.b(source, R.id.sellerName, "field 'mTvSellerName'"), R.id.sellerName, "field 'mTvSellerName'", TextView.class);
        target.mTvOrderDesc = i2.c.a(i2.c.b(source, R.id.orderDesc, "field 'mTvOrderDesc'"), R.id.orderDesc, "field 'mTvOrderDesc'", TextView.class);
        target.mTvNowPrice = i2.c.a(i2.c.b(source, R.id.nowPrice, "field 'mTvNowPrice'"), R.id.nowPrice, "field 'mTvNowPrice'", TextView.class);
        target.mCbWx = i2.c.a(i2.c.b(source, R.id.checkbox_wx, "field 'mCbWx'"), R.id.checkbox_wx, "field 'mCbWx'", CheckBox.class);
        target.mCbAli = i2.c.a(i2.c.b(source, R.id.checkbox_ali, "field 'mCbAli'"), R.id.checkbox_ali, "field 'mCbAli'", CheckBox.class);
        target.mTvNeedPayPrice = i2.c.a(i2.c.b(source, R.id.needPayPrice, "field 'mTvNeedPayPrice'"), R.id.needPayPrice, "field 'mTvNeedPayPrice'", TextView.class);
        // doPay is both a field and a click target, so one lookup fills mTvDoPay and doPayView.
        view = i2.c.b(source, R.id.doPay, "field 'mTvDoPay' and method 'onClick'");
        target.mTvDoPay = i2.c.a(view, R.id.doPay, "field 'mTvDoPay'", TextView.class);
        doPayView = view;
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View p0) {
                target.onClick(p0);
            }
        });

        // walletGroupView holds the viewGroup_wx row. Its name does not match the id.
        view = i2.c.b(source, R.id.viewGroup_wx, "field 'mViewGroup_wx' and method 'onClick'");
        target.mViewGroup_wx = i2.c.a(view, R.id.viewGroup_wx, "field 'mViewGroup_wx'", RelativeLayout.class);
        walletGroupView = view;
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View p0) {
                target.onClick(p0);
            }
        });

        // aliGroupView holds the viewGroup_Ali row.
        view = i2.c.b(source, R.id.viewGroup_Ali, "field 'mViewGroup_Ali' and method 'onClick'");
        target.mViewGroup_Ali = i2.c.a(view, R.id.viewGroup_Ali, "field 'mViewGroup_Ali'", RelativeLayout.class);
        aliGroupView = view;
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PayCenterActivity target = this.target;
        // A second unbind throws, because target is null after the first one.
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

        // Only the three clickable views are kept, and their listeners are cleared so they no
        // longer reference the activity.
        doPayView.setOnClickListener(null);
        doPayView = null;
        walletGroupView.setOnClickListener(null);
        walletGroupView = null;
        aliGroupView.setOnClickListener(null);
        aliGroupView = null;
    }
}
