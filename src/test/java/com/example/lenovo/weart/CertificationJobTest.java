/*
 * Drives an artist's certification from start to end. A signed-in user of type 1 opens the
 * certification form from the profile screen, fills and commits it, and the done screen's button
 * returns to MainActivity on its HomeFragment. The test then reads the stored attestation back
 * from the server. It checks each field and compares every stored image byte for byte with its
 * picked file. Last, it watches the profile's status text move from its unsent state to pending
 * and then to passed once the store approves the review.
 */
package com.example.lenovo.weart;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import com.example.lenovo.weart.activity.MainActivity;
import com.example.lenovo.weart.net.api.AppUser;
import com.example.lenovo.weart.utils.Sp;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

/** An artist certifies, from the profile tab through the form's screens to review. */
public class CertificationJobTest extends ArtistJobBase {

    @Test
    public void artistCertifiesAndProfileReadsTheState() throws Exception {
        JsonObject me = signIn("新人");
        // The type is set in two places, the "user" preferences and AppUser, so both read 1 before
        // the profile screen is built.
        Sp.getSp("user").putInt("user_type", 1);
        AppUser.getInstance().setType(1);
        File[] files = pickerImages(3);
        Activity main = mine();
        waitFor(() -> "未发布认证".equals(text(main, R.id.mine_certficate_status)));
        click(main, R.id.mine_ysjrz);
        Activity form = launch(nextStarted(main));
        // Picked files 0 and 1 end up as the two work images and file 2 as the award image. The
        // asserts below check this by comparing bytes.
        fillForm(form, new int[]{0, 1}, 2);
        click(form, R.id.ic_commit_tv);
        Activity done = launch(nextStarted(form));
        click(done, R.id.acg_enter_main_bt);
        Intent home = nextStarted(done);
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("HomeFragment", home.getStringExtra("toWhichFragment"));

        JsonObject cert = post("personal/get_attestation_info", "token", me.get("token").getAsString())
                .getAsJsonObject("data");
        assertEquals("李新", cert.get("truename").getAsString());
        assertEquals("[\"3\",\"401\"]", cert.get("domain").toString());
        assertEquals("[\"1\"]", cert.get("intelligence").toString());
        assertEquals("301", cert.get("work_style").getAsString());
        JsonArray workImg = cert.getAsJsonArray("work_img");
        assertEquals(2, workImg.size());
        for (int i = 0; i < 2; i++) {
            assertArrayEquals(Files.readAllBytes(files[i].toPath()), get(workImg.get(i).getAsString()));
        }
        assertArrayEquals(Files.readAllBytes(files[2].toPath()),
                get(cert.getAsJsonArray("award_img").get(0).getAsString()));

        Activity pending = mine();
        waitFor(() -> "审核中".equals(text(pending, R.id.mine_certficate_status)));
        // The review is approved through the store, not the app. mine() is called again after each
        // change so that a newly built profile screen reads the status anew.
        store().reviewAttestation(me.get("id").getAsInt(), true);
        Activity passed = mine();
        waitFor(() -> "认证通过".equals(text(passed, R.id.mine_certficate_status)));
    }
}
