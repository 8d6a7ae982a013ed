/*
 * Tests the two-level art type tree. The first test reaches the picker from a new project's demand
 * screen, ticks children and a parent, and reads the id list the picker answers, then opens it a
 * second time. The second test adds a reviewed project of one child type and checks that filtering
 * the home preview by that child's parent finds it.
 */
package com.example.lenovo.weart;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.example.lenovo.weart.activity.MainActivity;
import com.example.lenovo.weart.adapter.ProjectPagerAdapter;
import com.example.lenovo.weart.bean.CustomerProjectBean;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * The rule of the two-level art type tree for projects: a ticked parent stands for all its
 * children, in the picker and in the projects' filter.
 */
public class ArtTypeTreeTest extends ProjectJob {

    /** Rows of the expanded tree: 绘画 (1) at 0 with 101 to 104, 雕塑 (2) at 5 with 201 to 203. */
    private static final int PAINTING = 0, CHINESE = 1, SCULPTURE = 5, STONE = 6, WOOD = 7, METAL = 8;

    @Test
    public void aTickedParentStandsForAllItsChildren() throws Exception {
        // The picker is two screens deep: the new project's art demand screen, then its type
        // field, each opened for a result.
        Activity publish = newProject(manage(), R.id.collect_art_tv);
        tap(publish.findViewById(R.id.finder_art_demand));
        Activity demand = openForResult(publish);
        tap(demand.findViewById(R.id.finder_art_type));
        Activity types = openForResult(demand);
        View root = types.getWindow().getDecorView();
        waitFor(() -> list(root, R.id.finder_art_type_rv).getAdapter() != null);
        // Ticking all three sculpture children (201, 202, 203) one by one is answered as the
        // parent 2. The first painting child plus the painting parent's own box gives 1, so the
        // answer is [2, 1].
        tapChild(root, STONE);
        tapChild(root, WOOD);
        tapChild(root, METAL);
        tapChild(root, CHINESE);
        tap(row(root, R.id.finder_art_type_rv, PAINTING, R.id.expand_type_check_iv));
        tap(types.findViewById(R.id.finder_art_type_finish));
        assertEquals(Arrays.asList(2, 1), picked(types));
        // The pick goes back to the demand screen before its type field is opened again.
        returned(types);

        tap(demand.findViewById(R.id.finder_art_type));
        Activity again = openForResult(demand);
        View root2 = again.getWindow().getDecorView();
        waitFor(() -> list(root2, R.id.finder_art_type_rv).getAdapter() != null);
        // In the second picker 1 comes back without a tap, from the earlier pick, and tapping 木雕
        // adds its own id 202, giving [1, 202].
        tapChild(root2, WOOD);
        tap(again.findViewById(R.id.finder_art_type_finish));
        assertEquals(Arrays.asList(1, 202), picked(again));
    }

    @Test
    public void aParentFilterFindsTheProjectsOfItsChildren() throws Exception {
        signUp();
        // The new project carries only the child type 201 and is reviewed so it can be listed. The
        // reviewed project 园林书房 must stay out of the filtered result.
        int stone = Integer.parseInt(call("seek/add_item", "token", token, "type", "1", "item_name", "石雕庭院",
                "poster", "project2.png", "item_start_time", "1924992000", "item_end_time", "1938038400",
                "item_owner", "赵先生", "vertu_num", "1", "size", "2m", "vertu_type[]", "201")
                .get("data").getAsString());
        store().reviewProject(stone, true);
        reviewedProject(token, "园林书房");
        MainActivity main = start(1);
        Activity home = homeProjects(main);
        tap(home.findViewById(R.id.ahp_preview_layout));
        Activity preview = open(home);
        View root = preview.getWindow().getDecorView();
        waitFor(() -> list(root, R.id.project_filter_rv).getAdapter() != null);
        // Row 2 of the filter list is tapped at its level-two view. Waiting for exactly two pages
        // waits for the preview to reload with the filtered projects.
        tap(row(root, R.id.project_filter_rv, 2, R.id.item_artwork_level_two));
        ViewPager pages = preview.findViewById(R.id.preview_vp);
        waitFor(() -> pages.getAdapter().getCount() == 2);
        // The titles are compared as a set, so the order of the two pages does not matter.
        Set<String> titles = new HashSet<>(Arrays.asList(title(pages, 0), title(pages, 1)));
        // 雕塑 (2) finds the project of 石雕 (201) and the data file's project of 雕塑 itself.
        assertEquals(new HashSet<>(Arrays.asList("石雕庭院", "滨江住宅样板间软装")), titles);
    }

    /** The name of the project that the preview's page shows. */
    private static String title(ViewPager pages, int position) {
        // Each page's fragment carries its CustomerProjectBean serialized under data inside the
        // bundle argument.
        Bundle args = ((ProjectPagerAdapter) pages.getAdapter()).getItem(position).getArguments().getBundle("bundle");
        return ((CustomerProjectBean) args.getSerializable("data")).getItem_name();
    }

    private static void tapChild(View root, int row) {
        tap(row(root, R.id.finder_art_type_rv, row, R.id.item_arttype_level_two));
    }

    private static ArrayList<Integer> picked(Activity types) {
        // The ticked ids the picker finished with, a parent standing for all its children, under
        // data in the result's bundle.
        return shadowOf(types).getResultIntent().getBundleExtra("bundle").getIntegerArrayList("data");
    }
}
