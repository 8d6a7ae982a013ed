/*
 * Checks the rules behind artist certification against the art type picker and the certification
 * form. The picker test taps parent and child rows of the type tree. It reads the picker's answer
 * from its result bundle to see how choices merge and where the limit of ten refuses a tap. The
 * upload tests count the form's "Upload image" lines under the qiniu log tag to learn how many
 * images a commit sent. They read the attestation back to compare stored images with the picked
 * files, first on a plain submission, then after a rejection and a resubmission.
 */
package com.example.lenovo.weart;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.example.lenovo.weart.activity.ArtTypeActivity;
import com.example.lenovo.weart.activity.ArtistCertGuoduActivity;
import com.example.lenovo.weart.activity.IdentityCertificationActivity;
import com.example.lenovo.weart.net.api.AppUser;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

/** The rules the artist certification rests on: art type choice, and images uploaded before the form. */
public class CertificationRulesTest extends ArtistJobBase {

    @Test
    public void artTypesKeepTheLimitAndAParentOrItsChildren() throws Exception {
        signIn("选型");
        ArtTypeActivity screen = launch(ArtTypeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ArtTypeActivity.class));
        RecyclerView tree = screen.findViewById(R.id.finder_art_type_rv);
        waitFor(() -> tree.getAdapter() != null && tree.getAdapter().getItemCount() > 0);

        for (int id : new int[]{101, 102, 103, 104}) {
            tapChild(tree, indexOf(tree, id), R.id.item_arttype_level_two);
        }
        tapChild(tree, indexOf(tree, 2), R.id.expand_type_check_iv);
        tapChild(tree, indexOf(tree, 201), R.id.item_arttype_level_two);
        // The four taps on 101 to 104 come back as the single id 1. Tapping 201 after its parent 2
        // leaves only 201, so the answer is [1, 201].
        assertEquals(Arrays.asList(1, 201), chosen(screen));

