/*
 * Follows one draft through three screens against the local API server with a signed-in user. The
 * post editor, opened in a TempContainerActivity for forum 2, gets a title and body and is left
 * through cancel and then the confirm button, which keeps a draft. The drafts box, opened through
 * the common-link handler, has an edit button that starts FailureProActivity, whose fields must
 * hold the same text. Both editors are destroyed once used, so their timed auto-save cannot write
 * into later tests.
 */
package com.quatenix.dormelix.Classes.Common.upload;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.quatenix.dormelix.Classes.TempContainerActivity;
import com.quatenix.dormelix.Classes.draft.DraftListActivity;
import com.quatenix.dormelix.Classes.publishmsg.PublishMsgFragment;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

/** The draft/failed-upload screen: a saved post's draft, edited from the drafts box, reopens its editor filled in. */
@RunWith(RobolectricTestRunner.class)
public class FailureProActivityTest {
    @Before
    public void setUp() throws Exception {
        TestSupport.freshStart();
        server.ApiServer.start();
        TestSupport.signIn("13800000001");
    }

    @After
    public void tearDown() {
        server.ApiServer.stop();
        // Saves a null user after each test, undoing the signIn from setUp.
        UserInfoHelper.saveUser(null);
    }

    @Test
    public void anEditedDraftReopensTheEditorWithItsText() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        Bundle args = new Bundle();
        args.putString("forum_id", "2");
        // The "forum_id" argument reaches PublishMsgFragment through the container's bundle; the
        // start is only recorded, and the next line builds the activity from it.
        TempContainerActivity.startContainer(from, PublishMsgFragment.class, args);
        // Kept as a controller rather than the activity, so the editor can be taken through pause,
        // stop and destroy later.
        ActivityController<TempContainerActivity> editing = Robolectric.buildActivity(TempContainerActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        TestSupport.idle();
        View root = editing.get().getWindow().getDecorView();
        ((EditText) TestSupport.find(root, R.id.etArticleTitle)).setText("草稿：清晨水库");
        ((EditText) TestSupport.find(root, R.id.article_edit)).setText("雾很大，鱼口轻。");
        ShadowSystemClock.advanceBy(Duration.ofSeconds(6)); // past the auto-save, so leaving asks to keep a draft
        TestSupport.find(root, R.id.post_titlebar_tv_cancel).performClick();
        // The confirm button is looked up across windows, since the keep-draft prompt is not part
        // of the editor's decor view.
        TestSupport.windowView(R.id.btn_ok).performClick();
        TestSupport.idle();
        // the closed editor is taken down, and with it its auto-save, which ticks on the wall clock and would save
        // the post again into whatever test runs 30 s later
        editing.pause().stop().destroy();
        // Opens the drafts box the way a banner link does, by its "drafts" type; the start lands
        // in the application's record for the next line.
        FishCommLinkUtil.getInstance(from).bannerClick(new CommLinkModel("drafts", "", "草稿箱"));
        DraftListActivity drafts = Robolectric.buildActivity(DraftListActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        TestSupport.idle();
        // Taps the first msg_edit found, which is this test's draft as long as the box holds just
        // that one.
        TestSupport.find(drafts.getWindow().getDecorView(), R.id.msg_edit).performClick();

        // This start is read from the drafts activity itself rather than from the application,
        // because that page is the one that launches it.
        ActivityController<FailureProActivity> reopening = Robolectric.buildActivity(FailureProActivity.class, shadowOf(drafts).getNextStartedActivity()).setup();
        TestSupport.idle();
        View reopened = reopening.get().getWindow().getDecorView();
        assertEquals("草稿：清晨水库", ((EditText) TestSupport.find(reopened, R.id.etArticleTitle)).getText().toString());
        assertEquals("雾很大，鱼口轻。", ((EditText) TestSupport.find(reopened, R.id.article_edit)).getText().toString());
        reopening.pause().stop().destroy(); // its editor's auto-save goes with it
    }
}
