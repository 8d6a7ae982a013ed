/*
 * Drives the show pager and the single-show screen against server data through SignedInJobTest's
 * helpers. Static helpers read the pager's current fragment, count pages, slide a show's panel,
 * tap a city chip in the filter drawer, read a view's background resource and ask the server for a
 * show's follow state. Each test follows a show and checks both the star's drawable and
 * is_attention on the server, then shares. The WeChat shares start an intent whose extras carry
 * the link, while QZone ends with a cancel toast. Asking a question opens
 * MQChatUnavailableActivity.
 */
package com.example.lenovo.weart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.lenovo.weart.activity.HomeShowActivity;
import com.example.lenovo.weart.activity.ShowDetailActivity;
import com.example.lenovo.weart.bean.ArtTypeLevelTwo;
import com.example.lenovo.weart.fragment.HomeShowFragment;
import com.meiqia.meiqiasdk.activity.MQChatUnavailableActivity;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The shows' pager with its city filter, one show, follow, share (WeChat, QQ) and chat. */
public class ShowsTest extends SignedInJobTest {

    /** The show fragment of the pager's current page, once its view is made; else null. */
    static HomeShowFragment page(HomeShowActivity a) {
        ViewPager vp = a.findViewById(R.id.homeshow_vp);
        // An empty pager has no current item, so null is returned before asking the adapter for
        // one.
        if (vp.getAdapter().getCount() == 0) {
            return null;
        }
        Fragment f = ((FragmentStatePagerAdapter) vp.getAdapter()).getItem(vp.getCurrentItem());
        // A fragment without a view has not been made yet; returning null lets callers keep
        // waiting.
        return f.getView() == null ? null : (HomeShowFragment) f;
    }

    static String pageText(HomeShowActivity a, int id) {
        HomeShowFragment f = page(a);
        // An empty string when no page is ready lets waitFor compare titles without a null check.
        return f == null ? "" : ((TextView) f.getView().findViewById(id)).getText().toString();
    }

    static int pages(HomeShowActivity a) {
        return ((ViewPager) a.findViewById(R.id.homeshow_vp)).getAdapter().getCount();
    }

    /** Slides the show's panel up, as a drag would, running the frames that move it. */
    static void slideUp(View root, int panelId) throws Exception {
        SlidingUpPanelLayout panel = root.findViewById(panelId);
        // Setting the state only starts the slide; computeScroll advances it on each poll until
        // the panel reports EXPANDED.
        panel.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
        waitFor(() -> {
            panel.computeScroll();
            return panel.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED;
        });
    }

