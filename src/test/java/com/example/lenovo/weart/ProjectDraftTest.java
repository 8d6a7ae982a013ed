/*
 * Tests of project drafts in ProjectManageActivity, built on ProjectJob's helpers. Each test signs
 * up a project owner and opens project management. It then fills in or copies a project, publishes
 * it, and reads the result back from the server with project(token). Drafts live on the third page
 * (pm_third_tv) and are opened for editing through editDraft. Publishing finishes the edit screen,
 * and the project is then among those waiting for review.
 */
package com.example.lenovo.weart;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import com.example.lenovo.weart.activity.ProjectManageActivity;
import com.example.lenovo.weart.net.Novate;
import com.google.gson.JsonObject;

import org.junit.Test;

/**
 * The rules of project drafts: a draft goes through the local database and comes back with its
 * list fields (ids and image paths) as they were, empty ones included; pictures already on the
 * server keep their keys when a project is edited or copied.
 */
public class ProjectDraftTest extends ProjectJob {

    @Test
    public void aDraftComesBackWithItsListsAndPublishes() throws Exception {
        ProjectManageActivity manage = manage();
        Activity publish = newProject(manage, R.id.second_personal_tv);
        info(publish, "临湖茶舍", 3, 1);
        sitePhotos(publish, 1, 0);
        poster(publish, 2);
        tap(publish.findViewById(R.id.finder_save_to_draft_tv));

        Activity edit = editDraft(manage);
        assertEquals("可完善", text(edit, R.id.finder_business_card));
        tap(edit.findViewById(R.id.finder_project_info));
        Activity info = openForResult(edit);
        // The range text is rebuilt from the list stored in the draft, so the ids must survive the
        // local database.
        assertEquals("运输、设计", text(info, R.id.finder_pro_serve_range_tv));
        tap(info.findViewById(R.id.finder_pro_info_back));
        tap(edit.findViewById(R.id.finder_publish_now_tv));
        waitFor(edit::isFinishing);
        assertEquals("项目发布成功,等待审核中...", toast());

        JsonObject p = project(token);
        assertEquals("[\"3\",\"1\"]", p.get("item_service").toString());
        assertEquals(2, p.getAsJsonArray("site_img").size());
        manage.findViewById(R.id.pm_third_tv).performLongClick();
        Activity rows = open(manage);
        // Unlike rows(...), which reads the data list, getItemCount counts every adapter item.
        assertEquals(0, list(rows.getWindow().getDecorView(), R.id.publish_work_imgs_rv).getAdapter().getItemCount());
    }

    @Test
    public void aDraftWithEmptyListsOpensAgainForEditing() throws Exception {
        ProjectManageActivity manage = manage();
        Activity publish = newProject(manage, R.id.collect_art_tv);
        // No ranges are given, so info(...) skips the range popup and the draft holds empty lists.
        info(publish, "只有名字");
        tap(publish.findViewById(R.id.finder_save_to_draft_tv));

        Activity edit = editDraft(manage);
        assertEquals("可完善", text(edit, R.id.finder_business_card));
        tap(edit.findViewById(R.id.finder_save_to_draft_tv));
        // Saving an edited draft updates it in place: the toast says updated, and the page still
        // holds one draft, not two.
        assertEquals("项目更新成功!", toast());
        View drafts = manage.getWindow().getDecorView();
        waitFor(() -> rows(drafts, R.id.pm_draft_rv) == 1);
    }

