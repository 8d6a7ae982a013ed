package com.example.lenovo.weart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.example.lenovo.weart.activity.ArtWorkActivity;
import com.example.lenovo.weart.activity.ArtWorkDetailActivity;
import com.example.lenovo.weart.activity.BigPicActivity;
import com.example.lenovo.weart.activity.MainActivity;
import com.example.lenovo.weart.bean.ArtWorkBean;
import com.example.lenovo.weart.bean.ArtTypeLevelTwo;
import com.example.lenovo.weart.view.ImageViewPager;
import com.google.gson.JsonObject;
import com.youth.banner.Banner;

import org.junit.Test;

import java.util.List;

/**
 * Job 12: artworks. From the home tab a new artist opens the artwork list (ten at a time, search,
 * type filter), opens one artwork, likes it and takes the like back, adds it to the wished works,
 * sees who liked it and pages its pictures.
 */
public class ArtworksJobTest extends WorksJobTest {

    @Test
    public void listSearchFilterDetailLikeWishAndPictures() throws Exception {
        String token = newArtist("13900000012").get("token").getAsString();
        MainActivity main = launch(MainActivity.class, new Intent());
        click(main, R.id.home_artwork_layout);
        ArtWorkActivity list = launch(nextStarted(main));
        RecyclerView rv = list.findViewById(R.id.artwork_rv);
        List<ArtWorkBean> shown = rowsOf(rv);
        waitFor(() -> shown.size() == 10);
        layOut(rv);
        waitFor(() -> shown.size() == 12);

        EditText search = list.findViewById(R.id.artwork_search_et);
        search.setText("青");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> shown.size() == 2);
        click(list, R.id.artwork_clear_iv);
        waitFor(() -> shown.size() == 10);

        // The drawer's "青瓷" chip (level two of "陶瓷") narrows the list to its two works.
        RecyclerView filter = list.findViewById(R.id.filter_rv);
        waitFor(() -> filter.getAdapter() != null);
        int celadon = rowOfType(filter, 301);
        tapRow(filter, celadon, R.id.item_artwork_level_two);
        waitFor(() -> shown.size() == 2);
        int id = shown.get(0).getId();
        ArtTypeLevelTwo chip = (ArtTypeLevelTwo) rowsOf(filter).get(celadon);

        tapRow(rv, 0, 0);
        ArtWorkDetailActivity detail = launch(nextStarted(list));
        waitFor(() -> text(detail, R.id.artwork_name_tv).equals("青瓷鱼纹盘"));
        assertEquals("0", text(detail, R.id.artwork_rank_number));
        click(detail, R.id.artwork_rank_icon);
        waitFor(() -> text(detail, R.id.artwork_rank_number).equals("1"));
        assertTrue(detail.findViewById(R.id.artwork_rank_icon).isSelected());
        JsonObject stored = post("vertu/vertu_detail", "token", token, "uid", "0", "id", String.valueOf(id));
        assertEquals(1, stored.getAsJsonObject("data").getAsJsonArray("like").size());

        // A second look shows who liked it; then the like is taken back.
        ArtWorkDetailActivity again = launch(ArtWorkDetailActivity.class,
                new Intent().putExtra("id", id));
        RecyclerView likers = again.findViewById(R.id.artwork_rank_user);
        waitFor(() -> likers.getAdapter() != null && likers.getAdapter().getItemCount() == 1);
        click(again, R.id.artwork_rank_icon);
        waitFor(() -> text(again, R.id.artwork_rank_number).equals("0"));

        click(again, R.id.artwork_add_want_tv);
        waitFor(() -> "已加入想要".equals(toast()));
        JsonObject wishes = post("homes/user_wish_order", "token", token, "type", "2");
        assertEquals(id, wishes.getAsJsonArray("data").get(0).getAsJsonObject().get("id").getAsInt());

        Banner banner = again.findViewById(R.id.artwork_detail_banner);
        views(banner, android.widget.ImageView.class).get(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        BigPicActivity pictures = launch(nextStarted(again));
        ImageViewPager pager = pictures.findViewById(R.id.abp_vp);
        assertEquals(1, pager.getAdapter().getCount());

        // The drawer's reset drops the type and lists all again; its done button closes it.
        click(list, R.id.artwork_filter_reset);
        waitFor(() -> shown.size() == 10);
        assertFalse(chip.isClicked());
        DrawerLayout drawer = list.findViewById(R.id.artwork_drawer);
        click(list, R.id.artwork_filter_rl);
        // The drawer slides as the screen is drawn.
        Canvas canvas = new Canvas(Bitmap.createBitmap(drawer.getWidth(), drawer.getHeight(), Bitmap.Config.ARGB_8888));
        waitFor(() -> {
            list.getWindow().getDecorView().draw(canvas);
            return drawer.isDrawerOpen(Gravity.END);
        });
        click(list, R.id.artwork_fitler_complete);
        waitFor(() -> {
            list.getWindow().getDecorView().draw(canvas);
            return !drawer.isDrawerVisible(Gravity.END);
        });
    }
}
