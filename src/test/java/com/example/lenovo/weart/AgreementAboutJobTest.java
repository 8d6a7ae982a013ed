/*
 * Checks that the user agreement opens from both the login and the register screens and shows the
 * server's agreement as readable text. It also checks that the about page in WebActivity loads the
 * server's about URL, and that this URL really serves the page.
 */
package com.example.lenovo.weart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.example.lenovo.weart.activity.ForgetPwdActivity;
import com.example.lenovo.weart.activity.LoginActivity;
import com.example.lenovo.weart.activity.SettingActivity;
import com.example.lenovo.weart.activity.UserProtocalActivity;
import com.example.lenovo.weart.activity.WebActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The user agreement (UserProtocalActivity) and the about page (WebActivity).
 */
public class AgreementAboutJobTest extends JobTest {

    @Test
    public void theAgreementOpensFromLoginAndRegisterAndShowsTheServersText() throws Exception {
        LoginActivity login = launch(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        click(login, R.id.user_service_protocol_tv);
        UserProtocalActivity agreement = launch(nextStarted(login));
        // The text arrives after launch. The check for no <p> shows the server's HTML was not put
        // on screen as raw tags.
        waitFor(() -> text(agreement, R.id.up_tv).startsWith("用户服务协议"));
        assertTrue(text(agreement, R.id.up_tv).contains("一、本协议"));
        assertTrue(!text(agreement, R.id.up_tv).contains("<p>"));
        click(agreement, R.id.up_back);
        assertTrue(agreement.isFinishing());

        // ForgetPwdActivity acts as registration when its type extra is register. Its agreement
        // link must start the same UserProtocalActivity.
        ForgetPwdActivity register = launch(ForgetPwdActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ForgetPwdActivity.class).putExtra("type", "register"));
        click(register, R.id.forget_user_service_protocol_tv);
        assertEquals(UserProtocalActivity.class.getName(), nextStarted(register).getComponent().getClassName());
    }

    @Test
    public void theAboutPageLoadsTheServersUrl() throws Exception {
        SettingActivity settings = launch(SettingActivity.class, new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class));
        click(settings, R.id.setting_about_ll);
        WebActivity about = launch(nextStarted(settings));
        WebView web = about.findViewById(R.id.webview);
        // The shadow WebView only records the URL it was asked to load. So the URL is then fetched
        // with OkHttp to prove the server answers 200 with 关于我们.
        waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        String url = shadowOf(web).getLastLoadedUrl();
        assertEquals("http://localhost:" + server.port() + "/pages/about", url);
        try (Response page = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            assertEquals(200, page.code());
            assertTrue(page.body().string().contains("关于我们"));
        }
    }
}
