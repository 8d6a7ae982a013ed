package com.example.lenovo.weart;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.example.lenovo.weart.activity.AddressManageActivity;
import com.example.lenovo.weart.activity.HomeShowActivity;
import com.example.lenovo.weart.activity.MyTradeActivity;
import com.example.lenovo.weart.activity.OrderConfirmActivity;
import com.example.lenovo.weart.wxapi.WXPayEntryActivity;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 10: a plan and count picked in the show's popup, checked for stock, an order confirmed with
 * an address and paid by WeChat (the SDK's PayReq, then WeChat's answer to WXPayEntryActivity) or
 * by Alipay (whose stand-in pays nothing).
 */
public class TicketBuyTest extends SignedInJobTest {

    /** The row at a position of a RecyclerView, scrolled to and laid out. */
    static View row(RecyclerView rv, int position) throws Exception {
        rv.scrollToPosition(position);
        waitFor(() -> rv.findViewHolderForAdapterPosition(position) != null);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** WeChat's answer to a payment, as WeChat sends it to the app's WXPayEntryActivity. */
    static Intent wechatPayAnswer(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        String content = "weixin://sendreq?appid=YOUR_WECHAT_APP_ID";
        int sdkVersion = 638058496;
        return new Intent(RuntimeEnvironment.getApplication(), WXPayEntryActivity.class)
                .putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", sdkVersion)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdkVersion, "com.tencent.mm"));
    }

    /** Opens the show pager on its first show and buys count tickets of the plan at position. */
    static OrderConfirmActivity confirmFromPopup(int plan, int count) throws Exception {
        HomeShowActivity shows = launch(HomeShowActivity.class, new Intent(RuntimeEnvironment.getApplication(), HomeShowActivity.class));
        waitFor(() -> ShowsTest.page(shows) != null);
        ShowsTest.page(shows).getView().findViewById(R.id.show_buy_tv).performClick();
        waitFor(() -> ShowsTest.popup() != null && ShowsTest.popup().isShowing());
        View window = ShowsTest.popup().getContentView();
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
        ShowsTest.installWechat();
        post("personal/edit_user_address", "token", token, "receiver", "李青", "mobile", "13912345678",
                "city", "北京", "address", "朝阳区建国路1号");
        OrderConfirmActivity confirm = confirmFromPopup(1, 2);
        assertEquals("X2", text(confirm, R.id.aoc_ticket_no_tv));
        assertEquals("240.0", text(confirm, R.id.aoc_rmb_tv));

        type(confirm, R.id.aoc_contact_phone_et, "13912345678");
        click(confirm, R.id.aoc_paper_ticket_tv);
        click(confirm, R.id.aoc_address_tip_tv);
        Intent pick = nextStarted(confirm);
        AddressManageActivity addresses = launch(pick);
        row(addresses.findViewById(R.id.address_rv), 0).findViewById(R.id.item_address_select_layout).performClick();
        shadowOf(confirm).receiveResult(pick, shadowOf(addresses).getResultCode(), shadowOf(addresses).getResultIntent());
        assertEquals("李青 13912345678", text(confirm, R.id.aoc_name_mobile_tv));

        click(confirm, R.id.aoc_pay_rightnow_tv);
        waitFor(() -> ShowsTest.popup().getContentView().findViewById(R.id.wpl_confirm_tv) != null);
        View pay = ShowsTest.popup().getContentView();
        pay.findViewById(R.id.wpl_wechat_select_layout).performClick();
        pay.findViewById(R.id.wpl_confirm_tv).performClick();
        Intent toWechat = nextStarted(confirm);
        assertEquals("com.tencent.mm", toWechat.getComponent().getPackageName());
        assertEquals("Sign=WXPay", toWechat.getStringExtra("_wxapi_payreq_packagevalue"));

        JsonObject order = post("homes/order_form", "token", token).getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals(1, order.get("status").getAsInt());
        assertEquals("240.00", order.get("pay_money").getAsString());
        JsonObject detail = post("homes/order_detail", "token", token, "id", order.get("id").getAsString()).getAsJsonObject("data");
        assertEquals("李青", detail.get("receiver").getAsString());
        assertEquals(2, detail.get("take_ticket_way").getAsInt());

        WXPayEntryActivity answer = launch(WXPayEntryActivity.class, wechatPayAnswer(0));
        assertEquals("微信支付成功!", toast());
        assertEquals(MyTradeActivity.class.getName(), nextStarted(answer).getComponent().getClassName());

        click(confirm, R.id.aoc_pay_rightnow_tv);
        waitFor(() -> ShowsTest.popup().getContentView() != pay);
        ShowsTest.popup().getContentView().findViewById(R.id.wpl_confirm_tv).performClick();
        waitFor(() -> "支付失败".equals(toast()));
    }
}
