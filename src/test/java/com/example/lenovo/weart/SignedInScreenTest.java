package com.example.lenovo.weart;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.example.lenovo.weart.activity.LoginActivity;
import com.example.lenovo.weart.activity.MainActivity;
import com.example.lenovo.weart.net.api.AppUser;
import com.example.lenovo.weart.utils.Sp;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Predicate;

import javax.imageio.ImageIO;


/**
 * Job tests that need a signed-in user: each one registers a new user on the server, then signs
 * in through LoginActivity with an SMS code, as a new user would. The picker's folder is a fresh
 * temporary one, filled by {@link #picture(String)}.
 */
public abstract class SignedInScreenTest extends JobTest {

    private static final AtomicInteger MOBILES = new AtomicInteger(1000);

    protected File pictures;

    @Before
    public void pictureFolder() throws IOException {
        pictures = Files.createTempDirectory("picker").toFile();
        System.setProperty("weart.picker_dir", pictures.getAbsolutePath());
    }

    @After
    public void dropPictureFolder() {
        File[] files = pictures.listFiles();
        for (File f : files == null ? new File[0] : files) {
            f.delete();
        }
        pictures.delete();
        System.clearProperty("weart.picker_dir");
    }

    /** A mobile number that no other test has used. */
    protected static String newMobile() {
        return "1380000" + MOBILES.incrementAndGet();
    }

    /**
     * Registers the mobile on the server, picks the user type as the start screen's tutorial does
     * (0 the top zone, 1 the bottom one), signs in on LoginActivity and opens MainActivity.
     */
    protected static ActivityController<MainActivity> signIn(String mobile, int userType) throws Exception {
        register(mobile);
        return logIn(mobile, userType);
    }

    /** Registers the mobile on the server; the new account's token. */
    protected static String register(String mobile) throws IOException {
        post("user/register_verify", "mobile", mobile);
        return post("user/register", "mobile", mobile, "password", "pw123456",
                "verify", store().smsCode("register", mobile)).getAsJsonObject("data").get("token").getAsString();
    }

    /** Signs a registered mobile in on LoginActivity, as the given user type; MainActivity. */
    protected static ActivityController<MainActivity> logIn(String mobile, int userType) throws Exception {
        AppUser.getInstance().setType(userType);
        Sp.getSp("user").putInt("user_type", userType);
        LoginActivity login = launch(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        type(login, R.id.login_mobile_et, mobile);
        click(login, R.id.send_code_tv);
        waitFor(() -> "验证码已发送".equals(toast()));
        type(login, R.id.login_pwd_et, store().smsCode("login", mobile));
        click(login, R.id.login_bt);
        return start(nextStarted(login));
    }

    /** The stored token of the signed-in user. */
    protected static String token() {
        return Sp.getSp("user").get("token");
    }


    /** Writes a small PNG into the picker's folder. */
    protected File picture(String name) throws IOException {
        BufferedImage image = new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB);
        image.setRGB(1, 1, 0xff0000);
        File file = new File(pictures, name);
        ImageIO.write(image, "png", file);
        return file;
    }

    /**
     * Opens the picker that the screen started, taps the images at the given positions (and, in
     * multi mode, the done button) and hands its answer back to the screen.
     */
    protected static void pick(Activity from, Intent pickerIntent, int... positions) {
        ImageGridActivity picker = launch(ImageGridActivity.class, pickerIntent);
        View root = picker.getWindow().getDecorView();
        GridView grid = find(root, GridView.class, v -> true);
        for (int position : positions) {
            grid.performItemClick(null, position, position);
        }
        if (!picker.isFinishing()) {
            find(root, Button.class, v -> v.getText().toString().startsWith("完成")).performClick();
        }
        shadowOf(from).receiveResult(pickerIntent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first view under root (itself included) that is of the class and passes the test. */
    protected static <V extends View> V find(View root, Class<V> cls, Predicate<V> test) {
        if (cls.isInstance(root) && test.test(cls.cast(root))) {
            return cls.cast(root);
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                V found = find(group.getChildAt(i), cls, test);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The row of a list at the adapter position, laid out first. */
    protected static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Taps the view of the given id in a row of the list. */
    protected static void clickInRow(RecyclerView list, int position, int id) {
        row(list, position).findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens a row's swipe menu, as a swipe to the left does, and taps its item of that text. */
    protected static void swipeAndTap(SwipeMenuRecyclerView list, int position, String item) {
        row(list, position);
        list.smoothOpenRightMenu(position, 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // The menu slides open as the row draws; this is the drawing's scroll step.
        row(list, position).computeScroll();
        TextView label = find(row(list, position), TextView.class, v -> item.contentEquals(v.getText()));
        ((View) label.getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the activity of the intent and keeps its controller, to take it through its life. */
    protected static <T extends Activity> ActivityController<T> start(Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup();
    }

    /** Comes back to a screen that another one covered: it pauses and resumes. */
    protected static <T extends Activity> T back(ActivityController<T> screen) {
        screen.pause().resume();
        return screen.get();
    }

    /** Taps a view of the dialog on show. */
    protected static void clickDialog(int id) {
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
