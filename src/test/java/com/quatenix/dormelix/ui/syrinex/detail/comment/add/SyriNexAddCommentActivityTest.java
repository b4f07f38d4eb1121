/*
 * Drives the comment form for one shop: the shop's id, name and picture arrive as intent extras,
 * and the name shows in the header. The test submits once without a score and once with one, to
 * check both the refusal and the result handed back. The score comes from the star bar rather than
 * a typed field, so the star tap has to come before the second submit.
 */
package com.quatenix.dormelix.ui.syrinex.detail.comment.add;

import com.quatenix.dormelix.TestSupport;
import static com.quatenix.dormelix.TestSupport.tapText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.quatenix.dormelix.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The shop comment form, as the shop's detail opens it: a score from the stars is required; the comment goes back to the caller. */
@RunWith(RobolectricTestRunner.class)
public class SyriNexAddCommentActivityTest {
    @org.junit.Before
    public void freshStart() {
        TestSupport.freshStart();
    }


    @Test
    public void aRatedCommentGoesBackWithItsScoreAndAnUnratedOneIsRefused() {
        Intent intent = new Intent().putExtra("shop_id", "1").putExtra("shop_name", "西湖渔具店").putExtra("shop_thumb", "");
        SyriNexAddCommentActivity page = Robolectric.buildActivity(SyriNexAddCommentActivity.class, intent).setup().get();
        View root = page.getWindow().getDecorView();
        assertEquals("西湖渔具店", ((TextView) page.findViewById(R.id.tv_name)).getText().toString());

        // No star has been tapped yet, so the score is unset; submit raises the toast and the page
        // stays open.
        tapText(root, "提交");
        assertEquals("请给钓具店打分", ShadowToast.getTextOfLatestToast());
        assertFalse(page.isFinishing());

        // Child index 2 is the third star, and the page turns that tap into a score of 6.
        View thirdStar = ((android.view.ViewGroup) page.findViewById(R.id.ratingBar)).getChildAt(2);
        TestSupport.assertShown(thirdStar);
        thirdStar.performClick();
        assertEquals("6 分", ((TextView) page.findViewById(R.id.tv_score)).getText().toString());
        ((EditText) page.findViewById(R.id.et_content)).setText("鱼饵新鲜");
        TestSupport.tapShown(root, "提交");
        assertTrue(page.isFinishing());
        // The comment goes back through the activity result, so the caller reads score,
        // starContent and content from the result intent.
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        Intent result = shadowOf(page).getResultIntent();
        assertEquals(6, result.getIntExtra("score", 0));
        // The star string has ten marks, filled up to the score: 6 ★ followed by 4 ☆.
        assertEquals("★★★★★★☆☆☆☆", result.getStringExtra("starContent"));
        assertEquals("鱼饵新鲜", result.getStringExtra("content"));
    }
}
