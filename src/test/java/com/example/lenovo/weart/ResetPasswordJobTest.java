/*
 * Covers the password reset flow on the shared ForgetPwdActivity, opened from the login screen's
 * forgot link with type "forget". One test resets with the code the server issued under the
 * password purpose and checks the new password in the server's store. The other checks that an
 * unregistered mobile and a wrong code are refused and leave the old password in place.
 */
package com.example.lenovo.weart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.example.lenovo.weart.activity.ForgetPwdActivity;
import com.example.lenovo.weart.activity.LoginActivity;
import com.example.lenovo.weart.utils.Sp;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * Reset the password (ForgetPwdActivity as reset, reached from the login).
 */
public class ResetPasswordJobTest extends JobTest {

    /**
     * Asserts the type extra so the shared screen opens in reset mode rather than registration.
     */
    private static ForgetPwdActivity openReset() throws Exception {
        LoginActivity login = launch(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        click(login, R.id.forget_pwd_tv);
        Intent next = nextStarted(login);
        assertEquals("forget", next.getStringExtra("type"));
        return launch(next);
    }

    @Test
    public void resetThePasswordWithTheSmsCode() throws Exception {
        String mobile = "13800000501";
        signUp(mobile, "Forgetful");
        // The stored mobile is what the reset screen prefills, as the assertion below checks.
        Sp.getSp("user").put("mobile", mobile);
        ForgetPwdActivity reset = openReset();
        assertEquals(reset.getString(R.string.submit), text(reset, R.id.forget_submit_bt));
        assertEquals(mobile, text(reset, R.id.forget_pwd_mobile));

        click(reset, R.id.forget_send_code_tv);
        waitFor(() -> "验证码已发送".equals(toast()));
        type(reset, R.id.forget_smscode_et, store().smsCode("password", mobile));
        type(reset, R.id.forget_pwd_et, "newsecret");
        click(reset, R.id.forget_submit_bt);
        waitFor(reset::isFinishing);
        assertEquals("密码修改成功", toast());
        assertTrue(store().isPassword(mobile, "newsecret"));
    }

    @Test
    public void unknownMobileAndWrongCodeAreRefused() throws Exception {
        String mobile = "13800000502";
        signUp(mobile, "Careful");
        ForgetPwdActivity reset = openReset();
        // With no mobile stored, the field starts empty.
        assertEquals("", text(reset, R.id.forget_pwd_mobile));

        type(reset, R.id.forget_pwd_mobile, "13800000599");
        click(reset, R.id.forget_send_code_tv);
        waitFor(() -> "该手机号未注册".equals(toast()));

        type(reset, R.id.forget_pwd_mobile, mobile);
        // Requests a code directly so a real one exists; the code typed is then chosen to differ
        // from it.
        post("user/forget_password_verify", "mobile", mobile);
        String code = store().smsCode("password", mobile);
        type(reset, R.id.forget_smscode_et, code.equals("1000") ? "1001" : "1000");
        type(reset, R.id.forget_pwd_et, "newsecret");
        click(reset, R.id.forget_submit_bt);
        waitFor(() -> "验证码错误".equals(toast()));
        assertFalse(reset.isFinishing());
        // The refused reset leaves the sign-up password secret1 valid.
        assertTrue(store().isPassword(mobile, "secret1"));
    }
}
