/*
 * Drives one project publish end to end through the UI helpers of ProjectJob, then reads the
 * stored project back from the server to check each field. A business card made by a direct call
 * feeds the card picker. Each sub-screen (card, art demand with its type tree, artist demand with
 * its aptitude list) is opened for a result from the publish screen and handed back before the
 * next one opens, so the publish screen holds every part when publish is tapped. The token from
 * signUp is shared by the UI session and the direct calls.
 */
package com.example.lenovo.weart;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Activity;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * A project owner publishes a project with its info, pictures, business card and demands;
 * the pictures go up through the upload stand-in and the project waits for review.
 */
public class PublishProjectJobTest extends ProjectJob {

    @Test
    public void publishesAProjectWithItsParts() throws Exception {
        signUp();
        // The card is created on the server first so the card picker below has exactly one row to
        // wait for and pick.
        call("personal/add_business_card", "token", token, "title", "公司名片", "front_pic", "art1.png",
                "back_pic", "art2.png", "status", "1");
        Activity publish = newProject(openManage(), R.id.third_company_tv);
        info(publish, "江边茶室", 1, 4);
        sitePhotos(publish, 0, 1);
        poster(publish, 2);

        tap(publish.findViewById(R.id.finder_business_card));
        Activity cards = openForResult(publish);
        View cardList = cards.getWindow().getDecorView();
        // The list fills asynchronously, so waiting for one row keeps the tap from landing before
        // the card has loaded.
        waitFor(() -> rows(cardList, R.id.businesscard_rv) == 1);
        tap(row(cardList, R.id.businesscard_rv, 0, R.id.item_bc_checked_layout));
        // Hands the picker's result back to the publish screen; without it the card would not
        // reach the project and business_card_name would not match.
        returned(cards);

        tap(publish.findViewById(R.id.finder_art_demand));
        Activity demand = openForResult(publish);
        tap(demand.findViewById(R.id.finder_art_type));
        Activity types = openForResult(demand);
        View tree = types.getWindow().getDecorView();
        // The type tree is set up only after its data loads, so its rows exist once the adapter is
        // attached.
        waitFor(() -> list(tree, R.id.finder_art_type_rv).getAdapter() != null);
        // Expanding the first group makes its level-two rows part of the list, so position 6 below
        // lands on one of them; the server then stores the pick as the two ids checked in
        // vertu_type.
        tap(row(tree, R.id.finder_art_type_rv, 0, R.id.expand_type_check_iv));
        tap(row(tree, R.id.finder_art_type_rv, 6, R.id.item_arttype_level_two));
        tap(types.findViewById(R.id.finder_art_type_finish));
        returned(types);
        type(demand, R.id.finder_art_number_et, "3");
        type(demand, R.id.fad_size_et, "2m×1m");
        tap(demand.findViewById(R.id.finder_art_save_tv));
        returned(demand);

        tap(publish.findViewById(R.id.finder_artist_demand));
        Activity artist = openForResult(publish);
        tap(artist.findViewById(R.id.finder_artist_demand_aptitude));
        Activity aptitude = openForResult(artist);
        tap(row(aptitude.getWindow().getDecorView(), R.id.finder_artist_aptitude_rv, 1, 0));
        tap(aptitude.findViewById(R.id.finder_aritis_aptitude_finish));
        returned(aptitude);
        type(artist, R.id.finder_artist_demand_style, "水墨");
        tap(artist.findViewById(R.id.finder_artist_save_tv));
        returned(artist);

        tap(publish.findViewById(R.id.finder_publish_now_tv));
        // The publish screen finishes only after its request has gone through, so the toast and
        // server reads must wait for it.
        waitFor(publish::isFinishing);
        assertEquals("项目发布成功,等待审核中...", toast());

        // The fresh account has only this project, so the first entry of the status 0 list is the
        // one just published; its id then fetches the full record.
        JsonObject listed = call("personal/get_item_list", "token", token, "status", "0")
                .getAsJsonArray("data").get(0).getAsJsonObject();
        JsonObject p = call("personal/get_item_by_id", "token", token, "id[]", listed.get("id").getAsString())
                .getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("江边茶室", p.get("item_name").getAsString());
        assertEquals(3, p.get("type").getAsInt());
        assertEquals("杭州", p.get("item_address").getAsString());
        assertEquals(1, p.get("item_type").getAsInt());
        assertEquals(1, p.get("item_style").getAsInt());
        assertEquals("[\"1\",\"4\"]", p.get("item_service").toString());
        assertEquals("王先生", p.get("item_owner").getAsString());
        assertEquals("公司名片", p.get("business_card_name").getAsString());
        assertEquals("[\"1\",\"201\"]", p.get("vertu_type").toString());
        assertEquals("3", p.get("vertu_num").getAsString());
        assertEquals("2m×1m", p.get("size").getAsString());
        assertEquals("[\"1\"]", p.get("artist_qualification").toString());
        assertEquals("水墨", p.get("writing_style").getAsString());
        JsonArray site = p.getAsJsonArray("site_img");
        assertArrayEquals(picture("a.png"), served(site.get(0).getAsString()));
        assertArrayEquals(picture("b.png"), served(site.get(1).getAsString()));
        assertArrayEquals(picture("c.png"), served(p.get("poster").getAsString()));
        // Distinct URLs show that each site photo was uploaded separately rather than one file
        // being stored twice.
        assertNotEquals(site.get(0), site.get(1));
    }

    private byte[] picture(String name) throws Exception {
        return Files.readAllBytes(new File(pictures, name).toPath());
    }

    /**
     * Downloads a stored picture with a new client; try-with-resources closes the response after
     * its body has been read fully into bytes.
     */
    private static byte[] served(String url) throws Exception {
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            return response.body().bytes();
        }
    }
}
