package com.example.lenovo.weart;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;

import com.example.lenovo.weart.utils.Sp;
import com.example.lenovo.weart.wxapi.WXPayEntryActivity;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;


/**
 * Base of the tests of the main screen, shows, tickets and trades: a new user registered and
 * completed through the stand-in server's own calls, the session stored as a login stores it, a
 * WeChat on the device, and orders made as OrderConfirmActivity makes them.
 */
public abstract class SignedInJobTest extends JobTest {

    private static final AtomicInteger MOBILES = new AtomicInteger((int) (System.nanoTime() % 1000000));

    /** WeChat's signing certificate, as the WeChat SDK checks it before it sends a request. */


    /** Registers a new user with a nickname and sex, stores the session and answers the token. */
    protected static String signUp() throws IOException {
        String mobile = "137" + String.format("%08d", MOBILES.incrementAndGet() % 100000000);
        post("user/register_verify", "mobile", mobile);
        JsonObject user = post("user/register", "mobile", mobile, "password", "secret1",
                "verify", store().smsCode("register", mobile)).getAsJsonObject("data");
        String token = user.get("token").getAsString();
        post("user/update_user_msg", "token", token, "nickname", "u" + mobile, "sex", "1");
        Sp.getSp("user").putInt("id", user.get("id").getAsInt()).put("token", token).put("mobile", mobile);
        return token;
    }


    /** The popup window shown last. */
    protected static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** The row at a position of a RecyclerView, scrolled to and laid out. */
    protected static View row(RecyclerView rv, int position) throws Exception {
        rv.scrollToPosition(position);
        waitFor(() -> rv.findViewHolderForAdapterPosition(position) != null);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * WeChat's answer to a payment, as WeChat sends it to the app's WXPayEntryActivity: the result
     * and the message's checksum, made by the SDK's own function.
     */
    protected static Intent wechatPayAnswer(int errCode) {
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

    /** Orders tickets through the server as OrderConfirmActivity does; answers the order id. */
    protected static int order(String token, int show, int plan, int count, int take) throws Exception {
        String address = "0";
        if (take == 2) {
            post("personal/edit_user_address", "token", token, "receiver", "李青", "mobile", "13912345678",
                    "city", "北京", "address", "朝阳区建国路1号");
            address = post("personal/get_user_address", "token", token).getAsJsonArray("data")
                    .get(0).getAsJsonObject().get("id").getAsString();
        }
        JsonObject answer = post("homes/activity_order", "token", token, "aid", String.valueOf(show),
                "cid", String.valueOf(plan), "count", String.valueOf(count), "take_ticket_way", String.valueOf(take),
                "mobile", "13912345678", "delivery_id", address, "invoice_type", "0");
        return Integer.parseInt(answer.get("data").getAsString());
    }
}
