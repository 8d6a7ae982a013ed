package com.example.lenovo.weart;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.lenovo.weart.activity.MainActivity;
import com.example.lenovo.weart.bean.ArtTypeLevelOne;
import com.example.lenovo.weart.bean.ArtTypeLevelTwo;
import com.example.lenovo.weart.utils.Sp;
import com.google.gson.JsonObject;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Helpers of the artist and certification job tests: users made through the server's own calls,
 * results handed back between screens, rows of lists tapped, picker images written.
 */
public abstract class ArtistJobBase extends JobTest {

    private static final OkHttpClient HTTP = new OkHttpClient();
    private static int nextMobile = 0;


    /** The bytes the server serves at url. */
    protected static byte[] get(String url) throws IOException {
        try (Response response = HTTP.newCall(new Request.Builder().url(url).build()).execute()) {
            return response.body().bytes();
        }
    }

    /** Registers a new user with that nickname and answers its UserBean (id, token ...). */
    protected static JsonObject register(String nickname) throws IOException {
        String mobile = String.format("139%08d", nextMobile++);
        assertEquals(1, post("user/register_verify", "mobile", mobile).get("code").getAsInt());
        JsonObject user = post("user/register", "mobile", mobile, "password", "secret1",
                "verify", store().smsCode("register", mobile)).getAsJsonObject("data");
        post("user/update_user_msg", "token", user.get("token").getAsString(), "nickname", nickname, "sex", "1");
        return user;
    }

    /** Registers a user and makes it a certified artist of those fields (art type ids). */
    protected static JsonObject newArtist(String nickname, String city, int... domain) throws IOException {
        JsonObject user = register(nickname);
        List<String> form = new ArrayList<>(Arrays.asList("token", user.get("token").getAsString(), "truename",
                nickname, "identity_card", "110101199001011234", "city", city, "work_name", "作品", "work_time",
                "1500000000", "work_img[]", "k", "intelligence[]", "1"));
        for (int id : domain) {
            form.add("domain[]");
            form.add(String.valueOf(id));
        }
        assertEquals(1, post("personal/artist_attestation", form.toArray(new String[0])).get("code").getAsInt());
        assertEquals(true, store().reviewAttestation(user.get("id").getAsInt(), true));
        return user;
    }

    /** Registers a user and keeps its session as a login does. */
    protected static JsonObject signIn(String nickname) throws IOException {
        JsonObject user = register(nickname);
        Sp.getSp("user").putInt("id", user.get("id").getAsInt())
                .put("token", user.get("token").getAsString())
                .put("nickname", nickname);
        return user;
    }

    /** The main screen on the profile tab. */
    protected static Activity mine() {
        return launch(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("toWhichFragment", "MineFragment"));
    }

