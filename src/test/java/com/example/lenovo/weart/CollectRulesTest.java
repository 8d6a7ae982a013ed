/*
 * Checks two rules of the artist follows screen. Each tab keeps its own drawer selection, seen
 * through a chip's text turning white, and reset clears only the current tab's choice. A list of
 * twelve followed artworks loads ten rows first, then the other two, and ends with the no-more
 * footer.
 */
package com.example.lenovo.weart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.example.lenovo.weart.activity.ArtistCollectActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The rules of follows: each tab's own drawer selection, and the follows paged by ten. */
public class CollectRulesTest extends SignedInJob {

    /**
     * Signs in as type 1 and opens the follows screen directly, without going through the profile
     * tab.
     */
    private ArtistCollectActivity open() {
        signIn(1);
        return launch(ArtistCollectActivity.class, new Intent(RuntimeEnvironment.getApplication(), ArtistCollectActivity.class));
    }

    private static boolean chosen(View root, String chip) {
        // A chip counts as chosen only when its text color is exactly Color.WHITE. Any other color
        // reads as not chosen.
        return ((TextView) rowWith(root, R.id.ac_filter_rv, R.id.item_artwork_level_two, chip)).getCurrentTextColor() == Color.WHITE;
    }

    @Test
    public void eachTabKeepsItsOwnTypeSelection() throws Exception {
        signUp("筛选者");
        follow(2, 1, 2, 3);
        follow(0, 1, 2);
        ArtistCollectActivity collect = open();
        View root = collect.getWindow().getDecorView();
        waitFor(() -> rowCount(root, R.id.ac_artwork_rv) == 3 && list(root, R.id.ac_filter_rv).getAdapter() != null);
        tap(rowWith(root, R.id.ac_filter_rv, R.id.item_artwork_level_two, "国画"));
        waitFor(() -> rowCount(root, R.id.ac_artwork_rv) == 1);

        // the artists' tab starts with nothing chosen, and its choice filters only the artists
        click(collect, R.id.ac_second_tv);
        assertEquals("创作领域", text(collect, R.id.drawer_title));
        // The same chip list serves both tabs. 国画, chosen on the artworks tab, must show unchosen
        // under the artists' field title.
        assertFalse(chosen(root, "国画"));
        waitFor(() -> rowCount(root, R.id.ac_artist_rv) == 2);
        tap(rowWith(root, R.id.ac_filter_rv, R.id.item_artwork_level_two, "白瓷"));
        waitFor(() -> rowCount(root, R.id.ac_artist_rv) == 1);
        assertEquals("陈陶", ((TextView) row(root, R.id.ac_artist_rv, 0, R.id.item_ac_artist_name)).getText().toString());

        // back on the artworks' tab its own choice shows, and reset clears only that one
        click(collect, R.id.ac_first_tv);
        assertTrue(chosen(root, "国画"));
        assertFalse(chosen(root, "白瓷"));
        assertEquals(1, rowCount(root, R.id.ac_artwork_rv));
        // Reset on the artworks tab brings all three artworks back. The artists' 白瓷 choice and its
        // single row stay, as the checks after switching show.
        click(collect, R.id.ac_filter_reset);
        waitFor(() -> rowCount(root, R.id.ac_artwork_rv) == 3);
        click(collect, R.id.ac_second_tv);
        assertTrue(chosen(root, "白瓷"));
        assertEquals(1, rowCount(root, R.id.ac_artist_rv));
    }

    @Test
    public void followsComeTenAtATimeToTheirEnd() throws Exception {
        signUp("翻页收藏者");
        follow(2, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12);
        ArtistCollectActivity collect = open();
        View root = collect.getWindow().getDecorView();
        // Two waits: ten rows from the first page, then twelve once the second page of two has
        // come, after which the footer reads 没有更多了.
        waitFor(() -> rowCount(root, R.id.ac_artwork_rv) == 10);
        waitFor(() -> rowCount(root, R.id.ac_artwork_rv) == 12);
        assertEquals("没有更多了", footer(root, R.id.ac_artwork_rv));
    }
}
