/*
 * Tests the business card flow. The test signs in, opens card management from the mine tab and
 * adds a default card with front and back images picked from two stored pictures. It seeds ten
 * more cards through the server and checks that the list pages ten at a time. A failed next page
 * is retried from its footer, and returning to the screen reloads the list from the start. It then
 * deletes a card by swipe and confirm. Finally it opens the screen in picking mode and checks the
 * chosen card's id comes back as the result.
 */
package com.example.lenovo.weart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.example.lenovo.weart.activity.AddBusinessCardActivity;
import com.example.lenovo.weart.activity.BusinessCardManageActivity;
import com.example.lenovo.weart.activity.MainActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * A business card added with its front and back images, listed ten at a time, deleted,
 * and picked.
 */
public class BusinessCardJobTest extends SignedInScreenTest {

    @Test
    public void addListDeleteAndPickCards() throws Exception {
        // With this mobile the back image's upload starts first: the front must stay the front.
        MainActivity main = signIn("13700000001", 0).get();
        click(main, R.id.tab_5_ll);
        click(main, R.id.mine_mpgl);
        ActivityController<BusinessCardManageActivity> manage = start(shadowOf(main).getNextStartedActivity());
        SwipeMenuRecyclerView list = manage.get().findViewById(R.id.businesscard_rv);

        picture("back.png");
        // The back picture is added first. The front button then picks index 1 and the back button
        // index 0.
        picture("front.png");
        click(manage.get(), R.id.businesscard_add_rl);
        AddBusinessCardActivity add = launch(shadowOf(manage.get()).getNextStartedActivity());
        click(add, R.id.abc_positive_img);
        pick(add, shadowOf(add).getNextStartedActivity(), 1);
        click(add, R.id.abc_negative_img);
        pick(add, shadowOf(add).getNextStartedActivity(), 0);
        type(add, R.id.abc_title_et, "工作室名片");
        // Marking the card default gives status 1 on the server and the default badge on row 0.
        click(add, R.id.abc_set_default_layout);
        click(add, R.id.commit_businesscard_rl);
        waitFor(add::isFinishing);
        assertEquals("名片上传成功", toast());
        JsonObject card = cards().get(0).getAsJsonObject();
        assertEquals("工作室名片", card.get("title").getAsString());
        assertEquals(1, card.get("status").getAsInt());
        assertTrue(card.get("front_pic").getAsString().contains("/files/positive"));
        assertTrue(card.get("back_pic").getAsString().contains("/files/negative"));

        // Eleven cards in all leave exactly one for the second page of ten.
        for (int i = 1; i <= 10; i++) {
            post("personal/add_business_card", "token", token(), "title", "名片" + i,
                    "front_pic", "f" + i, "back_pic", "b" + i, "status", "0");
        }
        back(manage);
        BusinessCardManageActivity screen = manage.get();
        waitFor(() -> shown(screen) == 10);
        assertEquals("工作室名片", text(row(list, 0), R.id.item_businesscard_title_tv));
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.item_business_isdefault).getVisibility());
        // A next page that fails comes with a tap on the footer, from the same offset.
        String server = System.getProperty("weart.base_url");
        // Port 1 makes the next-page request fail, so the list shows the network toast. The real
        // server address is restored before the retry.
        System.setProperty("weart.base_url", "http://localhost:1/");
        row(list, 10);
        waitFor(() -> "网络连接失败,请稍后重试".equals(toast()));
        System.setProperty("weart.base_url", server);
        // Tapping the footer retries the failed page from the same offset. The list reaches 11
        // rows, not more.
        row(list, 10).findViewWithTag("load_more").performClick();
        row(list, 10);
        waitFor(() -> shown(screen) == 11);
        back(manage);
        // Returning to the screen reloads from the first page, so the list drops back to ten.
        waitFor(() -> shown(screen) == 10);
        row(list, 10);
        waitFor(() -> shown(screen) == 11);

        // Deleting row 1 through its swipe menu and the confirm dialog leaves ten cards both on
        // screen and on the server.
        swipeAndTap(list, 1, "删除");
        clickDialog(R.id.dialog_sure_bt);
        waitFor(() -> "删除成功!".equals(toast()) && shown(screen) == 10);
        assertEquals(10, cards().size());

        // The server's third card is expected at row 2 of the picker, so both lists must keep the
        // same order.
        int chosen = cards().get(2).getAsJsonObject().get("id").getAsInt();
        Bundle current = new Bundle();
        current.putInt("data", cards().get(0).getAsJsonObject().get("id").getAsInt());
        BusinessCardManageActivity picker = launch(BusinessCardManageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BusinessCardManageActivity.class)
                        .putExtra("bundle", current).putExtra("isShowSelect", true));
        SwipeMenuRecyclerView pickList = picker.findViewById(R.id.businesscard_rv);
        waitFor(() -> shown(picker) == 10);
        clickInRow(pickList, 2, R.id.item_bc_checked_layout);
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // Tapping a row's check returns that card's id under `data` in the bundle.
        assertEquals(chosen, shadowOf(picker).getResultIntent().getBundleExtra("bundle").getInt("data"));
    }

    /** The cards the screen lists. */
    private static int shown(BusinessCardManageActivity screen) {
        // The count comes from the inner adapter's data, so the load-more footer is not included.
        return ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) ((SwipeMenuRecyclerView) screen.findViewById(R.id.businesscard_rv))
                .getOriginAdapter()).getData().size();
    }

    private JsonArray cards() throws Exception {
        // A count of 20 from offset 0 covers all eleven cards this test makes.
        return post("personal/get_card_list", "token", token(), "start", "0", "count", "20").getAsJsonArray("data");
    }
}
