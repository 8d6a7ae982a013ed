/*
 * Robolectric tests that drive the Mine tab of MainActivity and PersonInfoActivity, then check the
 * outcome both on screen and in the user record that me() reads back through user/auto_login. Each
 * test signs in a fresh mobile through the inherited helpers, taps views by id, and waits on a
 * toast or a text before asserting, because the screens answer asynchronously. Some server state
 * is changed directly with post(...) or store() between taps. The tests then return to
 * MainActivity with back(mainScreen) before waiting for the tab to show the new state.
 */
package com.example.lenovo.weart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.example.lenovo.weart.activity.ArtistCollectActivity;
import com.example.lenovo.weart.activity.IdentityCertificationActivity;
import com.example.lenovo.weart.activity.LoginActivity;
import com.example.lenovo.weart.activity.MainActivity;
import com.example.lenovo.weart.activity.MyTradeActivity;
import com.example.lenovo.weart.activity.PersonInfoActivity;
import com.example.lenovo.weart.activity.SettingActivity;
import com.example.lenovo.weart.activity.WebActivity;
import com.example.lenovo.weart.activity.WorkManageActivity;
import com.example.lenovo.weart.net.api.AppUser;
import com.example.lenovo.weart.utils.Sp;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The profile tab's header, rows and certification state; a new header background; the
 * nickname, sex and avatar of PersonInfoActivity, saved on the server.
 */
public class ProfileJobTest extends SignedInScreenTest {

    @Test
    public void headerBackgroundAndProfileAreSaved() throws Exception {
        ActivityController<MainActivity> mainScreen = signIn(newMobile(), 1);
        MainActivity main = mainScreen.get();
        click(main, R.id.tab_5_ll);
        // Signed in, the header hides the login prompt and shows the nickname instead.
        assertEquals(View.GONE, main.findViewById(R.id.mine_unlogin_ll).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.mine_nickname_tv).getVisibility());

        picture("bg.png");
        click(main, R.id.mine_bg);
        clickDialog(R.id.ios_dialog_sure);
        // Picks grid position 0 in the picker that the confirmed dialog started, so the chosen
        // picture becomes the header background.
        pick(main, shadowOf(main).getNextStartedActivity(), 0);
        waitFor(() -> "更新成功".equals(toast()));
        JsonObject user = me();
        assertTrue(user.get("master_pic").getAsString().matches("http://.*/files/minebg\\d+" + user.get("mobile").getAsString()));
        // The same URL must also be cached locally under "masterpic" in the "user" preferences,
        // not only on the server.
        assertEquals(user.get("master_pic").getAsString(), Sp.getSp("user").get("masterpic"));

