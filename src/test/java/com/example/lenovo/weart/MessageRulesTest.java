package com.example.lenovo.weart;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.example.lenovo.weart.activity.MessageActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * The rule of messages: the notice lists come by page number, ten a page, to their end, and only
 * what a list has shown is read.
 */
public class MessageRulesTest extends SignedInJob {

    private int unread() throws Exception {
        return call("setting/get_unread_number", "token", token).getAsJsonObject("data").get("number").getAsInt();
    }

    @Test
    public void noticesComeByPageToTheirEnd() throws Exception {
        signUp("通知多者");
        // each reviewed project sends its owner a system notice: 11 of them and the 2 to everyone
        for (int i = 0; i < 11; i++) {
            int id = Integer.parseInt(call("seek/add_item", "token", token, "type", "1", "item_name", "项目" + i,
                    "poster", "project1.png", "item_start_time", "1700000000", "item_end_time", "1800000000")
                    .get("data").getAsString());
            store().reviewProject(id, true);
        }
        assertEquals(15, unread());
        signIn(0);
        MessageActivity sys = launch(MessageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MessageActivity.class).putExtra("messageType", "sys"));
        View root = sys.getWindow().getDecorView();
        waitFor(() -> rowCount(root, R.id.message_rv) == 10);
        waitFor(() -> rowCount(root, R.id.message_rv) == 13);
        assertEquals("没有更多了", footer(root, R.id.message_rv));
        assertEquals(2, unread());
    }
}
