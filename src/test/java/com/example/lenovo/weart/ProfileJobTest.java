package com.example.lenovo.weart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.example.lenovo.weart.activity.MainActivity;
import com.example.lenovo.weart.activity.PersonInfoActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

/**
 * Job 24: the profile tab's header, certification state and rows; a new header background and
 * the profile's nickname, sex and avatar, uploaded and saved on the server.
 */
public class ProfileJobTest extends SignedInJobTest {

    @Test
    public void headerBackgroundAndProfileAreSavedOnTheServer() throws Exception {
        String mobile = newMobile();
        MainActivity main = signIn(mobile, 1);
        click(main, R.id.tab_5_ll);
        waitFor(() -> "未发布认证".equals(text(main, R.id.mine_certficate_status)));
        assertEquals(View.GONE, main.findViewById(R.id.mine_unlogin_ll).getVisibility());

        picture("bg.png");
        click(main, R.id.mine_bg);
        clickDialog(R.id.ios_dialog_sure);
        pick(main, shadowOf(main).getNextStartedActivity(), 0);
        waitFor(() -> "更新成功".equals(toast()));
        JsonObject user = post("user/auto_login", "token", token()).getAsJsonObject("data");
        System.out.println(user);
        assertTrue(user.get("master_pic").getAsString().contains("minebg"));

        picture("head.png");
        click(main, R.id.mine_circle_avator);
        PersonInfoActivity info = launch(shadowOf(main).getNextStartedActivity());
        click(info, R.id.person_avator);
        pick(info, shadowOf(info).getNextStartedActivity(), 1);
        type(info, R.id.personInfo_nick, "小画家");
        click(info, R.id.sex_famale);
        waitFor(() -> true);
        click(info, R.id.perosnInfo_save_bt);
        waitFor(() -> "修改成功!".equals(toast()));
        user = post("user/auto_login", "token", token()).getAsJsonObject("data");
        System.out.println(user);
        assertEquals("小画家", user.get("nickname").getAsString());
        assertEquals(2, user.get("sex").getAsInt());
        assertTrue(user.get("head").getAsString().contains("avator"));
    }
}
