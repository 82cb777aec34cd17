/*
 * Shows the customer service page with its phone, WeChat and feedback rows. loadData sends the
 * customer-service request through the presenter, and the contact values come back through
 * showPhone and showWechat. Each of those makes its text view visible and attaches a click
 * listener that carries the value. The row clicks bound in the view binding arrive at
 * onViewClicked.
 */
package cool.welearn.xsz.page.activitys.mine;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cool.welearn.xsz.R;
import cool.welearn.xsz.page.activitys.common.TeasingWebActivity;

import support.page.core.util.MapUtil;

import app.common.core.base.BaseActivity;
import app.common.core.base.BasePresenter;
import app.common.core.net.ApiService;
import app.common.core.net.contract.CustomerServiceView;
import app.common.core.net.client.ApiClient;
import app.common.core.net.presenter.CustomerServiceObserver;
import app.common.core.net.presenter.CustomerServicePresenter;
import app.common.core.page.activity.mine.PhoneClickListener;
import app.common.core.page.activity.mine.WechatClickListener;

public class CustomerServiceActivity extends BaseActivity implements CustomerServiceView {

    @BindView(R.id.textCallPhone)
    public TextView mTextCallPhone;
    @BindView(R.id.textAddWx)
    public TextView mTextAddWx;

    public static void start(Context context) {
        MapUtil.openPage(context, CustomerServiceActivity.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_customer_services;
    }

    @Override
    public int getTitleBarId() {
        return R.id.titleBar;
    }

    @Override
    public BasePresenter createPresenter() {
        return new CustomerServicePresenter();
    }

    @Override
    public void loadData() {
        // presenter is whatever createPresenter returned, so this cast holds only while that
        // method keeps returning CustomerServicePresenter.
        CustomerServicePresenter servicePresenter = (CustomerServicePresenter) presenter;
        servicePresenter.subscribe(ApiClient.create(ApiService.class).getCustomerService(),
                new CustomerServiceObserver(servicePresenter, servicePresenter.view));
    }

    @Override
    public void showPhone(String phone) {
        // Each call sets a new listener and replaces the old one, so if the value arrives twice
        // the last phone number wins.
        mTextCallPhone.setVisibility(View.VISIBLE);
        mTextCallPhone.setOnClickListener(new PhoneClickListener(this,phone));
    }

    @Override
    public void showWechat(String wechatNo) {
        mTextAddWx.setVisibility(View.VISIBLE);
        // Same as showPhone: calling this again replaces the listener, and the view is never
        // hidden again here.
        mTextAddWx.setOnClickListener(new WechatClickListener(this,wechatNo));
    }

    @OnClick({R.id.llPhone, R.id.llWeChat, R.id.llTeasing})
    public void onViewClicked( View view) {
        // llPhone and llWeChat are bound to this method as well, but they match nothing and do
        // nothing. Only llTeasing opens TeasingWebActivity.
        if (view.getId() == R.id.llTeasing) {
            startActivity(new Intent(this,TeasingWebActivity.class));
        }
    }
}
