/*
 * Checks paging of the art tab's wished lists. Each list loads ten rows, then the rest with the
 * footer 没有更多了. A new search or showing the screen again starts from the first page instead of
 * adding pages. artTab builds MainActivity straight onto ArtFragment through its toWhichFragment
 * extra and keeps the controller so the tests can pause and resume it.
 */
package com.example.lenovo.weart;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.example.lenovo.weart.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The rules of wishes: the wished lists come ten at a time to their end, and start again from
 * their first page on a new search or when the screen is shown again.
 */
public class ArtWishRulesTest extends SignedInJob {

    private ActivityController<MainActivity> artTab() {
        signIn(1);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                        .putExtra("toWhichFragment", "ArtFragment")).setup();
        return main;
    }

    @Test
    public void wishedWorksPageToTheEndThenStartOver() throws Exception {
        signUp("翻页者");
        // Twelve wished works make two pages: 10, then 2.
        for (int id = 1; id <= 12; id++) {
            call("vertu/add_wish", "token", token, "uid", "" + uid, "aid", "" + id);
        }
        ActivityController<MainActivity> screen = artTab();
        MainActivity main = screen.get();
        View root = main.getWindow().getDecorView();
        click(main, R.id.art_f_second_tv);
        waitFor(() -> rowCount(root, R.id.fragment_art_wish_work) == 10);
        // The second wait sees the next page appended to the first ten.
        waitFor(() -> rowCount(root, R.id.fragment_art_wish_work) == 12);
        assertEquals("没有更多了", footer(root, R.id.fragment_art_wish_work));

        // shown again (back from a work's detail): the first page again, not page two twice
        screen.pause().resume();
        // A count that is no multiple of 12 marks the reload: 10 passes, while an unchanged 12, or
        // 24 with page two added twice, keeps waiting.
        waitFor(() -> rowCount(root, R.id.fragment_art_wish_work) % 12 != 0);
        assertEquals(10, rowCount(root, R.id.fragment_art_wish_work));
        waitFor(() -> rowCount(root, R.id.fragment_art_wish_work) == 12);

        // a search after paging looks from the first one
        EditText search = main.findViewById(R.id.art_want_search_et);
        search.setText("西湖");
        // After paging to the end, 西湖 still finds its one match, so the search starts from the
        // first page.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> rowCount(root, R.id.fragment_art_wish_work) == 1);
    }

    @Test
    public void wishedProjectsShownAgainAfterPagingAreListedOnce() throws Exception {
        signUp("项目发布者");
        String owner = token;
        int[] projects = new int[11];
        for (int i = 0; i < projects.length; i++) {
            // Eleven projects from one user are each reviewed and then followed by a second user,
            // making a first page of ten and a second of one.
            projects[i] = Integer.parseInt(call("seek/add_item", "token", owner, "type", "1", "item_name", "征集" + i,
                    "poster", "project1.png", "item_start_time", "1700000000", "item_end_time", "1800000000",
                    "item_type", "0", "item_style", "0").get("data").getAsString());
            store().reviewProject(projects[i], true);
        }
        signUp("项目关注者");
        follow(1, projects);
        ActivityController<MainActivity> screen = artTab();
        View root = screen.get().getWindow().getDecorView();
        waitFor(() -> rowCount(root, R.id.fragment_art_want_rv) == 10);
        waitFor(() -> rowCount(root, R.id.fragment_art_want_rv) == 11);
        assertEquals("没有更多了", footer(root, R.id.fragment_art_want_rv));
        screen.pause().resume();
        // After resume the list must leave 11 and settle on the first ten, not the earlier rows
        // listed again.
        waitFor(() -> rowCount(root, R.id.fragment_art_want_rv) != 11);
        assertEquals(10, rowCount(root, R.id.fragment_art_want_rv));
    }
}
