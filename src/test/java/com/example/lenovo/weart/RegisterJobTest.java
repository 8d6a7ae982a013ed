/*
 * Covers registration, profile completion and city selection through the UI helpers of JobTest,
 * checking results in the stored session, on the server and in Robolectric's record of started
 * activities. Registration reuses the password-reset screen: the mobile gets an SMS code that the
 * test reads from the server's store. A successful submit saves a token and starts profile
 * completion with type "nothird". Profile completion needs its upload token before the avatar is
 * picked from the folder set by weart.picker_dir, and the saved avatar is downloaded again to
 * compare. The refusal tests check that bad input shows its toast and starts no screen.
 */
package com.example.lenovo.weart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.support.v7.widget.RecyclerView;
import android.widget.GridView;
import android.widget.TextView;

import com.example.lenovo.weart.activity.CitySelectActivity;
import com.example.lenovo.weart.activity.CompleteInfoActivity;
import com.example.lenovo.weart.activity.ForgetPwdActivity;
import com.example.lenovo.weart.activity.LoginActivity;
import com.example.lenovo.weart.activity.MainActivity;
import com.example.lenovo.weart.utils.Sp;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.Base64;

/**
 * Register with an SMS code (ForgetPwdActivity as register), complete the profile with an
 * avatar from the picker uploaded to the server (CompleteInfoActivity), and pick a city
 * (CitySelectActivity).
 */
public class RegisterJobTest extends JobTest {

    /** A 1 x 1 PNG. */
    private static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==";

    /**
     * Folder the avatar picker lists; JUnit empties it after each test.
     */
    @Rule
    public TemporaryFolder pictures = new TemporaryFolder();

    /**
     * Registration is reached from the login screen's register link, which starts the shared
     * ForgetPwdActivity.
     */
    private static ForgetPwdActivity openRegister() throws Exception {
        LoginActivity login = launch(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        click(login, R.id.login_to_register);
        return launch(nextStarted(login));
    }

    /**
     * Depth-first search that returns the first GridView in the view tree, checking each view
     * before its children; null when there is none.
     */
    private static GridView grid(View v) {
        if (v instanceof GridView) {
            return (GridView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                GridView g = grid(((ViewGroup) v).getChildAt(i));
                if (g != null) {
                    return g;
                }
            }
        }
        return null;
    }

    @Test
    public void registerThenCompleteTheProfileWithAnUploadedAvatar() throws Exception {
        String mobile = "13800000201";
        ForgetPwdActivity register = openRegister();
        // The shared screen labels its submit button with the register string when it is opened
        // for registration.
        assertEquals(text(register, R.id.forget_submit_bt), register.getString(R.string.register));
        type(register, R.id.forget_pwd_mobile, mobile);
        click(register, R.id.forget_send_code_tv);
        waitFor(() -> "验证码已发送".equals(toast()));
        // Reads the code the server issued for this mobile under the register purpose, as a user
        // would read it from the SMS.
        type(register, R.id.forget_smscode_et, store().smsCode("register", mobile));
        type(register, R.id.forget_pwd_et, "secret1");
        assertTrue(register.findViewById(R.id.forget_submit_bt).isEnabled());
        click(register, R.id.forget_submit_bt);
        Intent next = nextStarted(register);
        // The next screen is told this is a plain registration, not a third-party one, and the
        // token is already stored before it starts.
        assertEquals("nothird", next.getStringExtra("type"));
        String token = Sp.getSp("user").get("token");
        assertFalse(token.isEmpty());

        CompleteInfoActivity complete = launch(next);
        assertEquals(mobile, text(complete, R.id.ci_user_mobile));
        assertTrue(complete.findViewById(R.id.ci_user_mobile).isShown());
        assertFalse(complete.findViewById(R.id.ci_mobile).isShown());

        // The avatar: the picker lists the folder; one tap picks and the upload goes to the server.
        File png = new File(pictures.getRoot(), "me.png");
        Files.write(png.toPath(), Base64.getDecoder().decode(PNG));
        System.setProperty("weart.picker_dir", pictures.getRoot().getPath());
        // The avatar upload needs the screen's upload token, so picking waits until the screen has
        // fetched it.
        waitFor(() -> ReflectionHelpers.getField(complete, "uploadToken") != null);
        click(complete, R.id.select_avator_tv);
        ShadowActivity.IntentForResult pick = shadowOf(complete).getNextStartedActivityForResult();
        // The picker start is also recorded in the plain started list; taking it off here leaves
        // the LoginActivity start as the next one read after submit.
        shadowOf(complete).getNextStartedActivity();
        Activity picker = launch(pick.intent);
        // The folder holds only me.png, so grid position 0 picks it and the picker finishes with
        // that result.
        grid(picker.getWindow().getDecorView()).performItemClick(null, 0, 0);
        assertTrue(picker.isFinishing());
        shadowOf(complete).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // localAvator is set once the picked image has been uploaded, and its value later forms
        // the end of the head URL.
        waitFor(() -> ReflectionHelpers.getField(complete, "localAvator") != null);

        type(complete, R.id.ci_nick, "Newcomer");
        // The female choice is stored as sex 2, checked below.
        click(complete, R.id.ci_sex_famale);
        click(complete, R.id.ci_enter_bt);
        assertEquals(LoginActivity.class.getName(), nextStarted(complete).getComponent().getClassName());

        JsonObject user = post("user/auto_login", "token", token).getAsJsonObject("data");
        assertEquals("Newcomer", user.get("nickname").getAsString());
        assertEquals(2, user.get("sex").getAsInt());
        assertEquals(1, user.get("is_complete").getAsInt());
        String head = user.get("head").getAsString();
        assertTrue(head, head.endsWith("/files/" + ReflectionHelpers.getField(complete, "localAvator")));
        // Only the length is compared, showing the stored file has the picked image's size.
        byte[] stored = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(head).build())
                .execute().body().bytes();
        assertEquals(Files.size(png.toPath()), stored.length);
    }

