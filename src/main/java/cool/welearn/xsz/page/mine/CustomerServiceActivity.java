/*
 * Shows the customer service screen and sends both of its actions to WeChatManager. On init it
 * shows the loading state and subscribes a CustomerServiceCallback to the customer service info
 * request scheduled by HelpManager; the callback is paired with a CustomerServiceView that wraps
 * this activity. The title bar's right action and the submit button both call checkWeChatBinding
 * with the same page path, which differs only in its tabIndex query value.
 */
package cool.welearn.xsz.page.mine;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cool.welearn.xsz.R;
import cool.welearn.xsz.baseui.BaseActivity;
import cool.welearn.xsz.model.help.CustomerServiceResponse;

import app.help.CustomerServiceCallback;
import app.help.HelpManager;

import listener.CustomerServiceView;

import app.timetable.TimetableHelper;

import app.wechat.WeChatManager;

public class CustomerServiceActivity extends BaseActivity {
    public final static int DEFAULT_FLAG = 0;
    public CustomerServiceResponse serviceResponse;

    @BindView(R.id.textCallPhone)
    public TextView mTextCallPhone;
    @BindView(R.id.textAddWx)
    public TextView mTextAddWx;

    @Override
    public int getLayoutId() {
        return R.layout.customer_services_activity;
    }

    /**
     * Launch helper that HelpCenterActivity and QuestionTypeActivity call from their right title
     * bar action.
     */
    public static void start(Context context) {
        TimetableHelper.startActivityOf(context,CustomerServiceActivity.class);
    }


    @Override
    public void init() {
        showLoading();
        HelpManager.getInstance().schedule(
                HelpManager.getInstance().getApi().getCustomerServiceInfo()
        ).subscribe(
                new CustomerServiceCallback(
                       HelpManager.getInstance(),
                       new CustomerServiceView(this)
                )
       );
    }


    @Override
    public void onRightClick(View view) {
        // Appending 1 gives a path ending in PostList?tabIndex=1, while the submit button appends
        // 0.
        WeChatManager.getInstance().checkWeChatBinding( this,
            "pkgTeam/page/Inst/PostList/PostList?tabIndex=" + 1
        );
    }

    @OnClick({R.id.btnSubmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnSubmit:
                WeChatManager.getInstance().checkWeChatBinding( this,
                        "pkgTeam/page/Inst/PostList/PostList?tabIndex=" + 0
                );
                break;
            default:
        }
    }
}
