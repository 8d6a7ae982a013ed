package com.example.lenovo.weart;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;

import com.example.lenovo.weart.utils.Sp;
import com.example.lenovo.weart.wxapi.WXPayEntryActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Base of the tests of the main screen, shows, tickets and trades: a new user registered and
 * completed through the stand-in server's own calls, the session stored as a login stores it, a
 * WeChat on the device, and orders made as OrderConfirmActivity makes them.
 */
public abstract class SignedInJobTest extends JobTest {

    private static final AtomicInteger MOBILES = new AtomicInteger((int) (System.nanoTime() % 1000000));
    private static final OkHttpClient HTTP = new OkHttpClient();

    /** WeChat's signing certificate, as the WeChat SDK checks it before it sends a request. */
    private static final String WECHAT_CERT = "308202eb30820254a00302010202044d36f7a4300d06092a864886f70d01010505003081b9310b300906035504061302383631123010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a3038060355040b133154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f706d656e742043656e7465723110300e0603550403130754656e63656e74301e170d3131303131393134333933325a170d3431303131313134333933325a3081b9310b300906035504061302383631123010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a3038060355040b133154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f706d656e742043656e7465723110300e0603550403130754656e63656e7430819f300d06092a864886f70d010101050003818d0030818902818100c05f34b231b083fb1323670bfbe7bdab40c0c0a6efc87ef2072a1ff0d60cc67c8edb0d0847f210bea6cbfaa241be70c86daf56be08b723c859e52428a064555d80db448cdcacc1aea2501eba06f8bad12a4fa49d85cacd7abeb68945a5cb5e061629b52e3254c373550ee4e40cb7c8ae6f7a8151ccd8df582d446f39ae0c5e930203010001300d06092a864886f70d0101050500038181009c8d9d7f2f908c42081b4c764c377109a8b2c70582422125ce545842d5f520aea69550b6bd8bfd94e987b75a3077eb04ad341f481aac266e89d3864456e69fba13df018acdc168b9a19dfd7ad9d9cc6f6ace57c746515f71234df3a053e33ba93ece5cd0fc15f3e389a3f365588a9fcb439e069d3629cd7732a13fff7b891499";

    /** Posts a form to the server (fields as name, value pairs) and answers its JSON. */
    protected static JsonObject post(String path, String... form) throws IOException {
        FormBody.Builder body = new FormBody.Builder();
        for (int i = 0; i < form.length; i += 2) {
            body.add(form[i], form[i + 1]);
        }
        Request request = new Request.Builder()
                .url("http://localhost:" + server.port() + "/" + path).post(body.build()).build();
        try (Response response = HTTP.newCall(request).execute()) {
            return new JsonParser().parse(response.body().string()).getAsJsonObject();
        }
    }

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

    /** Puts a WeChat package on the device (with its pay screen), so that the WeChat SDK sends its requests to it. */
    protected static void installWechat() {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.tencent.mm";
        info.signatures = new Signature[]{new Signature(WECHAT_CERT)};
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        info.applicationInfo.metaData = new Bundle();
        info.applicationInfo.metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", "com.tencent.mm.PayEntry");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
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
