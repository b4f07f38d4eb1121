/*
 * Tests the signature editor through the edit_personal_desc link, for the signed-in seed user.
 * openEditor follows the link from a bare activity and builds the editor from the intent the link
 * starts. The test checks that the field starts empty, saves a new signature with the app bar's
 * right text, and expects the next opening to show it.
 */
package com.quatenix.dormelix.Classes.Mine.MyInfo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.quatenix.dormelix.TestSupport;
import com.quatenix.dormelix.common.userinfo.UserInfoHelper;
import com.quatenix.dormelix.common.util.common_link.CommLinkModel;
import com.quatenix.dormelix.common.util.common_link.FishCommLinkUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** 个性签名, through the edit_personal_desc link: the saved signature is what the editor shows the next time it opens. */
@RunWith(RobolectricTestRunner.class)
public class UpdatePersonalSignatureActivityTest {
    @Before
    public void startServer() throws Exception {
        TestSupport.freshStart();
        server.ApiServer.start();
        TestSupport.signIn("13800000001");
    }

    @After
    public void stopServer() {
        UserInfoHelper.notifyLogout();
        server.ApiServer.stop();
    }

    /** Follows the link as a banner does and opens the editor it starts, once the user's space has given its profile item. */
    private static UpdatePersonalSignatureActivity openEditor() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        FishCommLinkUtil.getInstance(from).bannerClick(new CommLinkModel("edit_personal_desc", "", "个性签名"));
        // The intent is only peeked inside the wait, so it stays available for
        // getNextStartedActivity below.
        TestSupport.waitUntil("the editor", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return Robolectric.buildActivity(UpdatePersonalSignatureActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
    }

    @Test
    public void theSavedSignatureIsKept() {
        UpdatePersonalSignatureActivity editor = openEditor();
        // An empty field at first means the later value can only have come from this save.
        assertEquals("", editor.contentEdit().getText().toString());
        editor.contentEdit().setText("周末去水库");
        // The save action is the app bar's right-hand text, reached through its delegate.
        editor.getAppBarView().getDelegate().rightTextView.performClick();
        TestSupport.waitUntil("the editor to close", editor::isFinishing);
        // A newly opened editor loads the signature again, so this checks the stored value and not
        // the old field's text.
        assertEquals("周末去水库", openEditor().contentEdit().getText().toString());
    }
}
