/*
 * Checks every customer chat entry and the share targets across the app's screens. The chat test
 * first seeds a follow, a wish and a wish order through direct server calls, so the art tab's
 * lists have rows to tap. It then presses each chat control on the message tab, the art tab,
 * shows, show detail, artwork detail, project detail and project preview. Each press must start
 * Meiqia's chat-unavailable activity. The share test opens the share sheet on a show, an artwork
 * and the shows' pager, taps a target, and reads the web page address from the intent sent to the
 * WeChat package.
 */
package com.example.lenovo.weart;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.PopupWindow;

import com.example.lenovo.weart.activity.ArtWorkDetailActivity;
import com.example.lenovo.weart.activity.CustomerProjectPreviewActivity;
import com.example.lenovo.weart.activity.HomeShowActivity;
import com.example.lenovo.weart.activity.MainActivity;
import com.example.lenovo.weart.activity.ProjectGenalDetailActivity;
import com.example.lenovo.weart.activity.ShowDetailActivity;
import com.example.lenovo.weart.bean.HomeShowBean;
import com.google.gson.JsonArray;
import com.meiqia.meiqiasdk.activity.MQChatUnavailableActivity;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * Every customer chat entry opens the chat stand-in; every share sends the address that
 * the server gives to WeChat (through its SDK) or to the QQ stand-in.
 */
public class ChatShareJobTest extends SignedInScreenTest {

    /** WeChat's signing certificate, as the WeChat SDK checks it before it sends anything. */

    @Test
    public void everyChatEntryOpensTheChat() throws Exception {
        String mobile = newMobile();
        String token = register(mobile);
        // Artwork 1 is followed and wished for. The wish is then ordered by the wid of the first
        // row of the type 2 wish list, so the followed and order lists waited on below get rows.
        post("vertu/set_attention", "token", token, "aid", "1", "type", "1");
        post("vertu/add_wish", "token", token, "aid", "1");
        JsonArray wishes = post("homes/user_wish_order", "token", token, "type", "2", "start", "0", "count", "10",
                "name", "").getAsJsonArray("data");
        post("homes/add_wish_order", "token", token, "id[]", wishes.get(0).getAsJsonObject().get("wid").getAsString());
        MainActivity main = logIn(mobile, 1).get();

        click(main, R.id.tab_message_ll);
        click(main, R.id.customserve_parent);
        assertChat(main);
        click(main, R.id.tab_art_ll);
        RecyclerView followed = main.findViewById(R.id.fragment_art_want_rv);
        waitFor(() -> followed.getAdapter().getItemCount() > 0);
        clickInRow(followed, 0, R.id.fawp_commun_tv);
        assertChat(main);
        RecyclerView orders = main.findViewById(R.id.fragment_art_wish_rv);
        waitFor(() -> orders.getAdapter().getItemCount() > 0);
        clickInRow(orders, 0, R.id.item_faww_ask_tv);
        assertChat(main);

        HomeShowActivity shows = launch(HomeShowActivity.class, intent(HomeShowActivity.class));
        // The ask control is only found once the screen has loaded, so the test waits for it
        // before clicking.
        waitFor(() -> shows.findViewById(R.id.show_ask) != null);
        click(shows, R.id.ahs_customservice_layout);
        assertChat(shows);
        click(shows, R.id.show_ask);
        assertChat(shows);
        ShowDetailActivity show = launch(ShowDetailActivity.class, intent(ShowDetailActivity.class).putExtra("id", 2));
        waitFor(() -> !text(show, R.id.showdetail_title).isEmpty());
        click(show, R.id.showdetail_ask);
        assertChat(show);
        ArtWorkDetailActivity work = launch(ArtWorkDetailActivity.class, intent(ArtWorkDetailActivity.class).putExtra("id", 1));
        click(work, R.id.artwork_ask_tv);
        assertChat(work);
        ProjectGenalDetailActivity project = launch(ProjectGenalDetailActivity.class,
                intent(ProjectGenalDetailActivity.class).putExtra("id", 1));
        click(project, R.id.pgd_project_ask);
        assertChat(project);
        CustomerProjectPreviewActivity preview = launch(CustomerProjectPreviewActivity.class,
                intent(CustomerProjectPreviewActivity.class));
        waitFor(() -> preview.findViewById(R.id.project_ask) != null);
        click(preview, R.id.project_ask);
        assertChat(preview);
    }

