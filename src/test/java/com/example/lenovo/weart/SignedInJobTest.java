package com.example.lenovo.weart;

import com.example.lenovo.weart.utils.Sp;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Base of the tests of the main screen, shows, tickets and trades: a new user registered and
 * completed through the stand-in server's own calls, and the session stored as a login stores it.
 */
public abstract class SignedInJobTest extends JobTest {

    private static final AtomicInteger MOBILES = new AtomicInteger((int) (System.nanoTime() % 1000000));
    private static final OkHttpClient HTTP = new OkHttpClient();

    /** Posts a form to the server (fields as name, value pairs) and answers its JSON. */
    protected static JsonObject post(String path, String... form) throws IOException {
        FormBody.Builder body = new FormBody.Builder();
        for (int i = 0; i < form.length; i += 2) {
            body.add(form[i], form[i + 1]);
        }
        Request request = new Request.Builder()
                .url("http://localhost:" + server.port() + "/" + path).post(body.build()).build();
        try (Response response = HTTP.newCall(request).execute()) {
            return new JsonParser().parse(response.body().string()).getAsJsonObject();
        }
    }

    /** Registers a new user with a nickname and sex, stores the session and answers the token. */
    protected static String signUp() throws IOException {
        String mobile = "137" + String.format("%08d", MOBILES.incrementAndGet() % 100000000);
        post("user/register_verify", "mobile", mobile);
        JsonObject user = post("user/register", "mobile", mobile, "password", "secret1",
                "verify", store().smsCode("register", mobile)).getAsJsonObject("data");
        String token = user.get("token").getAsString();
        post("user/update_user_msg", "token", token, "nickname", "u" + mobile, "sex", "1");
        Sp.getSp("user").putInt("id", user.get("id").getAsInt()).put("token", token).put("mobile", mobile);
        return token;
    }
}
