/*
 * Runs the follow lists for both user types. An artist, after follows of four kinds, opens the
 * follows screen from the profile tab. On each tab the artist narrows the list through the drawer
 * filter, unfollows the one row left and checks the server's follow count for that kind. A finder
 * searches followed artists by name and unfollows the match. The asserts pair the kinds: follow
 * and followed use 2 for artworks, 0 for artists, 3 for shows and 1 for projects.
 */
package com.example.lenovo.weart;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.example.lenovo.weart.activity.ArtistCollectActivity;
import com.example.lenovo.weart.activity.FinderCollectActivity;
import com.example.lenovo.weart.activity.MainActivity;

import org.junit.Test;

/**
 * What the user follows, opened from MineFragment's "my follows" row by user type, by
 * kind, filtered through the drawer and unfollowed from the list.
 */
public class CollectJobTest extends SignedInJob {

    private int followed(int type) throws Exception {
        // The count comes straight from the server's attention list for the signed-up token, not
        // from the screen, so it shows whether an unfollow reached the server.
        return call("personal/get_user_attention", "token", token, "type", "" + type).getAsJsonArray("data").size();
    }

    @Test
    public void artistFiltersAndUnfollowsEachKind() throws Exception {
        signUp("收藏者一号");
        follow(2, 1, 2, 3);
        follow(0, 1, 2);
        follow(3, 1, 2);
        follow(1, 1, 2);
        MainActivity main = start(1);
        click(main, R.id.tab_5_ll);
        click(main, R.id.mine_wdgz);
        ArtistCollectActivity collect = launch(nextStarted(main));
        View root = collect.getWindow().getDecorView();

        // artworks: the type 国画 leaves one, which is unfollowed
        waitFor(() -> rowCount(root, R.id.ac_artwork_rv) == 3);
        click(collect, R.id.ac_filter_rl);
        waitFor(() -> list(root, R.id.ac_filter_rv).getAdapter() != null);
        // Chips are found by their text in the level-two cell. The same cell serves types, cities
        // and project types.
        tap(rowWith(root, R.id.ac_filter_rv, R.id.item_artwork_level_two, "国画"));
        // The 国画 filter leaves one of the three artworks, 西湖烟雨. Unfollowing it empties the list
        // and lowers the server's artwork follows from 3 to 2.
        waitFor(() -> rowCount(root, R.id.ac_artwork_rv) == 1);
        assertEquals("西湖烟雨", ((TextView) row(root, R.id.ac_artwork_rv, 0, R.id.acartwork_name_tv)).getText().toString());
        tap(row(root, R.id.ac_artwork_rv, 0, R.id.acartwork_follow_iv));
        waitFor(() -> rowCount(root, R.id.ac_artwork_rv) == 0);
        assertEquals(2, followed(2));

        // artists, shows by city, projects by type
        click(collect, R.id.ac_second_tv);
        waitFor(() -> rowCount(root, R.id.ac_artist_rv) == 2);
        click(collect, R.id.ac_third_tv);
        // The third tab's drawer changes its title to the city choice.
        assertEquals("选择城市", text(collect, R.id.drawer_title));
        waitFor(() -> rowCount(root, R.id.ac_activity_rv) == 2);
        tap(rowWith(root, R.id.ac_city_filter_rv, R.id.item_artwork_level_two, "beijing"));
        // Filtering by beijing leaves one of the two shows. Its unfollow takes the show follows
        // from 2 to 1, as projects do below with 住宅.
        waitFor(() -> rowCount(root, R.id.ac_activity_rv) == 1);
        tap(row(root, R.id.ac_activity_rv, 0, R.id.item_ac_aty_collect));
        waitFor(() -> rowCount(root, R.id.ac_activity_rv) == 0);
        assertEquals(1, followed(3));
        click(collect, R.id.ac_forth_tv);
        waitFor(() -> rowCount(root, R.id.ac_project_rv) == 2);
        tap(rowWith(root, R.id.ac_activity_filter_rv, R.id.item_artwork_level_two, "住宅"));
        waitFor(() -> rowCount(root, R.id.ac_project_rv) == 1);
        tap(row(root, R.id.ac_project_rv, 0, R.id.acproject_follow_iv));
        waitFor(() -> rowCount(root, R.id.ac_project_rv) == 0);
        assertEquals(1, followed(1));
    }

    @Test
    public void finderSearchesAndUnfollowsArtists() throws Exception {
        signUp("收藏者二号");
        follow(0, 1, 2);
        MainActivity main = start(0);
        click(main, R.id.tab_5_ll);
        click(main, R.id.mine_wdgz);
        FinderCollectActivity collect = launch(nextStarted(main));
        View root = collect.getWindow().getDecorView();
        click(collect, R.id.finder_ac_second_tv);
        waitFor(() -> rowCount(root, R.id.ac_artist_rv) == 2);
        // The name search narrows the two followed artists to 陈陶. Unfollowing that row leaves one
        // artist on the server.
        type(collect, R.id.acf_search_et, "陈陶");
        click(collect, R.id.acf_search_iv);
        waitFor(() -> rowCount(root, R.id.ac_artist_rv) == 1);
        tap(row(root, R.id.ac_artist_rv, 0, R.id.item_ac_artist_collect_iv));
        waitFor(() -> rowCount(root, R.id.ac_artist_rv) == 0);
        assertEquals(1, followed(0));
    }
}
