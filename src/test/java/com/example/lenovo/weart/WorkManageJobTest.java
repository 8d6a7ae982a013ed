/*
 * Runs WorkManageActivity for an artist with twelve works published by publishTwelve, and checks
 * the screens against personal/user_vertu_manage and vertu/copy_vertu_set. There is one test each
 * for the published list, the draft list and import mode. rowsOf gives the adapter's live row
 * list, so each action is followed by a wait on its size or first row. The draft test keeps an
 * ActivityController so that pause and resume can be driven to make the activity show its local
 * drafts again.
 */
package com.example.lenovo.weart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.example.lenovo.weart.activity.PublishWorkActivity;
import com.example.lenovo.weart.activity.WorkCommitSuccessActivity;
import com.example.lenovo.weart.activity.WorkManageActivity;
import com.example.lenovo.weart.bean.LocalWorkModel;
import com.example.lenovo.weart.bean.WMBean;
import com.example.lenovo.weart.net.Novate;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * Managing works. The published page pages, filters, hides and shows, deletes several at
 * once, copies to a draft and edits; the draft page edits, copies, deletes and publishes the local
 * drafts; in import mode the chosen works join a project.
 */
public class WorkManageJobTest extends WorksJobTest {

    @Test
    public void publishedPage() throws Exception {
        // Twelve works give a first page of ten. Laying out the list reaches its end and loads the
        // last two.
        String token = publishTwelve("13900000014");
        WorkManageActivity manage = launch(WorkManageActivity.class, new Intent());
        RecyclerView rv = manage.findViewById(R.id.wm_pub_rv);
        List<WMBean> rows = rowsOf(rv);
        waitFor(() -> rows.size() == 10);
        layOut(rv);
        waitFor(() -> rows.size() == 12);

        // The drawer's "青瓷" chip keeps the six celadon works.
        RecyclerView types = manage.findViewById(R.id.wm_worktype_filter);
        waitFor(() -> types.getAdapter() != null);
        // 301 is the pid publishTwelve gives even-numbered works, so the filter keeps six, whose
        // pid reads back as the type name.
        tapRow(types, rowOfType(types, 301), R.id.item_artwork_level_two);
        waitFor(() -> rows.size() == 6 && rows.get(0).getPid().equals("青瓷"));
        click(manage, R.id.wm_filter_reset);
        waitFor(() -> rows.size() == 10);

        // Hiding asks for confirmation and sets status 0. Showing needs no dialog and sets it back
        // to 1.
        tapRow(rv, 0, R.id.item_wm_cancleshow_tv);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_sure_bt).performClick();
        waitFor(() -> rows.get(0).getStatus() == 0);
        tapRow(rv, 0, R.id.item_wm_show_tv);
        waitFor(() -> rows.get(0).getStatus() == 1);

