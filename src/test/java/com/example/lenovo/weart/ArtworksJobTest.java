package com.example.lenovo.weart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;

import com.example.lenovo.weart.activity.ArtWorkActivity;
import com.example.lenovo.weart.activity.ArtWorkDetailActivity;
import com.example.lenovo.weart.activity.BigPicActivity;
import com.example.lenovo.weart.activity.MainActivity;
import com.example.lenovo.weart.bean.ArtWorkBean;
import com.example.lenovo.weart.bean.ArtTypeLevelTwo;
import com.example.lenovo.weart.view.ImageViewPager;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.List;

/**
 * Artworks. From the home tab a new artist opens the artwork list (ten at a time, search,
 * type filter and its drawer's buttons), opens one artwork, likes it and takes the like back, sees
 * who liked it, adds it to the wished works, collects it, and pages the pictures of a work.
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

        click(again, R.id.artwork_collect_rl);
        waitFor(() -> post("vertu/vertu_detail", "token", token, "id", String.valueOf(id))
                .getAsJsonObject("data").get("is_attention").getAsInt() == 1);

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

        // A work of three pictures: the one tapped in the banner opens BigPicActivity, which pages them all.
        int three = post("artists/add_vertu", "token", token, "title", "三联", "style", "1", "length", "3",
                "width", "2", "height", "1", "unit", "2", "units", "2", "pid", "101", "master_pic", "art3.png",
                "img[]", "art3.png", "img[]", "art4.png", "img[]", "art5.png").get("data").getAsInt();
        ArtWorkDetailActivity detail3 = launch(ArtWorkDetailActivity.class, new Intent().putExtra("id", three));
        waitFor(() -> text(detail3, R.id.artwork_name_tv).equals("三联"));
        ViewPager banner = views(detail3.findViewById(R.id.artwork_detail_banner), ViewPager.class).get(0);
        banner.setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        for (ImageView page : views(banner, ImageView.class)) {
            if (page.getLeft() == banner.getScrollX()) {
                page.performClick();
            }
        }
        BigPicActivity pictures = launch(nextStarted(detail3));
        ImageViewPager pager = pictures.findViewById(R.id.abp_vp);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
    }
}
