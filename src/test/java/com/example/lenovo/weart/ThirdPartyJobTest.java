/*
 * Drives third-party login and binding the way a user would. It taps LoginActivity's buttons,
 * hands WXEntryActivity a WeChat answer built by wechatAnswers, and moves on through
 * CompleteInfoActivity, SettingActivity and SetingUnBindActivity. Each test checks which screen
 * the app starts next, the toasts, what sits in the "user" Sp store, and what user/auto_login
 * returns for the same token. Sp carries state between steps: the login flow writes openid, token
 * and is_bind_wx to it, and the settings test seeds token, id and is_bind_wx before opening
 * settings.
 */
package com.example.lenovo.weart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.example.lenovo.weart.activity.CompleteInfoActivity;
import com.example.lenovo.weart.activity.LoginActivity;
import com.example.lenovo.weart.activity.MainActivity;
import com.example.lenovo.weart.activity.SetingUnBindActivity;
import com.example.lenovo.weart.activity.SettingActivity;
import com.example.lenovo.weart.utils.Sp;
import com.example.lenovo.weart.wxapi.WXEntryActivity;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/**
 * Third-party login and binding. The WeChat SDK is the real one: a test plays WeChat by
 * handing WXEntryActivity a SendAuth.Resp the way WeChat sends it. QQ and Alipay are stand-ins
 * that answer cancelled and not authorised.
 */
public class ThirdPartyJobTest extends JobTest {

    /**
     * Each login test starts from a LoginActivity opened by this call.
     */
    private static LoginActivity openLogin() {
        return launch(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
    }

    /** WeChat's answer to a SendAuth request, as WeChat starts the app's WXEntryActivity with it. */
    private static Intent wechatAnswers(int errCode, String code) throws Exception {
        // toBundle writes the response fields into the Bundle, so the extras carry the SDK's own
        // keys rather than hand-written ones.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        // The content, SDK version and package are each used twice: once as arguments to the
        // reflective call below, and once in the matching _mmessage_ extras.
        String content = "weixin://sendresp";
        String pkg = "com.tencent.mm";
        // The class is loaded by name and its static method is invoked with a null target. invoke
        // returns Object, which is cast to byte[] when it goes into the checksum extra.
        Object checksum = Class.forName("com.tencent.mm.opensdk.channel.a.a")
                .getMethod("a", String.class, int.class, String.class).invoke(null, content, Build.SDK_INT, pkg);
        // The response bundle goes in alongside the token key, the _mmessage_ values and command
        // type 1, which together form the answer the entry activity is started with.
        return new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class).putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", Build.SDK_INT)
                .putExtra("_mmessage_appPackage", pkg)
                .putExtra("_mmessage_checksum", (byte[]) checksum)
                .putExtra("_wxapi_command_type", 1);
    }


    /**
     * The tap writes wx_openid to Sp. The SendAuth request then shows up as the next started
     * activity, addressed to the com.tencent.mm package with the snsapi_userinfo scope.
     */
    @Test
    public void wechatButtonSendsTheAuthRequestToWechat() throws Exception {
        installWechat();
        LoginActivity login = openLogin();
        click(login, R.id.wechat_login_ll);
        assertEquals("wx_openid", Sp.getSp("user").get("openid"));
        Intent toWechat = shadowOf(login).getNextStartedActivity();
        assertEquals("com.tencent.mm", toWechat.getComponent().getPackageName());
        assertEquals("snsapi_userinfo", toWechat.getStringExtra("_wxapi_sendauth_req_scope"));
    }

