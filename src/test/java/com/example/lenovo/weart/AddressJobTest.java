/*
 * Signs in a fresh user, opens the address list from the profile tab, and drives
 * AddAddressActivity, CitySelectActivity and AddressManageActivity through adding, editing,
 * picking and swipe-deleting addresses. It checks both the list rows and the addresses the server
 * returns. Each add or edit finishes the form and then brings the kept AddressManageActivity
 * controller back. The tests then wait for the list to show the change before reading rows.
 */
package com.example.lenovo.weart;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.example.lenovo.weart.activity.AddAddressActivity;
import com.example.lenovo.weart.activity.AddressManageActivity;
import com.example.lenovo.weart.activity.CitySelectActivity;
import com.example.lenovo.weart.activity.MainActivity;
import com.example.lenovo.weart.bean.AddressBean;
import com.google.gson.JsonArray;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Addresses listed, added, edited with the default toggle, deleted by a swipe and picked.
 */
public class AddressJobTest extends SignedInScreenTest {

    @Test
    public void addEditDeleteAndPickAnAddress() throws Exception {
        // A new mobile per test keeps each test's addresses apart on the server. The profile tab's
        // address entry starts AddressManageActivity, which is driven through its controller so it
        // can be brought back after each form.
        MainActivity main = signIn(newMobile(), 0).get();
        click(main, R.id.tab_5_ll);
        click(main, R.id.mine_address_manage_ll);
        ActivityController<AddressManageActivity> manage = start(shadowOf(main).getNextStartedActivity());
        SwipeMenuRecyclerView list = manage.get().findViewById(R.id.address_rv);

        // The first address is the default with the toggle untouched, so its default mark shows.
        // Its select button stays GONE because this list was not started with isShowSelect.
        add(manage, "张三", "13912345678", "朝阳路1号", false);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        View row = row(list, 0);
        assertEquals("张三", text(row, R.id.addr_name_tv));
        assertEquals(View.VISIBLE, row.findViewById(R.id.addr_is_default_tv).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.item_address_select_layout).getVisibility());

        // Tapping the row opens the same form prefilled for editing; the old detail in the field
        // shows it.
        clickInRow(list, 0, R.id.item_addr_enter_rl);
        AddAddressActivity edit = launch(shadowOf(manage.get()).getNextStartedActivity());
        assertEquals("朝阳路1号", text(edit, R.id.add_addr_detail_et));
        type(edit, R.id.add_addr_detail_et, "朝阳路2号");
        click(edit, R.id.save_addr_rl);
        waitFor(edit::isFinishing);
        back(manage);
        // The edited detail appears only after the list screen is back, so the wait follows
        // back(manage).
        waitFor(() -> "朝阳路2号".equals(text(row(list, 0), R.id.addr_addr_tv)));

        // A second list started with isShowSelect true acts as a picker. Tapping a row's select
        // button finishes with RESULT_OK and the chosen AddressBean serialized under data inside
        // the bundle extra.
        Intent pickIntent = new Intent(RuntimeEnvironment.getApplication(), AddressManageActivity.class)
                .putExtra("isShowSelect", true);
        AddressManageActivity picker = launch(AddressManageActivity.class, pickIntent);
        SwipeMenuRecyclerView pickList = picker.findViewById(R.id.address_rv);
        waitFor(() -> pickList.getAdapter().getItemCount() == 1);
        clickInRow(pickList, 0, R.id.item_address_select_layout);
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        AddressBean picked = (AddressBean) shadowOf(picker).getResultIntent().getBundleExtra("bundle").getSerializable("data");
        assertEquals("朝阳路2号", picked.getAddress());

