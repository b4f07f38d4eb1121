/*
 * Checks under Robolectric, against a local API server, that the pond page's 我点评的 tab shows the
 * signed-in user's comments. The second test account is used. After tapping the tab, the test
 * waits for one comment's text and then looks for the pond it was left on.
 */
package com.quatenix.dormelix.Classes.Mine.comment;

import static com.quatenix.dormelix.TestSupport.tapText;
import static com.quatenix.dormelix.TestSupport.texts;
import static com.quatenix.dormelix.TestSupport.waitUntil;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.quatenix.dormelix.TestSupport;
import com.quatenix.dormelix.common.userinfo.UserInfoHelper;
import com.quatenix.dormelix.Classes.Mine.fishfarm.MyFishFarmActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** My reviews of ponds: the 我点评的 tab lists the signed-in user's comments with what they were on. */
@RunWith(RobolectricTestRunner.class)
public class FishFarmsCommentFragmentTest {
    @Before
    public void setUp() throws Exception {
        TestSupport.freshStart();
        server.ApiServer.start();
    }

    @After
    public void tearDown() {
        UserInfoHelper.notifyLogout();
        server.ApiServer.stop();
    }

    @Test
    public void listsTheUsersComments() throws Exception {
        // The second account is signed in here, and the comment text awaited below belongs to it.
        TestSupport.signIn("13800000002");
        MyFishFarmActivity page = Robolectric.buildActivity(MyFishFarmActivity.class).setup().get();
        View root = page.getWindow().getDecorView();
        // The comments are looked for only after this tab is tapped.
        tapText(root, "我点评的");
        waitUntil("the user's comments", () -> texts(root).contains("鲫鱼个体不错，早上口最好，周末人多。"));
        // The pond's name shows with the comment, naming what it was left on.
        assertTrue(texts(root).toString(), texts(root).contains("西溪野钓塘"));
    }
}