        for (int id : new int[]{202, 301, 302, 401, 402, 501, 502, 6}) {
            // Ids below 100 are tapped on the parent's check icon, the others on the level-two
            // row. After these eight taps ten ids are chosen: 1, 201, 202, 301, 302, 401, 402,
            // 501, 502 and 6.
            tapChild(tree, indexOf(tree, id), id < 100 ? R.id.expand_type_check_iv : R.id.item_arttype_level_two);
        }
        tapChild(tree, indexOf(tree, 503), R.id.item_arttype_level_two);
        assertEquals("超出最大可选数量10个", toast());
        // With ten chosen, the parent 4 is refused as well, even though 401 and 402 are among the
        // ten.
        tapChild(tree, indexOf(tree, 4), R.id.expand_type_check_iv);
        assertEquals("超出最大可选数量10个", toast());
        // Tapping the chosen 202 again drops the count from ten to nine. 203 then fits and is
        // appended last, and 202 is gone from the answer's order.
        tapChild(tree, indexOf(tree, 202), R.id.item_arttype_level_two);
        tapChild(tree, indexOf(tree, 203), R.id.item_arttype_level_two);
        assertEquals(Arrays.asList(1, 201, 301, 302, 401, 402, 501, 502, 6, 203), chosen(screen));
    }

    @Test
    public void imagesAreUploadedInOrderBeforeTheFormIsPosted() throws Exception {
        JsonObject me = signIn("传图");
        File[] files = pickerImages(5);
        Activity form = launch(IdentityCertificationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), IdentityCertificationActivity.class));
        // Files 0 to 3 go to the work images and file 4 to the award, so a full commit uploads
        // five images.
        fillForm(form, new int[]{0, 1, 2, 3}, 4);

        byte[] second = Files.readAllBytes(files[1].toPath());
        // The second file's bytes are kept and the file removed, so one picked image can no longer
        // be read. The commit then logs four upload lines, and no next screen is started.
        Files.delete(files[1].toPath());
        // Clearing the log makes uploadsLogged count only the lines of the commit that follows.
        ShadowLog.clear();
        click(form, R.id.ic_commit_tv);
        waitFor(() -> uploadsLogged() == 4);
        assertEquals(0, post("personal/get_attestation_info", "token", me.get("token").getAsString())
                .get("code").getAsInt());
        assertNull(shadowOf(form).getNextStartedActivity());

        // The bytes are written back. The second commit then logs five lines, so all five images
        // are uploaded again, not only the one that failed. The stored work images still follow
        // the pick order 0 to 3.
        Files.write(files[1].toPath(), second);
        ShadowLog.clear();
        click(form, R.id.ic_commit_tv);
        Intent next = nextStarted(form);
        assertEquals(ArtistCertGuoduActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(5, uploadsLogged());
        JsonObject cert = post("personal/get_attestation_info", "token", me.get("token").getAsString())
                .getAsJsonObject("data");
        JsonArray work = cert.getAsJsonArray("work_img");
        assertEquals(4, work.size());
        for (int i = 0; i < 4; i++) {
            assertArrayEquals(Files.readAllBytes(files[i].toPath()), get(work.get(i).getAsString()));
        }
        JsonArray award = cert.getAsJsonArray("award_img");
        assertEquals(1, award.size());
        assertArrayEquals(Files.readAllBytes(files[4].toPath()), get(award.get(0).getAsString()));
    }

    @Test
    public void aResubmissionKeepsTheImagesAlreadyStoredAndUploadsOnlyNewOnes() throws Exception {
        JsonObject me = signIn("重来");
        AppUser.getInstance().setType(1);
        File[] files = pickerImages(4);
        Activity form = launch(IdentityCertificationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), IdentityCertificationActivity.class));
        fillForm(form, new int[]{0, 1}, 2);
        click(form, R.id.ic_commit_tv);
        // The transition screen's intent is only taken off the queue here. The first attestation
        // is read right after the commit, before the review.
        nextStarted(form);
        JsonObject first = attestation(me);
        // Passing false rejects the review, so the profile shows the rejected status and the form
        // reopens with the name it was sent with.
        store().reviewAttestation(me.get("id").getAsInt(), false);

        Activity main = mine();
        waitFor(() -> "审核未通过".equals(text(main, R.id.mine_certficate_status)));
        click(main, R.id.mine_ysjrz);
        Activity again = launch(nextStarted(main));
        assertEquals("李新", text(again, R.id.artist_cert_name));
        click(again, R.id.artist_cert_living_city_enter);
        Intent started = nextStarted(again);
        Activity cities = launch(started);
        RecyclerView hot = cities.findViewById(R.id.hot_city_rv);
        waitFor(() -> hot.getAdapter().getItemCount() > 0);
        // Each sub-screen is launched from the form's started intent, used, then handed with that
        // intent to finishInto. Here hot city row 2 is the one chosen.
        tapRow(hot, 2);
        finishInto(again, started, cities);
        click(again, R.id.cert_aptitude_enter);
        started = nextStarted(again);
        Activity level = launch(started);
        click(level, R.id.finder_aritis_aptitude_finish);
        finishInto(again, started, level);
        click(again, R.id.cert_design_enter);
        started = nextStarted(again);
        Activity fields = launch(started);
        RecyclerView tree = fields.findViewById(R.id.create_field_rv);
        waitFor(() -> tree.getAdapter() != null && tree.getAdapter().getItemCount() > 0);
        // Only the parent 2 is checked, which is why the resubmitted domain reads ["2"].
        tapChild(tree, indexOf(tree, 2), R.id.expand_type_check_iv);
        click(fields, R.id.create_field_finish);
        finishInto(again, started, fields);
        click(again, R.id.cert_workshow_enter);
        started = nextStarted(again);
        Activity work = launch(started);
        // Three images are picked on the work screen, one more than the two first sent.
        pickImages(work, work.findViewById(R.id.work_img_rv), 3);
        click(work, R.id.work_show_finish);
        finishInto(again, started, work);

        ShadowLog.clear();
        click(again, R.id.ic_commit_tv);
        assertEquals(ArtistCertGuoduActivity.class.getName(), nextStarted(again).getComponent().getClassName());
        // A single upload line: work entries 0 and 1 equal the first attestation's, so the two
        // stored images are reused as they were. Only the new third image, files[3], is sent. The
        // award entry is unchanged.
        assertEquals(1, uploadsLogged());
        JsonObject second = attestation(me);
        JsonArray work2 = second.getAsJsonArray("work_img");
        assertEquals(3, work2.size());
        JsonArray work1 = first.getAsJsonArray("work_img");
        assertEquals(work1.get(0), work2.get(0));
        assertEquals(work1.get(1), work2.get(1));
        assertArrayEquals(Files.readAllBytes(files[3].toPath()), get(work2.get(2).getAsString()));
        assertEquals(first.get("award_img"), second.get("award_img"));
        assertEquals("[\"2\"]", second.get("domain").toString());
    }

    /** A rejected form opens filled in as it was sent, and is sent again as it stands. */
    @Test
    public void aRejectedFormIsSentAgainAsItWasFilledIn() throws Exception {
        JsonObject me = signIn("照旧");
        AppUser.getInstance().setType(1);
        pickerImages(3);
        Activity form = launch(IdentityCertificationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), IdentityCertificationActivity.class));
        fillForm(form, new int[]{0, 1}, 2);
        click(form, R.id.ic_commit_tv);
        nextStarted(form);
        store().reviewAttestation(me.get("id").getAsInt(), false);

        Activity main = mine();
        waitFor(() -> "审核未通过".equals(text(main, R.id.mine_certficate_status)));
        click(main, R.id.mine_ysjrz);
        Activity again = launch(nextStarted(main));
        // Committing at once, with no field touched, still reaches the transition screen.
        click(again, R.id.ic_commit_tv);
        assertEquals(ArtistCertGuoduActivity.class.getName(), nextStarted(again).getComponent().getClassName());
    }

    private static JsonObject attestation(JsonObject user) throws Exception {
        return post("personal/get_attestation_info", "token", user.get("token").getAsString()).getAsJsonObject("data");
    }

    /** The upload outcomes the form has logged so far. */
    private static int uploadsLogged() {
        int count = 0;
        // Only qiniu lines whose message starts with "Upload image" are counted, so other lines
        // under that tag leave the number unchanged.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("qiniu")) {
            count += item.msg.startsWith("Upload image") ? 1 : 0;
        }
        return count;
    }

    /** What the art type screen answers on finish. */
    private static ArrayList<Integer> chosen(Activity screen) {
        // The finish button is clicked on every call. A second call therefore reads the choice as
        // it stands then, which is how the test reads the answer twice.
        click(screen, R.id.finder_art_type_finish);
        // The answer is an Integer list under "data" inside the result intent's "bundle" extra.
        Bundle bundle = shadowOf(screen).getResultIntent().getBundleExtra("bundle");
        return bundle.getIntegerArrayList("data");
    }
}
