/*
 * Checks under Robolectric, against a local API server, that the tackle shop page's 我点评的 tab lists
 * the first test account's comments. The test taps the tab, waits for a comment's text, then
 * checks for the name of the shop it was left on.
 */
package com.quatenix.dormelix.Classes.Mine.comment;

import static com.quatenix.dormelix.TestSupport.tapText;
import static com.quatenix.dormelix.TestSupport.texts;
import static com.quatenix.dormelix.TestSupport.waitUntil;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.quatenix.dormelix.TestSupport;
import com.quatenix.dormelix.common.userinfo.UserInfoHelper;
import com.quatenix.dormelix.Classes.Mine.ixrario.MyIxraRioActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** My reviews of tackle shops: the 我点评的 tab lists the signed-in user's comments with what they were on. */
@RunWith(RobolectricTestRunner.class)
public class IxraRioCommentFragmentTest {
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
        // Unlike the pond test, the first account is signed in here, and the comment text awaited
        // below belongs to it.
        TestSupport.signIn("13800000001");
        MyIxraRioActivity page = Robolectric.buildActivity(MyIxraRioActivity.class).setup().get();
        View root = page.getWindow().getDecorView();
        tapText(root, "我点评的");
        // The wait ends once this comment text appears; the shop's name must then be present as
        // well.
        waitUntil("the user's comments", () -> texts(root).contains("竿子种类多"));
        assertTrue(texts(root).toString(), texts(root).contains("钱塘钓具行"));
    }
}