    /**
     * Both logins use the same code, wx-code-401, so the second half meets the account that the
     * first half completed and bound.
     */
    @Test
    public void newWechatAccountCompletesTheProfileAndIsBoundThenLogsIn() throws Exception {
        String mobile = "13800000401";
        LoginActivity login = openLogin();
        click(login, R.id.wechat_login_ll);

        // An ERR_OK answer for an unknown account starts CompleteInfoActivity with type "third"
        // and finishes the entry activity.
        WXEntryActivity entry = launch(WXEntryActivity.class, wechatAnswers(BaseResp.ErrCode.ERR_OK, "wx-code-401"));
        Intent next = nextStarted(entry);
        assertEquals(CompleteInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("third", next.getStringExtra("type"));
        assertTrue(entry.isFinishing());

        CompleteInfoActivity complete = launch(next);
        // A file that another app names in the avatar broadcast is not uploaded.
        File other = new File(complete.getFilesDir(), "other.txt");
        Files.write(other.toPath(), new byte[]{1});
        settle();
        // The broadcast reports progress 100 and names the test's own other.txt. After settling
        // and a second's wait, the qiniu log tag must still be empty.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("rdys").putExtra("progress", 100)
                .putExtra("save_loc", other.getPath()));
        settle();
        // A real sleep, so that any upload running off the main thread would have logged before
        // the check.
        Thread.sleep(1000);
        settle();
        assertTrue(ShadowLog.getLogsForTag("qiniu").isEmpty());
        // For a third-party account the editable mobile field is shown and the read-only user
        // mobile is hidden.
        assertTrue(complete.findViewById(R.id.ci_mobile).isShown());
        assertFalse(complete.findViewById(R.id.ci_user_mobile).isShown());
        // The checks run in order: nickname first, then mobile and code together. Only after both
        // pass does the server judge the code.
        click(complete, R.id.ci_enter_bt);
        assertEquals("昵称不能为空", toast());
        type(complete, R.id.ci_nick, "Wechatter");
        click(complete, R.id.ci_enter_bt);
        assertEquals("手机号或验证码不能为空!", toast());
        type(complete, R.id.ci_mobile, mobile);
        click(complete, R.id.ci_send_code_tv);
        waitFor(() -> "验证码已发送".equals(toast()));
        String code = store().smsCode("third", mobile);
        // The wrong code is derived from the real one. If the stored code is 1000 the test types
        // 1001, otherwise it types 1000, so the typed code always differs.
        type(complete, R.id.ci_smscode_et, code.equals("1000") ? "1001" : "1000");
        click(complete, R.id.ci_enter_bt);
        waitFor(() -> "验证码错误".equals(toast()));
        type(complete, R.id.ci_smscode_et, code);
        click(complete, R.id.ci_enter_bt);
        next = nextStarted(complete);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // On success Sp holds the mobile and is_bind_wx 1, and the server reports the account as
        // named, bound and complete.
        assertEquals(mobile, Sp.getSp("user").get("mobile"));
        assertEquals(1, Sp.getSp("user").getInt("is_bind_wx"));
        JsonObject user = post("user/auto_login", "token", Sp.getSp("user").get("token")).getAsJsonObject("data");
        assertEquals("Wechatter", user.get("nickname").getAsString());
        assertEquals(1, user.get("is_bind_wx").getAsInt());
        assertEquals(1, user.get("is_complete").getAsInt());

        // The next WeChat login of that account goes straight in.
        Sp.getSp("user").clear();
        // With Sp cleared, the token and nickname checked below can only come from this login's
        // answer.
        entry = launch(WXEntryActivity.class, wechatAnswers(BaseResp.ErrCode.ERR_OK, "wx-code-401"));
        assertEquals(MainActivity.class.getName(), nextStarted(entry).getComponent().getClassName());
        assertEquals("Wechatter", Sp.getSp("user").get("nickname"));
        assertFalse(Sp.getSp("user").get("token").isEmpty());
    }

