/*
 * Tests that project management keeps filters per page. The filter chip lists (pm_filter_rv,
 * pm_demandType_filter) sit on the activity root and are shared by the pages. Their checked state
 * is therefore read from the adapter data as the test switches pages.
 */
package com.example.lenovo.weart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.lenovo.weart.activity.ProjectManageActivity;
import com.example.lenovo.weart.bean.SimpleFilterTextBean;

import org.junit.Test;

/**
 * The rule of project filters: each page of project management keeps its own filters; a chip applies to
 * the page on show, and the chips show that page's choice again when it comes back.
 */
public class ProjectFiltersTest extends ProjectJob {

    @Test
    public void eachPageKeepsItsOwnFilters() throws Exception {
        signUp();
        // Two reviewed projects go to the published page: 甲 with item type 1 and 乙 with item type
        // 0. 丙 stays unreviewed.
        store().reviewProject(project(token, "甲 住宅", 1, 1), true);
        store().reviewProject(project(token, "乙 酒店", 2, 0), true);
        project(token, "丙 住宅", 3, 1);
        ProjectManageActivity manage = openManage();
        View root = manage.getWindow().getDecorView();
        View published = ManageProjectsJobTest.page(manage, 0);
        View unpublished = ManageProjectsJobTest.page(manage, 1);
        waitFor(() -> rows(published, R.id.pm_pub_rv) == 2);

        // Chip 1 of pm_filter_rv keeps only 甲, the item-type-1 row, out of 甲 and 乙.
        tap(row(root, R.id.pm_filter_rv, 1, 0));
        waitFor(() -> rows(published, R.id.pm_pub_rv) == 1);
        assertEquals("甲 住宅", text(row(published, R.id.pm_pub_rv, 0, R.id.item_pmp_title)));

        tap(manage.findViewById(R.id.pm_second_tv));
        // On the unpublished page, the chip shows unchecked because that page has no filter of its
        // own.
        assertFalse(chip(root, R.id.pm_filter_rv, 1));
        settle();
        assertEquals(1, rows(unpublished, R.id.pm_pub_rv));
        // 丙 has demand 3, so demand chip 1 leaves the unpublished list empty.
        tap(row(root, R.id.pm_demandType_filter, 1, 0));
        waitFor(() -> rows(unpublished, R.id.pm_pub_rv) == 0);

        tap(manage.findViewById(R.id.pm_first_tv));
        // Back on the published page, its own chip is checked again and the demand chip from the
        // other page is not.
        assertTrue(chip(root, R.id.pm_filter_rv, 1));
        assertFalse(chip(root, R.id.pm_demandType_filter, 1));
        waitFor(() -> rows(published, R.id.pm_pub_rv) == 1);
        assertEquals("甲 住宅", text(row(published, R.id.pm_pub_rv, 0, R.id.item_pmp_title)));
    }

    /**
     * Reads the chip's isChecked flag from the adapter's data bean, not from the row view, so it
     * holds whether or not the row is bound.
     */
    private static boolean chip(View root, int listId, int position) {
        return ((SimpleFilterTextBean) ((BaseQuickAdapter<?, ?>) list(root, listId).getAdapter())
                .getData().get(position)).isChecked();
    }
}
