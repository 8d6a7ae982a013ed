/*
 * Drives work publishing and the certification form's work-show and award screens through the UI
 * helpers of WorksJobTest. The first test saves a draft and reads it back from the per-user local
 * database. It then fills a fresh publish screen, checks the size validation and submits, follows
 * the success screen to the work list, and verifies the stored work through server calls,
 * including image order by comparing downloaded bytes. The second test fills each sub-screen,
 * hands its result back to the form and reopens it to see the values restored. The picker lists
 * the folder named by the weart.picker_dir system property, so that property is set before any
 * image is picked.
 */
package com.example.lenovo.weart;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.example.lenovo.weart.activity.IdentityCertificationActivity;
import com.example.lenovo.weart.activity.MainActivity;
import com.example.lenovo.weart.activity.PublishWorkActivity;
import com.example.lenovo.weart.activity.WorkCommitSuccessActivity;
import com.example.lenovo.weart.activity.WinAwardActivity;
import com.example.lenovo.weart.activity.WorkManageActivity;
import com.example.lenovo.weart.activity.WorkShowActivity;
import com.example.lenovo.weart.bean.LocalWorkModel;
import com.example.lenovo.weart.bean.WMBean;
import com.example.lenovo.weart.database.DaoMaster;
import com.example.lenovo.weart.utils.Sp;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

/**
 * Publishing a work. From the profile's work management a new artist opens the publish
 * screen, picks images, a type and an intro, saves the work as a local draft, then fills it in again
 * and submits it: the images are uploaded, the work is stored on the server in their order, and the
 * success screen leads back to the work management that lists it.
 */
public class PublishWorkJobTest extends WorksJobTest {

