/*
 * Drives ProjectManageActivity through an owner's projects with the helpers it inherits. One
 * project is made reviewed on the server, and two more are filled in and saved as local drafts,
 * which are then batch-published from the third tab. The test then approves every unpublished
 * project through the store, checks that the published tab lists three, and opens one for its
 * detail. Finally it batch-deletes two and confirms that the server keeps one published. Each step
 * waits on a list's row count because the lists load asynchronously, and each step depends on the
 * one before it.
 */
package com.example.lenovo.weart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.example.lenovo.weart.activity.ImportProjectActivity;
import com.example.lenovo.weart.activity.ProjectManageActivity;
import com.google.gson.JsonElement;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The owner's projects: local drafts, unpublished and published ones, batch edit, the
 * local rows and a published project's detail.
 */
public class ManageProjectsJobTest extends ProjectJob {

    @Test
    public void managesDraftsAndPublishedProjects() throws Exception {
        ProjectManageActivity manage = manage();
        // This project later appears as row 2 of the published tab and is the one opened for its
        // detail.
        reviewedProject(token, "园林书房");
        for (String name : new String[]{"山居客厅", "湖畔书房"}) {
            // Each pass opens a new project from the second_personal entry, fills in its info,
            // site photos and poster, and saves it as a draft, which finishes the publish screen.
            Activity publish = newProject(manage, R.id.second_personal_tv);
            info(publish, name, 0, 2);
            sitePhotos(publish, 0, 1);
            poster(publish, 2);
            tap(publish.findViewById(R.id.finder_save_to_draft_tv));
            assertTrue(publish.isFinishing());
        }

        // A long press on the third tab opens a screen listing the local rows, whose status text
        // holds each row's fields, such as the title.
        manage.findViewById(R.id.pm_third_tv).performLongClick();
        Activity rows = open(manage);
        assertEquals(2, list(rows.getWindow().getDecorView(), R.id.publish_work_imgs_rv).getAdapter().getItemCount());
        assertTrue(text(row(rows.getWindow().getDecorView(), R.id.publish_work_imgs_rv, 0, R.id.item_pmp_status))
                .contains("title='山居客厅'"));

        View root = manage.getWindow().getDecorView();
        tap(manage.findViewById(R.id.pm_third_tv));
        // Both saved drafts are listed, with the later one second.
        waitFor(() -> rows(root, R.id.pm_draft_rv) == 2);
        assertEquals("湖畔书房", text(row(root, R.id.pm_draft_rv, 1, R.id.item_pmp_title)));
        // Multi-select mode is turned on from the filter menu before rows can be checked;
        // publishing the two checked drafts empties the list.
        menu(manage.findViewById(R.id.base_filter_rl), R.id.menu_wm_multi);
        tap(row(root, R.id.pm_draft_rv, 0, R.id.item_pmp_check_layout));
        tap(row(root, R.id.pm_draft_rv, 1, R.id.item_pmp_check_layout));
        tap(manage.findViewById(R.id.pmd_publish_tv));
        waitFor(() -> rows(root, R.id.pm_draft_rv) == 0);
        assertEquals("项目发布成功,等待审核中...", toast());

        // Fragments are taken by position: 1 is the unpublished page and 0 the published one.
        View unpublished = page(manage, 1);
        tap(manage.findViewById(R.id.pm_second_tv));
        waitFor(() -> rows(unpublished, R.id.pm_pub_rv) == 2);
        assertEquals("待审核", text(row(unpublished, R.id.pm_pub_rv, 0, R.id.item_pmp_status)));
        // Every project with status 0 is approved in the store, so both newly published drafts
        // move to the published tab.
        for (JsonElement p : call("personal/get_item_list", "token", token, "status", "0").getAsJsonArray("data")) {
            store().reviewProject(p.getAsJsonObject().get("id").getAsInt(), true);
        }

        View published = page(manage, 0);
        tap(manage.findViewById(R.id.pm_first_tv));
        waitFor(() -> rows(published, R.id.pm_pub_rv) == 3);
        assertEquals("已发布", text(row(published, R.id.pm_pub_rv, 0, R.id.item_pmp_status)));
        // Child 0 of row 2 is tapped; the detail title shows it is the project reviewed first.
        tap(row(published, R.id.pm_pub_rv, 2, 0));
        Activity detail = open(manage);
        waitFor(() -> "园林书房".equals(text(detail.findViewById(R.id.apd_project_title))));
        assertEquals("120×80cm", text(detail.findViewById(R.id.apd_project_sec_size)));
        assertEquals("水墨", text(detail.findViewById(R.id.apd_project_sec_style)));
        // The detail pager has one page, and the play button reveals the video view.
        assertEquals(1, ((ViewPager) detail.findViewById(R.id.apd_project_detail_vp)).getAdapter().getCount());
        tap(detail.findViewById(R.id.apd_play_iv));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.apd_videoview).getVisibility());
        tap(detail.findViewById(R.id.apd_project_art_demand_arrow));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.apd_first_gone_ll).getVisibility());

        // Multi-select is used again on the published page; deleting rows 1 and 2 through the
        // confirm dialog leaves one row, and the server's published list agrees.
        menu(manage.findViewById(R.id.base_filter_rl), R.id.menu_wm_multi);
        tap(row(published, R.id.pm_pub_rv, 1, R.id.item_pmp_check_layout));
        tap(row(published, R.id.pm_pub_rv, 2, R.id.item_pmp_check_layout));
        tap(published.findViewById(R.id.pmp_delete_layout));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_sure_bt));
        waitFor(() -> rows(published, R.id.pm_pub_rv) == 1);
        assertEquals(1, call("personal/get_item_list", "token", token, "status", "1").getAsJsonArray("data").size());
    }

    @Test
    public void importTabsOpenTheirOwnPages() {
        ImportProjectActivity screen = launch(ImportProjectActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ImportProjectActivity.class));
        ViewPager pages = screen.findViewById(R.id.import_project_vp);
        click(screen, R.id.import_draft_tv);
        assertEquals(1, pages.getCurrentItem());
        click(screen, R.id.import_publist_tv);
        assertEquals(0, pages.getCurrentItem());
    }

    /** The view of the page at the position of project management's pager. */
    static View page(ProjectManageActivity manage, int position) {
        // Relies on the fragment manager listing the pager's fragments in page order, with no
        // other fragment before them.
        return manage.getSupportFragmentManager().getFragments().get(position).getView();
    }
}
