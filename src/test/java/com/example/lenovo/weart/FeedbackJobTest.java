/*
 * Walks from the profile tab through settings to the feedback screen. There it types padded text,
 * adds two of three album pictures and submits. Once the screen is finishing and shows the success
 * toast, the store must hold one feedback entry for the signed-in id. The entry has the trimmed
 * text first, then two file keys, both present among the store's uploaded files.
 */
package com.example.lenovo.weart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.widget.ListView;

import com.example.lenovo.weart.activity.FeedbackActivity;
import com.example.lenovo.weart.activity.MainActivity;
import com.example.lenovo.weart.activity.SettingActivity;
import com.example.lenovo.weart.utils.Sp;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * Feedback with text and two pictures, from the settings screen.
 */
public class FeedbackJobTest extends SignedInScreenTest {

    @Test
    public void feedbackGoesToTheServerWithItsPictures() throws Exception {
        MainActivity main = signIn(newMobile(), 0).get();
        click(main, R.id.tab_5_ll);
        click(main, R.id.mine_setting_rl);
        SettingActivity setting = launch(shadowOf(main).getNextStartedActivity());
        click(setting, R.id.setting_feedback_ll);
        FeedbackActivity feedback = launch(shadowOf(setting).getNextStartedActivity());

        // Three pictures exist, so choosing indexes 0 and 2 adds two of them, and the counter then
        // reads 2.
        picture("a.png");
        picture("b.png");
        picture("c.png");
        type(feedback, R.id.feedback_et, "  分享按钮太小  ");
        addFromAlbum(feedback, 0);
        addFromAlbum(feedback, 2);
        assertEquals("2", text(feedback, R.id.feedback_pic_number));

        click(feedback, R.id.feedback_commi_tv);
        waitFor(feedback::isFinishing);
        assertEquals("意见提交成功", toast());
        List<List<String>> stored = store().feedbackOf(Sp.getSp("user").getInt("id"));
        assertEquals(1, stored.size());
        assertEquals("分享按钮太小", stored.get(0).get(0));
        assertEquals(3, stored.get(0).size());
        // subList(1, 3) holds the two picture keys that follow the text.
        assertTrue(store().fileKeys().containsAll(stored.get(0).subList(1, 3)));
    }

    /**
     * Taps the add cell after the pictures, chooses the album and picks one picture. (The picker
     * may be in single mode: other screens set it so.)
     */
    private static void addFromAlbum(FeedbackActivity feedback, int picture) {
        RecyclerView pictures = feedback.findViewById(R.id.feedback_imag_rv);
        // The add cell is the adapter's last row, so it moves along as pictures are added.
        row(pictures, pictures.getAdapter().getItemCount() - 1).performClick();
        ListView choices = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_select_lv);
        // Position 1, id 1, of the dialog's list is clicked. That is the album entry, which opens
        // the picker.
        choices.performItemClick(null, 1, 1);
        pick(feedback, shadowOf(feedback).getNextStartedActivity(), picture);
    }
}