    /** Taps the chip of a city in the filter drawer. */
    static void tapCity(HomeShowActivity a, String city) throws Exception {
        RecyclerView rv = a.findViewById(R.id.hs_city_filter_rv);
        waitFor(() -> rv.getAdapter() != null);
        // The drawer's adapter holds city chips as ArtTypeLevelTwo items among other rows, so the
        // position is found by matching content; a later match replaces an earlier one.
        List<?> items = ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData();
        int position = -1;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof ArtTypeLevelTwo && city.equals(((ArtTypeLevelTwo) items.get(i)).getContent())) {
                position = i;
            }
        }
        // Scrolling lets the row be bound, so its view holder exists to click.
        rv.scrollToPosition(position);
        final int at = position;
        waitFor(() -> rv.findViewHolderForAdapterPosition(at) != null);
        rv.findViewHolderForAdapterPosition(at).itemView.findViewById(R.id.item_artwork_level_two).performClick();
    }

    /** The drawable resource a view's background was made from. */
    static int background(View v) {
        // Robolectric records which resource a drawable was created from, so the follow state can
        // be read from the star's background.
        return shadowOf(v.getBackground()).getCreatedFromResId();
    }

    /**
     * is_attention reads 1 after following and 0 after unfollowing, as the tests check.
     */
    static int attention(String token, int showId) throws Exception {
        return post("homes/get_exhibitions_detail", "token", token, "id", String.valueOf(showId))
                .getAsJsonObject("data").get("is_attention").getAsInt();
    }

    @Test
    public void showPagerFiltersByCityFollowsSharesAndChats() throws Exception {
        String token = signUp();
        installWechat();
        HomeShowActivity shows = launch(HomeShowActivity.class, new Intent(RuntimeEnvironment.getApplication(), HomeShowActivity.class));
        waitFor(() -> pageText(shows, R.id.show_title).equals("山水之间——当代水墨展"));
        // Four shows are listed before any filter.
        assertEquals(4, pages(shows));

        click(shows, R.id.homeshow_right_button);
        tapCity(shows, "shanghai");
        // Only one show is in shanghai; reset brings back all four, and the complete button ends
        // the filter.
        waitFor(() -> pages(shows) == 1);
        assertEquals("器以载道——陶瓷艺术展", pageText(shows, R.id.show_title));
        click(shows, R.id.hs_filter_reset);
        waitFor(() -> pages(shows) == 4);
        click(shows, R.id.hs_fitler_complete);

        click(shows, R.id.homeshow_right_arrow);
        // The right arrow moves to the next page, the show with id 2 whose follow state is checked
        // below.
        waitFor(() -> pageText(shows, R.id.show_title).equals("器以载道——陶瓷艺术展"));
        View show = page(shows).getView();
        View star = show.findViewById(R.id.show_add_want);
        star.performClick();
        waitFor(() -> background(star) == R.drawable.artwork_collect_pink);
        assertEquals(1, attention(token, 2));
        star.performClick();
        waitFor(() -> background(star) == R.drawable.icon_unfollow);
        assertEquals(0, attention(token, 2));

        // With the panel slid up, the same right button that opened the filter drawer opens the
        // share popup instead.
        slideUp(show, R.id.sliding_panel_layout);
        click(shows, R.id.homeshow_right_button);
        waitFor(() -> popup() != null && popup().isShowing());
        popup().getContentView().findViewById(R.id.share_qzone).performClick();
        assertEquals("分享取消", toast());
        click(shows, R.id.homeshow_right_button);
        waitFor(() -> popup().isShowing());
        popup().getContentView().findViewById(R.id.share_wechat).performClick();
        Intent toWechat = shadowOf(shows).getNextStartedActivity();
        assertEquals("com.tencent.mm", toWechat.getComponent().getPackageName());
        assertEquals("器以载道——陶瓷艺术展", toWechat.getStringExtra("_wxobject_title"));
        // The shared link ends with the show's id, 2 here and 3 in the detail test.
        assertEquals("http://localhost:" + server.port() + "/share/3/2", toWechat.getStringExtra("_wxwebpageobject_webpageUrl"));

        show.findViewById(R.id.show_ask).performClick();
        assertEquals(MQChatUnavailableActivity.class.getName(), nextStarted(shows).getComponent().getClassName());
    }

    @Test
    public void showDetailShowsOneAndFollowsSharesAndChats() throws Exception {
        String token = signUp();
        installWechat();
        ShowDetailActivity detail = launch(ShowDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShowDetailActivity.class).putExtra("id", 3));
        waitFor(() -> text(detail, R.id.showdetail_title).equals("木与漆——东方工艺展"));
        // The detail screen shows 25 in its money field for show 3.
        assertEquals("25", text(detail, R.id.showdetail_money_tv));

        View star = detail.findViewById(R.id.showdetail_add_want);
        star.performClick();
        waitFor(() -> background(star) == R.drawable.artwork_collect_pink);
        assertEquals(1, attention(token, 3));
        star.performClick();
        waitFor(() -> background(star) == R.drawable.icon_unfollow);
        assertEquals(0, attention(token, 3));

        click(detail, R.id.homeshow_right_button);
        waitFor(() -> popup() != null && popup().isShowing());
        popup().getContentView().findViewById(R.id.share_wechat_friends).performClick();
        Intent toWechat = shadowOf(detail).getNextStartedActivity();
        assertNotNull(toWechat);
        assertEquals("http://localhost:" + server.port() + "/share/3/3", toWechat.getStringExtra("_wxwebpageobject_webpageUrl"));
        // Sharing through share_wechat_friends sets scene 1 in the request extras.
        assertEquals(1, toWechat.getIntExtra("_wxapi_sendmessagetowx_req_scene", -1));
        click(detail, R.id.homeshow_right_button);
        waitFor(() -> popup().isShowing());
        popup().getContentView().findViewById(R.id.share_qzone).performClick();
        assertEquals("分享取消", toast());

        click(detail, R.id.showdetail_ask);
        Activity chat = launch(nextStarted(detail));
        assertEquals(MQChatUnavailableActivity.class, chat.getClass());
    }
}