    /** Delivers the result that child finished with to parent, as the framework does. */
    protected static void finishInto(Activity parent, Intent started, Activity child) {
        ShadowActivity shadow = shadowOf(child);
        assertEquals(true, child.isFinishing());
        shadowOf(parent).receiveResult(started, shadow.getResultCode(), shadow.getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lays the list out and taps the row at position. */
    protected static void tapRow(RecyclerView rv, int position) {
        View row = row(rv, position);
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lays the list out and taps the view viewId of the row at position. */
    protected static void tapChild(RecyclerView rv, int position, int viewId) {
        row(rv, position).findViewById(viewId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row at position, scrolled into view and laid out. */
    protected static View row(RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            rv.measure(View.MeasureSpec.makeMeasureSpec(rv.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            rv.layout(rv.getLeft(), rv.getTop(), rv.getRight(), rv.getTop() + 1920);
            holder = rv.findViewHolderForAdapterPosition(position);
        }
        return holder.itemView;
    }

    /**
     * Taps the add cell of an image grid, the album entry of the dialog, then the picker's images
     * at those indexes and its done button, and hands the pick back to the screen.
     */
    protected static void pickImages(Activity screen, RecyclerView grid, int... indexes) throws Exception {
        tapRow(grid, grid.getAdapter().getItemCount() - 1);
        ListView choices = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_select_lv);
        choices.performItemClick(null, 1, 1);
        Intent started = nextStarted(screen);
        Activity picker = launch(started);
        ViewGroup root = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        GridView images = (GridView) ((ViewGroup) root.getChildAt(1)).getChildAt(0);
        for (int index : indexes) {
            images.performItemClick(null, index, index);
        }
        ((ViewGroup) root.getChildAt(0)).getChildAt(2).performClick();
        finishInto(screen, started, picker);
    }

    /**
     * Fills the certification form through its screens: name, id card, the second hot city, the
     * second level, the fields 陶瓷 and 楷书, a work 青瓷瓶 of the type 青瓷 with the picker's images
     * at workImages, an award 金奖 with the picker's image at awardImage.
     */
    protected static void fillForm(Activity form, int[] workImages, int awardImage) throws Exception {
        type(form, R.id.artist_cert_name, "李新");
        type(form, R.id.artist_cert_id, "11010119900101123X");

        click(form, R.id.artist_cert_living_city_enter);
        Intent started = nextStarted(form);
        Activity cities = launch(started);
        RecyclerView hot = cities.findViewById(R.id.hot_city_rv);
        waitFor(() -> hot.getAdapter().getItemCount() > 0);
        tapRow(hot, 1);
        finishInto(form, started, cities);

        click(form, R.id.cert_aptitude_enter);
        started = nextStarted(form);
        Activity level = launch(started);
        tapRow(level.findViewById(R.id.finder_artist_aptitude_rv), 1);
        click(level, R.id.finder_aritis_aptitude_finish);
        finishInto(form, started, level);

        click(form, R.id.cert_design_enter);
        started = nextStarted(form);
        Activity fields = launch(started);
        RecyclerView tree = fields.findViewById(R.id.create_field_rv);
        waitFor(() -> tree.getAdapter() != null && tree.getAdapter().getItemCount() > 0);
        tapChild(tree, indexOf(tree, 3), R.id.expand_type_check_iv);
        tapChild(tree, indexOf(tree, 401), R.id.item_arttype_level_two);
        click(fields, R.id.create_field_finish);
        finishInto(form, started, fields);

        click(form, R.id.cert_workshow_enter);
        started = nextStarted(form);
        Activity work = launch(started);
        type(work, R.id.artist_cert_name, "青瓷瓶");
        click(work, R.id.create_time);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(2018, 4, 20);
        date.onClick(date, DialogInterface.BUTTON_POSITIVE);
        click(work, R.id.work_type);
        Intent typeStarted = nextStarted(work);
        Activity types = launch(typeStarted);
        RecyclerView typeTree = types.findViewById(R.id.work_type_rv);
        waitFor(() -> typeTree.getAdapter() != null && typeTree.getAdapter().getItemCount() > 0);
        tapChild(typeTree, indexOf(typeTree, 301), R.id.item_worktype_level_two_icon);
        click(types, R.id.work_type_complete_tv);
        finishInto(work, typeStarted, types);
        pickImages(work, work.findViewById(R.id.work_img_rv), workImages);
        click(work, R.id.work_show_finish);
        finishInto(form, started, work);

        click(form, R.id.cert_awards_enter);
        started = nextStarted(form);
        Activity award = launch(started);
        type(award, R.id.award_name, "金奖");
        pickImages(award, award.findViewById(R.id.award_img_rv), awardImage);
        click(award, R.id.win_award_finish);
        finishInto(form, started, award);
    }

    /** The row of the art type id in a type tree. */
    protected static int indexOf(RecyclerView tree, int id) {
        List<?> items = ((BaseQuickAdapter<?, ?>) tree.getAdapter()).getData();
        for (int i = 0; i < items.size(); i++) {
            Object item = items.get(i);
            if (item instanceof ArtTypeLevelTwo && ((ArtTypeLevelTwo) item).getId() == id
                    || item instanceof ArtTypeLevelOne && ((ArtTypeLevelOne) item).getId() == id) {
                return i;
            }
        }
        throw new AssertionError("no art type " + id);
    }

    /** Writes count small PNGs (different bytes each) into a new picker folder and points the picker at it. */
    protected static File[] pickerImages(int count) throws IOException {
        File dir = Files.createTempDirectory("picker").toFile();
        dir.deleteOnExit();
        File[] files = new File[count];
        for (int i = 0; i < count; i++) {
            files[i] = new File(dir, "img" + i + ".png");
            files[i].deleteOnExit();
            try (OutputStream out = new FileOutputStream(files[i])) {
                out.write(png(i));
            }
        }
        System.setProperty("weart.picker_dir", dir.getAbsolutePath());
        return files;
    }

    /** A 1x1 grey PNG of the given level. */
    private static byte[] png(int level) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", new byte[]{0, 0, 0, 1, 0, 0, 0, 1, 8, 0, 0, 0, 0});
        Deflater deflater = new Deflater();
        deflater.setInput(new byte[]{0, (byte) level});
        deflater.finish();
        byte[] idat = new byte[64];
        int length = deflater.deflate(idat);
        chunk(out, "IDAT", Arrays.copyOf(idat, length));
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        DataOutputStream stream = new DataOutputStream(out);
        stream.writeInt(data.length);
        byte[] typeBytes = type.getBytes("US-ASCII");
        stream.write(typeBytes);
        stream.write(data);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        stream.writeInt((int) crc.getValue());
    }
}