        // Rows 0 and 1 are the newest, 作品12 and 作品11. Deleting both leaves ten works on the
        // server, and the list refills starting at 作品10.
        chooseMenu(manage, R.id.workmanage_filter_rl, R.id.menu_wm_multi);
        tapRow(rv, 0, R.id.item_wm_check_layout);
        tapRow(rv, 1, R.id.item_wm_check_layout);
        click(manage, R.id.wmp_delete_layout);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_sure_bt).performClick();
        waitFor(() -> rows.size() == 10 && rows.get(0).getTitle().equals("作品10"));
        assertEquals(10, post("personal/user_vertu_manage", "token", token, "count", "20").getAsJsonArray("data").size());

        // Copying a published work saves a local draft.
        tapRow(rv, 0, R.id.item_wm_copy_tv);
        waitFor(() -> toast() != null && toast().startsWith("草稿存入成功"));

        int id = rows.get(0).getId();
        // The edit screen is filled from the work, and publishing goes through the upload-token
        // tap. The server copy then has the new title, and its first image is art10.png joined to
        // the media URL.
        tapRow(rv, 0, R.id.item_wm_edit_tv);
        PublishWorkActivity edit = launch(nextStarted(manage));
        assertEquals("作品10", text(edit, R.id.work_title));
        assertEquals("青瓷", text(edit, R.id.work_type));
        type(edit, R.id.work_title, "作品十");
        tapWithUploadToken(edit, R.id.publish_now_tv);
        assertEquals(WorkCommitSuccessActivity.class.getName(), nextStarted(edit).getComponent().getClassName());
        JsonObject work = post("vertu/copy_vertu_set", "token", token, "id[]", String.valueOf(id))
                .getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("作品十", work.get("title").getAsString());
        assertEquals(Novate.mediaUrl(edit) + "art10.png", work.getAsJsonArray("img").get(0).getAsString());
    }

    @Test
    public void draftPage() throws Exception {
        String token = publishTwelve("13900000015");
        // The controller is kept so pause().resume() can be called on the same activity.
        ActivityController<WorkManageActivity> controller = Robolectric.buildActivity(WorkManageActivity.class,
                new Intent()).setup();
        WorkManageActivity manage = controller.get();
        List<WMBean> published = rowsOf(manage.findViewById(R.id.wm_pub_rv));
        waitFor(() -> published.size() == 10);
        tapRow(manage.findViewById(R.id.wm_pub_rv), 0, R.id.item_wm_copy_tv);
        waitFor(() -> toast() != null && toast().startsWith("草稿存入成功"));

        click(manage, R.id.draft_work_tv);
        // After the resume the draft list holds one draft, copied from 作品12.
        controller.pause().resume();
        RecyclerView rv = manage.findViewById(R.id.wm_draft_rv);
        List<LocalWorkModel> drafts = rowsOf(rv);
        assertEquals(1, drafts.size());
        assertEquals("作品12", drafts.get(0).getTitle());

        tapRow(rv, 0, R.id.item_wmd_more_iv);
        tapRow(rv, 0, R.id.item_wmd_edit_tv);
        PublishWorkActivity edit = launch(nextStarted(manage));
        assertEquals("作品12", text(edit, R.id.work_title));
        // select_iv_no shows the image count, which is 2 for every work publishTwelve makes.
        assertEquals("2", text(edit, R.id.select_iv_no));
        type(edit, R.id.work_title, "草稿十二");
        click(edit, R.id.save_to_draft_tv);
        assertTrue(toast(), toast().startsWith("草稿更新成功"));
        // Saving updates the draft in place: there is still one draft, now with the new title.
        controller.pause().resume();
        assertEquals(1, drafts.size());
        assertEquals("草稿十二", drafts.get(0).getTitle());

        // The copy makes a second draft, and deleting the ticked row 1 leaves one.
        tapRow(rv, 0, R.id.item_wmd_copy_tv);
        assertEquals(2, drafts.size());
        chooseMenu(manage, R.id.workmanage_filter_rl, R.id.menu_wm_multi);
        tapRow(rv, 1, R.id.item_wmd_check_layout);
        click(manage, R.id.wmd_delete_tv);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_sure_bt).performClick();
        assertEquals(1, drafts.size());

        // Publishing the ticked draft empties the list. The server then has one work under its
        // title, with both images, pid 301 and the video joined to the media URL.
        tapRow(rv, 0, R.id.item_wmd_check_layout);
        click(manage, R.id.wmd_publish_tv);
        waitFor(drafts::isEmpty);
        JsonArray mine = post("personal/user_vertu_manage", "token", token, "name", "草稿十二").getAsJsonArray("data");
        assertEquals(1, mine.size());
        JsonObject work = post("vertu/copy_vertu_set", "token", token,
                "id[]", mine.get(0).getAsJsonObject().get("id").getAsString()).getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals(2, work.getAsJsonArray("img").size());
        assertEquals(301, work.get("pid").getAsInt());
        assertEquals(Novate.mediaUrl(manage) + "clip12.mp4", work.get("video").getAsString());
    }

    @Test
    public void importIntoProject() throws Exception {
        String token = publishTwelve("13900000016");
        WorkManageActivity manage = launch(WorkManageActivity.class,
                new Intent().putExtra("type", "import").putExtra("id", "1"));
        RecyclerView rv = manage.findViewById(R.id.wm_pub_rv);
        List<WMBean> rows = rowsOf(rv);
        waitFor(() -> rows.size() == 10);
        int id = rows.get(0).getId();
        // Each list load in import mode starts the selection afresh: tick once the list has settled.
        waitFor(() -> {
            // Taps only while unticked, so a second pass does not untick a row that a reload kept
            // ticked.
            if (!rows.get(0).isChecked()) {
                tapRow(rv, 0, R.id.item_wm_check_layout);
            }
            return rows.get(0).isChecked();
        });
        click(manage, R.id.wp_import_tv);
        waitFor(() -> "导入项目成功".equals(toast()));
        // Import sets RESULT_OK and finishes, and project 1 then holds only the ticked work.
        assertEquals(Activity.RESULT_OK, shadowOf(manage).getResultCode());
        assertTrue(manage.isFinishing());
        JsonArray inProject = post("personal/user_vertu_manage", "token", token, "item", "1").getAsJsonArray("data");
        assertEquals(1, inProject.size());
        assertEquals(id, inProject.get(0).getAsJsonObject().get("id").getAsInt());
    }

    /**
     * A new artist with twelve published works, 作品01 to 作品12, odd ones 油画, even ones 青瓷, two
     * images each; 作品12 has a video.
     */
    private static String publishTwelve(String mobile) throws Exception {
        // Odd i gets pid 102 and even i gets 301, six of each. Only i 12 sends clip12.mp4; the
        // others send an empty video. %02d pads the titles, e.g. i 3 gives 作品03.
        String token = newArtist(mobile).get("token").getAsString();
        for (int i = 1; i <= 12; i++) {
            String pic = "art" + i + ".png";
            JsonObject answer = post("artists/add_vertu", "token", token, "title", String.format("作品%02d", i),
                    "style", "1", "length", "30", "width", "20", "height", "5", "unit", "2", "units", "2",
                    "master_pic", pic, "img[]", pic, "img[]", "art1.png", "pid", i % 2 == 1 ? "102" : "301",
                    "video", i == 12 ? "clip12.mp4" : "");
            // The server's full answer is the failure message if any add returns a code other than
            // 1.
            assertEquals(answer.toString(), 1, answer.get("code").getAsInt());
        }
        return token;
    }
}
