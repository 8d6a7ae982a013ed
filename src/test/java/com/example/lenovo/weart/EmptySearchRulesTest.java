/*
 * Gets real results on each search screen first, then fires blank searches through keyboard search
 * actions, search icons and the search bar. Each refusal is checked by its toast text and by the
 * row count staying as it was. The user is seeded with two wishes and two followed artworks, so
 * the art tab and the follows screen have rows to keep.
 */
package com.example.lenovo.weart;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.example.lenovo.weart.activity.ArtistCollectActivity;
import com.example.lenovo.weart.activity.MainActivity;
import com.example.lenovo.weart.activity.SearchActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The rule of the searches: an empty search is refused with a message and sends nothing, so
 * what is listed stays. SearchActivity trims the words first on all three ways; the art tab's
 * keyboard key refuses no words at all and its icon blank words; the collections refuse no words.
 */
public class EmptySearchRulesTest extends SignedInJob {

    private static void refused(Runnable search, String message, View root, int listId, int rows) {
        // Resetting the toasts means toast() can only return this search's message. The row count
        // is read right after, without waiting.
        ShadowToast.reset();
        search.run();
        assertEquals(message, toast());
        assertEquals(rows, rowCount(root, listId));
    }

    @Test
    public void emptySearchesAreRefused() throws Exception {
        signUp("空搜者");
        call("vertu/add_wish", "token", token, "uid", "" + uid, "aid", "1");
        call("vertu/add_wish", "token", token, "uid", "" + uid, "aid", "2");
        follow(2, 1, 2);
        signIn(1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class).putExtra("type", "home");

        SearchActivity search = launch(SearchActivity.class, intent);
        View root = search.getWindow().getDecorView();
        EditText key = search.findViewById(R.id.search_search_et);
        key.setText("山");
        click(search, R.id.search_rl);
        // The keyword 山 gives three rows, the count every refusal below must leave.
        waitFor(() -> rowCount(root, R.id.search_result_rv) == 3);
        // Three spaces are refused by all three triggers, so the screen trims the words before
        // testing them.
        key.setText("   ");
        refused(() -> key.onEditorAction(EditorInfo.IME_ACTION_SEARCH), "请输入关键字", root, R.id.search_result_rv, 3);
        refused(() -> click(search, R.id.search_search_iv), "请输入关键字", root, R.id.search_result_rv, 3);
        refused(() -> click(search, R.id.search_rl), "请输入关键字", root, R.id.search_result_rv, 3);

        MainActivity main = launch(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("toWhichFragment", "ArtFragment"));
        View art = main.getWindow().getDecorView();
        click(main, R.id.art_f_second_tv);
        waitFor(() -> rowCount(art, R.id.fragment_art_wish_work) == 2);
        EditText words = main.findViewById(R.id.art_want_search_et);
        words.setText("");
        // On the art tab the keyboard key is tried with no text and the icon with two spaces. They
        // answer different messages, and the two wish rows stay either way.
        refused(() -> words.onEditorAction(EditorInfo.IME_ACTION_SEARCH), "请输入关键字", art, R.id.fragment_art_wish_work, 2);
        words.setText("  ");
        refused(() -> click(main, R.id.art_want_search_iv), "请输入搜索内容", art, R.id.fragment_art_wish_work, 2);

        ArtistCollectActivity collect = launch(ArtistCollectActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ArtistCollectActivity.class));
        View follows = collect.getWindow().getDecorView();
        waitFor(() -> rowCount(follows, R.id.ac_artwork_rv) == 2);
        // The follows screen's search icon is pressed with its box left empty, and the two
        // followed artworks stay.
        refused(() -> click(collect, R.id.ac_search_iv), "请输入关键字", follows, R.id.ac_artwork_rv, 2);
    }
}
