/*
 * Tests buying membership time, cancelling and deleting orders, the membership log and the rights
 * page, against the server's "order" and "memberLog" tables and the seeded feeList. Rows are read
 * through row(), which advances the main looper in 20 ms steps until the row at a position holds a
 * given view, so the empty view is never mistaken for data. createOrder() makes a three-month
 * order of 2990 straight through the server, shown in the app as ￥29.9.
 */
package cool.welearn.xsz.page.membership;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.account.AccountManager;
import app.dialog.AlertDialog;
import cool.welearn.xsz.AppTestBase;
import cool.welearn.xsz.R;
import cool.welearn.xsz.page.pay.PayCenterActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Buying membership time, managing orders, the membership log and rights. */
public class MembershipTest extends AppTestBase {

    @Test
    public void buyingTheChosenMonthsCreatesAnOrderAndOpensThePayCentre() throws Exception {
        signIn("13800006601", 1);
        BuyMemberTimeActivity buy = start(BuyMemberTimeActivity.class, new Intent());
        waitFor(() -> buy.feeItems != null);
        // At first the 3-month price is chosen.
        assertEquals("购买3个月会员", buy.mBtBuy.getText().toString());
        View second = row(buy.mRecyclerView, 1, R.id.topLeft);
        assertEquals("12个月  99元", ((TextView) second.findViewById(R.id.topLeft)).getText().toString());
        // Tapping the second row moves the check to it, and the buy button's text follows.
        second.performClick();
        assertEquals("购买12个月会员", buy.mBtBuy.getText().toString());
        assertTrue(buy.feeItems.get(1).isChecked() && !buy.feeItems.get(0).isChecked());

        click(buy, R.id.btBuy);
        Intent pay = nextStarted(buy);
        assertEquals(PayCenterActivity.class.getName(), pay.getComponent().getClassName());
        JsonObject order = server.table("order").values().iterator().next();
        assertEquals(usrId, order.get("buyerId").getAsLong());
        assertEquals("M12", order.get("feeId").getAsString());
        assertEquals(12, order.get("monthCount").getAsInt());
        assertEquals("WaitUsrPay", order.get("orderState").getAsString());
        // The pay centre gets the created order's id as bizOrderId.
        assertEquals(order.get("orderId").getAsLong(), pay.getLongExtra("bizOrderId", 0));
        assertEquals("Membership_XSZ", pay.getStringExtra("bizType"));
        // 99 yuan is sent as 9900, in hundredths of a yuan.
        assertEquals(9900, pay.getLongExtra("orderAmount", 0));
        assertEquals("12个月会员", pay.getStringExtra("orderDesc"));
    }

    @Test
    public void aPriceTheServerNoLongerSellsIsRefused() throws Exception {
        signIn("13800006602", 1);
        BuyMemberTimeActivity buy = start(BuyMemberTimeActivity.class, new Intent());
        waitFor(() -> buy.feeItems != null);
        // Removes the first fee from the seed after the screen has loaded it, so the server no
        // longer knows the price that is still chosen.
        server.seed.getAsJsonArray("feeList").remove(0);
        click(buy, R.id.btBuy);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertEquals("没有这个价格", ((AlertDialog) ShadowDialog.getLatestDialog()).subtitleView.getText().toString());
        // On refusal, no pay screen is started and no order is stored.
        assertNull(shadowOf(buy).getNextStartedActivity());
        assertTrue(server.table("order").isEmpty());
    }

    @Test
    public void aWaitingOrderIsCancelledFromTheWaitPayList() throws Exception {
        signIn("13800006801", 1);
        long orderId = createOrder();
        MemberBuyOrderListWaitPayActivity list = start(MemberBuyOrderListWaitPayActivity.class, new Intent());
        View order = row(list.mRecyclerView, 0, R.id.cancelOrder);
        // 2990 is shown as ￥29.9, with the trailing zero dropped.
        assertEquals("￥29.9", ((TextView) order.findViewById(R.id.orderAmount)).getText().toString());
        assertEquals("待支付", ((TextView) order.findViewById(R.id.orderState)).getText().toString());
        order.findViewById(R.id.cancelOrder).performClick();
        // Cancelling sets the order's state to Cancel, and the waiting list then drops it.
        waitFor(() -> server.table("order").get(orderId).get("orderState").getAsString().equals("Cancel"));
        waitFor(() -> list.adapter.getData().isEmpty());
    }

