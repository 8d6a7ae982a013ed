package com.example.lenovo.weart;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupMenu;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.lenovo.weart.bean.ArtTypeLevelTwo;
import com.example.lenovo.weart.net.api.AppUser;
import com.example.lenovo.weart.utils.Sp;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

/**
 * Base of the artwork tests: a new artist registered through the stand-in server,
 * calls to the server as the app makes them, small PNG files for the picker and a way to tap the
 * rows of a list.
 */
public abstract class WorksJobTest extends JobTest {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    /**
     * Registers a new user with the mobile number and keeps the session as LoginActivity does, with
     * the artist user type (1) that the tutorial's bottom zone chooses.
     */
    protected static JsonObject newArtist(String mobile) throws IOException {
        post("user/register_verify", "mobile", mobile);
        JsonObject user = post("user/register", "mobile", mobile, "password", "secret1",
                "verify", store().smsCode("register", mobile)).getAsJsonObject("data");
        Sp.getSp("user").putInt("id", user.get("id").getAsInt()).put("token", user.get("token").getAsString())
                .put("mobile", mobile).putInt("user_type", 1);
        AppUser.getInstance().setType(1);
        AppUser.getInstance().setApp_token(user.get("token").getAsString());
        return user;
    }


    /** The bytes that the server serves at the URL. */
    protected static byte[] fetch(String url) throws IOException {
        try (Response response = CLIENT.newCall(new Request.Builder().url(url).build()).execute()) {
            return response.body().bytes();
        }
    }

    /** Writes a small one-colour PNG. */
    protected static File png(File dir, String name, int rgb) throws IOException {
        BufferedImage image = new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 4; x++) {
            for (int y = 0; y < 4; y++) {
                image.setRGB(x, y, new Color(rgb).getRGB());
            }
        }
        File file = new File(dir, name);
        ImageIO.write(image, "png", file);
        return file;
    }

    /** Scrolls the list to the row as a user would, lays it out as shown and taps a view of the row. */
    protected static void tapRow(RecyclerView list, int position, int viewId) {
        list.scrollToPosition(position);
        lay(list, list.getHeight());
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        (viewId == 0 ? row : row.findViewById(viewId)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lays the list out tall enough for all its rows, as a scroll to its end would: the end asks for the next page. */
    protected static void layOut(RecyclerView list) {
        lay(list, 20000);
    }

    private static void lay(RecyclerView list, int height) {
        list.requestLayout();
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getTop() + height);
    }

    /** The views under root that are of the class, in layout order. */
    protected static <V extends View> List<V> views(View root, Class<V> cls) {
        List<V> found = new ArrayList<>();
        if (cls.isInstance(root)) {
            found.add(cls.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(views(((ViewGroup) root).getChildAt(i), cls));
            }
        }
        return found;
    }

    /**
     * Taps the add cell of an image grid, chooses the album in the dialog and ticks the first
     * count images of the picker's folder; the pick goes back to the screen.
     */
    protected static void pickImages(Activity screen, int gridId, int count) throws Exception {
        RecyclerView grid = screen.findViewById(gridId);
        tapRow(grid, grid.getAdapter().getItemCount() - 1, 0);
        ListView choices = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_select_lv);
        choices.performItemClick(null, 1, 1);
        Intent started = nextStarted(screen);
        Activity picker = launch(started);
        GridView images = views(picker.getWindow().getDecorView(), GridView.class).get(0);
        for (int i = 0; i < count; i++) {
            images.performItemClick(null, i, i);
        }
        for (Button button : views(picker.getWindow().getDecorView(), Button.class)) {
            if (button.getText().toString().startsWith("完成")) {
                button.performClick();
            }
        }
        giveResult(screen, started, picker);
    }

    /** Opens WorkTypeActivity from the view, ticks the level-two type and completes. */
    protected static void pickType(Activity screen, int viewId, int typeId) throws Exception {
        click(screen, viewId);
        Intent started = nextStarted(screen);
        Activity types = launch(started);
        RecyclerView list = types.findViewById(R.id.work_type_rv);
        waitFor(() -> list.getAdapter() != null);
        tapRow(list, rowOfType(list, typeId), R.id.item_worktype_level_two_icon);
        click(types, R.id.work_type_complete_tv);
        giveResult(screen, started, types);
    }

    /** Opens WorkSimpleIntroActivity from the view, writes the text and saves it. */
    protected static void writeIntro(Activity screen, int viewId, String intro) throws Exception {
        click(screen, viewId);
        Intent started = nextStarted(screen);
        Activity editor = launch(started);
        type(editor, R.id.work_intro_et, intro);
        click(editor, R.id.work_intro_save);
        giveResult(screen, started, editor);
    }

    /** The rows of a list of BaseQuickAdapter: its data list itself. */
    @SuppressWarnings("unchecked")
    protected static <T> List<T> rowsOf(RecyclerView list) {
        return (List<T>) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
    }

    /** The row of the level-two type in a type list. */
    protected static int rowOfType(RecyclerView types, int typeId) {
        List<Object> rows = rowsOf(types);
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i) instanceof ArtTypeLevelTwo && ((ArtTypeLevelTwo) rows.get(i)).getId() == typeId) {
                return i;
            }
        }
        throw new AssertionError("no type " + typeId);
    }

    /** Taps the view that opens a popup menu and chooses the item. */
    protected static void chooseMenu(Activity screen, int anchorId, int itemId) {
        click(screen, anchorId);
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(itemId));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the date dialog from the view and sets the date (month from 0). */
    protected static void pickDate(Activity screen, int viewId, int year, int month, int day) {
        click(screen, viewId);
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(year, month, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /**
     * Taps the publish view once the screen holds its upload token, which it asks for as it opens:
     * until then a tap only answers that the token is missing.
     */
    protected static void tapWithUploadToken(Activity screen, int viewId) throws Exception {
        waitFor(() -> {
            ShadowToast.reset();
            click(screen, viewId);
            return !"上传令牌获取失败".equals(toast());
        });
    }

    /** Hands the result of a started screen back to the screen that started it. */
    protected static void giveResult(Activity to, Intent started, Activity from) {
        shadowOf(to).receiveResult(started, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }
}
