/*
 * Checks three behaviours of the artwork screens against the server through the app's own screens:
 * how the type lists select, how a local draft is saved, reopened, updated and published, and the
 * order of uploaded images. Each test registers a fresh artist, makes PNG files in a temporary
 * folder and points the image picker at that folder with a system property. It then drives
 * activities by taps, popup menus and results handed back between screens. Outcomes are read from
 * the local database, from the adapters' data lists and from server calls that return the stored
 * work.
 */
package com.example.lenovo.weart;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.example.lenovo.weart.activity.ArtWorkActivity;
import com.example.lenovo.weart.activity.PublishWorkActivity;
import com.example.lenovo.weart.activity.WorkManageActivity;
import com.example.lenovo.weart.activity.WorkTypeActivity;
import com.example.lenovo.weart.bean.ArtTypeLevelTwo;
import com.example.lenovo.weart.bean.ArtWorkBean;
import com.example.lenovo.weart.bean.LocalWorkModel;
import com.example.lenovo.weart.bean.WMBean;
import com.example.lenovo.weart.database.DaoMaster;
import com.example.lenovo.weart.net.Novate;
import com.example.lenovo.weart.utils.Sp;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

/**
 * The rules that the artwork screens rest on: how the two-level type lists select, a local draft's trip
 * through the database and back, and the order of the uploaded images.
 */
public class WorkRulesTest extends WorksJobTest {

    /**
     * Holds the generated PNGs; JUnit gives each test a new folder and deletes it afterwards, so
     * file names can repeat across tests.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * The work type list picks one level-two type across all groups, and a second tap takes it
     * back; the artwork filter keeps every ticked type and sends them all.
     */
    @Test
    public void typeListsSelectOneForAWorkAndManyForTheFilter() throws Exception {
        newArtist("13900000018");
        // The coverId extra makes type 102 the preselected level-two type when the list opens.
        WorkTypeActivity types = launch(WorkTypeActivity.class, new Intent().putExtra("coverId", 102));
        RecyclerView list = types.findViewById(R.id.work_type_rv);
        // The list gets its adapter only once the types have loaded, so later lookups must wait
        // for it.
        waitFor(() -> list.getAdapter() != null);
        // The adapter data holds both group rows and level-two rows, so positions come from
        // rowOfType, not from a fixed index.
        List<Object> rows = rowsOf(list);
        ArtTypeLevelTwo oil = (ArtTypeLevelTwo) rows.get(rowOfType(list, 102));
        ArtTypeLevelTwo celadon = (ArtTypeLevelTwo) rows.get(rowOfType(list, 301));
        // Preselected from the coverId extra.
        assertTrue(oil.isClicked());
        // Tapping a type in another group takes the tick from type 102, so at most one level-two
        // type is ticked across all groups.
        tapRow(list, rowOfType(list, 301), R.id.item_worktype_level_two_icon);
        assertFalse(oil.isClicked());
        assertTrue(celadon.isClicked());
        // A second tap on the ticked type unticks it and leaves nothing selected.
        tapRow(list, rowOfType(list, 301), R.id.item_worktype_level_two_icon);
        assertFalse(celadon.isClicked());
        // Completing with nothing ticked shows the prompt toast and keeps the screen open.
        click(types, R.id.work_type_complete_tv);
        assertEquals("请选择作品类型", toast());
        assertFalse(types.isFinishing());
        tapRow(list, rowOfType(list, 301), R.id.item_worktype_level_two_icon);
        click(types, R.id.work_type_complete_tv);
        // The chosen type goes back in the result as pid (its id) and pidname (its name).
        assertEquals(301, shadowOf(types).getResultIntent().getIntExtra("pid", 0));
        assertEquals("青瓷", shadowOf(types).getResultIntent().getStringExtra("pidname"));

        // Seeded artworks: 国画 (101) twice, 青瓷 (301) twice.
        ArtWorkActivity artworks = launch(ArtWorkActivity.class, new Intent());
        List<ArtWorkBean> shown = rowsOf(artworks.findViewById(R.id.artwork_rv));
        RecyclerView filter = artworks.findViewById(R.id.filter_rv);
        // Waits for the first ten artworks and for the filter list's adapter before tapping filter
        // rows.
        waitFor(() -> shown.size() == 10 && filter.getAdapter() != null);
        // Ticking 101 alone leaves its two seeded artworks; adding 301 gives four; unticking 101
        // leaves 301's two.
        tapRow(filter, rowOfType(filter, 101), R.id.item_artwork_level_two);
        waitFor(() -> shown.size() == 2);
        tapRow(filter, rowOfType(filter, 301), R.id.item_artwork_level_two);
        waitFor(() -> shown.size() == 4);
        tapRow(filter, rowOfType(filter, 101), R.id.item_artwork_level_two);
        waitFor(() -> shown.size() == 2);
    }

