package com.example.lenovo.weart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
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

/** Job 9: the shows' pager with its city filter, one show, follow, share (WeChat, QQ) and chat. */
public class ShowsTest extends SignedInJobTest {

    /** WeChat's signing certificate, as the WeChat SDK checks it before it sends a request. */
    private static final String WECHAT_CERT = "308202eb30820254a00302010202044d36f7a4300d06092a864886f70d01010505003081b9310b300906035504061302383631123010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a3038060355040b133154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f706d656e742043656e7465723110300e0603550403130754656e63656e74301e170d3131303131393134333933325a170d3431303131313134333933325a3081b9310b300906035504061302383631123010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a3038060355040b133154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f706d656e742043656e7465723110300e0603550403130754656e63656e7430819f300d06092a864886f70d010101050003818d0030818902818100c05f34b231b083fb1323670bfbe7bdab40c0c0a6efc87ef2072a1ff0d60cc67c8edb0d0847f210bea6cbfaa241be70c86daf56be08b723c859e52428a064555d80db448cdcacc1aea2501eba06f8bad12a4fa49d85cacd7abeb68945a5cb5e061629b52e3254c373550ee4e40cb7c8ae6f7a8151ccd8df582d446f39ae0c5e930203010001300d06092a864886f70d0101050500038181009c8d9d7f2f908c42081b4c764c377109a8b2c70582422125ce545842d5f520aea69550b6bd8bfd94e987b75a3077eb04ad341f481aac266e89d3864456e69fba13df018acdc168b9a19dfd7ad9d9cc6f6ace57c746515f71234df3a053e33ba93ece5cd0fc15f3e389a3f365588a9fcb439e069d3629cd7732a13fff7b891499";

    /** Puts a WeChat package on the device (with its pay screen), so that the WeChat SDK sends its requests to it. */
    static void installWechat() {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.tencent.mm";
        info.signatures = new Signature[]{new Signature(WECHAT_CERT)};
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        info.applicationInfo.metaData = new Bundle();
        info.applicationInfo.metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", "com.tencent.mm.PayEntry");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /** The show fragment of the pager's current page. */
    static HomeShowFragment page(HomeShowActivity a) {
        ViewPager vp = a.findViewById(R.id.homeshow_vp);
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeShowFragment && f.getView() != null
                    && f.getView().getParent() == vp && f.getUserVisibleHint()) {
                return (HomeShowFragment) f;
            }
        }
        return null;
    }

    static String pageText(HomeShowActivity a, int id) {
        HomeShowFragment f = page(a);
        return f == null ? "" : ((TextView) f.getView().findViewById(id)).getText().toString();
    }

    static int pages(HomeShowActivity a) {
        return ((ViewPager) a.findViewById(R.id.homeshow_vp)).getAdapter().getCount();
    }

    static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Slides the show's panel up, as a drag would, running the frames that move it. */
    static void slideUp(View root, int panelId) throws Exception {
        SlidingUpPanelLayout panel = root.findViewById(panelId);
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
        List<?> items = ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData();
        int position = -1;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof ArtTypeLevelTwo && city.equals(((ArtTypeLevelTwo) items.get(i)).getContent())) {
                position = i;
            }
        }
        rv.scrollToPosition(position);
        final int at = position;
        waitFor(() -> rv.findViewHolderForAdapterPosition(at) != null);
        rv.findViewHolderForAdapterPosition(at).itemView.findViewById(R.id.item_artwork_level_two).performClick();
    }

    /** The drawable resource a view's background was made from. */
    static int background(View v) {
        return shadowOf(v.getBackground()).getCreatedFromResId();
    }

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
        assertEquals(4, pages(shows));

        click(shows, R.id.homeshow_right_button);
        tapCity(shows, "shanghai");
        waitFor(() -> pages(shows) == 1);
        assertEquals("器以载道——陶瓷艺术展", pageText(shows, R.id.show_title));
        click(shows, R.id.hs_filter_reset);
        waitFor(() -> pages(shows) == 4);
        click(shows, R.id.hs_fitler_complete);

        click(shows, R.id.homeshow_right_arrow);
        waitFor(() -> pageText(shows, R.id.show_title).equals("器以载道——陶瓷艺术展"));
        View show = page(shows).getView();
        View star = show.findViewById(R.id.show_add_want);
        star.performClick();
        waitFor(() -> background(star) == R.drawable.artwork_collect_pink);
        assertEquals(1, attention(token, 2));
        star.performClick();
        waitFor(() -> background(star) == R.drawable.icon_unfollow);
        assertEquals(0, attention(token, 2));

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
