/*
 * Opens the avatar page with a url extra that points at the local server. It then checks the Glide
 * request kept as the image view's tag, to see that Glide was asked to load that url into the
 * view.
 */
package com.quatenix.dormelix.Classes.Mine.MyInfo;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.quatenix.dormelix.R;
import com.quatenix.dormelix.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The avatar full size: the page loads the picture its opener (a user space's avatar) hands it as "url". */
@RunWith(RobolectricTestRunner.class)
public class UserAvatarDetailActivityTest {
    @Before
    public void startServer() throws Exception {
        TestSupport.freshStart();
        server.ApiServer.start();
    }

    @After
    public void stopServer() {
        server.ApiServer.stop();
    }

    @Test
    public void showsTheAvatarItIsHanded() {
        String url = System.getProperty(server.ApiServer.BASE_PROPERTY) + "/upload/user_avatar/2.jpg";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserAvatarDetailActivity.class).putExtra("url", url);
        UserAvatarDetailActivity page = Robolectric.buildActivity(UserAvatarDetailActivity.class, intent).setup().get();
        View image = page.findViewById(R.id.image);
        Object request = image.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
        // The request's text names its model, and matching "[model=" + url + "," pins the exact
        // URL, so a longer URL with the same start would fail.
        assertTrue(String.valueOf(request), String.valueOf(request).contains("[model=" + url + ","));
    }
}
