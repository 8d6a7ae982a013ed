/*
 * Signs up a user, starts the main screen, and follows the unread count as the two notice lists
 * are read. The badge starts at 4, and the message tab shows the newest notice of each kind with
 * its unread tip. Opening the system list and returning lowers the badge to 2 and hides that
 * kind's tip; opening the manager's list hides the badge and the other tip. Each check after a
 * screen change waits, because the counts come back from the server.
 */
package com.example.lenovo.weart;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.example.lenovo.weart.activity.MainActivity;
import com.example.lenovo.weart.activity.MessageActivity;

import org.junit.Test;

/**
 * MessageFragment shows the newest notice of each kind and which are unread, the main
 * screen the unread count; MessageActivity lists each kind, and what it shows is then read.
 */
public class MessageJobTest extends SignedInJob {

    @Test
    public void noticesAreShownAndRead() throws Exception {
        signUp("读信者");
        MainActivity main = start(0);
        waitFor(() -> main.findViewById(R.id.message_no_tv).getVisibility() == View.VISIBLE);
        assertEquals("4", text(main, R.id.message_no_tv));
        click(main, R.id.tab_message_ll);
        waitFor(() -> text(main, R.id.sysmsg_content).length() > 0);
        assertEquals("门票订单请在下单后的次日凌晨一点前完成支付，逾期订单将自动关闭。", text(main, R.id.sysmsg_content));
        assertEquals("平台艺术家认证开放申请，提交资料后将在三个工作日内审核。", text(main, R.id.admin_msg_content));
        assertEquals(View.VISIBLE, main.findViewById(R.id.fm_sm_tip_view).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.fm_an_tip_view).getVisibility());

        // the system notices, listed: then read
        click(main, R.id.sysmsg_parent);
        // The click starts MessageActivity for that kind; its intent is awaited and then launched
        // to build the list screen.
        MessageActivity sys = launch(nextStarted(main));
        View root = sys.getWindow().getDecorView();
        assertEquals(View.VISIBLE, sys.findViewById(R.id.am_sm_title).getVisibility());
        // Two system notices are listed, and the first row holds the notice the fragment showed.
        waitFor(() -> rowCount(root, R.id.message_rv) == 2);
        assertEquals("门票订单请在下单后的次日凌晨一点前完成支付，逾期订单将自动关闭。",
                ((TextView) row(root, R.id.message_rv, 0, R.id.item_msg_content_tv)).getText().toString());
        backToMain(sys);
        // After returning, the badge drops from 4 to 2, the two listed system notices, while the
        // manager's tip stays.
        waitFor(() -> "2".equals(text(main, R.id.message_no_tv))
                && main.findViewById(R.id.fm_sm_tip_view).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, main.findViewById(R.id.fm_an_tip_view).getVisibility());

        // the manager's notices, listed: then nothing is unread
        click(main, R.id.admin_msg_parent);
        MessageActivity admin = launch(nextStarted(main));
        assertEquals(View.VISIBLE, admin.findViewById(R.id.am_an_title).getVisibility());
        waitFor(() -> rowCount(admin.getWindow().getDecorView(), R.id.message_rv) == 2);
        backToMain(admin);
        waitFor(() -> main.findViewById(R.id.message_no_tv).getVisibility() == View.GONE
                && main.findViewById(R.id.fm_an_tip_view).getVisibility() == View.GONE);
    }
}
