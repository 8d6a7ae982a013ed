/*
 * Buys tickets end to end. confirmFromPopup picks a plan and count in the first show's popup and
 * opens OrderConfirmActivity. The test then picks an address, pays through the pay popup, answers
 * WeChat's payment via WXPayEntryActivity, and reads the order back from the server. The address
 * posted first is the one the address screen lists. The order made on the first pay tap is still
 * the only order after a cancelled payment.
 */
package com.example.lenovo.weart;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.example.lenovo.weart.activity.AddressManageActivity;
import com.example.lenovo.weart.activity.HomeShowActivity;
import com.example.lenovo.weart.activity.MyTradeActivity;
import com.example.lenovo.weart.activity.OrderConfirmActivity;
import com.example.lenovo.weart.wxapi.WXPayEntryActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * A plan and count picked in the show's popup, checked for stock, an order confirmed with
 * an address and paid by WeChat (the SDK's PayReq, then WeChat's answer to WXPayEntryActivity) or
 * by Alipay (whose stand-in pays nothing); confirming again after a cancelled payment asks for the same order.
 */
public class TicketBuyTest extends SignedInJobTest {

    /** Opens the show pager on its first show and buys count tickets of the plan at position. */
    static OrderConfirmActivity confirmFromPopup(int plan, int count) throws Exception {
        // Waits for the pager's first page before tapping its buy button, then waits for the popup
        // to be showing.
        HomeShowActivity shows = launch(HomeShowActivity.class, new Intent(RuntimeEnvironment.getApplication(), HomeShowActivity.class));
        waitFor(() -> ShowsTest.page(shows) != null);
        ShowsTest.page(shows).getView().findViewById(R.id.show_buy_tv).performClick();
        waitFor(() -> popup() != null && popup().isShowing());
        View window = popup().getContentView();
        // plan is a row index in the ticket list. The count starts at 1, so count−1 taps on add
        // give count; for 2 that is one tap.
        row(window.findViewById(R.id.ticket_rv), plan).performClick();
        for (int i = 1; i < count; i++) {
            window.findViewById(R.id.ticket_add_ll).performClick();
        }
        window.findViewById(R.id.ticket_buy_bt).performClick();
        return launch(nextStarted(shows));
    }

    @Test
    public void ticketIsOrderedWithAnAddressAndPaidByWechatOrAlipay() throws Exception {
        String token = signUp();
        installWechat();
        post("personal/edit_user_address", "token", token, "receiver", "李青", "mobile", "13912345678",
                "city", "北京", "address", "朝阳区建国路1号");
        // Plan row 1 times 2 shows X2 and a total of 240.0, which is 120 per ticket.
        OrderConfirmActivity confirm = confirmFromPopup(1, 2);
        assertEquals("X2", text(confirm, R.id.aoc_ticket_no_tv));
        assertEquals("240.0", text(confirm, R.id.aoc_rmb_tv));

        type(confirm, R.id.aoc_contact_phone_et, "13912345678");
        // Choosing paper tickets is what the server later records as take_ticket_way 2.
        click(confirm, R.id.aoc_paper_ticket_tv);
        click(confirm, R.id.aoc_address_tip_tv);
        Intent pick = nextStarted(confirm);
        AddressManageActivity addresses = launch(pick);
        row(addresses.findViewById(R.id.address_rv), 0).findViewById(R.id.item_address_select_layout).performClick();
        // receiveResult hands the address screen's result code and intent to the confirm screen,
        // which then shows the picked receiver and mobile.
        shadowOf(confirm).receiveResult(pick, shadowOf(addresses).getResultCode(), shadowOf(addresses).getResultIntent());
        assertEquals("李青 13912345678", text(confirm, R.id.aoc_name_mobile_tv));

        click(confirm, R.id.aoc_pay_rightnow_tv);
        waitFor(() -> popup().getContentView().findViewById(R.id.wpl_confirm_tv) != null);
        View pay = popup().getContentView();
        pay.findViewById(R.id.wpl_wechat_select_layout).performClick();
        pay.findViewById(R.id.wpl_confirm_tv).performClick();
        // The pay request goes to the com.tencent.mm package with the Sign=WXPay package value.
        Intent toWechat = nextStarted(confirm);
        assertEquals("com.tencent.mm", toWechat.getComponent().getPackageName());
        assertEquals("Sign=WXPay", toWechat.getStringExtra("_wxapi_payreq_packagevalue"));

        // The order already exists before WeChat answers, at status 1 with pay_money 240.00.
        JsonObject order = post("homes/order_form", "token", token).getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals(1, order.get("status").getAsInt());
        assertEquals("240.00", order.get("pay_money").getAsString());
        JsonObject detail = post("homes/order_detail", "token", token, "id", order.get("id").getAsString()).getAsJsonObject("data");
        assertEquals("李青", detail.get("receiver").getAsString());
        assertEquals(2, detail.get("take_ticket_way").getAsInt());

        // -2 is BaseResp.ErrCode.ERR_USER_CANCEL.
        launch(WXPayEntryActivity.class, wechatPayAnswer(-2));
        assertEquals("微信支付已被取消!", toast());
        // Paying again opens a new popup, hence the wait for a different content view. The server
        // still lists one order, so the same order is requested again.
        click(confirm, R.id.aoc_pay_rightnow_tv);
        waitFor(() -> popup().getContentView() != pay);
        View again = popup().getContentView();
        again.findViewById(R.id.wpl_wechat_select_layout).performClick();
        again.findViewById(R.id.wpl_confirm_tv).performClick();
        assertEquals("com.tencent.mm", nextStarted(confirm).getComponent().getPackageName());
        assertEquals(1, post("homes/order_form", "token", token).getAsJsonArray("data").size());

        // 0 is ERR_OK. The answer toasts success and opens MyTradeActivity.
        WXPayEntryActivity answer = launch(WXPayEntryActivity.class, wechatPayAnswer(0));
        assertEquals("微信支付成功!", toast());
        assertEquals(MyTradeActivity.class.getName(), nextStarted(answer).getComponent().getClassName());

        // This time WeChat is not tapped, so the popup's default choice is used, and it ends in
        // the payment-failed toast.
        click(confirm, R.id.aoc_pay_rightnow_tv);
        waitFor(() -> popup().getContentView() != again);
        popup().getContentView().findViewById(R.id.wpl_confirm_tv).performClick();
        waitFor(() -> "支付失败".equals(toast()));
    }
}
