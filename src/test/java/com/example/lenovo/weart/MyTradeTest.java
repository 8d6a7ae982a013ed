/*
 * Prepares three orders on the server, two marked paid and one left unpaid, and checks how
 * MyTradeActivity's ticket and order pages show them. Clicking a ticket row starts an intent
 * carrying the order id. That intent is launched to check that the electronic ticket shows a QR
 * code and the paper one a physical-ticket panel. Refunding the paper ticket through the confirm
 * dialog is checked both on screen and on the server. The order page then lists all three orders,
 * and one is opened for its detail.
 */
package com.example.lenovo.weart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.example.lenovo.weart.activity.MyTradeActivity;
import com.example.lenovo.weart.activity.OrderDetailActivity;
import com.example.lenovo.weart.activity.TicketInfoActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * My trades, tickets (the ticket with its QR code or physical-ticket panel, and its refund)
 * and orders (the order's detail).
 */
public class MyTradeTest extends SignedInJobTest {

    /**
     * Answers the list inside the page's fragment, or null while that fragment has no view yet;
     * the lists load asynchronously, so callers poll it.
     */
    static RecyclerView list(MyTradeActivity trade, int page, int rvId) {
        ViewPager vp = trade.findViewById(R.id.my_trade_vp);
        // Relies on getItem answering the same fragment the pager shows for that page.
        Fragment f = ((android.support.v4.app.FragmentPagerAdapter) vp.getAdapter()).getItem(page);
        return f.getView() == null ? null : f.getView().findViewById(rvId);
    }

    static String rowText(RecyclerView rv, int position, int id) throws Exception {
        return ((TextView) row(rv, position).findViewById(id)).getText().toString();
    }

    @Test
    public void ticketsAndOrdersOpenTheirDetailsAndATicketIsRefunded() throws Exception {
        String token = signUp();
        int paper = order(token, 3, 31, 1, 2);
        store().markPaid(paper);
        int electronic = order(token, 1, 11, 2, 1);
        store().markPaid(electronic);
        order(token, 2, 21, 1, 1);

        MyTradeActivity trade = launch(MyTradeActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyTradeActivity.class));
        // Waits for the fragment's view and for at least two ticket rows, one for each paid order.
        waitFor(() -> list(trade, 0, R.id.base_fragment_rv) != null
                && list(trade, 0, R.id.base_fragment_rv).getAdapter().getItemCount() >= 2);
        RecyclerView tickets = list(trade, 0, R.id.base_fragment_rv);
        // The first row is the electronic order, as the id extra of its click confirms.
        assertEquals("山水之间——当代水墨展", rowText(tickets, 0, R.id.item_tt_title));
        assertEquals("160.00", rowText(tickets, 0, R.id.item_tt_money_tv));

        row(tickets, 0).performClick();
        Intent next = shadowOf(trade).getNextStartedActivity();
        assertEquals(electronic, next.getIntExtra("id", 0));
        TicketInfoActivity qr = launch(next);
        waitFor(() -> text(qr, R.id.ticket_title_tv).equals("山水之间——当代水墨展"));
        assertEquals(View.VISIBLE, qr.findViewById(R.id.ticket_qrcode_iv).getVisibility());
        assertEquals("退票", text(qr, R.id.ticket_quit_tv));

        row(tickets, 1).performClick();
        TicketInfoActivity physical = launch(shadowOf(trade).getNextStartedActivity());
        waitFor(() -> text(physical, R.id.ticket_title_tv).equals("木与漆——东方工艺展"));
        assertEquals(View.GONE, physical.findViewById(R.id.ticket_qrcode_iv).getVisibility());
        assertEquals(View.VISIBLE, physical.findViewById(R.id.ati_shiti_layout).getVisibility());
        click(physical, R.id.ticket_quit_tv);
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.dialog_sure_bt).performClick();
        waitFor(() -> text(physical, R.id.ticket_quit_tv).equals("已退票"));
        assertTrue(ShadowDialog.getLatestDialog() != confirm);
        // The server's own detail for the paper order confirms the refund with status 6.
        assertEquals(6, post("homes/ticket_detail", "token", token, "id", String.valueOf(paper))
                .getAsJsonObject("data").get("status").getAsInt());

        // The order tab moves the pager to page 1, whose list holds all three orders.
        click(trade, R.id.my_orderlist_tv);
        waitFor(() -> list(trade, 1, R.id.my_orderlist_rv) != null
                && list(trade, 1, R.id.my_orderlist_rv).getAdapter().getItemCount() >= 3);
        RecyclerView orders = list(trade, 1, R.id.my_orderlist_rv);
        assertEquals("器以载道——陶瓷艺术展", rowText(orders, 0, R.id.item_orderlist_title_tv));
        // The unpaid order is first and shows its pay button; row 2 shows the paid status text.
        assertEquals(View.VISIBLE, row(orders, 0).findViewById(R.id.item_orderlist_status_pay_tv).getVisibility());
        assertEquals("已支付", rowText(orders, 2, R.id.item_orderlist_status_tv));

        row(orders, 1).performClick();
        Intent detailIntent = shadowOf(trade).getNextStartedActivity();
        // Row 1 is the electronic order, and its detail shows the title, order number, amount and
        // ticket kind.
        assertEquals(electronic, detailIntent.getIntExtra("id", 0));
        OrderDetailActivity detail = launch(detailIntent);
        waitFor(() -> text(detail, R.id.orderd_title_tv).equals("山水之间——当代水墨展"));
        assertEquals("X2", text(detail, R.id.orderd_no_tv));
        assertEquals("RMB 160.00", text(detail, R.id.orderd_money_tv));
        assertEquals("电子票", text(detail, R.id.orderd_qupiao_tv));
    }
}