    @Test
    public void wechatRefusalOrCancelIsToldAndCloses() throws Exception {
        // No code is passed for either answer. A cancel and a denial each toast their own message,
        // finish, and start nothing.
        WXEntryActivity entry = launch(WXEntryActivity.class, wechatAnswers(BaseResp.ErrCode.ERR_USER_CANCEL, null));
        assertEquals("微信授权已取消", toast());
        assertTrue(entry.isFinishing());
        entry = launch(WXEntryActivity.class, wechatAnswers(BaseResp.ErrCode.ERR_AUTH_DENIED, null));
        assertEquals("您已经拒绝了微信登录授权", toast());
        assertTrue(entry.isFinishing());
        assertNull(shadowOf(entry).getNextStartedActivity());
    }

    @Test
    public void qqAndAlipayStandInsAnswerCancelledAndNotAuthorised() throws Exception {
        // QQ stores tencent_openid and starts nothing. Alipay stores ali_openid and ends in the
        // not-authorised toast.
        LoginActivity login = openLogin();
        click(login, R.id.qq_login_ll);
        assertEquals("tencent_openid", Sp.getSp("user").get("openid"));
        assertNull(shadowOf(login).getNextStartedActivity());

        click(login, R.id.alipay_login_ll);
        assertEquals("ali_openid", Sp.getSp("user").get("openid"));
        // The Alipay answer arrives later, so the test waits for any toast. The toast text is also
        // the assertion message if the prefix check fails.
        waitFor(() -> toast() != null);
        assertTrue(toast(), toast().startsWith("授权失败"));
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void settingsBindWechatAndUnbindIt() throws Exception {
        // Sp gets the token, the id read back from the server and is_bind_wx 0, so settings opens
        // showing the unbound label.
        String token = signUp("13800000402", "Binder");
        Sp.getSp("user").put("token", token).putInt("id", post("user/auto_login", "token", token)
                .getAsJsonObject("data").get("id").getAsInt()).putInt("is_bind_wx", 0);
        SettingActivity settings = launch(SettingActivity.class, new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class));
        assertEquals("未绑定", text(settings, R.id.setting_wx_tv));

        // WeChat answers the bind request: the code goes to the server with the token.
        click(settings, R.id.setting_wx_ll);
        // The settings tap sent this request, so the ERR_OK answer binds instead of logging in:
        // the entry finishes, and both Sp and the server show is_bind_wx 1.
        WXEntryActivity entry = launch(WXEntryActivity.class, wechatAnswers(BaseResp.ErrCode.ERR_OK, "wx-code-402"));
        waitFor(entry::isFinishing);
        assertEquals(1, Sp.getSp("user").getInt("is_bind_wx"));
        assertEquals(1, post("user/auto_login", "token", token).getAsJsonObject("data").get("is_bind_wx").getAsInt());
        // Drains the WeChat request that the bind tap started, so the next started activity read
        // below is the unbind screen.
        shadowOf(settings).getNextStartedActivity();
        // A new SettingActivity reads the bound state, so its label changes.
        settings = launch(SettingActivity.class, new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class));
        assertEquals("已绑定", text(settings, R.id.setting_wx_tv));

        click(settings, R.id.setting_wx_ll);
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(SetingUnBindActivity.class.getName(), next.getComponent().getClassName());
        SetingUnBindActivity unbind = launch(next);
        // A successful unbind toasts, sets RESULT_OK and finishes, and clears is_bind_wx both in
        // Sp and on the server.
        click(unbind, R.id.unbind_bt);
        waitFor(unbind::isFinishing);
        assertEquals("解绑成功!", toast());
        assertEquals(Activity.RESULT_OK, shadowOf(unbind).getResultCode());
        assertEquals(0, Sp.getSp("user").getInt("is_bind_wx"));
        assertEquals(0, post("user/auto_login", "token", token).getAsJsonObject("data").get("is_bind_wx").getAsInt());

        // Unbinding what is not bound is refused by the server.
        ShadowToast.reset();
        unbind = launch(next);
        click(unbind, R.id.unbind_bt);
        waitFor(() -> toast() != null);
        assertEquals("未绑定该账号", toast());
        assertFalse(unbind.isFinishing());
    }
}