    /**
     * Holds the images the picker lists; JUnit empties it after each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void saveAsDraftThenSubmit() throws Exception {
        String token = newArtist("13900000013").get("token").getAsString();
        // Each image gets its own colour, so their bytes differ and the per-index comparison at
        // the end catches any change in order.
        File[] files = {png(folder.getRoot(), "a.png", 0xff0000), png(folder.getRoot(), "b.png", 0x00ff00),
                png(folder.getRoot(), "c.png", 0x0000ff)};
        System.setProperty("weart.picker_dir", folder.getRoot().getPath());
        MainActivity main = launch(MainActivity.class, new Intent());
        click(main, R.id.tab_5_ll);
        click(main, R.id.mine_zpgl);
        // The tab and menu item start the work management screen; launching the started intent
        // makes it the live activity the helpers act on.
        WorkManageActivity manage = launch(nextStarted(main));

        PublishWorkActivity draft = openPublish(manage);
        fill(draft, "晨雾");
        click(draft, R.id.save_to_draft_tv);
        assertTrue(toast(), toast().startsWith("草稿存入成功"));
        assertTrue(draft.isFinishing());
        // The draft store is a database named from the signed-in user's id plus "work.db", so it
        // is opened the same way here to read what the app saved.
        List<LocalWorkModel> drafts = new DaoMaster(new DaoMaster.DevOpenHelper(RuntimeEnvironment.getApplication(),
                Sp.getSp("user").getInt("id") + "work.db").getWritableDb()).newSession().getLocalWorkModelDao().loadAll();
        assertEquals(1, drafts.size());
        assertEquals("晨雾", drafts.get(0).getTitle());
        assertEquals(102, drafts.get(0).getTypeId());
        assertEquals(3, drafts.get(0).getImgList().size());

        // A new publish screen is opened and filled again rather than reusing the saved draft.
        PublishWorkActivity publish = openPublish(manage);
        fill(publish, "晨雾");
        // With "." typed into the length, submit is refused with the incomplete-size toast; the
        // length is then set to 30 before the real submit.
        type(publish, R.id.work_length, ".");
        click(publish, R.id.publish_now_tv);
        assertEquals("请输入一种完整规格", toast());
        type(publish, R.id.work_length, "30");
        tapWithUploadToken(publish, R.id.publish_now_tv);
        Intent success = nextStarted(publish);
        WorkCommitSuccessActivity done = launch(success);
        click(done, R.id.work_manage_tv);
        // The list is filled asynchronously, so its rows are polled until the one new work titled
        // 晨雾 appears.
        List<WMBean> listed = rowsOf(launch(nextStarted(done)).findViewById(R.id.wm_pub_rv));
        waitFor(() -> listed.size() == 1 && listed.get(0).getTitle().equals("晨雾"));

        JsonArray mine = post("personal/user_vertu_manage", "token", token, "name", "晨雾").getAsJsonArray("data");
        assertEquals(1, mine.size());
        int id = mine.get(0).getAsJsonObject().get("id").getAsInt();
        // copy_vertu_set returns the work's editable fields by id; pid holds the picked type 102.
        JsonObject work = post("vertu/copy_vertu_set", "token", token, "id[]", String.valueOf(id))
                .getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals(102, work.get("pid").getAsInt());
        // The three typed dimensions 30, 20 and 5 come back as one formatted size string,
        // 长30×宽20×高5mm.
        assertEquals("长30×宽20×高5mm", post("vertu/vertu_detail", "token", token, "id", String.valueOf(id))
                .getAsJsonObject("data").get("size").getAsString());
        assertEquals("一幅清晨山谷里的雾", work.get("detail").getAsString());
        JsonArray img = work.getAsJsonArray("img");
        assertEquals(3, img.size());
        // The i-th stored image must match the i-th picked file, which shows the upload keeps pick
        // order.
        for (int i = 0; i < 3; i++) {
            assertArrayEquals(Files.readAllBytes(files[i].toPath()), fetch(img.get(i).getAsString()));
        }
    }

    /**
     * The work-show and award fields that the certification form keeps: filled in once, they come
     * back to their screens when opened again.
     */
    @Test
    public void showAndAwardFieldsGoBackToTheCertificationForm() throws Exception {
        newArtist("13900000017");
        png(folder.getRoot(), "a.png", 0xff0000);
        png(folder.getRoot(), "b.png", 0x00ff00);
        System.setProperty("weart.picker_dir", folder.getRoot().getPath());
        IdentityCertificationActivity form = launch(IdentityCertificationActivity.class, new Intent());

        click(form, R.id.cert_workshow_enter);
        Intent started = nextStarted(form);
        WorkShowActivity show = launch(started);
        type(show, R.id.artist_cert_name, "晨雾");
        // Months are passed zero-based as in Android's date picker, so month 2 shows as 2020-03-05
        // and month 0 below as 2021-01-09.
        pickDate(show, R.id.create_time, 2020, 2, 5);
        pickType(show, R.id.work_type, 102);
        writeIntro(show, R.id.work_describe, "一幅清晨山谷里的雾");
        pickImages(show, R.id.work_img_rv, 2);
        click(show, R.id.work_show_finish);
        // Hands the sub-screen's result to the form through the intent it was started with; the
        // reopened screen shows the values only if the form kept them.
        giveResult(form, started, show);
        click(form, R.id.cert_workshow_enter);
        WorkShowActivity again = launch(nextStarted(form));
        assertEquals("晨雾", text(again, R.id.artist_cert_name));
        assertEquals("2020-03-05", text(again, R.id.create_time_tv));
        // The work-show screen reports a written intro as 已完善 rather than its text, while the
        // award screen below shows the intro itself.
        assertEquals("已完善", text(again, R.id.work_describe_tv));
        assertEquals("2", text(again, R.id.work_pic_no));

        click(form, R.id.cert_awards_enter);
        started = nextStarted(form);
        WinAwardActivity award = launch(started);
        type(award, R.id.award_name, "金奖");
        pickDate(award, R.id.award_time, 2021, 0, 9);
        writeIntro(award, R.id.award_describe, "全国陶瓷艺术展金奖");
        pickImages(award, R.id.award_img_rv, 1);
        click(award, R.id.win_award_finish);
        giveResult(form, started, award);
        click(form, R.id.cert_awards_enter);
        WinAwardActivity awardAgain = launch(nextStarted(form));
        assertEquals("金奖", text(awardAgain, R.id.award_name));
        assertEquals("2021-01-09", text(awardAgain, R.id.award_time_tv));
        assertEquals("全国陶瓷艺术展金奖", text(awardAgain, R.id.award_describe_tv));
        assertEquals("1", text(awardAgain, R.id.award_pic_no));
    }

    /** WorkManageActivity's menu, "add": the publish screen. */
    private static PublishWorkActivity openPublish(WorkManageActivity manage) throws Exception {
        // Opens the menu anchored at the filter area and picks the add item, which starts the
        // publish screen.
        chooseMenu(manage, R.id.workmanage_filter_rl, R.id.menu_wm_add);
        return launch(nextStarted(manage));
    }

    /**
     * Fills every field the publish screen needs with the values the tests check later, asserting
     * along the way that three images are counted, type 102 is shown as 油画 and the intro is marked
     * complete.
     */
    private static void fill(PublishWorkActivity publish, String title) throws Exception {
        type(publish, R.id.work_title, title);
        type(publish, R.id.work_length, "30");
        type(publish, R.id.work_width, "20");
        type(publish, R.id.work_height, "5");
        pickImages(publish, R.id.publish_work_imgs_rv, 3);
        assertEquals("3", text(publish, R.id.select_iv_no));
        pickType(publish, R.id.work_type, 102);
        assertEquals("油画", text(publish, R.id.work_type));
        writeIntro(publish, R.id.work_intro_tv, "一幅清晨山谷里的雾");
        assertEquals("已完善", text(publish, R.id.work_intro_tv));
    }
}
