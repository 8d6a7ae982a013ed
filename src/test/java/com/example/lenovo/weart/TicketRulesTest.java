/*
 * Checks the limits around buying and refunding. popupOf steps the show pager to a page and opens
 * that show's ticket popup, and buy sets the count and taps buy. Orders placed straight on the
 * server with order and store().markPaid change the stock and tickets the screens later see. The
 * tests cover stock checked in the popup and again at payment, unpaid WeChat and Alipay answers, a
 * show needing no payment, refunds and their dialogs, a reopened popup's count and total, and the
 * end row after paging.
 */
package com.example.lenovo.weart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.lenovo.weart.activity.HomeShowActivity;
import com.example.lenovo.weart.activity.MyTradeActivity;
import com.example.lenovo.weart.activity.OrderConfirmActivity;
import com.example.lenovo.weart.activity.ShowDetailActivity;
import com.example.lenovo.weart.activity.TicketInfoActivity;
import com.example.lenovo.weart.view.CustomImgBgDialog;
import com.example.lenovo.weart.wxapi.WXPayEntryActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;

/**
 * The rules that buying and trading rest on: stock checked at the popup and again at the order,
 * unpaid answers from WeChat and Alipay, a free ticket, a refund's states and the end of paging.
 */
public class TicketRulesTest extends SignedInJobTest {

    /** Opens the show pager on the show at page and its ticket popup. */
    private static HomeShowActivity popupOf(int page) throws Exception {
        // Each right-arrow tap moves one show, so page 3 takes three taps. The wait is repeated
        // after moving.
        HomeShowActivity shows = launch(HomeShowActivity.class, new Intent(RuntimeEnvironment.getApplication(), HomeShowActivity.class));
        waitFor(() -> ShowsTest.page(shows) != null);
        for (int i = 0; i < page; i++) {
            click(shows, R.id.homeshow_right_arrow);
        }
        waitFor(() -> ShowsTest.page(shows) != null);
        // The previous popup is kept so the wait ends only on a new popup, not on one left over
        // from an earlier call.
        PopupWindow before = popup();
        ShowsTest.page(shows).getView().findViewById(R.id.show_buy_tv).performClick();
        waitFor(() -> popup() != before && popup().isShowing());
        return shows;
    }

    /** Sets the popup's count (from 1) and taps buy. */
    private static void buy(int count) {
        // count is the final count and the popup starts at 1, so buy(6) taps add five times.
        View window = popup().getContentView();
        for (int i = 1; i < count; i++) {
            window.findViewById(R.id.ticket_add_ll).performClick();
        }
        window.findViewById(R.id.ticket_buy_bt).performClick();
    }

    private static JsonArray tickets(String token) throws Exception {
        return post("homes/user_ticket", "token", token).getAsJsonArray("data");
    }

