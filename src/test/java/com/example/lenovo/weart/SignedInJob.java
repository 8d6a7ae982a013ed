package com.example.lenovo.weart;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.example.lenovo.weart.activity.MainActivity;
import com.example.lenovo.weart.activity.SplashActivity;
import com.example.lenovo.weart.net.api.AppUser;
import com.example.lenovo.weart.utils.Sp;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;


/**
 * Base of the signed-in tests: a user registered and given a profile through the server,
 * then the app started from SplashActivity with that token, as a later start would be.
 */
public abstract class SignedInJob extends JobTest {

    private static int nextMobile = 0;

    protected String token;
    protected ActivityController<MainActivity> mainScreen;
    protected int uid;

    /** Registers a new user with a complete profile (through the server) and keeps the session. */
    protected void signUp(String nickname) throws IOException {
        String mobile = "139" + String.format("%08d", (System.nanoTime() / 1000 + nextMobile++) % 100000000);
        call("user/register_verify", "mobile", mobile);
        JsonObject user = call("user/register", "mobile", mobile, "password", "pw123456",
                "verify", store().smsCode("register", mobile)).getAsJsonObject("data");
        token = user.get("token").getAsString();
        uid = user.get("id").getAsInt();
        call("user/update_user_msg", "token", token, "nickname", nickname, "sex", "1");
    }

    /** A form POST to the server; fails unless it answers code 1. */
    protected static JsonObject call(String path, String... fields) throws IOException {
        JsonObject json = post(path, fields);
        if (json.get("code").getAsInt() != 1) {
            throw new AssertionError(path + ": " + json);
        }
        return json;
    }

    /**
     * Starts the app from SplashActivity with the stored token and user type (the tutorial seen
     * before): auto-login opens MainActivity after the launch image's 3 s.
     */
    protected MainActivity start(int userType) throws Exception {
        Sp.getSp("install").putInt("isFirst", 100);
        Sp.getSp("user").put("token", token).putInt("user_type", userType);
        SplashActivity splash = launch(SplashActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
        Intent next = nextStarted(splash);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        mainScreen = Robolectric.buildActivity(MainActivity.class, next).setup();
        return mainScreen.get();
    }

    /** Back on the main screen from one it opened: that one ends and the main screen resumes. */
    protected void backToMain(Activity from) {
        from.finish();
        mainScreen.pause().stop().restart().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Keeps the session as a login does, for tests that open a screen directly. */
    protected void signIn(int userType) {
        Sp.getSp("user").put("token", token).putInt("id", uid).putInt("user_type", userType);
        AppUser.getInstance().setType(userType);
    }

    /** The list, laid out tall enough to bind all its rows (as scrolling down would). */
    protected static RecyclerView list(View root, int id) {
        RecyclerView rv = (RecyclerView) root.findViewById(id);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        return rv;
    }

    /** The data rows the list shows (the load-more footer and the empty view not counted). */
    protected static int rowCount(View root, int id) {
        RecyclerView rv = list(root, id);
        int rows = 0;
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            View v = rv.findViewHolderForAdapterPosition(i) == null ? null : rv.findViewHolderForAdapterPosition(i).itemView;
            rows += v != null && !(v instanceof TextView) && !(v instanceof FrameLayout) ? 1 : 0;
        }
        return rows;
    }

    /** The view of the row at position, or of one of its children. */
    protected static View row(View root, int listId, int position, int childId) {
        View item = list(root, listId).findViewHolderForAdapterPosition(position).itemView;
        return childId == 0 ? item : item.findViewById(childId);
    }

    /** The text view childId of the list's row that shows text. */
    protected static View rowWith(View root, int listId, int childId, String text) {
        RecyclerView rv = list(root, listId);
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(i);
            View child = holder == null ? null : holder.itemView.findViewById(childId);
            if (child instanceof TextView && text.equals(((TextView) child).getText().toString())) {
                return child;
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /** Follows something through the server (type 0 user, 1 project, 2 artwork, 3 show). */
    protected void follow(int type, int... ids) throws IOException {
        for (int id : ids) {
            call("vertu/set_attention", "token", token, "uid", "" + uid, "aid", "" + id, "type", "" + type);
        }
    }

    /** Taps a view and runs what the tap posted. */
    protected static void tap(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of the load-more footer below the rows, or null when there is none. */
    protected static String footer(View root, int id) {
        RecyclerView rv = list(root, id);
        int last = rv.getAdapter().getItemCount() - 1;
        View v = last < 0 || rv.findViewHolderForAdapterPosition(last) == null ? null : rv.findViewHolderForAdapterPosition(last).itemView;
        return v instanceof TextView ? ((TextView) v).getText().toString() : null;
    }
}