    /**
     * A round work saved as a draft keeps every field through the database (the image paths as
     * one converted column, in order), comes back to the publish screen for editing, is updated
     * in place and is published from the draft page with its images uploaded in order.
     */
    @Test
    public void draftRoundTripThroughTheDatabase() throws Exception {
        String token = newArtist("13900000019").get("token").getAsString();
        // The comma and the double quote in the file names check that the image paths survive
        // being joined into one database column and split back.
        File[] files = {png(folder.getRoot(), "a,1.png", 0x112233), png(folder.getRoot(), "b\"2.png", 0x445566)};
        // Makes the picker list the temporary folder, so the first two images it offers are these
        // files.
        System.setProperty("weart.picker_dir", folder.getRoot().getPath());
        // Built by hand, not launched, so the test can later pause and resume this same screen.
        ActivityController<WorkManageActivity> controller = Robolectric.buildActivity(WorkManageActivity.class,
                new Intent()).setup();
        WorkManageActivity manage = controller.get();
        chooseMenu(manage, R.id.workmanage_filter_rl, R.id.menu_wm_add);
        PublishWorkActivity publish = launch(nextStarted(manage));
        type(publish, R.id.work_title, "圆瓶");
        click(publish, R.id.work_size_circle);
        type(publish, R.id.work_radius, "12.5");
        type(publish, R.id.work_radius_height, "35");
        chooseMenu(publish, R.id.circle_unit_size, R.id.unit_cm);
        pickType(publish, R.id.work_type, 301);
        type(publish, R.id.work_style, "刻花");
        writeIntro(publish, R.id.work_intro_tv, "龙泉窑的一只圆瓶");
        pickDate(publish, R.id.work_time_tv, 2019, 4, 20);
        pickImages(publish, R.id.publish_work_imgs_rv, 2);
        click(publish, R.id.save_to_draft_tv);

        // Opens the current user's own draft database, named from the stored user id followed by
        // work.db, and reads every saved draft.
        List<LocalWorkModel> stored = new DaoMaster(new DaoMaster.DevOpenHelper(RuntimeEnvironment.getApplication(),
                Sp.getSp("user").getInt("id") + "work.db").getWritableDb()).newSession().getLocalWorkModelDao().loadAll();
        assertEquals(1, stored.size());
        LocalWorkModel draft = stored.get(0);
        // The size text joins the typed radius and height as entered, so "12.5" and "35" give
        // "12.5*35".
        assertEquals("12.5*35", draft.getGuige());
        assertTrue(draft.getIsCircle());
        assertEquals(12.5, draft.getRadius(), 0);
        assertEquals(35, draft.getRadiusHeight(), 0);
        // A round work keeps no length; it stays 0.
        assertEquals(0, draft.getLength(), 0);
        assertEquals("cm", draft.getUnit());
        assertEquals("青瓷", draft.getWorkType());
        assertEquals(301, draft.getTypeId());
        assertEquals("刻花", draft.getCreateStyle());
        assertEquals("龙泉窑的一只圆瓶", draft.getWorkIntro());
        assertTrue(draft.getTime() > 0);
        // The paths come back in pick order, unchanged by the comma and quote in the names.
        assertEquals(Arrays.asList(files[0].getAbsolutePath(), files[1].getAbsolutePath()), draft.getImgList());
        // No image has been uploaded yet, so the list of uploaded images is empty.
        assertEquals(Arrays.asList(), draft.getImgQiniuList());
        assertNull(draft.getVideoPath());
        assertFalse(draft.getIsAddPro());

        click(manage, R.id.draft_work_tv);
        // Pausing and resuming the screen makes the draft list on the drafts page show the saved
        // draft.
        controller.pause().resume();
        RecyclerView drafts = manage.findViewById(R.id.wm_draft_rv);
        // The more icon opens the row's actions; the edit action then starts the publish screen
        // for this draft.
        tapRow(drafts, 0, R.id.item_wmd_more_iv);
        tapRow(drafts, 0, R.id.item_wmd_edit_tv);
        PublishWorkActivity edit = launch(nextStarted(manage));
        assertEquals("圆瓶", text(edit, R.id.work_title));
        assertEquals("12.5", text(edit, R.id.work_radius));
        // The radius height comes back from its double field, so the typed "35" reads as "35.0".
        assertEquals("35.0", text(edit, R.id.work_radius_height));
        assertEquals("cm", text(edit, R.id.circle_unit_size));
        assertEquals("青瓷", text(edit, R.id.work_type));
        assertEquals("刻花", text(edit, R.id.work_style));
        // The intro field shows a filled-in marker rather than the intro text itself.
        assertEquals("已完善", text(edit, R.id.work_intro_tv));
        // The date picker's month counts from 0, so month 4 shows as the fifth month.
        assertEquals("2019-05-20", text(edit, R.id.work_time_tv));
        // The count of chosen images shown on the publish screen.
        assertEquals("2", text(edit, R.id.select_iv_no));
        click(edit, R.id.save_to_draft_tv);
        // The toast text is the assertion message, so a failure shows what the screen said.
        assertTrue(toast(), toast().startsWith("草稿更新成功"));
        controller.pause().resume();
        List<LocalWorkModel> rows = rowsOf(drafts);
        // Updating rewrites the same draft, so the list still holds exactly one.
        assertEquals(1, rows.size());

        // Multi-select mode shows check boxes on the draft rows and a publish action for the
        // ticked ones.
        chooseMenu(manage, R.id.workmanage_filter_rl, R.id.menu_wm_multi);
        tapRow(drafts, 0, R.id.item_wmd_check_layout);
        click(manage, R.id.wmd_publish_tv);
        // The published draft leaves the list once its upload and publish are done.
        waitFor(rows::isEmpty);
        JsonArray mine = post("personal/user_vertu_manage", "token", token).getAsJsonArray("data");
        assertEquals(1, mine.size());
        // Reads back the stored work by the id that the user's work list gives.
        JsonObject work = post("vertu/copy_vertu_set", "token", token,
                "id[]", mine.get(0).getAsJsonObject().get("id").getAsString()).getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals(2, work.get("style").getAsInt());
        assertEquals("12.5", work.get("radius").getAsString());
        assertEquals("35", work.get("heights").getAsString());
        assertEquals(2, work.get("units").getAsInt());
        // The date chosen on the publish screen reaches the server as create_time, equal to the
        // draft's time.
        assertEquals(draft.getTime(), work.get("create_time").getAsInt());
        // The server's images, from index 0, are the two files' bytes in pick order.
        assertImages(work.getAsJsonArray("img"), 0, files);
    }

