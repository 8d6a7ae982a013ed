package com.example.lenovo.weart;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.example.lenovo.weart.activity.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The rules under job 20: the wished works page by ten to their end, and the search bar's checks. */
public class ArtWishRulesTest extends SignedInJob {

    private MainActivity worksPage() throws Exception {
        signIn(1);
        MainActivity main = launch(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("toWhichFragment", "ArtFragment"));
        click(main, R.id.art_f_second_tv);
        return main;
    }

    @Test
    public void wishedWorksPageToTheEndAndASearchStartsOver() throws Exception {
        signUp("翻页者");
        for (int id = 1; id <= 12; id++) {
            call("vertu/add_wish", "token", token, "uid", "" + uid, "aid", "" + id);
        }
        MainActivity main = worksPage();
        View root = main.getWindow().getDecorView();
        waitFor(() -> rowCount(root, R.id.fragment_art_wish_work) == 10);
        waitFor(() -> rowCount(root, R.id.fragment_art_wish_work) == 12);
        assertEquals("没有更多了", footer(root, R.id.fragment_art_wish_work));
        EditText search = main.findViewById(R.id.art_want_search_et);
        search.setText("西湖");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> rowCount(root, R.id.fragment_art_wish_work) == 1);
    }
}
