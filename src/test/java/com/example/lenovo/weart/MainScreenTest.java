/*
 * Checks MainActivity's tab switching by finding the fragment in the main container that is not
 * hidden and comparing its class's simple name. The first test starts from SplashActivity with the
 * install setting's isFirst value set. It waits for the unread badge, compares it with the
 * server's count, and then clicks each tab. The second test sets the user type to 1 before launch,
 * opens the tab named by the extra, and checks that the art tab replaces the fourth. It restores
 * the type in finally, so the type is reset even when an assertion fails.
 */
package com.example.lenovo.weart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.example.lenovo.weart.activity.MainActivity;
import com.example.lenovo.weart.activity.SplashActivity;
import com.example.lenovo.weart.net.api.AppUser;
import com.example.lenovo.weart.utils.Sp;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The main screen's five tabs, its unread badge and the tab that "toWhichFragment" names. */
public class MainScreenTest extends SignedInJobTest {

    /**
     * Answers the first visible fragment in main_container, or null if there is none; this relies
     * on tabs being shown and hidden rather than replaced.
     */
    private static String shown(AppCompatActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.main_container && !f.isHidden()) {
                return f.getClass().getSimpleName();
            }
        }
        return null;
    }

    @Test
    public void startOpensTheMainScreenWithItsBadgeAndTabs() throws Exception {
        String token = signUp();
        String unread = post("setting/get_unread_number", "token", token).getAsJsonObject("data").get("number").getAsString();
        // The isFirst value is stored before the splash starts; with it set, the splash is
        // expected to start MainActivity.
        Sp.getSp("install").putInt("isFirst", 100);
        SplashActivity splash = launch(SplashActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
        Intent next = nextStarted(splash);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = launch(next);
        // The badge becomes visible once the count is delivered, so its visibility is the signal
        // to wait on.
        waitFor(() -> main.findViewById(R.id.message_no_tv).getVisibility() == View.VISIBLE);
        assertEquals(unread, text(main, R.id.message_no_tv));
        assertEquals("HomeFragment", shown(main));

        click(main, R.id.tab_message_ll);
        assertEquals("MessageFragment", shown(main));
        click(main, R.id.tab_4_ll);
        assertEquals("FindArtFragment", shown(main));
        click(main, R.id.tab_5_ll);
        assertEquals("MineFragment", shown(main));
        click(main, R.id.tab_home_ll);
        assertEquals("HomeFragment", shown(main));
        assertTrue(main.findViewById(R.id.tab_home_ll).isSelected());
    }

    @Test
    public void theNamedTabOpensAndAnArtistGetsTheArtTab() throws Exception {
        signUp();
        AppUser.getInstance().setType(1);
        try {
            MainActivity main = launch(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                    .putExtra("toWhichFragment", "MineFragment"));
            assertEquals("MineFragment", shown(main));
            assertTrue(main.findViewById(R.id.tab_5_ll).isSelected());
            // For user type 1 the art tab is shown and the fourth tab is gone.
            assertEquals(View.VISIBLE, main.findViewById(R.id.tab_art_ll).getVisibility());
            assertEquals(View.GONE, main.findViewById(R.id.tab_4_ll).getVisibility());
            click(main, R.id.tab_art_ll);
            assertEquals("ArtFragment", shown(main));
        } finally {
            AppUser.getInstance().setType(0);
        }
    }
}