    /**
     * Editing a published work keeps its images on the server as they are (their keys are read off
     * the media URL) and uploads the new ones after them, five images in all, in their order. The
     * screens' clock stands still here, as on a phone fast enough to send them all in one
     * millisecond, so each image needs a key of its own.
     */
    @Test
    @Config(instrumentedPackages = "com.example.lenovo.weart.activity")
    public void uploadKeysFollowTheImageOrder() throws Exception {
        String token = newArtist("13900000020").get("token").getAsString();
        // Creates a published work with two server images, art2.png first and art1.png second.
        post("artists/add_vertu", "token", token, "title", "旧作", "style", "1", "length", "3", "width", "2",
                "height", "1", "unit", "1", "units", "1", "pid", "101", "master_pic", "art2.png",
                "img[]", "art2.png", "img[]", "art1.png");
        File[] files = {png(folder.getRoot(), "1.png", 0xaa0000), png(folder.getRoot(), "2.png", 0x00aa00),
                png(folder.getRoot(), "3.png", 0x0000aa)};
        System.setProperty("weart.picker_dir", folder.getRoot().getPath());
        WorkManageActivity manage = launch(WorkManageActivity.class, new Intent());
        RecyclerView published = manage.findViewById(R.id.wm_pub_rv);
        List<WMBean> rows = rowsOf(published);
        // The published list loads from the server; wait for its single row.
        waitFor(() -> rows.size() == 1);
        tapRow(published, 0, R.id.item_wm_edit_tv);
        PublishWorkActivity edit = launch(nextStarted(manage));
        pickImages(edit, R.id.publish_work_imgs_rv, 3);
        // Two kept images plus three picked ones.
        assertEquals("5", text(edit, R.id.select_iv_no));
        // The screen fetches its upload token as it opens, so the tap is retried until the token
        // is there.
        tapWithUploadToken(edit, R.id.publish_now_tv);
        // Takes the screen started after publishing, so it does not remain queued.
        nextStarted(edit);

        JsonObject work = post("vertu/copy_vertu_set", "token", token, "id[]", String.valueOf(rows.get(0).getId()))
                .getAsJsonArray("data").get(0).getAsJsonObject();
        JsonArray img = work.getAsJsonArray("img");
        assertEquals(5, img.size());
        // Kept images stay at the front, as the media URL followed by their original keys.
        assertEquals(Novate.mediaUrl(edit) + "art2.png", img.get(0).getAsString());
        assertEquals(Novate.mediaUrl(edit) + "art1.png", img.get(1).getAsString());
        // The three new uploads follow from index 2 in pick order; they would not match their
        // files if two images had shared a key.
        assertImages(img, 2, files);
    }

