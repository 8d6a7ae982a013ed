package com.example.lenovo.weart;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.example.lenovo.weart.activity.SplashActivity;
import com.example.lenovo.weart.utils.Sp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import weartserver.Server;

/**
 * The start command (README): starts the stand-in server (port: -Dweart.port, default 8765), then
 * SplashActivity under Robolectric, idled through the launch, and prints each screen it reaches.
 * On a first start it plays the tutorial and taps the user type of -Dweart.user_type (0 the top
 * zone, 1 the bottom zone); -Dweart.token stores a token first, as a later start would have.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Server server = Server.start(Integer.parseInt(System.getProperty("weart.port", "8765")));
        System.setProperty("weart.base_url", "http://localhost:" + server.port() + "/");
        String token = System.getProperty("weart.token");
        if (token != null) {
            Sp.getSp("install").putInt("isFirst", 100);
            Sp.getSp("user").put("token", token);
        }
        Activity screen = Robolectric.buildActivity(SplashActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class)).setup().get();
        System.out.println("screen: " + screen.getClass().getSimpleName());
        boolean typeTapped = false;
        for (int step = 0; step < 400; step++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (screen.findViewById(R.id.animationView) != null
                    && screen.findViewById(R.id.animationView).isShown()) {
                screen.findViewById(R.id.animationView).performClick();
            }
            if (!typeTapped && screen.findViewById(R.id.click_zone_ll) != null
                    && screen.findViewById(R.id.click_zone_ll).isShown()) {
                boolean artist = "1".equals(System.getProperty("weart.user_type"));
                System.out.println("tutorial done: tapping the " + (artist ? "bottom" : "top") + " zone");
                screen.findViewById(artist ? R.id.bottom_zone_layout : R.id.top_zone_layout).performClick();
                typeTapped = true;
            }
            Intent next = shadowOf(screen).getNextStartedActivity();
            if (next != null) {
                @SuppressWarnings("unchecked")
                Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
                screen = Robolectric.buildActivity(cls, next).setup().get();
                System.out.println("screen: " + cls.getSimpleName());
            }
        }
        server.stop();
    }
}
