package com.example.lenovo.weart;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.lenovo.weart.activity.MainActivity;
import com.example.lenovo.weart.activity.ProjectManageActivity;
import com.example.lenovo.weart.activity.SplashActivity;
import com.example.lenovo.weart.utils.Sp;
import com.google.gson.JsonObject;
import com.yanzhenjie.recyclerview.swipe.SwipeAdapterWrapper;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;


/**
 * Base of the project tests: a project owner (user type 0) registered through the server
 * and started from SplashActivity with that token; the image picker lists a folder of small PNGs.
 */
public abstract class ProjectJob extends JobTest {

    /** The caller and the intent of each screen opened for a result, until it hands the result back. */
    private static final Map<Activity, Object[]> requests = new HashMap<>();
    private static int nextMobile;

    protected String token;
    protected File pictures;

    @Before
    public void pictures() throws IOException {
        pictures = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picker");
        pictures.mkdirs();
        for (String name : new String[]{"a.png", "b.png", "c.png"}) {
            Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(name.charAt(0) * 1000);
            try (FileOutputStream out = new FileOutputStream(new File(pictures, name))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        System.setProperty("weart.picker_dir", pictures.getAbsolutePath());
    }

    /** Registers a new user with a profile through the server and keeps the session. */
    protected void signUp() throws IOException {
        String mobile = "137" + String.format("%08d", (System.nanoTime() / 1000 + nextMobile++) % 100000000);
        call("user/register_verify", "mobile", mobile);
        JsonObject user = call("user/register", "mobile", mobile, "password", "pw123456",
                "verify", store().smsCode("register", mobile)).getAsJsonObject("data");
        token = user.get("token").getAsString();
        call("user/update_user_msg", "token", token, "nickname", "业主" + user.get("id").getAsInt(), "sex", "1");
    }

    /** A form POST to the server; fails unless it answers code 1. */
    protected static JsonObject call(String path, String... fields) throws IOException {
        JsonObject json = post(path, fields);
        if (json.get("code").getAsInt() != 1) {
            throw new AssertionError(path + ": " + json);
        }
        return json;
    }

    /** Starts the app from SplashActivity with the stored token and user type: MainActivity. */
    protected MainActivity start(int userType) throws Exception {
        Sp.getSp("install").putInt("isFirst", 100);
        Sp.getSp("user").put("token", token).putInt("user_type", userType);
        SplashActivity splash = launch(SplashActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
        return launch(nextStarted(splash));
    }

    /**
     * Publishes a project of the user with the token through the server (images and video by
     * stored key) and passes its review; answers its id.
     */
    protected static int reviewedProject(String owner, String name) throws IOException {
        int id = project(owner, name, 1, 1);
        store().reviewProject(id, true);
        return id;
    }

    /** Publishes a project of the demand (1 to 3) and project type through the server; answers its id. */
    protected static int project(String owner, String name, int demand, int itemType) throws IOException {
        return Integer.parseInt(call("seek/add_item", "token", owner, "type", String.valueOf(demand),
                "item_name", name, "poster", "project2.png", "item_start_time", "1924992000",
                "item_end_time", "1938038400", "item_address", "苏州", "item_type", String.valueOf(itemType),
                "item_style", "1", "item_owner", "赵先生", "size", "120×80cm", "vertu_num", "2",
                "vertu_style", "水墨", "vertu_type[]", "1", "artist_qualification[]", "1",
                "site_img[]", "project1.png", "design_img[]", "art2.png", "item_video", "clip.mp4")
                .get("data").getAsString());
    }

    /** Signs up a project owner, starts the app and opens project management from the Mine tab. */
    protected ProjectManageActivity manage() throws Exception {
        signUp();
        return openManage();
    }

    /** Starts the app for the signed-up project owner and opens project management. */
    protected ProjectManageActivity openManage() throws Exception {
        MainActivity main = start(0);
        tap(main.findViewById(R.id.tab_5_ll));
        tap(main.findViewById(R.id.mine_xmgl));
        return open(main);
    }

    /** Taps the home feed's project banner: HomeProjectActivity. */
    protected static Activity homeProjects(MainActivity main) throws Exception {
        ViewPager banner = findFirst(main.findViewById(R.id.best_program_banner), ViewPager.class);
        waitFor(() -> banner.getAdapter() != null && banner.getAdapter().getCount() > 0);
        tap(layOut(banner).getChildAt(0));
        return open(main);
    }

    /** Chooses an item of the menu that the view's tap shows. */
    protected static void menu(View anchor, int itemId) {
        tap(anchor);
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(itemId));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the publish screen for a new project of the demand chosen in the bottom sheet. */
    protected static Activity newProject(ProjectManageActivity manage, int demandId) throws Exception {
        menu(manage.findViewById(R.id.base_filter_rl), R.id.menu_wm_add);
        tapInPopup(demandId);
        return open(manage);
    }

    /** Fills the project info screen with a name, dates in 2031, an address, type and size 住宅, 501～3000m²; the ranges are confirmed empty first. */
    protected static void info(Activity publish, String name, int... ranges) throws Exception {
        tap(publish.findViewById(R.id.finder_project_info));
        Activity info = openForResult(publish);
        type(info, R.id.finder_pro_info_et, name);
        pickDate(info, R.id.finder_pro_start, 2031, 0, 1);
        pickDate(info, R.id.finder_pro_end, 2031, 5, 1);
        type(info, R.id.finder_pro_position_et, "杭州");
        tap(info.findViewById(R.id.finder_pro_type_tv));
        tapInPopup(R.id.pro_type_two);
        tap(info.findViewById(R.id.finder_pro_size_tv));
        tapInPopup(R.id.pro_size_two);
        if (ranges.length > 0) {
            tap(info.findViewById(R.id.finder_pro_serve_range_tv));
            View range = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
            tap(range.findViewById(R.id.proserve_confirm_tv));
            assertEquals("请选择服务范围", toast());
            for (int r : ranges) {
                tap(row(range, R.id.pro_serve_range_rv, r, 0));
            }
            tap(range.findViewById(R.id.proserve_confirm_tv));
        }
        type(info, R.id.finder_yezhu_et, "王先生");
        tap(info.findViewById(R.id.finder_project_info_tv));
        returned(info);
    }

    /** Adds pictures of the picker folder as site photos on the material screen. */
    protected static void sitePhotos(Activity publish, int... pictures) throws Exception {
        tap(publish.findViewById(R.id.finder_project_material));
        Activity material = openForResult(publish);
        tap(row(material.getWindow().getDecorView(), R.id.fpm_xianchang_imag_rv, 0, 0));
        choose(1);
        pick(openForResult(material), pictures);
        tap(material.findViewById(R.id.fpm_save_tv));
        returned(material);
    }

    /** Picks a picture of the picker folder as the poster. */
    protected static void poster(Activity publish, int picture) throws Exception {
        tap(row(publish.getWindow().getDecorView(), R.id.fpp_poster_rv, 0, 0));
        choose(1);
        pick(openForResult(publish), picture);
    }

    protected static void pickDate(Activity screen, int id, int year, int month, int day) {
        tap(screen.findViewById(id));
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(year, month, day);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** Starts the screen that the given one starts next. */
    protected static <T extends Activity> T open(Activity from) throws Exception {
        return launch(nextStarted(from));
    }

    /** Starts the screen that the given one starts for a result; returned(...) hands it back. */
    protected static <T extends Activity> T openForResult(Activity from) throws Exception {
        Intent intent = nextStarted(from);
        T child = launch(intent);
        requests.put(child, new Object[]{from, intent});
        return child;
    }

    /** Delivers the result of a screen opened with openForResult to its caller, once it finished. */
    protected static void returned(Activity child) throws Exception {
        waitFor(child::isFinishing);
        Object[] request = requests.remove(child);
        shadowOf((Activity) request[0]).receiveResult((Intent) request[1], shadowOf(child).getResultCode(),
                shadowOf(child).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void tap(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the view with the given id in the latest popup window. */
    protected static void tapInPopup(int id) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tap(popup.getContentView().findViewById(id));
    }

    /** Picks the choice at position in the latest list dialog (SelectDialog). */
    protected static void choose(int position) {
        ListView list = findFirst(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        list.performItemClick(null, position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Ticks the given pictures of the picker's grid and confirms; the caller gets them back. */
    protected static void pick(Activity grid, int... positions) throws Exception {
        GridView view = findFirst(grid.getWindow().getDecorView(), GridView.class);
        for (int p : positions) {
            view.performItemClick(null, p, p);
        }
        Button done = findFirst(grid.getWindow().getDecorView(), Button.class, "完成");
        if (done != null) {
            tap(done);
        }
        returned(grid);
    }

    /** The list, laid out tall enough to bind all its rows (as scrolling down would). */
    protected static RecyclerView list(View root, int id) {
        return layOut((RecyclerView) root.findViewById(id));
    }

    /** The number of rows of the list's data (the load-more footer and the empty view not counted). */
    protected static int rows(View root, int id) {
        RecyclerView.Adapter<?> adapter = list(root, id).getAdapter();
        if (adapter instanceof SwipeAdapterWrapper) {
            adapter = ((SwipeAdapterWrapper) adapter).getOriginAdapter();
        }
        return ((BaseQuickAdapter<?, ?>) adapter).getData().size();
    }

    protected static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    protected static String text(View root, int id) {
        return text(root.findViewById(id));
    }

    /** Lays the view out tall enough for all its content. */
    protected static <T extends View> T layOut(T view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 20000);
        return view;
    }

    /** The view of the row at position, or of one of its children. */
    protected static View row(View root, int listId, int position, int childId) {
        View item = list(root, listId).findViewHolderForAdapterPosition(position).itemView;
        return childId == 0 ? item : item.findViewById(childId);
    }

    protected static <T extends View> T findFirst(View root, Class<T> type) {
        return findFirst(root, type, null);
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T findFirst(View root, Class<T> type, String textPrefix) {
        if (type.isInstance(root) && (textPrefix == null
                || ((TextView) root).getText().toString().startsWith(textPrefix))) {
            return (T) root;
        }
        if (root instanceof ViewGroup && !(root instanceof AdapterView)) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = findFirst(group.getChildAt(i), type, textPrefix);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
