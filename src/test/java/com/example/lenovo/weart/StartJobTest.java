/*
 * Checks how SplashActivity routes a launch, based on what Sp holds. With no isFirst mark it plays
 * the tutorial animations and then the user-type zones. With the mark it shows the zones at once.
 * With a stored token it goes to MainActivity, CompleteInfoActivity or LoginActivity, depending on
 * the server's answer. Each test writes its Sp state before calling start(), so that state is in
 * place when the activity launches. Results are read from the next started intent and from Sp.
 */
package com.example.lenovo.weart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.example.lenovo.weart.activity.CompleteInfoActivity;
import com.example.lenovo.weart.activity.LoginActivity;
import com.example.lenovo.weart.activity.MainActivity;
import com.example.lenovo.weart.activity.SplashActivity;
import com.example.lenovo.weart.net.api.AppUser;
import com.example.lenovo.weart.utils.Sp;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * The start. First start with the tutorial and the choice of user type; a later start
 * with a stored token (auto-login), with a wrong one, and without one.
 */
public class StartJobTest extends JobTest {

    /**
     * Launches SplashActivity through JobTest's launch with a plain intent and no extras.
     */
    private static SplashActivity start() {
        return launch(SplashActivity.class, new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
    }

    /**
     * Only VISIBLE counts, so INVISIBLE and GONE both read as hidden.
     */
    private static boolean shown(Activity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** A later start: the tutorial was seen, user type 0, the given token stored. */
    private static SplashActivity laterStart(String token) {
        // 100 is the isFirst value the first-start test finds after the tutorial, so storing it
        // here stands for a tutorial already seen.
        Sp.getSp("install").putInt("isFirst", 100);
        Sp.getSp("user").putInt("user_type", 0).put("token", token);
        return start();
    }

    @Test
    public void firstStartPlaysTheTutorialThenTheChosenUserTypeGoesToLogin() throws Exception {
        SplashActivity splash = start();
        waitFor(() -> shown(splash, R.id.animationView));
        // The mark is already stored while the first animation shows, before any tap.
        assertEquals(100, Sp.getSp("install").getInt("isFirst"));

        // Taps on the first animation count once it has ended.
        waitFor(() -> {
            // The tap is repeated on each poll because early taps do nothing; polling stops once
            // second_animation is visible.
            splash.findViewById(R.id.animationView).performClick();
            return shown(splash, R.id.second_animation);
        });
        assertFalse(shown(splash, R.id.animationView));
        waitFor(() -> shown(splash, R.id.click_zone_ll));
        // Bottom is tapped first and top second, yet the stored type below is 1, so only the first
        // zone tap takes effect.
        click(splash, R.id.bottom_zone_layout);
        click(splash, R.id.top_zone_layout);
        assertTrue(shown(splash, R.id.third_animation));
        assertFalse(shown(splash, R.id.forth_animation));

        Intent next = nextStarted(splash);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // 1 is the bottom zone's type; the later top tap would have given 0.
        assertEquals(1, Sp.getSp("user").getInt("user_type"));
        assertEquals(1, AppUser.getInstance().getType());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void laterStartWithoutTokenSkipsTheTutorialAndGoesToLogin() throws Exception {
        Sp.getSp("install").putInt("isFirst", 100);
        SplashActivity splash = start();
        waitFor(() -> shown(splash, R.id.click_zone_ll));
        assertFalse(shown(splash, R.id.animationView));
        click(splash, R.id.top_zone_layout);
        assertEquals(LoginActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
        // The top zone gives user type 0.
        assertEquals(0, Sp.getSp("user").getInt("user_type"));
    }

    @Test
    public void laterStartWithStoredTokenLogsInAutomatically() throws Exception {
        String token = signUp("13800000101", "Auto");
        SplashActivity splash = laterStart(token);
        // A valid token for a complete profile skips the tutorial and login, and the user's fields
        // are copied into Sp.
        assertEquals(MainActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
        assertEquals("Auto", Sp.getSp("user").get("nickname"));
        assertEquals("13800000101", Sp.getSp("user").get("mobile"));
        assertEquals(token, Sp.getSp("user").get("token"));
        assertTrue(Sp.getSp("user").getInt("id") > 0);
    }

    @Test
    public void storedTokenOfAnIncompleteProfileGoesToCompleteInfo() throws Exception {
        // The null nickname leaves the profile incomplete, which routes the start to
        // CompleteInfoActivity instead of MainActivity.
        SplashActivity splash = laterStart(signUp("13800000102", null));
        assertEquals(CompleteInfoActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
    }

    @Test
    public void wrongStoredTokenIsDroppedAndGoesToLogin() throws Exception {
        SplashActivity splash = laterStart("not-a-token");
        assertEquals(LoginActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
        // The server rejects the token, and it is cleared from Sp before LoginActivity opens.
        assertEquals("", Sp.getSp("user").get("token"));
    }
}