    @Test
    public void aCopiedProjectWithoutCardPublishesFromTheDrafts() throws Exception {
        signUp();
        // The project is created and passed through review on the server side, so it shows up on
        // the published page.
        reviewedProject(token, "园林书房");
        ProjectManageActivity manage = openManage();
        View published = ManageProjectsJobTest.page(manage, 0);
        waitFor(() -> rows(published, R.id.pm_pub_rv) == 1);
        tap(row(published, R.id.pm_pub_rv, 0, R.id.item_pmp_more_iv));
        tap(row(published, R.id.pm_pub_rv, 0, R.id.item_pmp_copy_tv));
        waitFor(() -> "存入成功!您可在个人中心-项目管理-草稿箱 查看".equals(toast()));

        View drafts = manage.getWindow().getDecorView();
        tap(manage.findViewById(R.id.pm_third_tv));
        waitFor(() -> rows(drafts, R.id.pm_draft_rv) == 1);
        // The multi-select menu item turns on check boxes, so one row can be ticked and published
        // from the drafts page.
        menu(manage.findViewById(R.id.base_filter_rl), R.id.menu_wm_multi);
        tap(row(drafts, R.id.pm_draft_rv, 0, R.id.item_pmp_check_layout));
        tap(manage.findViewById(R.id.pmd_publish_tv));
        waitFor(() -> rows(drafts, R.id.pm_draft_rv) == 0);
        JsonObject copy = project(token);
        assertEquals("园林书房", copy.get("item_name").getAsString());
        // vertu_type ["1"] is the value ProjectJob.project sends, carried over by the copy.
        assertEquals("[\"1\"]", copy.get("vertu_type").toString());
    }

    @Test
    public void anEditedProjectKeepsItsStoredPictures() throws Exception {
        signUp();
        reviewedProject(token, "园林书房");
        ProjectManageActivity manage = openManage();
        View published = ManageProjectsJobTest.page(manage, 0);
        waitFor(() -> rows(published, R.id.pm_pub_rv) == 1);
        tap(row(published, R.id.pm_pub_rv, 0, R.id.item_pmp_more_iv));
        tap(row(published, R.id.pm_pub_rv, 0, R.id.item_pmp_edit_tv));
        Activity edit = open(manage);
        tap(edit.findViewById(R.id.finder_project_info));
        Activity info = openForResult(edit);
        type(info, R.id.finder_pro_info_et, "园林书房二期");
        tap(info.findViewById(R.id.finder_project_info_tv));
        returned(info);
        tap(edit.findViewById(R.id.finder_publish_now_tv));
        waitFor(edit::isFinishing);

        JsonObject p = project(token);
        assertEquals("园林书房二期", p.get("item_name").getAsString());
        String files = Novate.mediaUrl(edit);
        // Keys sent at creation, e.g. "project2.png", come back prefixed by the media URL, so
        // editing kept the stored files rather than dropping or replacing them.
        assertEquals(files + "project2.png", p.get("poster").getAsString());
        assertEquals("[\"" + files + "project1.png\"]", p.get("site_img").toString());
        assertEquals("[\"" + files + "art2.png\"]", p.get("design_img").toString());
        assertEquals(files + "clip.mp4", p.get("item_video").getAsString());
    }

    /** Opens the only draft of the drafts page for editing. */
    private static Activity editDraft(ProjectManageActivity manage) throws Exception {
        tap(manage.findViewById(R.id.pm_third_tv));
        View root = manage.getWindow().getDecorView();
        // Waits for exactly one draft, then uses row 0's more menu to reach the edit action.
        waitFor(() -> rows(root, R.id.pm_draft_rv) == 1);
        tap(row(root, R.id.pm_draft_rv, 0, R.id.item_pmp_more_iv));
        tap(row(root, R.id.pm_draft_rv, 0, R.id.item_pmp_edit_tv));
        return open(manage);
    }

    /** The user's newest project waiting for review, as the publish screen takes it back. */
    private static JsonObject project(String token) throws Exception {
        // Takes element 0 of the user's status-0 list, then fetches that project in full by id
        // through the "id[]" field.
        int id = call("personal/get_item_list", "token", token, "status", "0").getAsJsonArray("data")
                .get(0).getAsJsonObject().get("id").getAsInt();
        return call("personal/get_item_by_id", "token", token, "id[]", String.valueOf(id))
                .getAsJsonArray("data").get(0).getAsJsonObject();
    }
}