        picture("head.png");
        click(main, R.id.mine_circle_avator);
        PersonInfoActivity info = launch(shadowOf(main).getNextStartedActivity());
        click(info, R.id.person_avator);
        pick(info, shadowOf(info).getNextStartedActivity(), 1);
        // Saving waits until an uploaded file key starting with "avator" exists in the store, so
        // the avatar upload is done before the profile is sent.
        waitFor(() -> store().fileKeys().stream().anyMatch(k -> k.startsWith("avator")));
        // The padded input " 小画家 " must come back trimmed as "小画家" in the assertions below.
        type(info, R.id.personInfo_nick, " 小画家 ");
        click(info, R.id.sex_famale);
        click(info, R.id.perosnInfo_save_bt);
        waitFor(() -> "修改成功!".equals(toast()));
        user = me();
        assertEquals("小画家", user.get("nickname").getAsString());
        // Choosing sex_famale is stored as sex 2.
        assertEquals(2, user.get("sex").getAsInt());
        assertTrue(user.get("head").getAsString().contains("/files/avator"));
        back(mainScreen);
        // After going back, the tab header shows the saved nickname without signing in again.
        assertEquals("小画家", text(main, R.id.mine_nickname_tv));
    }

    /** Signed out, every row asks for login; signed in, each row opens its screen. */
    @Test
    public void rowsOpenTheirScreens() throws Exception {
        // User type 1 is set on the AppUser singleton, but no token is stored, so MainActivity
        // opens as a guest.
        AppUser.getInstance().setType(1);
        MainActivity guest = launch(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        click(guest, R.id.tab_5_ll);
        // Nothing should come of opening the tab: a second for any answer to arrive.
        long settled = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > settled);
        // The guest's tab must not start any screen by itself, e.g. a login redirect.
        assertEquals(null, shadowOf(guest).getNextStartedActivity());
        assertEquals(View.VISIBLE, guest.findViewById(R.id.mine_unlogin_ll).getVisibility());
        assertEquals(View.GONE, guest.findViewById(R.id.mine_nickname_tv).getVisibility());
        // All three rows, the login button included, must start LoginActivity when signed out.
        for (int row : new int[]{R.id.mine_zpgl, R.id.mine_setting_rl, R.id.login_bt}) {
            click(guest, row);
            assertEquals(LoginActivity.class.getName(), shadowOf(guest).getNextStartedActivity().getComponent().getClassName());
        }

        MainActivity main = signIn(newMobile(), 1).get();
        click(main, R.id.tab_5_ll);
        // The certification status text appears only once the tab's user data has loaded, so the
        // row checks wait for it.
        waitFor(() -> "未发布认证".equals(text(main, R.id.mine_certficate_status)));
        assertEquals(View.GONE, main.findViewById(R.id.mine_mpgl).getVisibility());
        // rows and screens are parallel arrays: the row at index i must start the class at index
        // i, so both must change together.
        int[] rows = {R.id.mine_zpgl, R.id.mine_trade_ll, R.id.mine_wdgz, R.id.mine_gywm, R.id.mine_setting_rl,
                R.id.mine_ysjrz, R.id.mine_circle_avator};
        Class<?>[] screens = {WorkManageActivity.class, MyTradeActivity.class, ArtistCollectActivity.class,
                WebActivity.class, SettingActivity.class, IdentityCertificationActivity.class, PersonInfoActivity.class};
        for (int i = 0; i < rows.length; i++) {
            click(main, rows[i]);
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            // Each started screen is launched too, so the test also fails if a row builds an
            // intent its screen cannot start with.
            launch(next);
        }
    }

    /** Under review the row is locked; refused, it opens the certification again with what was sent. */
    @Test
    public void certificationStateOnTheRow() throws Exception {
        ActivityController<MainActivity> mainScreen = signIn(newMobile(), 1);
        MainActivity main = mainScreen.get();
        click(main, R.id.tab_5_ll);
        waitFor(() -> "未发布认证".equals(text(main, R.id.mine_certficate_status)));

        // The attestation is sent straight to the server with the signed-in token, without the
        // certification screen.
        post("personal/artist_attestation", "token", token(), "truename", "李四", "identity_card", "110101199001011234",
                "city", "beijing", "intelligence[]", "1", "domain[]", "101", "work_name", "山水", "work_img[]", "w1");
        back(mainScreen);
        waitFor(() -> "审核中".equals(text(main, R.id.mine_certficate_status)));
        click(main, R.id.mine_ysjrz);
        // While under review, tapping the row shows this toast instead of opening a screen.
        assertEquals("您当前状态无需再次认证", toast());

        // Refuses the attestation in the store, using the user id cached in the "user"
        // preferences.
        store().reviewAttestation(Sp.getSp("user").getInt("id"), false);
        back(mainScreen);
        waitFor(() -> "审核未通过".equals(text(main, R.id.mine_certficate_status)));
        click(main, R.id.mine_ysjrz);
        Intent again = nextStarted(main);
        assertEquals(IdentityCertificationActivity.class.getName(), again.getComponent().getClassName());
        // The refused submission travels back to the certification screen as the serializable
        // "data" extra.
        assertNotNull(again.getSerializableExtra("data"));
    }

    /** A nickname that another user has is refused, and nothing of the profile changes. */
    @Test
    public void takenNicknameIsRefused() throws Exception {
        String other = register(newMobile());
        // A second user takes the nickname 阿木 first, using its own token.
        post("user/update_user_msg", "token", other, "nickname", "阿木", "sex", "1", "head", "");
        MainActivity main = signIn(newMobile(), 0).get();
        click(main, R.id.tab_5_ll);
        click(main, R.id.mine_circle_avator);
        PersonInfoActivity info = launch(shadowOf(main).getNextStartedActivity());
        type(info, R.id.personInfo_nick, "阿木");
        click(info, R.id.sex_male);
        click(info, R.id.perosnInfo_save_bt);
        waitFor(() -> "昵称已被使用".equals(toast()));
        JsonObject user = me();
        // A fresh user starts with an empty nickname and sex 0, so these values show that the
        // refused save changed nothing.
        assertEquals("", user.get("nickname").getAsString());
        assertEquals(0, user.get("sex").getAsInt());
        // The local cache is checked as well, so the refusal must not update it either.
        assertEquals("", Sp.getSp("user").get("nickname"));
    }

    /** The signed-in user as the server has it. */
    private static JsonObject me() throws Exception {
        // Returns the "data" object of the auto-login answer, which holds the fields the tests
        // check: nickname, sex, head, master_pic and mobile.
        return post("user/auto_login", "token", token()).getAsJsonObject("data");
    }
}
