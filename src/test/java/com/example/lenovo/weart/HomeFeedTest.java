/*
 * Checks the home screen against the server's home feed. The test reads homes/index with a fresh
 * token, launches MainActivity and waits until its first banner has a title. It then compares each
 * banner's title with the first item of the same kind in the feed. Each banner is then clicked or
 * tapped, and the started intent is read from the activity's shadow, which hands out each intent
 * once, so every tap is checked before the next. The video banner is checked for its player's
 * visibility, path and state, and the project intent is launched to walk its pager with the
 * arrows.
 */
package com.example.lenovo.weart;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.VideoView;

import com.example.lenovo.weart.activity.ArtWorkActivity;
import com.example.lenovo.weart.activity.ArtistActivity;
import com.example.lenovo.weart.activity.HomeProjectActivity;
import com.example.lenovo.weart.activity.HomeShowActivity;
import com.example.lenovo.weart.activity.MainActivity;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowVideoView;

/** The home feed's banners, filled by one call, each opening its list or playing its video. */
public class HomeFeedTest extends SignedInJobTest {

    /** Taps the page on show of a banner. */
    static void tapBanner(Activity a, int bannerId) {
        // Relies on the banner holding its pager as child 0, and on that pager holding the page on
        // show as its own child 0.
        ViewGroup pager = (ViewGroup) ((ViewGroup) a.findViewById(bannerId)).getChildAt(0);
        pager.getChildAt(0).performClick();
    }

    private static String opened(Activity a) {
        // getNextStartedActivity removes the intent it returns, so each call sees only what was
        // started since the last read; null means nothing was started.
        Intent next = shadowOf(a).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void bannersAreFilledAndOpenTheirLists() throws Exception {
        // The expected titles come from the server's data rather than from constants in the test.
        JsonObject feed = post("homes/index", "token", signUp()).getAsJsonObject("data");
        MainActivity main = launch(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // The feed reaches the activity asynchronously, so this polls the main looper until the
        // first banner has text; the assertions below expect the other banners to be filled by
        // then too.
        waitFor(() -> !text(main, R.id.activity_name_tv).isEmpty());
        assertEquals(first(feed, "plan"), text(main, R.id.activity_name_tv));
        assertEquals(first(feed, "vertu"), text(main, R.id.artwork_title_tv));
        assertEquals(first(feed, "artist"), text(main, R.id.artist_name_tv));
        assertEquals(first(feed, "project"), text(main, R.id.project_name_tv));
        assertEquals(first(feed, "video"), text(main, R.id.video_name_tv));
        // The expected duration is a literal, so it depends on the server's first video entry.
        assertEquals("42.50s", text(main, R.id.fh_video_duration_tv));

        click(main, R.id.home_artwork_layout);
        assertEquals(ArtWorkActivity.class.getName(), opened(main));
        click(main, R.id.home_artist_layout);
        assertEquals(ArtistActivity.class.getName(), opened(main));
        tapBanner(main, R.id.best_program_banner);
        // Read directly rather than through opened, because this intent is kept and launched below
        // to test the project pager.
        Intent projects = shadowOf(main).getNextStartedActivity();
        assertEquals(HomeProjectActivity.class.getName(), projects.getComponent().getClassName());
        tapBanner(main, R.id.activity_banner);
        assertEquals(HomeShowActivity.class.getName(), opened(main));

        click(main, R.id.home_video_play_iv);
        assertEquals(View.VISIBLE, main.findViewById(R.id.home_videoview).getVisibility());
        assertEquals(View.INVISIBLE, main.findViewById(R.id.interactive_video_banner).getVisibility());
        VideoView player = main.findViewById(R.id.home_videoview);
        // The path is built from the test server's port, which shows the app resolved the video
        // against the base URL that JobTest set.
        assertEquals("http://localhost:" + server.port() + "/files/video1.mp4", shadowOf(player).getVideoPath());
        assertEquals(ShadowVideoView.START, shadowOf(player).getCurrentVideoState());

        HomeProjectActivity pager = launch(projects);
        // The pager opens on the first project with the left arrow hidden; one right-arrow click
        // reaches the last page, where the right arrow is hidden and the left one is shown.
        waitFor(() -> projectTitle(pager).equals("湖畔酒店大堂艺术陈设"));
        assertEquals(View.GONE, pager.findViewById(R.id.ahp_left_arrow).getVisibility());
        click(pager, R.id.ahp_right_arrow);
        waitFor(() -> projectTitle(pager).equals("科技园总部公共艺术"));
        assertEquals(View.VISIBLE, pager.findViewById(R.id.ahp_left_arrow).getVisibility());
        assertEquals(View.GONE, pager.findViewById(R.id.ahp_right_arrow).getVisibility());
    }

    /** The title of the first item of a kind of the home feed. */
    private static String first(JsonObject feed, String kind) {
        // Reads data[kind][0].title; an empty array throws and a missing kind gives null, so
        // either fails the test.
        return feed.getAsJsonArray(kind).get(0).getAsJsonObject().get("title").getAsString();
    }

    /** The title of the project on the pager's current page. */
    private static String projectTitle(HomeProjectActivity a) {
        ViewPager vp = a.findViewById(R.id.ahp_vp);
        // An adapter with no pages yet answers an empty title, so waitFor keeps polling instead of
        // throwing.
        if (vp.getAdapter().getCount() == 0) {
            return "";
        }
        // Takes the fragment that getItem answers for the current position; while that fragment
        // has no view, the empty title is answered.
        View page = ((FragmentPagerAdapter) vp.getAdapter()).getItem(vp.getCurrentItem()).getView();
        return page == null ? "" : ((TextView) page.findViewById(R.id.home_project_title_tv)).getText().toString();
    }
}
