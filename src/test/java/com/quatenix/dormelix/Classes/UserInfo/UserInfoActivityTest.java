/*
 * Tests another user's space and the user's own space, each time with 13800000001 signed in
 * against a fresh server. In the first test, following user 2 turns the button to 已关注 and raises
 * both the page's profile and the header's fans cell to 1. That test also checks the intents
 * started from the fans cell and from the 私信 button. In the second test the user's own space,
 * opened in edit mode, leads through the edit icon to the profile form. There the signature row
 * starts its editor with the user's own id.
 */
package com.quatenix.dormelix.Classes.UserInfo;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.quatenix.dormelix.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Another user's space: their name and counts show, and following them turns the button and counts a fan. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoActivityTest {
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
    public void followingAUserCountsAFan() throws Exception {
        TestSupport.signIn("13800000001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserInfoActivity.class)
                .putExtra("user_id", "2").putExtra("is_edit", false).putExtra("tab_index", 0);
        UserInfoActivity space = Robolectric.buildActivity(UserInfoActivity.class, intent).setup().get();
        TextView follow = space.getBinding().userHeader.followButton;
        // the layout's own word is + 关注: the space has loaded once the user's name shows
        TestSupport.waitUntil("the space", () -> "江边小李".contentEquals(space.getBinding().userHeader.username.getText()));
        // Before any follow, the button shows the layout's own word.
        assertEquals("+ 关注", follow.getText().toString());
        android.view.View root = space.getWindow().getDecorView();
        TestSupport.tapShown(root, "+ 关注");
        TestSupport.waitUntil("the follow", () -> "已关注".contentEquals(follow.getText()));
        // The profile the page holds already carries the new fans count, as the string "1", by the
        // time the button has turned.
        assertEquals("1", space.getProfile().user.fans);
        // the counts show in the header's cells
        TextView fansCell = space.getBinding().userHeader.fansCount.getCenterTopTextView();
        // The header cell updates apart from the button, so it gets its own wait.
        TestSupport.waitUntil("the fan counted", () -> "1".contentEquals(fansCell.getText()));
        TestSupport.assertShown(fansCell);
        TestSupport.assertShown(space.getBinding().userHeader.threadsCount.getCenterTopTextView());
        // the fans count opens the user's fans, 私信 the letters to them
        TestSupport.tapShown(root, "粉丝");
        Intent fans = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(com.quatenix.dormelix.Classes.follow.UserFollowAct.class.getName(), fans.getComponent().getClassName());
        // The fans cell opens the follow list with the user_follow_is_fan flag set, so that list
        // shows fans rather than followings.
        assertEquals(true, fans.getBooleanExtra("user_follow_is_fan", false));
        TestSupport.tapShown(root, "私信");
        Intent letters = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PrivateLetterActivity.class.getName(), letters.getComponent().getClassName());
        // to_uid carries the same id the space was opened with.
        assertEquals("2", letters.getStringExtra("to_uid"));
    }

    @Test
    public void onesOwnSpaceEditsTheSignatureItGave() throws Exception {
        TestSupport.signIn("13800000001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserInfoActivity.class)
                .putExtra("user_id", "1").putExtra("is_edit", true).putExtra("tab_index", 0);
        UserInfoActivity space = Robolectric.buildActivity(UserInfoActivity.class, intent).setup().get();
        TestSupport.waitUntil("the space", () -> space.getProfile() != null);
        // Idling after the profile arrives lets the header finish laying out before the icon is
        // looked up.
        TestSupport.idle();
        java.util.ArrayList<android.view.View> editButton = new java.util.ArrayList<>(); // an icon: its word is its description
        // FIND_VIEWS_WITH_CONTENT_DESCRIPTION makes the search match the icon's description rather
        // than any shown text.
        space.getWindow().getDecorView().findViewsWithText(editButton, "编辑资料", android.view.View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        TestSupport.assertShown(editButton.get(0));
        editButton.get(0).performClick();
        Intent edit = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        com.quatenix.dormelix.Classes.Mine.MyInfo.MyInfoActivity form = Robolectric.buildActivity(com.quatenix.dormelix.Classes.Mine.MyInfo.MyInfoActivity.class, edit).setup().get();
        // The form has loaded once the user's name shows in its views.
        TestSupport.waitUntil("the profile", () -> TestSupport.texts(form.getWindow().getDecorView()).contains("钓鱼老王"));
        TestSupport.idle();
        form.getBinding().mMivItemSignature.performClick();
        // The signature editor is started from the form activity itself, so the intent is read
        // from the form's shadow rather than the application's.
        assertEquals("1", org.robolectric.Shadows.shadowOf(form).getNextStartedActivity().getStringExtra("profile_id"));
    }
}
