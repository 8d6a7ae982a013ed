/*
 * Drives wishing from the detail screen and the wish pages of the main screen for an artist and a
 * finder. wish adds works one at a time. The artist test walks the art tab's three pages in order:
 * a followed project with its join popup and chat, the wished works with search, selection and
 * commit, then the resulting wish order with ask and delete. The finder test repeats search and
 * commit on the find-art tab, where the works page comes first and orders second.
 */
package com.example.lenovo.weart;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.lenovo.weart.activity.ArtWorkDetailActivity;
import com.example.lenovo.weart.activity.MainActivity;
import com.example.lenovo.weart.activity.WorkManageActivity;
import com.meiqia.meiqiasdk.activity.MQChatUnavailableActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The art tab and wishes. Works are wished from their detail screen, then searched,
 * selected and committed into a wish order or deleted, for an artist (ArtFragment) and a finder
 * (FindArtFragment).
 */
public class ArtWishJobTest extends SignedInJob {

    /** Adds the artworks to the wished works from their detail screen. */
    private void wish(int... workIds) throws Exception {
        for (int id : workIds) {
            ArtWorkDetailActivity detail = launch(ArtWorkDetailActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), ArtWorkDetailActivity.class).putExtra("id", id));
            // The name text appears once the detail has loaded, so the add button is tapped only
            // after that.
            waitFor(() -> text(detail, R.id.artwork_name_tv).length() > 0);
            // The toast is reset before each tap, so the wait matches this work's 已加入想要 and not
            // the previous one.
            ShadowToast.reset();
            click(detail, R.id.artwork_add_want_tv);
            waitFor(() -> "已加入想要".equals(toast()));
        }
    }

    private static String rowText(View root, int listId, int position, int id) {
        return ((TextView) row(root, listId, position, id)).getText().toString();
    }

    @Test
    public void artistWishesCommitsAndDeletes() throws Exception {
        signUp("愿者一号");
        // Following item 1 through the server call puts that one project on page 0.
        call("vertu/set_attention", "token", token, "uid", "" + uid, "aid", "1", "type", "1");
        MainActivity main = start(1);
        wish(1, 2, 3);
        click(main, R.id.tab_art_ll);
        View root = main.getWindow().getDecorView();
        ViewPager pages = main.findViewById(R.id.want_art_vp);

        // page 0: the wished (followed) project, its join popup and the chat
        waitFor(() -> rowCount(root, R.id.fragment_art_want_rv) == 1);
        assertEquals("湖畔精品酒店艺术品征集", rowText(root, R.id.fragment_art_want_rv, 0, R.id.fawp_title_tv));
        assertEquals(View.INVISIBLE, main.findViewById(R.id.want_art_search_layout).getVisibility());
        tap(row(root, R.id.fragment_art_want_rv, 0, R.id.fawp_join_tv));
        // The join button opens a popup. Its import entry starts WorkManageActivity with the
        // project id 1 as a string extra.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tap(popup.getContentView().findViewById(R.id.import_work_ll));
        Intent join = shadowOf(main).getNextStartedActivity();
        assertEquals(WorkManageActivity.class.getName(), join.getComponent().getClassName());
        assertEquals("1", join.getStringExtra("id"));
        // The chat button and later the order's ask button both end on the chat SDK's unavailable
        // screen in this test.
        tap(row(root, R.id.fragment_art_want_rv, 0, R.id.fawp_commun_tv));
        assertEquals(MQChatUnavailableActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // page 1: the wished works, searched from the keyboard, then two committed
        click(main, R.id.art_f_second_tv);
        assertEquals(1, pages.getCurrentItem());
        waitFor(() -> rowCount(root, R.id.fragment_art_wish_work) == 3);
        EditText search = main.findViewById(R.id.art_want_search_et);
        search.setText("西湖");
        // The search fires through the keyboard action taken from the field's own ime options. 西湖
        // matches one of the three works.
        search.onEditorAction(search.getImeOptions() & EditorInfo.IME_MASK_ACTION);
        waitFor(() -> rowCount(root, R.id.fragment_art_wish_work) == 1);
        click(main, R.id.add_want_clear_iv);
        waitFor(() -> rowCount(root, R.id.fragment_art_wish_work) == 3);
        // The cancel button switches to select mode: its label becomes 取消, and the bottom menu and
        // each row's select box appear.
        click(main, R.id.add_want_cancle_rl);
        assertEquals("取消", text(main, R.id.fa_menu_tv));
        assertEquals(View.VISIBLE, main.findViewById(R.id.waw_menu_layout).getVisibility());
        assertEquals(View.VISIBLE, row(root, R.id.fragment_art_wish_work, 0, R.id.item_aww_select_layout).getVisibility());
        tap(row(root, R.id.fragment_art_wish_work, 0, R.id.item_aww_select_layout));
        tap(row(root, R.id.fragment_art_wish_work, 1, R.id.item_aww_select_layout));
        // Committing the first two selected works makes one wish order, and the pager moves to
        // page 2.
        click(main, R.id.fragment_waw_commit_tv);
        waitFor(() -> "提交成功".equals(toast()));

        // page 2: the wish order of those two; the third work stays wished
        waitFor(() -> pages.getCurrentItem() == 2 && rowCount(root, R.id.fragment_art_wish_rv) == 1);
        // The order title counts its works, 共2件作品, while only the third, unselected work stays on
        // the works list.
        assertEquals("共2件作品", rowText(root, R.id.fragment_art_wish_rv, 0, R.id.item_faww_title_tv));
        waitFor(() -> rowCount(root, R.id.fragment_art_wish_work) == 1);
        tap(row(root, R.id.fragment_art_wish_rv, 0, R.id.item_faww_ask_tv));
        assertEquals(MQChatUnavailableActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Deleting the order empties the order list and answers 删除成功.
        tap(row(root, R.id.fragment_art_wish_rv, 0, R.id.item_faww_delete_tv));
        waitFor(() -> "删除成功".equals(toast()) && rowCount(root, R.id.fragment_art_wish_rv) == 0);

        // the work left is deleted from the wished works
        click(main, R.id.art_f_second_tv);
        // Back on page 1 the remaining work is selected and removed with the menu's delete button.
        // The toast is reset first so the earlier 删除成功 cannot satisfy the wait.
        tap(row(root, R.id.fragment_art_wish_work, 0, R.id.item_aww_select_layout));
        ShadowToast.reset();
        click(main, R.id.fragment_waw_delete_order_tv);
        waitFor(() -> "删除成功".equals(toast()) && rowCount(root, R.id.fragment_art_wish_work) == 0);
        // Both server listings, types 2 and 3, end empty for this user.
        assertEquals(0, call("homes/user_wish_order", "token", token, "type", "2").getAsJsonArray("data").size());
        assertEquals(0, call("homes/user_wish_order", "token", token, "type", "3").getAsJsonArray("data").size());
    }

    @Test
    public void finderCommitsWishedWorks() throws Exception {
        signUp("寻者一号");
        MainActivity main = start(0);
        wish(4, 5);
        click(main, R.id.tab_4_ll);
        View root = main.getWindow().getDecorView();
        ViewPager pages = main.findViewById(R.id.findart_wish_vp);
        waitFor(() -> rowCount(root, R.id.fragment_art_wish_work) == 2);
        EditText search = main.findViewById(R.id.findart_want_search_et);
        search.setText("白瓷");
        // Here the search runs from the search icon instead of the keyboard; 白瓷 matches one of the
        // two works.
        click(main, R.id.findart_want_search_iv);
        waitFor(() -> rowCount(root, R.id.fragment_art_wish_work) == 1);
        click(main, R.id.findadd_want_cancle_rl);
        assertEquals("取消", text(main, R.id.ffa_multi_tv));
        tap(row(root, R.id.fragment_art_wish_work, 0, R.id.item_aww_select_layout));
        click(main, R.id.fragment_waw_commit_tv);
        waitFor(() -> "提交成功".equals(toast()));
        // After the commit the pager shows page 1 with one order of 1 work. Back on page 0, the
        // uncommitted work is still listed.
        waitFor(() -> pages.getCurrentItem() == 1 && rowCount(root, R.id.fragment_art_wish_rv) == 1);
        assertEquals("共1件作品", rowText(root, R.id.fragment_art_wish_rv, 0, R.id.item_faww_title_tv));
        click(main, R.id.findart_wish_work_tv);
        assertEquals(0, pages.getCurrentItem());
        waitFor(() -> rowCount(root, R.id.fragment_art_wish_work) == 1);
    }
}
