/*
 * Tests the project screens: one user publishes a reviewed project, then a second sign-up browses
 * as another user. The test walks the home project pager, the preview of open projects with
 * follow, join and the type filter, and the detail screen reached from the art tab. Following is
 * checked against the server's attention list of type 1. Joining is checked by the project id
 * carried in the started intent.
 */
package com.example.lenovo.weart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.lenovo.weart.activity.MainActivity;
import com.example.lenovo.weart.adapter.ProjectPagerAdapter;
import com.example.lenovo.weart.bean.ArtTypeLevelTwo;
import com.example.lenovo.weart.fragment.CustomFragmentPagerAdapter;
import com.example.lenovo.weart.fragment.ProjectFragment;

import org.junit.Test;

import java.util.List;

/**
 * Browsing the home projects and the projects open to join, their details, follow, join
 * and chat.
 */
public class BrowseProjectsJobTest extends ProjectJob {

    @Test
    public void browsesFollowsAndJoinsAProject() throws Exception {
        signUp();
        // The project made by the first sign-up is the one later shown in the preview and the art
        // tab.
        int id = reviewedProject(token, "园林书房");
        signUp();
        MainActivity main = start(1);
        Activity home = homeProjects(main);
        ViewPager homePages = home.findViewById(R.id.ahp_vp);
        // The home pager holds two project pages.
        waitFor(() -> homePages.getAdapter().getCount() == 2);
        View first = ((CustomFragmentPagerAdapter) homePages.getAdapter()).getItem(0).getView();
        assertEquals("湖畔酒店大堂艺术陈设", text(first, R.id.home_project_title_tv));
        tap(home.findViewById(R.id.ahp_right_arrow));
        // The right arrow moves the pager to page 1.
        assertEquals(1, homePages.getCurrentItem());

        tap(home.findViewById(R.id.ahp_preview_layout));
        Activity preview = open(home);
        ViewPager pages = preview.findViewById(R.id.preview_vp);
        waitFor(() -> pages.getAdapter().getCount() > 0);
        View page = ((ProjectFragment) ((ProjectPagerAdapter) pages.getAdapter()).getItem(0)).getView();
        assertEquals("园林书房", text(page, R.id.project_title));
        assertEquals("120×80cm", text(page, R.id.project_sec_size));
        // The project's detail pager in the preview holds two pages.
        assertEquals(2, ((ViewPager) page.findViewById(R.id.project_detail_vp)).getAdapter().getCount());
        tap(page.findViewById(R.id.project_collect));
        waitFor(() -> call("personal/get_user_attention", "token", token, "type", "1")
                .getAsJsonArray("data").size() == 1);
        tap(page.findViewById(R.id.project_join));
        tapInPopup(R.id.publish_new);
        // Publishing from the join popup passes the id as an int extra named `projectId`.
        assertEquals(id, nextStarted(preview).getIntExtra("projectId", 0));
        // 酒店, the first project type, filters too: one open project is a hotel.
        View drawer = preview.getWindow().getDecorView();
        List<?> filters = ((BaseQuickAdapter<?, ?>) list(drawer, R.id.project_filter_rv).getAdapter()).getData();
        // The loop skips entries that are not level-two chips. If no chip matches, it runs past
        // the end and the test fails.
        int hotel = 0;
        while (!(filters.get(hotel) instanceof ArtTypeLevelTwo && "酒店".equals(((ArtTypeLevelTwo) filters.get(hotel)).getContent()))) {
            hotel++;
        }
        tap(row(drawer, R.id.project_filter_rv, hotel, R.id.item_artwork_level_two));
        // The type filter leaves one open project.
        waitFor(() -> pages.getAdapter().getCount() == 1);

        tap(main.findViewById(R.id.tab_art_ll));
        View root = main.getWindow().getDecorView();
        // The art tab's list shows the one project.
        waitFor(() -> rows(root, R.id.fragment_art_want_rv) == 1);
        tap(row(root, R.id.fragment_art_want_rv, 0, 0));
        Activity detail = open(main);
        waitFor(() -> text(detail, R.id.pgd_project_title).equals("园林书房"));
        assertEquals("120×80cm", text(detail, R.id.pgd_project_sec_size));
        assertEquals(1, ((ViewPager) detail.findViewById(R.id.pgd_project_detail_vp)).getAdapter().getCount());
        tap(detail.findViewById(R.id.pgd_play_iv));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.pgd_videoview).getVisibility());
        tap(detail.findViewById(R.id.pgd_project_ask));
        // The ask button starts a screen whose class name contains "MQ".
        assertTrue(nextStarted(detail).getComponent().getClassName().contains("MQ"));
        tap(detail.findViewById(R.id.pgd_project_join));
        tapInPopup(R.id.import_work_ll);
        Intent importing = nextStarted(detail);
        // Importing from this screen passes the id as a string extra, unlike the int at 390.
        assertEquals(String.valueOf(id), importing.getStringExtra("id"));
        tap(detail.findViewById(R.id.pgd_project_collect));
        waitFor(() -> call("personal/get_user_attention", "token", token, "type", "1")
                .getAsJsonArray("data").size() == 0);
    }
}