    @Test
    public void anOrderOpensInDetailAndIsDeletedThroughTheSheet() throws Exception {
        signIn("13800006802", 1);
        long orderId = createOrder();
        MemberBuyOrderListAllActivity all = start(MemberBuyOrderListAllActivity.class, new Intent());
        // Tapping an order row opens its detail with the orderId extra.
        row(all.mRecyclerView, 0, R.id.orderState).performClick();
        Intent next = nextStarted(all);
        assertEquals(orderId, next.getLongExtra("orderId", 0));

        MemberBuyOrderDetailActivity detail = start(MemberBuyOrderDetailActivity.class, next);
        waitFor(() -> detail.order != null);
        assertEquals("待支付", detail.mHetPayState.getRowValue());
        assertEquals("￥29.9", detail.mHetPayAccount.getRowValue());
        // A waiting order shows the pay button, which leads to the pay centre for the same order.
        assertEquals(View.VISIBLE, detail.mBtPay.getVisibility());
        click(detail, R.id.btPay);
        assertEquals(orderId, nextStarted(detail).getLongExtra("bizOrderId", 0));

        detail.titleBar.rightView.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.delOrder).performClick();
        // Drains the looper so the confirmation dialog is shown before it is taken as the latest
        // dialog.
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).rightButton.performClick();
        waitFor(detail::isFinishing);
        // Deleting keeps the row on the server and sets its state to Delete.
        assertEquals("Delete", server.table("order").get(orderId).get("orderState").getAsString());
    }

    @Test
    public void theLogShowsTheUsersEntriesAndRightsLeadToBuying() throws Exception {
        signIn("13800006901", 1);
        JsonObject log = new JsonObject();
        log.addProperty("logId", 1);
        log.addProperty("usrId", usrId);
        log.addProperty("opDesc", "购买会员");
        log.addProperty("endDate", "2027-03-16");
        log.addProperty("createTime", "2026-12-16 10:00:00");
        // bizOrderAmount 2990 is expected to show as ￥29.9, after the create time and a full-width
        // comma; opMonth 3 shows as "+3个月".
        log.addProperty("bizOrderAmount", 2990);
        log.addProperty("opMonth", 3);
        server.table("memberLog").put(1L, log);
        MemberLogActivity logs = start(MemberLogActivity.class, new Intent());
        View entry = row(logs.mRecyclerView, 0, R.id.leftTop);
        assertEquals("购买会员", ((TextView) entry.findViewById(R.id.leftTop)).getText().toString());
        assertEquals("2026-12-16 10:00:00，￥29.9", ((TextView) entry.findViewById(R.id.leftBtm)).getText().toString());
        assertEquals("+3个月", ((TextView) entry.findViewById(R.id.rightBtm)).getText().toString());

        MemberRightsActivity rights = start(MemberRightsActivity.class, new Intent());
        // The second right listed is grade import.
        View right = row(rights.mRecyclerView, 1, R.id.textFunc);
        assertEquals("成绩导入", ((TextView) right.findViewById(R.id.textFunc)).getText().toString());
        click(rights, R.id.btBuy);
        assertEquals(BuyMemberTimeActivity.class.getName(), nextStarted(rights).getComponent().getClassName());
    }

    /** The list's row at a position, once laid out with its data (not the empty view). */
    private View row(RecyclerView list, int position, int viewId) throws Exception {
        waitFor(() -> {
            // Each poll lets 20 ms of main-looper time pass so adapter updates and the layout can
            // run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return list.getChildCount() > position && list.getChildAt(position).findViewById(viewId) != null;
        });
        return list.getChildAt(position);
    }

    private long createOrder() throws Exception {
        // A three-month order of 2990 for the signed-in user; returns the orderId from the reply's
        // orderInfo.
        JsonObject answer = post("membership/createMembershipBuyOrder",
                "{\"feeId\":\"M3\",\"monthCount\":3,\"orderAmount\":2990,\"orderDesc\":\"3个月会员\"}",
                AccountManager.getInstance().sessionKey);
        return answer.getAsJsonObject("orderInfo").get("orderId").getAsLong();
    }
}
