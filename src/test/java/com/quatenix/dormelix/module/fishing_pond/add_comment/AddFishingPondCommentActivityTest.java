/*
 * Signs in, opens AddFishingPondCommentActivity with the pond's id, name and thumbnail, and
 * submits twice. A three-character text is refused with a toast and the page stays open. After the
 * fourth star is tapped and a 21-character text entered, the second submit finishes the page.
 * PondCommentListActivity for the same pond must then list the review with its score.
 */
package com.quatenix.dormelix.module.fishing_pond.add_comment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.quatenix.dormelix.R;
import com.quatenix.dormelix.TestSupport;
import com.quatenix.dormelix.ui.fishingpond.comment.list.PondCommentListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.ApiServer;

/** Rating a pond: a review under 15 characters is refused; a longer one with its tapped stars is seen in the pond's comments. */
@RunWith(RobolectricTestRunner.class)
public class AddFishingPondCommentActivityTest {
    @Before
    public void startServer() throws Exception {
        TestSupport.freshStart();
        ApiServer.start();
    }

    @After
    public void stopServer() {
        ApiServer.stop();
    }

    @Test
    public void aReviewNeedsFifteenCharactersThenShowsInThePondsComments() throws Exception {
        TestSupport.signIn("13800000002");
        // as the pond page's comment button opens it
        Intent intent = new Intent().putExtra("pondId", "1").putExtra("pondName", "西溪野钓塘").putExtra("pondThumb", "");
        AddFishingPondCommentActivity page = Robolectric.buildActivity(AddFishingPondCommentActivity.class, intent).setup().get();
        View root = page.getWindow().getDecorView();
        // The pond name passed in the intent is the text this check finds on the page.
        assertTrue(TestSupport.texts(root).contains("西溪野钓塘"));

        ((EditText) page.findViewById(R.id.et_content)).setText("鱼很多");
        TestSupport.tapText(root, "提交");
        assertEquals("请填写点评，至少15字", ShadowToast.getTextOfLatestToast());
        // A refused review leaves the page open for another try.
        assertFalse(page.isFinishing());

        // Child index 3 is the fourth star of the rating bar.
        View fourthStar = ((ViewGroup) page.findViewById(R.id.ratingBar)).getChildAt(3);
        TestSupport.assertShown(fourthStar);
        fourthStar.performClick();
        // Four stars show "8 分", two points per star, written with a space before the unit on this
        // page.
        assertEquals("8 分", ((TextView) page.findViewById(R.id.tv_score)).getText().toString());
        ((EditText) page.findViewById(R.id.et_content)).setText("水质清澈，鲫鱼密度大，老板热情，停车方便。");
        Thread.sleep(1100); // the title bar's submit ignores a second tap within its debounce time
        TestSupport.tapShown(root, "提交");
        // The page finishes once the review is sent, and that is what is waited for.
        TestSupport.waitUntil("the review sent", page::isFinishing);

        // The list takes the id as "pond_id", while the form took "pondId"; both name pond "1".
        PondCommentListActivity comments = Robolectric.buildActivity(PondCommentListActivity.class,
                new Intent().putExtra("pond_id", "1")).setup().get();
        View list = comments.getWindow().getDecorView();
        TestSupport.waitUntil("the new review", () -> TestSupport.texts(list).contains("水质清澈，鲫鱼密度大，老板热情，停车方便。"));
        // The list writes the score as "8分", without the form's space.
        assertTrue(TestSupport.texts(list).contains("8分"));
    }
}
