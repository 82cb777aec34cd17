/*
 * Bottom sheet offering delete-order and cancel. A tap on delete builds a request holding the host
 * activity's orderId and passes the deleteOrder call to the activity's presenter, with a
 * RequestObserver tied to that presenter and its view. Both buttons then dismiss the sheet, and
 * when no listener is set that is all they do.
 */
package cool.welearn.xsz.component.dialog;

import android.content.Context;
import android.view.View;

import butterknife.OnClick;

import cool.welearn.xsz.R;
import cool.welearn.xsz.page.activitys.trading.OrderDetailActivity;

import core.app.module.dialog.BaseBottomSheet;
import core.app.module.net.ApiService;
import core.app.module.net.client.ApiClient;
import core.app.module.net.presenter.OrderDetailPresenter;
import core.app.module.net.presenter.RequestObserver;
import core.app.module.page.trading.order.OrderDetailHost;

import java.util.HashMap;

/**
 * 订单详细 - 底部 Sheet
 */
public class OrderDetailBtmSheet extends BaseBottomSheet {

    /**
     * Declares no methods. onViewClicked casts whatever is stored in listener to OrderDetailHost
     * to reach the activity, so the object set there must be one.
     */
    public interface Callback {
    }

    /**
     * The constructor leaves this null; it must be set before a tap for delete to send anything.
     */
    public Callback listener;

    public OrderDetailBtmSheet(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_sheet_order_detail;
    }

    @OnClick({R.id.delOrder, R.id.cancel})
    public void onViewClicked(View view) {
        // Read once into a local so that the null check and the cast below see the same object.
        Callback listener = this.listener;
        if (listener != null) {
            int id = view.getId();
            // The host activity supplies both the presenter and the orderId used below.
            OrderDetailActivity activity = ((OrderDetailHost) listener).activity;
            if (id == R.id.delOrder) {
                // Cast to OrderDetailPresenter because deleteOrder is issued through that
                // presenter's helpers.
                OrderDetailPresenter presenter = (OrderDetailPresenter) activity.presenter;
                String orderId = activity.orderId;
                // The request body is a map with the single key "orderId", which createRequestBody
                // converts for the deleteOrder call.
                HashMap<String, Object> map = new HashMap<>();
                map.put("orderId", orderId);
                presenter.addDisposable(ApiClient.create(ApiService.class).deleteOrder(presenter.createRequestBody(map)), new RequestObserver(presenter, presenter.view, true));
            }
        }
        // This sits outside the listener check, so the sheet closes on delete, on cancel, and when
        // no listener is set.
        this.dismiss();

    }
}
