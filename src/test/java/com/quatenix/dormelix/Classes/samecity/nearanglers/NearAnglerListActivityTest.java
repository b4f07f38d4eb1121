/*
 * Signs in a user, opens the nearby-anglers list against the local API server, and checks that the
 * list shows another angler but not the signed-in user. It then taps that angler's follow button
 * and checks two places: the row's model and the follow list the server itself returns. The server
 * is started before and stopped after each test, with the signed-in user cleared first.
 */
package com.quatenix.dormelix.Classes.samecity.nearanglers;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.quatenix.dormelix.R;
import com.quatenix.dormelix.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Nearby anglers: the other anglers near the user show, and following one counts at the backend. */
@RunWith(RobolectricTestRunner.class)
public class NearAnglerListActivityTest {
    @Before
    public void startServer() throws Exception {
        TestSupport.freshStart();
        server.ApiServer.start();
    }

    @After
    public void stopServer() {
        com.quatenix.dormelix.common.userinfo.UserInfoHelper.notifyLogout(); // the app keeps its user in statics across tests
        server.ApiServer.stop();
    }

    @Test
    public void followingANearbyAnglerCountsAtTheBackend() throws Exception {
        // followsOf1 reads the follows of user_id 1, so the final check holds only if this sign-in
        // acts as that user.
        TestSupport.signIn("13800000001");
        NearAnglerListActivity page = Robolectric.buildActivity(NearAnglerListActivity.class).setup().get();
        View root = page.getWindow().getDecorView();
        // The list fills only after the server answers, so every lookup below waits for the name
        // first.
        TestSupport.waitUntil("the nearby angler", () -> TestSupport.findText(root, "江边小李") != null);
        assertFalse("not the user themself", TestSupport.texts(root).contains("钓鱼老王"));
        View row = TestSupport.findText(root, "江边小李");
        while (row.getId() != R.id.user_follow_item_layout) row = (View) row.getParent();
        View follow = row.findViewById(R.id.user_follow_btn); // its art tells the relation
        TestSupport.assertShown(follow);
        follow.performClick();
        // Takes the adapter's first item to be the angler tapped above; its relation is polled
        // because the follow request completes asynchronously.
        NearAnglerModel angler = (NearAnglerModel) page.adapter.getData().get(0);
        TestSupport.waitUntil("the row shown as followed", () -> angler.relation == 2);
        assertTrue("the backend holds the follow", followsOf1().contains("江边小李"));
    }

    /**
     * Reads the server's own follow endpoint at the base address the server puts in a system
     * property, and returns the raw body, so the check is a substring match on the name.
     */
    private static String followsOf1() throws java.io.IOException {
        return TestSupport.read(System.getProperty(server.ApiServer.BASE_PROPERTY) + "/app/relation/follows?user_id=1");
    }
}
