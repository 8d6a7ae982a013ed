package com.example.lenovo.weart;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.example.lenovo.weart.net.Novate;
import com.example.lenovo.weart.utils.Sp;
import com.lzy.imagepicker.ImagePicker;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.time.Duration;
import java.util.concurrent.Callable;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import weartserver.Server;
import weartserver.Store;

/**
 * Base of the job tests: the stand-in server runs in-process on a free port and the app's base URL
 * setting points at it. Calls run on real threads and deliver on the paused main looper, so tests
 * wait by idling it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTest {

    protected static Server server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = Server.start(0);
        System.setProperty("weart.base_url", "http://localhost:" + server.port() + "/");
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Each test starts as a fresh install would: no session, and the picker's default mode. */
    @After
    public void forgetUser() {
        Sp.getSp("user").clear();
        ImagePicker.getInstance().setMultiMode(true);
    }

    protected static Store store() {
        return server.store();
    }

    /** Idles the main looper (and its clock, by the given time) until the condition holds. */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            Thread.sleep(20);
        }
    }

    /** Waits until no server call of the app is in flight and what they delivered has run. */
    protected static void settle() throws Exception {
        OkHttpClient client = ReflectionHelpers.getStaticField(Novate.class, "client");
        int quiet = 0;
        while (quiet < 3) {
            waitFor(() -> client.dispatcher().runningCallsCount() == 0);
            quiet = shadowOf(Looper.getMainLooper()).isIdle() ? quiet + 1 : 0;
            Thread.sleep(20);
        }
    }

    /** Waits for the next activity that the given one starts. */
    protected static Intent nextStarted(final Activity from) throws Exception {
        final Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        return next[0];
    }

    /**
     * Puts a WeChat package with WeChat's signature (and its pay screen) on the device, so that the
     * WeChat SDK sends its requests to it.
     */
    protected static void installWechat() throws Exception {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.tencent.mm";
        info.signatures = new Signature[]{new Signature((String) ReflectionHelpers.getStaticField(
                Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm"), "WX_APP_SIGNATURE"))};
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        info.applicationInfo.metaData = new Bundle();
        info.applicationInfo.metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", "com.tencent.mm.PayEntry");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    protected static <T extends Activity> T launch(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    protected static <T extends Activity> T launch(Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return launch(cls, intent);
    }

    protected static void click(Activity a, int id) {
        View v = a.findViewById(id);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Posts form fields (name, value, name, value, ...) to the server as the app does; answers its JSON. */
    protected static JsonObject post(String path, String... fields) throws IOException {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < fields.length; i += 2) {
            form.add(fields[i], fields[i + 1]);
        }
        Request request = new Request.Builder().url("http://localhost:" + server.port() + "/" + path)
                .post(form.build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return new JsonParser().parse(response.body().string()).getAsJsonObject();
        }
    }

    /**
     * Registers the mobile through the server with the SMS code it made and answers the token; with a
     * nickname the profile is completed too (sex 1).
     */
    protected static String signUp(String mobile, String nickname) throws Exception {
        post("user/register_verify", "mobile", mobile);
        String token = post("user/register", "mobile", mobile, "password", "secret1",
                "verify", store().smsCode("register", mobile)).getAsJsonObject("data").get("token").getAsString();
        if (nickname != null) {
            post("user/update_user_msg", "token", token, "nickname", nickname, "sex", "1");
        }
        return token;
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