    @Test
    public void sharesSendTheServersAddress() throws Exception {
        installWechat();
        signIn(newMobile(), 0);
        // The expected address is the weart.base_url system property plus "share/" and two path
        // segments. Show 2 gives "3/2" and artwork 3 gives "2/3", so the last segment is the
        // opened item's id.
        String share = System.getProperty("weart.base_url") + "share/";

        ShowDetailActivity show = launch(ShowDetailActivity.class, intent(ShowDetailActivity.class).putExtra("id", 2));
        waitFor(() -> !text(show, R.id.showdetail_title).isEmpty());
        click(show, R.id.homeshow_right_button);
        shareTo(R.id.share_wechat);
        assertEquals(share + "3/2", sentToWeChat(show));
        click(show, R.id.homeshow_right_button);
        shareTo(R.id.share_qzone);
        // The QQ zone target answers with the share-cancelled toast instead of an address.
        assertEquals("分享取消", toast());

        ArtWorkDetailActivity work = launch(ArtWorkDetailActivity.class, intent(ArtWorkDetailActivity.class).putExtra("id", 3));
        waitFor(() -> !text(work, R.id.artwork_name_tv).isEmpty());
        click(work, R.id.artwork_detail_share);
        shareTo(R.id.share_wechat_friends);
        assertEquals(share + "2/3", sentToWeChat(work));

        // On the shows' pager, the show of the page on screen is shared once its panel is up.
        HomeShowActivity shows = launch(HomeShowActivity.class, intent(HomeShowActivity.class));
        waitFor(() -> shows.findViewById(R.id.show_ask) != null);
        ((ViewPager) shows.findViewById(R.id.homeshow_vp)).setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        Fragment page = shows.getSupportFragmentManager().getFragments().get(1);
        SlidingUpPanelLayout panel = find(page.getView(), SlidingUpPanelLayout.class, v -> true);
        panel.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
        waitFor(() -> {
            // The panel slides as it draws; this is the drawing's scroll step.
            panel.computeScroll();
            return panel.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED;
        });
        // The expected id is read from the HomeShowBean that the page itself received under
        // bundle/data. It therefore matches the show on screen.
        HomeShowBean onScreen = (HomeShowBean) page.getArguments().getBundle("bundle").getSerializable("data");
        click(shows, R.id.homeshow_right_button);
        shareTo(R.id.share_wechat);
        assertEquals(share + "3/" + onScreen.getId(), sentToWeChat(shows));
    }

    private static Intent intent(Class<?> cls) {
        return new Intent(RuntimeEnvironment.getApplication(), cls);
    }

    private static void assertChat(Activity from) throws Exception {
        // getNextStartedActivity takes the next started intent off the screen's queue. If nothing
        // was started it is null and the check fails.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(MQChatUnavailableActivity.class.getName(), next.getComponent().getClassName());
        // Launching the chat screen runs it, so a chat screen that fails to open fails the test.
        launch(next);
    }

    /** Taps a target of the share sheet, once the address has come and the sheet is up. */
    private static void shareTo(int target) throws Exception {
        // The latest popup window of the application is used, so the sheet opened by the last
        // share tap is the one clicked.
        waitFor(() -> popup() != null && popup().isShowing());
        popup().getContentView().findViewById(target).performClick();
    }

    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** The address of the web page that the WeChat SDK handed to WeChat. */
    private static String sentToWeChat(Activity from) {
        // The WeChat SDK's send shows up as a started intent. The package check confirms it went
        // to WeChat, and the extra holds the web page URL.
        Intent sent = shadowOf(from).getNextStartedActivity();
        assertEquals("com.tencent.mm", sent.getComponent().getPackageName());
        return sent.getStringExtra("_wxwebpageobject_webpageUrl");
    }
}
