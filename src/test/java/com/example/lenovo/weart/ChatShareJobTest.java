package com.example.lenovo.weart;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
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
 * Job 29: every customer chat entry opens the chat stand-in; every share sends the address that
 * the server gives to WeChat (through its SDK) or to the QQ stand-in.
 */
public class ChatShareJobTest extends SignedInScreenTest {

    /** WeChat's signing certificate, as the WeChat SDK checks it before it sends anything. */
    private static final String WECHAT_CERT = "308202eb30820254a00302010202044d36f7a4300d06092a864886f70d01010505003081b9310b300906035504061302383631123010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a3038060355040b133154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f706d656e742043656e7465723110300e0603550403130754656e63656e74301e170d3131303131393134333933325a170d3431303131313134333933325a3081b9310b300906035504061302383631123010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a3038060355040b133154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f706d656e742043656e7465723110300e0603550403130754656e63656e7430819f300d06092a864886f70d010101050003818d0030818902818100c05f34b231b083fb1323670bfbe7bdab40c0c0a6efc87ef2072a1ff0d60cc67c8edb0d0847f210bea6cbfaa241be70c86daf56be08b723c859e52428a064555d80db448cdcacc1aea2501eba06f8bad12a4fa49d85cacd7abeb68945a5cb5e061629b52e3254c373550ee4e40cb7c8ae6f7a8151ccd8df582d446f39ae0c5e930203010001300d06092a864886f70d0101050500038181009c8d9d7f2f908c42081b4c764c377109a8b2c70582422125ce545842d5f520aea69550b6bd8bfd94e987b75a3077eb04ad341f481aac266e89d3864456e69fba13df018acdc168b9a19dfd7ad9d9cc6f6ace57c746515f71234df3a053e33ba93ece5cd0fc15f3e389a3f365588a9fcb439e069d3629cd7732a13fff7b891499";

    @Test
    public void everyChatEntryOpensTheChat() throws Exception {
        String mobile = newMobile();
        String token = register(mobile);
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
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.signatures = new Signature[]{new Signature(WECHAT_CERT)};
        weChat.applicationInfo = new ApplicationInfo();
        weChat.applicationInfo.packageName = weChat.packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        signIn(newMobile(), 0);
        String share = System.getProperty("weart.base_url") + "share/";

        ShowDetailActivity show = launch(ShowDetailActivity.class, intent(ShowDetailActivity.class).putExtra("id", 2));
        waitFor(() -> !text(show, R.id.showdetail_title).isEmpty());
        click(show, R.id.homeshow_right_button);
        shareTo(R.id.share_wechat);
        assertEquals(share + "3/2", sentToWeChat(show));
        click(show, R.id.homeshow_right_button);
        shareTo(R.id.share_qzone);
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
        HomeShowBean onScreen = (HomeShowBean) page.getArguments().getBundle("bundle").getSerializable("data");
        click(shows, R.id.homeshow_right_button);
        shareTo(R.id.share_wechat);
        assertEquals(share + "3/" + onScreen.getId(), sentToWeChat(shows));
    }

    private static Intent intent(Class<?> cls) {
        return new Intent(RuntimeEnvironment.getApplication(), cls);
    }

    private static void assertChat(Activity from) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(MQChatUnavailableActivity.class.getName(), next.getComponent().getClassName());
        launch(next);
    }

    /** Taps a target of the share sheet, once the address has come and the sheet is up. */
    private static void shareTo(int target) throws Exception {
        waitFor(() -> popup() != null && popup().isShowing());
        popup().getContentView().findViewById(target).performClick();
    }

    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** The address of the web page that the WeChat SDK handed to WeChat. */
    private static String sentToWeChat(Activity from) {
        Intent sent = shadowOf(from).getNextStartedActivity();
        assertEquals("com.tencent.mm", sent.getComponent().getPackageName());
        return sent.getStringExtra("_wxwebpageobject_webpageUrl");
    }
}
