/*
 * Drives LoginActivity against the server. Accounts are registered through the server first, and
 * the SMS code the server made is read from its store and typed into the screen. After login, the
 * stored user settings are checked, and the new token is checked with the server. The refusal test
 * runs in order through a malformed mobile, an unregistered one, a code that is too short, a wrong
 * code and a spent code, reading each answer from the latest toast.
 */
package com.example.lenovo.weart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.example.lenovo.weart.activity.LoginActivity;
import com.example.lenovo.weart.activity.MainActivity;
import com.example.lenovo.weart.utils.Sp;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Log in with the mobile and an SMS code, or close the login to browse without one.
 */
public class LoginJobTest extends JobTest {

    /**
     * Each call builds a new activity through its whole lifecycle; the refusal test opens a second
     * one after the first has logged in.
     */
    private static LoginActivity openLogin() {
        return launch(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
    }

    @Test
    public void logInWithTheSmsCode() throws Exception {
        String mobile = "13800000301";
        String token = signUp(mobile, "Member");
        LoginActivity login = openLogin();
        type(login, R.id.login_mobile_et, mobile);
        // The toast comes only after the server answers, so it is awaited rather than asserted at
        // once.
        click(login, R.id.send_code_tv);
        waitFor(() -> "验证码已发送".equals(toast()));
        assertFalse(login.findViewById(R.id.send_code_tv).isEnabled());
        // The code is read from the store under the login purpose, apart from the register code
        // that signUp used.
        type(login, R.id.login_pwd_et, store().smsCode("login", mobile));
        assertTrue(login.findViewById(R.id.login_bt).isEnabled());
        click(login, R.id.login_bt);

        Intent next = nextStarted(login);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(login.isFinishing());
        Sp user = Sp.getSp("user");
        assertEquals("Member", user.get("nickname"));
        assertEquals(mobile, user.get("mobile"));
        assertFalse(user.get("token").isEmpty());
        // Logging in gives a token that differs from the one registration returned.
        assertFalse(token.equals(user.get("token")));
        assertEquals(1, user.getInt("sex"));
        // The new token is the user's.
        assertEquals(mobile, post("user/auto_login", "token", user.get("token"))
                .getAsJsonObject("data").get("mobile").getAsString());
        // The started intent is launched so that the main screen is built with the session just
        // stored.
        launch(next);
    }

    @Test
    public void closingTheLoginBrowsesWithoutOne() throws Exception {
        LoginActivity login = openLogin();
        click(login, R.id.close_iv);
        Intent next = nextStarted(login);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(login.isFinishing());
        // Closing stores no session; the token stays empty, as forgetUser left it.
        assertEquals("", Sp.getSp("user").get("token"));
        MainActivity main = launch(next);
        assertFalse(main.isFinishing());
    }

    @Test
    public void wrongMobileOrCodeIsRefused() throws Exception {
        String mobile = "13800000302";
        signUp(mobile, "Refused");
        LoginActivity login = openLogin();

        // A mobile starting with 2 is refused on the spot: its toast is asserted without waiting
        // for a server answer.
        type(login, R.id.login_mobile_et, "23800000302");
        click(login, R.id.send_code_tv);
        assertEquals("请输入正确的手机号", toast());
        // Reset so that the same text after the login button cannot be the toast left over from
        // the code button.
        ShadowToast.reset();
        type(login, R.id.login_pwd_et, "1234");
        click(login, R.id.login_bt);
        assertEquals("请输入正确的手机号", toast());

        // A well-formed but unregistered mobile is refused by the server, so its toast is awaited.
        type(login, R.id.login_mobile_et, "13800000399");
        click(login, R.id.send_code_tv);
        waitFor(() -> "该手机号未注册".equals(toast()));

        type(login, R.id.login_mobile_et, mobile);
        type(login, R.id.login_pwd_et, "123");
        // A three-digit code leaves the login button disabled, yet performClick still runs its
        // handler, which gives its own toast.
        assertFalse(login.findViewById(R.id.login_bt).isEnabled());
        click(login, R.id.login_bt);
        assertEquals("密码/验证码非法", toast());

        click(login, R.id.send_code_tv);
        waitFor(() -> "验证码已发送".equals(toast()));
        String code = store().smsCode("login", mobile);
        // Picks a four-digit code that is certainly not the real one by choosing between two
        // values.
        type(login, R.id.login_pwd_et, code.equals("1000") ? "1001" : "1000");
        click(login, R.id.login_bt);
        waitFor(() -> "验证码错误".equals(toast()));
        assertNull(shadowOf(login).getNextStartedActivity());
        assertEquals("", Sp.getSp("user").get("token"));

        // A used code is spent.
        type(login, R.id.login_pwd_et, code);
        // The right code logs in. Clearing the session and opening a fresh screen then shows that
        // the same code is refused the second time.
        click(login, R.id.login_bt);
        nextStarted(login);
        Sp.getSp("user").clear();
        ShadowToast.reset();
        LoginActivity again = openLogin();
        type(again, R.id.login_mobile_et, mobile);
        type(again, R.id.login_pwd_et, code);
        click(again, R.id.login_bt);
        waitFor(() -> "验证码错误".equals(toast()));
    }
}
