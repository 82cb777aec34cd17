/*
 * Covers the trade centre and the pay flow against a test server whose billing has no pay channel.
 * Membership status comes from the server seed's default MembershipBean, which one test edits
 * before refreshing. Orders are made through the membership route. They are then either sent to
 * the pay centre, where paying is refused and the order stays WaitUsrPay, or looked up by the
 * result screen through a pay context left in IntentObjectStore.
 */
package cool.welearn.xsz.page.pay;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import app.account.AccountManager;
import app.dialog.AlertDialog;
import app.storage.IntentObjectStore;
import cool.welearn.xsz.AppTestBase;
import cool.welearn.xsz.R;
import cool.welearn.xsz.model.pay.PayContextBean;
import cool.welearn.xsz.page.deal.PermanentMemberActivity;
import cool.welearn.xsz.page.membership.MemberLogActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Membership status (trade centre), paying an order and its result. */
public class PayTest extends AppTestBase {

    @Test
    public void membershipStatusComesFromTheServerAndPermanentMembersGetNoOffer() throws Exception {
        signIn("13800006501", 1);
        TradeCenterActivity trade = start(TradeCenterActivity.class, new Intent());
        // A fresh account has no membership: the counter shows 0 days, and both the note and the
        // permanent offer are visible.
        waitFor(() -> trade.mLeftDays.getText().toString().equals("0 天"));
        assertEquals("未开通会员", trade.mMembershipNote.getText().toString());
        assertEquals(View.VISIBLE, trade.mMembershipNote.getVisibility());
        assertEquals(View.VISIBLE, trade.mBtnGetPermanentMember.getVisibility());

        // the server now answers a permanent membership; the refresh button shows it
        JsonObject membership = server.seed.getAsJsonObject("defaults").getAsJsonObject("MembershipBean");
        membership.addProperty("memberState", "PERMANENT");
        membership.addProperty("endDate", "2121-01-01");
        membership.addProperty("leftDays", 36500);
        membership.addProperty("note", "");
        click(trade, R.id.btnRefreshMembership);
        waitFor(() -> trade.mEndDate.getText().toString().equals("2121-01-01"));
        assertEquals("36500 天", trade.mLeftDays.getText().toString());
        assertEquals("小书桌会员（永久会员 100年）", trade.mMembershipTitle.getText().toString());
        assertEquals(View.GONE, trade.mMembershipNote.getVisibility());
        assertEquals(View.GONE, trade.mBtnGetPermanentMember.getVisibility());
    }

    @Test
    public void theTradeCentreLeadsToPermanentMembershipAndTheLog() throws Exception {
        signIn("13800006502", 1);
        TradeCenterActivity trade = start(TradeCenterActivity.class, new Intent());
        waitFor(() -> trade.mBtnGetPermanentMember.getVisibility() == View.VISIBLE);
        click(trade, R.id.btnGetPermanentMember);
        assertEquals(PermanentMemberActivity.class.getName(), nextStarted(trade).getComponent().getClassName());

        // The title bar's right view opens a dialog; the log entry is tapped in it and the looper
        // drained before the started activity is read.
        trade.titleBar.rightView.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.membershipLog).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(MemberLogActivity.class.getName(), nextStarted(trade).getComponent().getClassName());
    }

    @Test
    public void payingAnOrderIsRefusedByBillingAndTheOrderStaysUnpaid() throws Exception {
        signIn("13800006701", 1);
        long orderId = createOrder();
        Intent intent = new Intent();
        intent.putExtra("bizType", "Membership_XSZ");
        intent.putExtra("bizOrderId", orderId);
        intent.putExtra("sellerId", 0L);
        // 2990 hundredths shows as ￥29.9, both as the price and as the total to pay.
        intent.putExtra("orderAmount", 2990L);
        intent.putExtra("orderDesc", "3个月会员");
        PayCenterActivity pay = start(PayCenterActivity.class, intent);
        assertEquals("￥29.9", pay.mTvNowPrice.getText().toString());
        assertEquals("总价：￥29.9", pay.mTvNeedPayPrice.getText().toString());
        // Picking the wx row checks its box and clears the ali one; payChannel follows the last
        // pick.
        click(pay, R.id.viewGroup_wx);
        assertEquals("WxPay", pay.payChannel);
        assertTrue(pay.mCbWx.isChecked() && !pay.mCbAli.isChecked());
        click(pay, R.id.viewGroup_Ali);
        assertEquals("AliPay", pay.payChannel);

        // The refusal arrives as an AlertDialog whose subtitle holds the server's message, and the
        // order row is then checked to be unchanged.
        click(pay, R.id.doPay);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ((AlertDialog) ShadowDialog.getLatestDialog()).subtitleView.getText().toString().equals("本服务器未开通支付"));
        assertEquals("WaitUsrPay", server.table("order").get(orderId).get("orderState").getAsString());
    }

    @Test
    public void theResultScreenShowsTheOrderUnpaidAndStopsAsking() throws Exception {
        signIn("13800006702", 1);
        long orderId = createOrder();
        // what the pay callback leaves for the result screen before the pay channel answers
        PayContextBean payContext = new PayContextBean();
        payContext.setBizType("Membership_XSZ");
        payContext.setBizOrderId(orderId);
        IntentObjectStore.objects.put("PayContext", payContext);

        PayResultActivity result = start(PayResultActivity.class, new Intent());
        // With no pay channel, the order query gives a final unpaid answer, which is the state the
        // screen must show.
        waitFor(() -> result.mTextResult.getText().toString().equals("未支付"));
        assertEquals("本服务器没有支付渠道，订单未支付", result.mTextResultDes.getText().toString());
        // a final answer ends the polling
        assertFalse(result.handler.hasCallbacks(result.pollTask));
    }

    /** A membership order of the server, through its own route. */
    private long createOrder() throws Exception {
        // Returns the new order's id, read from orderInfo.orderId in the answer; the fee, month
        // count, amount and description form the request body.
        JsonObject answer = post("membership/createMembershipBuyOrder",
                "{\"feeId\":\"M3\",\"monthCount\":3,\"orderAmount\":2990,\"orderDesc\":\"3个月会员\"}",
                AccountManager.getInstance().sessionKey);
        return answer.getAsJsonObject("orderInfo").get("orderId").getAsLong();
    }
}