    /**
     * Two local drafts published at once: each uploads and counts its own images, and with the
     * clock standing still no image takes another's key.
     */
    @Test
    @Config(instrumentedPackages = "com.example.lenovo.weart.fragment")
    public void draftsPublishedTogetherKeepTheirOwnImages() throws Exception {
        String token = newArtist("13900000021").get("token").getAsString();
        // Separate folders let each draft's picker offer only its own files.
        File first = folder.newFolder("first");
        File second = folder.newFolder("second");
        File[][] files = {{png(first, "1.png", 0x101010), png(first, "2.png", 0x202020)},
                {png(second, "3.png", 0x303030), png(second, "4.png", 0x404040), png(second, "5.png", 0x505050)}};
        ActivityController<WorkManageActivity> controller = Robolectric.buildActivity(WorkManageActivity.class,
                new Intent()).setup();
        WorkManageActivity manage = controller.get();
        for (int i = 0; i < 2; i++) {
            // Each pass points the picker at that draft's folder before its images are picked.
            System.setProperty("weart.picker_dir", (i == 0 ? first : second).getPath());
            chooseMenu(manage, R.id.workmanage_filter_rl, R.id.menu_wm_add);
            PublishWorkActivity publish = launch(nextStarted(manage));
            type(publish, R.id.work_title, "草稿" + i);
            type(publish, R.id.work_length, "3");
            type(publish, R.id.work_width, "2");
            type(publish, R.id.work_height, "1");
            pickType(publish, R.id.work_type, 101);
            // The first draft picks two images, the second three.
            pickImages(publish, R.id.publish_work_imgs_rv, files[i].length);
            click(publish, R.id.save_to_draft_tv);
        }
        click(manage, R.id.draft_work_tv);
        // Pausing and resuming the screen shows both saved drafts on the drafts page.
        controller.pause().resume();
        RecyclerView drafts = manage.findViewById(R.id.wm_draft_rv);
        List<LocalWorkModel> rows = rowsOf(drafts);
        assertEquals(2, rows.size());
        chooseMenu(manage, R.id.workmanage_filter_rl, R.id.menu_wm_multi);
        // Both drafts are ticked, so one publish tap sends them together.
        tapRow(drafts, 0, R.id.item_wmd_check_layout);
        tapRow(drafts, 1, R.id.item_wmd_check_layout);
        click(manage, R.id.wmd_publish_tv);
        waitFor(rows::isEmpty);
        for (int i = 0; i < 2; i++) {
            // The title filter finds each draft's published work by its unique title.
            JsonArray mine = post("personal/user_vertu_manage", "token", token, "name", "草稿" + i).getAsJsonArray("data");
            JsonObject work = post("vertu/copy_vertu_set", "token", token, "id[]",
                    mine.get(0).getAsJsonObject().get("id").getAsString()).getAsJsonArray("data").get(0).getAsJsonObject();
            // Each work holds only its own images, so the counts differ: two for the first and
            // three for the second.
            assertEquals(files[i].length, work.getAsJsonArray("img").size());
            assertImages(work.getAsJsonArray("img"), 0, files[i]);
        }
    }

    /** The images from the index on are the files' bytes, in order. */
    private static void assertImages(JsonArray img, int from, File... files) throws Exception {
        for (int i = 0; i < files.length; i++) {
            // Compares the bytes served at each URL with the file's bytes, using the file name as
            // the failure message.
            assertArrayEquals(files[i].getName(), Files.readAllBytes(files[i].toPath()), fetch(img.get(from + i).getAsString()));
        }
    }
}
