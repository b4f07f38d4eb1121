/*
 * Signs a user in against the API server, requests their info, then opens CoinActivity and taps
 * its avatar. The check is that ShowHeaderPhotoFragment is added under its TAG and visible, that
 * its "url" argument is the user's avatar_big, and that its image view gets a controller and is
 * shown. The server is started before each test, and the user is logged out and the server stopped
 * after it.
 */
package com.quatenix.dormelix.common.view.showheader;

import static com.quatenix.dormelix.TestSupport.idle;
import static com.quatenix.dormelix.TestSupport.signIn;
import static com.quatenix.dormelix.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.quatenix.dormelix.Classes.Mine.coin.CoinActivity;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.TestSupport;
import com.quatenix.dormelix.common.userinfo.UserInfoHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The header photo viewer: a tap on the coin page's avatar opens the signed-in user's photo full screen over the page. */
@RunWith(RobolectricTestRunner.class)
public class ShowHeaderPhotoFragmentTest {
    @Before
    public void startServer() throws Exception {
        TestSupport.freshStart();
        server.ApiServer.start();
    }

    @After
    public void stopServer() {
        // Logging out clears the signed-in user so the next test does not begin signed in.
        UserInfoHelper.notifyLogout();
        server.ApiServer.stop();
    }

    @Test
    public void theAvatarOpensFullScreen() throws Exception {
        signIn("13800000001");
        UserInfoHelper.INSTANCE.requestUserInfo();
        // avatar_big is filled in by the info request; the url assertion below compares against
        // it, so it must be set first.
        waitUntil("the user's info", () -> UserInfoHelper.getUser().avatar_big != null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CoinActivity.class).putExtra("index", 0);
        CoinActivity page = Robolectric.buildActivity(CoinActivity.class, intent).setup().get();
        page.findViewById(R.id.user_avatar).performClick();
        // Lets any posted fragment transaction from the click run before the fragment is looked
        // up.
        idle();

        // Casting null is allowed, so a failed lookup reaches the assertion below instead of
        // failing here.
        ShowHeaderPhotoFragment photo = (ShowHeaderPhotoFragment) page.getSupportFragmentManager().findFragmentByTag(ShowHeaderPhotoFragment.TAG);
        assertTrue(photo != null && photo.isVisible());
        assertEquals(UserInfoHelper.getUser().avatar_big, photo.getArguments().getString("url"));
        // the photo is loaded once the viewer's data is set up (on a thread of its own)
        waitUntil("the photo's load", () -> photo.image.getController() != null);
        // isShown also needs every ancestor to be visible, so this checks the image is on screen,
        // not only created.
        assertTrue(photo.image.isShown());
    }
}
