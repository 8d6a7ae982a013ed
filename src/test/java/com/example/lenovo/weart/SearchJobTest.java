package com.example.lenovo.weart;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.example.lenovo.weart.activity.MainActivity;
import com.example.lenovo.weart.activity.SearchActivity;
import com.example.lenovo.weart.activity.ShowDetailActivity;

import org.junit.Test;

/** SearchActivity, opened from the home tab, in its four kinds, from the keyboard, the icon and the bar. */
public class SearchJobTest extends SignedInJob {

    @Test
    public void searchesEachKind() throws Exception {
        signUp("搜索者");
        MainActivity main = start(0);
        click(main, R.id.home_search_iv);
        SearchActivity search = launch(nextStarted(main));
        View root = search.getWindow().getDecorView();
        EditText key = search.findViewById(R.id.search_search_et);

        // all kinds, from the keyboard's search key: two artworks and a show
        key.setText("山");
        key.onEditorAction(key.getImeOptions() & EditorInfo.IME_MASK_ACTION);
        waitFor(() -> rowCount(root, R.id.search_result_rv) == 3);
        // artworks: the kind's tab searches the same words again
        click(search, R.id.search_artwork_filter);
        waitFor(() -> rowCount(root, R.id.search_result_rv) == 2);
        // artists, from the icon (once the tab's own search of the same words has answered)
        click(search, R.id.search_artist_filter);
        waitFor(() -> rowCount(root, R.id.search_result_rv) == 0);
        key.setText("木");
        click(search, R.id.search_search_iv);
        waitFor(() -> rowCount(root, R.id.search_result_rv) == 1);
        assertEquals("苏木", ((TextView) row(root, R.id.search_result_rv, 0, R.id.item_search_simTv)).getText().toString());
        // shows, from the bar; a result opens its detail
        click(search, R.id.search_aty_filter);
        waitFor(() -> "木与漆——东方工艺展".equals(
                ((TextView) row(root, R.id.search_result_rv, 0, R.id.item_search_simTv)).getText().toString()));
        key.setText("展");
        click(search, R.id.search_rl);
        waitFor(() -> rowCount(root, R.id.search_result_rv) == 3);
        tap(row(root, R.id.search_result_rv, 0, 0));
        Intent detail = shadowOf(search).getNextStartedActivity();
        assertEquals(ShowDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(1, detail.getIntExtra("id", 0));
    }
}
