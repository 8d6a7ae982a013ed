/*
 * Drives the artist screens end to end against the server through the base class helpers. The
 * first test signs in a viewer and seeds nine artists in field 402. It then pages, searches and
 * filters the list, opens one artist's page to toggle following and view works and honours, and
 * finally rebuilds that page as the system would. The second test stores an artist in the "user"
 * preferences and edits its own level, city, fields and honours through their picker screens. It
 * then checks each edit against what the server returns. Each screen is launched from the intent
 * the previous one started, and the `waitFor` conditions read adapter data live as the screens
 * reload.
 */
package com.example.lenovo.weart;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.lenovo.weart.activity.AptitudeShowActivity;
import com.example.lenovo.weart.activity.ArtistActivity;
import com.example.lenovo.weart.activity.ArtistDetailActivity;
import com.example.lenovo.weart.activity.BigPicActivity;
import com.example.lenovo.weart.activity.MainActivity;
import com.example.lenovo.weart.bean.ArtistBean;
import com.example.lenovo.weart.net.api.AppUser;
import com.example.lenovo.weart.utils.Sp;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;

/** Artists, listed and searched and filtered, one artist's page, follows and honours. */
public class ArtistsJobTest extends ArtistJobBase {

    @Test
    public void listSearchFilterDetailFollowAndHonours() throws Exception {
        // The returned token is used at 56 to ask the server for the list's next page directly.
        JsonObject me = signIn("看客");
        // This test runs with user type 0; the own-profile test sets type 1.
        AppUser.getInstance().setType(0);
        // The nine seeded artists are exactly the rows the field 402 filter leaves at 72.
        for (int i = 0; i < 9; i++) {
            newArtist("行者" + i, "苏州", 402);
        }
        Activity main = launch(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        waitFor(() -> main.findViewById(R.id.home_artist_layout) != null);
        click(main, R.id.home_artist_layout);
        ArtistActivity list = launch(nextStarted(main));
        RecyclerView rv = list.findViewById(R.id.artist_rv);
        BaseQuickAdapter<ArtistBean, ?> adapter = (BaseQuickAdapter<ArtistBean, ?>) rv.getAdapter();
        // The first page holds ten rows.
        waitFor(() -> adapter.getData().size() == 10);
        assertEquals(2, ((GridLayoutManager) rv.getLayoutManager()).getSpanCount());
        // The second page is fetched directly at ten per page to find the expected total. For
        // example, if it holds 2 artists, scrolling must end at 10 + 2 = 12 rows.
        int more = post("vertu/artist_index", "token", me.get("token").getAsString(), "page", "1", "count", "10")
                .getAsJsonArray("data").size();
        // Reaching row 10, one past the loaded page, makes the list load its next page.
        row(rv, 10);
        waitFor(() -> adapter.getData().size() == 10 + more);

        EditText search = list.findViewById(R.id.artist_search_et);
        search.setText("陈");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The one-character search matches a single artist.
        waitFor(() -> adapter.getData().size() == 1);
        assertEquals("陈陶", adapter.getData().get(0).getNickname());

        click(list, R.id.artist_clear_iv);
        // Clearing the search brings back the unfiltered first page of ten.
        waitFor(() -> adapter.getData().size() == 10);
        click(list, R.id.artist_filter_rl);
        RecyclerView filters = list.findViewById(R.id.artist_filter_rv);
        // The chip for type 402 is found by its id rather than a fixed position, so other filter
        // entries don't shift it.
        tapChild(filters, indexOf(filters, 402), R.id.item_artwork_level_two);
        waitFor(() -> adapter.getData().size() == 9);
        assertEquals("行书", adapter.getData().get(0).getDomain());
        click(list, R.id.artist_filter_reset);
        waitFor(() -> adapter.getData().size() == 10);
        search.setText("林");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The name is checked as well as the size, so the id read next belongs to the searched
        // artist.
        waitFor(() -> adapter.getData().size() == 1 && "林墨".equals(adapter.getData().get(0).getNickname()));
        int artist = adapter.getData().get(0).getId();

        tapRow(rv, 0);
        // This intent is kept so the page can be rebuilt from it at 117.
        Intent toDetail = nextStarted(list);
        ArtistDetailActivity detail = launch(toDetail);
        waitFor(() -> "林墨".equals(text(detail, R.id.artist_nickname)));
        assertEquals("杭州", text(detail, R.id.artist_living_city));
        assertEquals("国家级工艺美术大师/国家级协会会员", text(detail, R.id.artist_identity));
        assertEquals(2, ((RecyclerView) detail.findViewById(R.id.artist_field_rv)).getAdapter().getItemCount());
        ViewGroup cloud = detail.findViewById(R.id.artist_3d);
        // The cloud has no children until the viewer follows.
        assertEquals(0, cloud.getChildCount());

        click(detail, R.id.artist_detail_follow);
        // Following adds one child to the cloud, and the server then reports `is_attention` 1. The
        // second tap reverses both.
        waitFor(() -> cloud.getChildCount() == 1);
        assertEquals(1, artistDetail(artist).get("is_attention").getAsInt());
        click(detail, R.id.artist_detail_follow);
        waitFor(() -> cloud.getChildCount() == 0);
        assertEquals(0, artistDetail(artist).get("is_attention").getAsInt());

        click(detail, R.id.artist_work_tv);
        RecyclerView works = detail.findViewById(R.id.artist_work_rv);
        waitFor(() -> ((BaseQuickAdapter<?, ?>) works.getAdapter()).getData().size() > 0);

        click(detail, R.id.artist_intro_tv);
        // The honours entry is reached from the intro tab.
        click(detail, R.id.artist_identity_certficate);
        AptitudeShowActivity honours = launch(nextStarted(detail));
        RecyclerView images = honours.findViewById(R.id.certificate_show_rv);
        waitFor(() -> images.getAdapter().getItemCount() == 1);
        // The honours screen shows one certificate image and two honour rows.
        assertEquals(2, ((RecyclerView) honours.findViewById(R.id.aptitude_show_rv)).getAdapter().getItemCount());
        tapRow(images, 0);
        Intent big = nextStarted(honours);
        BigPicActivity pictures = launch(big);
        assertEquals(1, ((ViewPager) pictures.findViewById(R.id.abp_vp)).getAdapter().getCount());
        // The image list passed to the picture viewer holds the honour file's URL.
        assertTrue(big.getStringArrayListExtra("imgUrl").get(0).endsWith("/files/honor1.png"));
        click(detail, R.id.artist_detail_back);
        assertTrue(detail.isFinishing());

        // Made again by the system, the screen's pages still size its pager.
        ActivityController<ArtistDetailActivity> again = Robolectric.buildActivity(ArtistDetailActivity.class, toDetail).setup();
        waitFor(() -> "林墨".equals(text(again.get(), R.id.artist_nickname)));
        again.recreate();
        settle();
        View pager = again.get().findViewById(R.id.artist_vp);
        // The measure uses an exact width of 1080 and an unspecified height. A positive height
        // shows the pager still sizes itself from its pages after `recreate`.
        pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        assertTrue(pager.getMeasuredHeight() > 0);
        // Following still works on the recreated instance.
        click(again.get(), R.id.artist_detail_follow);
        waitFor(() -> ((ViewGroup) again.get().findViewById(R.id.artist_3d)).getChildCount() == 1);
    }

    @Test
    public void ownProfileEditsAreWrittenBack() throws Exception {
        JsonObject me = newArtist("墨客", "苏州", 101);
        // Writing the new artist's id, token and user type into the "user" preferences signs the
        // app in as that artist.
        Sp.getSp("user").putInt("id", me.get("id").getAsInt()).put("token", me.get("token").getAsString())
                .put("nickname", "墨客").putInt("user_type", 1);
        AppUser.getInstance().setType(1);
        // These two files are later compared byte for byte with the honour images the server
        // stores.
        File[] files = pickerImages(2);
        Activity main = mine();
        waitFor(() -> "认证通过".equals(text(main, R.id.mine_certficate_status)));
        click(main, R.id.mine_circle_avator);
        Activity info = launch(nextStarted(main));
        click(info, R.id.personInfo_enter_artist);
        ArtistDetailActivity detail = launch(nextStarted(info));
        waitFor(() -> "墨客".equals(text(detail, R.id.artist_nickname)));
        // The follow button is hidden on one's own page.
        assertEquals(View.GONE, detail.findViewById(R.id.artist_detail_follow).getVisibility());

        click(detail, R.id.aad_artist_declare_layout);
        Intent started = nextStarted(detail);
        Activity level = launch(started);
        tapRow(level.findViewById(R.id.finder_artist_aptitude_rv), 2);
        click(level, R.id.finder_aritis_aptitude_finish);
        // `finishInto` hands the level screen's result back to the page. The page then shows the
        // level picked at row 2.
        finishInto(detail, started, level);
        waitFor(() -> "自由艺术家".equals(text(detail, R.id.artist_type)));

        click(detail, R.id.artist_livingcity_enter);
        started = nextStarted(detail);
        Activity cities = launch(started);
        RecyclerView hot = cities.findViewById(R.id.hot_city_rv);
        waitFor(() -> hot.getAdapter().getItemCount() > 0);
        tapRow(hot, 0);
        // Whichever hot city comes first is accepted, because 185 compares the stored city with
        // the city the page shows.
        finishInto(detail, started, cities);
        waitFor(() -> "常驻城市已更新".equals(toast()));

        click(detail, R.id.artist_design_edit_iv);
        started = nextStarted(detail);
        Activity fields = launch(started);
        RecyclerView tree = fields.findViewById(R.id.create_field_rv);
        waitFor(() -> tree.getAdapter() != null && tree.getAdapter().getItemCount() > 0);
        // Checking node 3 in the field tree leaves exactly one field on the page.
        tapChild(tree, indexOf(tree, 3), R.id.expand_type_check_iv);
        click(fields, R.id.create_field_finish);
        finishInto(detail, started, fields);
        RecyclerView myFields = detail.findViewById(R.id.artist_field_rv);
        waitFor(() -> myFields.getAdapter().getItemCount() == 1);

        click(detail, R.id.artist_identity_certficate);
        started = nextStarted(detail);
        Activity honours = launch(started);
        tapRow(honours.findViewById(R.id.aptitude_rv), 0);
        tapRow(honours.findViewById(R.id.aptitude_rv), 3);
        pickImages(honours, honours.findViewById(R.id.certificate_rv), 0, 1);
        click(honours, R.id.artaptitude_finish_tv);
        // The finish button closes the screen only after its work ends, so the result is delivered
        // after the wait.
        waitFor(honours::isFinishing);
        finishInto(detail, started, honours);
        waitFor(() -> "国家级工艺美术大师/省级协会会员".equals(text(detail, R.id.artist_identity)));

        JsonObject stored = artistDetail(me.get("id").getAsInt());
        assertEquals("自由艺术家", stored.get("intelligence").getAsString());
        assertEquals(text(detail, R.id.artist_living_city), stored.get("city").getAsString());
        // The field is stored as a JSON array holding one entry.
        assertEquals("[\"陶瓷\"]", stored.get("domain").toString());
        assertEquals("国家级工艺美术大师/省级协会会员", stored.get("honor").getAsString());
        JsonArray images = post("vertu/get_honor", "token", me.get("token").getAsString(), "id",
                me.get("id").getAsString()).getAsJsonObject("data").getAsJsonArray("honor_img");
        // Both picked images reach the server, in the order they were picked.
        assertEquals(2, images.size());
        for (int i = 0; i < 2; i++) {
            assertArrayEquals(Files.readAllBytes(files[i].toPath()), get(images.get(i).getAsString()));
        }
    }

    /** The artist's page as the server gives it to the signed-in user. */
    private static JsonObject artistDetail(int id) throws Exception {
        // The token is read from the preferences at each call, so it belongs to whichever user is
        // stored then.
        return post("vertu/artist_detail", "token", Sp.getSp("user").get("token"), "id", String.valueOf(id))
                .getAsJsonObject("data");
    }
}
