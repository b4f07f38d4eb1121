/*
 * Checks two profile editors reached through the FishCommLinkUtil link targets edit_good_at and
 * edit_about_me, for the signed-in seed user. openEditor follows a link from a bare activity,
 * waits until the link has started an activity, and builds the requested editor from that intent.
 * Each test saves a value and waits for the editor to finish. It then opens the editor a second
 * time, so that the value has to come back from the server.
 */
package com.quatenix.dormelix.Classes.Mine.MyInfo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.quatenix.dormelix.R;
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

/** 擅长钓法 and 关于我 (the edit_good_at and edit_about_me links): each editor opens with the user's profile items and keeps what is saved. */
@RunWith(RobolectricTestRunner.class)
public class ProfileExtrasEditorsTest {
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

    /** Follows the link as a banner does and opens the editor it starts, once the user's space has given its items. */
    private static <T extends Activity> T openEditor(String target, Class<T> editor) {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        FishCommLinkUtil.getInstance(from).bannerClick(new CommLinkModel(target, "", ""));
        // peekNextStartedActivity leaves the intent in place, so the wait can look for it without
        // using it up; getNextStartedActivity then takes it.
        TestSupport.waitUntil("the editor", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return Robolectric.buildActivity(editor, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
    }

    @Test
    public void aChosenFishingMethodIsKept() {
        UpdateGoodAtActivity editor = openEditor("edit_good_at", UpdateGoodAtActivity.class);
        View root = editor.getWindow().getDecorView();
        TestSupport.waitUntil("the methods", () -> TestSupport.findText(root, "路亚") != null);
        // 路亚 is selected first; 保存 then sends that selection.
        TestSupport.tapText(root, "路亚");
        TestSupport.tapText(root, "保存");
        TestSupport.waitUntil("the editor to close", editor::isFinishing);
        UpdateGoodAtActivity again = openEditor("edit_good_at", UpdateGoodAtActivity.class);
        // A single selected item, 路亚, shows that only the tapped method was saved and read back.
        assertEquals(1, again.selectedItems.size());
        assertEquals("路亚", ((com.quatenix.dormelix.Classes.Mine.MyInfo.model.ProfileItem) again.selectedItems.get(0)).name);
    }

    @Test
    public void theFishingInfoIsKept() {
        UpdatePersonalFishingInfoActivity editor = openEditor("edit_about_me", UpdatePersonalFishingInfoActivity.class);
        ((EditText) editor.findViewById(R.id.mFishingAgeEditText)).setText("5");
        TestSupport.tapText(editor.getWindow().getDecorView(), "保存");
        TestSupport.waitUntil("the editor to close", editor::isFinishing);
        UpdatePersonalFishingInfoActivity again = openEditor("edit_about_me", UpdatePersonalFishingInfoActivity.class);
        assertEquals("5", ((EditText) again.findViewById(R.id.mFishingAgeEditText)).getText().toString());
    }
}