    @Test
    public void stockIsCheckedAtThePopupAndAgainAtTheOrder() throws Exception {
        String token = signUp();
        // The show on page 1 has five left. Asking for six toasts the remaining count and starts
        // no order screen.
        HomeShowActivity shows = popupOf(1);
        buy(6);
        waitFor(() -> "余票不足，该场次仅剩5张".equals(toast()));
        assertNull(shadowOf(shows).getNextStartedActivity());

        shows = popupOf(1);
        buy(5);
        OrderConfirmActivity confirm = launch(nextStarted(shows));
        // Payment checks the contact phone first, then the ticket way. This plan allows only
        // e-tickets, so the paper choice is refused.
        click(confirm, R.id.aoc_pay_rightnow_tv);
        assertEquals("请输入完整手机号码", toast());
        type(confirm, R.id.aoc_contact_phone_et, "13912345678");
        click(confirm, R.id.aoc_paper_ticket_tv);
        assertEquals("该订单只支持电子票", toast());

        // After the order screen opened, a server-side order takes five tickets of plan 21. The
        // pay tap then finds the plan sold out and opens no pay popup.
        order(token, 2, 21, 5, 1);
        PopupWindow before = popup();
        click(confirm, R.id.aoc_pay_rightnow_tv);
        waitFor(() -> "该场次门票已售罄".equals(toast()));
        assertTrue(popup() == before);

        // The detail screen's popup checks stock too, so buying one there is refused the same way.
        ShowDetailActivity detail = launch(ShowDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShowDetailActivity.class).putExtra("id", 2));
        waitFor(() -> !text(detail, R.id.showdetail_title).isEmpty());
        click(detail, R.id.showdetail_buy_tv);
        waitFor(() -> popup() != before && popup().isShowing());
        buy(1);
        waitFor(() -> "该场次门票已售罄".equals(toast()));
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    @Test
    public void unpaidAnswersLeaveTheOrderUnpaidAndAFreeTicketNeedsNoPayment() throws Exception {
        String token = signUp();
        // The show on page 0 is paid with the default choice, which ends in the failure toast. The
        // order stays at status 1 and the user has no ticket.
        HomeShowActivity shows = popupOf(0);
        buy(1);
        OrderConfirmActivity confirm = launch(nextStarted(shows));
        type(confirm, R.id.aoc_contact_phone_et, "13912345678");
        click(confirm, R.id.aoc_pay_rightnow_tv);
        waitFor(() -> popup().getContentView().findViewById(R.id.wpl_confirm_tv) != null);
        popup().getContentView().findViewById(R.id.wpl_confirm_tv).performClick();
        waitFor(() -> "支付失败".equals(toast()));
        assertNull(shadowOf(confirm).getNextStartedActivity());
        JsonObject order = post("homes/order_form", "token", token).getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals(1, order.get("status").getAsInt());
        assertEquals(0, tickets(token).size());

        // -2 (cancel) and -1 (ERR_COMM) each toast their own message and start nothing, and the
        // ticket list stays empty.
        WXPayEntryActivity cancelled = launch(WXPayEntryActivity.class, wechatPayAnswer(-2));
        assertEquals("微信支付已被取消!", toast());
        assertTrue(cancelled.isFinishing());
        assertNull(shadowOf(cancelled).getNextStartedActivity());
        WXPayEntryActivity failed = launch(WXPayEntryActivity.class, wechatPayAnswer(-1));
        assertEquals("微信支付异常!", toast());
        assertNull(shadowOf(failed).getNextStartedActivity());
        assertEquals(0, tickets(token).size());

        // The show on page 3 is free. The pay tap toasts that no payment is needed, and the ticket
        // is in the user's list right away.
        shows = popupOf(3);
        buy(1);
        OrderConfirmActivity free = launch(nextStarted(shows));
        type(free, R.id.aoc_contact_phone_et, "13912345678");
        click(free, R.id.aoc_pay_rightnow_tv);
        waitFor(() -> "该门票无需支付".equals(toast()));
        assertEquals("公共艺术开放日", tickets(token).get(0).getAsJsonObject().get("title").getAsString());
    }

