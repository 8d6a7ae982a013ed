/*
 * Checks the settings screen against a real account. QQ is bound on the server before login, so
 * the screen shows one bound account; unbinding runs through its own screen and its result is
 * passed back. The feedback, protocol and about entries open their screens, and logout starts the
 * splash screen with type "logout". The second test also checks that the token is gone from both
 * the stored session and the server, and that the splash then leads to login.
 */
package com.example.lenovo.weart;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.example.lenovo.weart.activity.FeedbackActivity;
import com.example.lenovo.weart.activity.LoginActivity;
import com.example.lenovo.weart.activity.MainActivity;
import com.example.lenovo.weart.activity.SetingUnBindActivity;
import com.example.lenovo.weart.activity.SettingActivity;
import com.example.lenovo.weart.activity.SplashActivity;
import com.example.lenovo.weart.activity.UserProtocalActivity;
import com.example.lenovo.weart.activity.WebActivity;
import com.example.lenovo.weart.utils.Sp;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

/**
 * The settings screen's bindings, unbinding, its pages, and logout.
 */
public class SettingsJobTest extends SignedInScreenTest {

    @Test
    public void bindingsPagesAndLogout() throws Exception {
        String mobile = newMobile();
        String firstToken = register(mobile);
        // Type 3 is the QQ binding, as the 已绑定 label on the QQ row below shows; it must exist
        // before login so the screen reads it.
        post("user/bind_other", "token", firstToken, "type", "3", "openid", "qq-" + mobile);
        MainActivity main = logIn(mobile, 0).get();
        click(main, R.id.tab_5_ll);
        click(main, R.id.mine_setting_rl);
        ActivityController<SettingActivity> setting = start(shadowOf(main).getNextStartedActivity());
        SettingActivity screen = setting.get();
        assertEquals("未绑定", text(screen, R.id.setting_wx_tv));
        assertEquals("未绑定", text(screen, R.id.setting_ali_tv));
        assertEquals("已绑定", text(screen, R.id.setting_qq_tv));

        click(screen, R.id.setting_ali_ll);
        // Tapping the unbound ali row ends in the authorization-failed toast.
        waitFor(() -> "授权失败".equals(toast()));

        click(screen, R.id.setting_qq_ll);
        Intent unbindIntent = shadowOf(screen).getNextStartedActivity();
        SetingUnBindActivity unbind = launch(SetingUnBindActivity.class, unbindIntent);
        click(unbind, R.id.unbind_bt);
        waitFor(unbind::isFinishing);
        assertEquals("解绑成功!", toast());
        // The settings screen updates the QQ label only when the unbind screen's result is handed
        // back to it.
        shadowOf(screen).receiveResult(unbindIntent, shadowOf(unbind).getResultCode(), shadowOf(unbind).getResultIntent());
        assertEquals("未绑定", text(screen, R.id.setting_qq_tv));
        assertEquals(0, post("user/auto_login", "token", token()).getAsJsonObject("data").get("is_bind_qq").getAsInt());

        click(screen, R.id.setting_qq_ll);
        // With QQ now unbound, the row starts authorization instead, which ends cancelled.
        assertEquals("QQ授权已取消", toast());

        click(screen, R.id.setting_feedback_ll);
        assertEquals(FeedbackActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        click(screen, R.id.setting_protocol_ll);
        UserProtocalActivity protocol = launch(shadowOf(screen).getNextStartedActivity());
        // The protocol text loads asynchronously, so the test waits until it is no longer empty.
        waitFor(() -> !text(protocol, R.id.up_tv).isEmpty());
        click(screen, R.id.setting_about_ll);
        WebActivity about = launch(shadowOf(screen).getNextStartedActivity());
        WebView page = about.findViewById(R.id.webview);
        // The about page loads the path pages/about under the base URL from the weart.base_url
        // property.
        waitFor(() -> (System.getProperty("weart.base_url") + "pages/about").equals(shadowOf(page).getLastLoadedUrl()));

        click(screen, R.id.setting_logout_bt);
        Intent splash = nextStarted(screen);
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        assertEquals("logout", splash.getStringExtra("type"));
    }

    /**
     * Logout drops the token on the server and in the store, so the start screen that follows
     * asks for login again once the user type is picked.
     */
    @Test
    public void logoutClearsTheStoredToken() throws Exception {
        MainActivity main = signIn(newMobile(), 0).get();
        String token = token();
        click(main, R.id.tab_5_ll);
        click(main, R.id.mine_setting_rl);
        SettingActivity setting = launch(shadowOf(main).getNextStartedActivity());
        click(setting, R.id.setting_logout_bt);
        SplashActivity splash = launch(nextStarted(setting));
        assertEquals("", Sp.getSp("user").get("token"));
        // The server answers code -1 to the old token after logout.
        assertEquals(-1, post("user/auto_login", "token", token).get("code").getAsInt());

        View zones = splash.findViewById(R.id.click_zone_ll);
        // The choice zones are not shown at once, so the test waits for them before tapping the
        // top one.
        waitFor(zones::isShown);
        splash.findViewById(R.id.top_zone_layout).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
    }
}