    @Test
    public void wrongCodeTakenMobileAndBadFieldsAreRefused() throws Exception {
        signUp("13800000202", "Taken");
        ForgetPwdActivity register = openRegister();

        // Ten digits starting with 2 fail the mobile format check before any request is sent.
        type(register, R.id.forget_pwd_mobile, "2380000020");
        click(register, R.id.forget_send_code_tv);
        assertEquals("请输入正确的手机号", toast());

        type(register, R.id.forget_pwd_mobile, "13800000202");
        click(register, R.id.forget_send_code_tv);
        waitFor(() -> "该手机号已注册".equals(toast()));

        String mobile = "13800000203";
        type(register, R.id.forget_pwd_mobile, mobile);
        type(register, R.id.forget_pwd_et, "secret1");
        click(register, R.id.forget_submit_bt);
        assertEquals("验证码不能为空", toast());
        type(register, R.id.forget_smscode_et, "0000");
        // A five-letter password keeps the submit button disabled, and the click then brings up
        // the too-short toast.
        type(register, R.id.forget_pwd_et, "short");
        assertFalse(register.findViewById(R.id.forget_submit_bt).isEnabled());
        click(register, R.id.forget_submit_bt);
        assertEquals("密码不得少于六位", toast());

        // Asks the server for a code directly so a real code exists for the typed one to differ
        // from.
        post("user/register_verify", "mobile", mobile);
        String code = store().smsCode("register", mobile);
        // Picks a code sure to be wrong: 1001 if the issued code is 1000, otherwise 1000.
        type(register, R.id.forget_smscode_et, code.equals("1000") ? "1001" : "1000");
        type(register, R.id.forget_pwd_et, "secret1");
        click(register, R.id.forget_submit_bt);
        waitFor(() -> "验证码错误".equals(toast()));
        assertEquals(null, shadowOf(register).getNextStartedActivity());
        // A refused code stores no token and starts no next screen.
        assertEquals("", Sp.getSp("user").get("token"));
    }

    @Test
    public void completeInfoAsksForNicknameAndSexFirst() throws Exception {
        // Stores a token and mobile as registration would, so the screen can be opened directly
        // with the same "nothird" extra.
        Sp.getSp("user").put("token", signUp("13800000204", null)).put("mobile", "13800000204");
        CompleteInfoActivity complete = launch(CompleteInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CompleteInfoActivity.class).putExtra("type", "nothird"));
        assertEquals("13800000204", text(complete, R.id.ci_user_mobile));
        click(complete, R.id.ci_enter_bt);
        assertEquals("昵称不能为空", toast());
        type(complete, R.id.ci_nick, "Nosex");
        click(complete, R.id.ci_enter_bt);
        assertEquals("请选择性别", toast());
        // Each missing field stops the submit before any screen starts.
        assertEquals(null, shadowOf(complete).getNextStartedActivity());
    }

    @Test
    public void citySelectListsTheServersCitiesAndReturnsTheOnePicked() throws Exception {
        CitySelectActivity cities = launch(CitySelectActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CitySelectActivity.class));
        RecyclerView hot = cities.findViewById(R.id.hot_city_rv);
        RecyclerView all = cities.findViewById(R.id.city_list);
        // Both lists fill from the server, so the test waits until each has bound its second row.
        waitFor(() -> hot.findViewHolderForAdapterPosition(1) != null && all.findViewHolderForAdapterPosition(1) != null);
        // The hot cities by rank; the list opens with the header "A" and its first city.
        assertEquals("beijing", ((TextView) hot.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_hot_city_tv)).getText());
        assertEquals("A", ((TextView) all.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_city_header_tv)).getText());
        // Position 0 of the full list is the header "A"; a click on it must not pick anything,
        // while the row after it returns its city with RESULT_OK.
        all.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertFalse(cities.isFinishing());
        all.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(cities.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(cities).getResultCode());
        assertEquals("anqing", shadowOf(cities).getResultIntent().getStringExtra("city"));
    }
}