    @Test
    public void aRefundedTicketGoesBackOnSaleAndAFreeOneHasNothingToRefund() throws Exception {
        String token = signUp();
        // Five tickets of plan 21 are ordered and marked paid, so a stock check for one more
        // answers sold out.
        int paid = order(token, 2, 21, 5, 1);
        store().markPaid(paid);
        assertEquals("该场次门票已售罄", post("homes/check_ticket_number", "token", token, "id", "21", "count", "1").get("msg").getAsString());

        TicketInfoActivity ticket = launch(TicketInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TicketInfoActivity.class).putExtra("id", paid));
        waitFor(() -> text(ticket, R.id.ticket_quit_tv).equals("退票"));
        click(ticket, R.id.ticket_quit_tv);
        // The dialog's cancel button leaves the ticket at status 2.
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.dialog_cancle_bt).performClick();
        assertEquals(2, post("homes/ticket_detail", "token", token, "id", String.valueOf(paid)).getAsJsonObject("data").get("status").getAsInt());
        click(ticket, R.id.ticket_quit_tv);
        // Confirming changes the label to refunded and returns all five to stock, so a check for
        // five now answers code 1.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_sure_bt).performClick();
        waitFor(() -> text(ticket, R.id.ticket_quit_tv).equals("已退票"));
        assertEquals(1, post("homes/check_ticket_number", "token", token, "id", "21", "count", "5").get("code").getAsInt());

        TicketInfoActivity refunded = launch(TicketInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TicketInfoActivity.class).putExtra("id", paid));
        waitFor(() -> text(refunded, R.id.ticket_quit_tv).equals("已退票"));
        // On a refunded ticket the tap opens no dialog: the latest dialog is still the one from
        // before the tap.
        Dialog last = ShadowDialog.getLatestDialog();
        click(refunded, R.id.ticket_quit_tv);
        assertTrue(ShadowDialog.getLatestDialog() == last);

        // A free ticket's refund tap opens a CustomImgBgDialog instead, and the ticket stays at
        // status 2.
        int free = order(token, 4, 41, 1, 1);
        TicketInfoActivity freeTicket = launch(TicketInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TicketInfoActivity.class).putExtra("id", free));
        waitFor(() -> text(freeTicket, R.id.ticket_quit_tv).equals("退票"));
        click(freeTicket, R.id.ticket_quit_tv);
        assertTrue(ShadowDialog.getLatestDialog() instanceof CustomImgBgDialog);
        assertEquals(2, post("homes/ticket_detail", "token", token, "id", String.valueOf(free)).getAsJsonObject("data").get("status").getAsInt());
    }

    /** A popup opened again after its count was raised shows the count and total it orders. */
    @Test
    public void aReopenedTicketPopupShowsTheCountItOrders() throws Exception {
        signUp();
        HomeShowActivity shows = popupOf(0);
        // The pager's popup keeps the raised count: two add taps from 1 plus a reopen give 3. The
        // detail screen's popup, raised the same way, reopens at 1.
        raiseAndReopen(() -> ShowsTest.page(shows).getView().findViewById(R.id.show_buy_tv).performClick());
        assertCountAndTotal("3");

        ShowDetailActivity detail = launch(ShowDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShowDetailActivity.class).putExtra("id", 1));
        waitFor(() -> !text(detail, R.id.showdetail_title).isEmpty());
        PopupWindow before = popup();
        click(detail, R.id.showdetail_buy_tv);
        waitFor(() -> popup() != before && popup().isShowing());
        raiseAndReopen(() -> click(detail, R.id.showdetail_buy_tv));
        assertCountAndTotal("1");
    }

    private static void raiseAndReopen(Runnable buy) throws Exception {
        // Adds two to the current popup, dismisses it, runs the given buy tap, and waits for a
        // different popup instance to show.
        PopupWindow before = popup();
        before.getContentView().findViewById(R.id.ticket_add_ll).performClick();
        before.getContentView().findViewById(R.id.ticket_add_ll).performClick();
        before.dismiss();
        buy.run();
        waitFor(() -> popup() != before && popup().isShowing());
    }

    private static void assertCountAndTotal(String count) {
        View window = popup().getContentView();
        assertEquals(count, ((TextView) window.findViewById(R.id.ticket_no_tv)).getText().toString());
        BigDecimal price = new BigDecimal(((TextView) window.findViewById(R.id.ticket_price_tv)).getText().toString());
        BigDecimal total = new BigDecimal(((TextView) window.findViewById(R.id.ticket_no_et)).getText().toString());
        // compareTo ignores scale, so a price of 120.0 times count 3 matches a shown total of 360
        // or 360.00.
        assertEquals(0, price.multiply(new BigDecimal(count)).compareTo(total));
    }

    @Test
    public void ticketAndOrderListsPageToTheirEnd() throws Exception {
        String token = signUp();
        // Eleven paid orders of one ticket each put eleven rows in both the ticket list and the
        // order list.
        for (int i = 0; i < 11; i++) {
            store().markPaid(order(token, 1, 11, 1, 1));
        }
        MyTradeActivity trade = launch(MyTradeActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyTradeActivity.class));
        for (int rv : new int[]{R.id.base_fragment_rv, R.id.my_orderlist_rv}) {
            // The ticket list is base_fragment_rv on page 0, and the order list is my_orderlist_rv
            // on page 1.
            int page = rv == R.id.base_fragment_rv ? 0 : 1;
            waitFor(() -> MyTradeTest.list(trade, page, rv) != null && MyTradeTest.list(trade, page, rv).getAdapter().getItemCount() == 11);
            android.support.v7.widget.RecyclerView list = MyTradeTest.list(trade, page, rv);
            // Reaching row 10, the last of eleven, asks for more. With nothing left, a twelfth row
            // holding the no-more text is added.
            row(list, 10);
            waitFor(() -> list.getAdapter().getItemCount() == 12
                    && ((TextView) row(list, 11)).getText().toString().equals("没有更多了"));
        }
    }
}