        // Deleting through the swipe menu's 删除 item also removes the address on the server, as the
        // empty address call shows.
        swipeAndTap(list, 0, "删除");
        waitFor(() -> list.getAdapter().getItemCount() == 0);
        assertEquals(0, addresses().size());
    }

    /** A new address starts as the default; making one the default takes it from the others. */
    @Test
    public void onlyOneAddressIsTheDefault() throws Exception {
        MainActivity main = signIn(newMobile(), 0).get();
        click(main, R.id.tab_5_ll);
        click(main, R.id.mine_address_manage_ll);
        ActivityController<AddressManageActivity> manage = start(shadowOf(main).getNextStartedActivity());
        SwipeMenuRecyclerView list = manage.get().findViewById(R.id.address_rv);
        add(manage, "甲", "13912345671", "一号楼", false);
        add(manage, "乙", "13912345672", "二号楼", false);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        // The newer address is listed first and takes the default. 乙 shows the mark, while 甲's
        // mark is INVISIBLE rather than GONE.
        assertEquals("乙", text(row(list, 0), R.id.addr_name_tv));
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.addr_is_default_tv).getVisibility());
        assertEquals(View.INVISIBLE, row(list, 1).findViewById(R.id.addr_is_default_tv).getVisibility());

        // Flipping the toggle on 甲's form makes it the default, so it moves to the top. The
        // server's first address then holds default_state 1 and its second 0.
        clickInRow(list, 1, R.id.item_addr_enter_rl);
        AddAddressActivity edit = launch(shadowOf(manage.get()).getNextStartedActivity());
        click(edit, R.id.aaa_togglebutton);
        click(edit, R.id.save_addr_rl);
        waitFor(edit::isFinishing);
        back(manage);
        waitFor(() -> "甲".equals(text(row(list, 0), R.id.addr_name_tv)));
        assertEquals(1, addresses().get(0).getAsJsonObject().get("default_state").getAsInt());
        assertEquals(0, addresses().get(1).getAsJsonObject().get("default_state").getAsInt());

        // 丙 is added with the toggle flipped, so it is not the default, and 甲 stays first of the
        // three.
        add(manage, "丙", "13912345673", "三号楼", true);
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("甲", text(row(list, 0), R.id.addr_name_tv));

        // Deleting the default 甲 leaves 丙, the newest, listed first with the mark, and 乙 second
        // without it.
        swipeAndTap(list, 0, "删除");
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("丙", text(row(list, 0), R.id.addr_name_tv));
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.addr_is_default_tv).getVisibility());
        assertEquals(View.INVISIBLE, row(list, 1).findViewById(R.id.addr_is_default_tv).getVisibility());
    }

    private JsonArray addresses() throws Exception {
        // The signed-in user's addresses as the server holds them, read with the saved token.
        return post("personal/get_user_address", "token", token()).getAsJsonArray("data");
    }

    /** Adds an address on AddAddressActivity, the default toggle flipped when asked, and comes back. */
    private static void add(ActivityController<AddressManageActivity> manage, String name, String mobile,
                            String detail, boolean flipDefault) throws Exception {
        // The add button opens a blank form. The toast 操作成功! confirms the save before the list is
        // brought back.
        click(manage.get(), R.id.add_addr_rl);
        AddAddressActivity add = launch(shadowOf(manage.get()).getNextStartedActivity());
        fill(add, name, mobile, detail);
        // On a new address the toggle starts on, so flipping it saves the address as not the
        // default.
        if (flipDefault) {
            click(add, R.id.aaa_togglebutton);
        }
        click(add, R.id.save_addr_rl);
        waitFor(add::isFinishing);
        assertEquals("操作成功!", toast());
        back(manage);
    }

    private static void fill(AddAddressActivity add, String name, String mobile, String detail) throws Exception {
        type(add, R.id.add_addr_name_tv, name);
        type(add, R.id.aaa_mobile_et, mobile);
        type(add, R.id.add_addr_detail_et, detail);
        // The city comes from its own screen: the first hot city is tapped, CitySelectActivity
        // sets RESULT_OK, and its result is handed to the form with receiveResult, as the
        // framework would.
        click(add, R.id.aaa_choose_city_layout);
        Intent cityIntent = shadowOf(add).getNextStartedActivity();
        CitySelectActivity city = launch(CitySelectActivity.class, cityIntent);
        RecyclerView hot = city.findViewById(R.id.hot_city_rv);
        // Hot cities fill in after launch, so the tap waits for at least one row.
        waitFor(() -> hot.getAdapter().getItemCount() > 0);
        row(hot, 0).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(city).getResultCode());
        shadowOf(add).receiveResult(cityIntent, shadowOf(city).getResultCode(), shadowOf(city).getResultIntent());
    }
}
