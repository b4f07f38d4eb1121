/*
 * Tests the drafts box. saveAndOpenDrafts signs in, types a post in the publishing editor, leaves
 * it through the save dialog, takes the editor down, and opens the drafts box through its link.
 * Each test then checks one behaviour: the row and its reopening, deleting a row, or the shown
 * save time. State passes through the app database: saving writes an UploadTable row, the list
 * reads it, and the last test edits that row directly before it refreshes. The fixed screen
 * qualifiers keep the height checks on the row repeatable.
 */
package com.quatenix.dormelix.Classes.draft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.dbflow5.config.FlowManager;
import com.dbflow5.query.SQLite;
import com.quatenix.common.customview.AppCommPressButton;
import com.quatenix.dormelix.Classes.Common.upload.FailureProActivity;
import com.quatenix.dormelix.common.database.main.MainDBManager;
import com.quatenix.dormelix.common.database.main.UploadTable;
import com.quatenix.dormelix.Classes.TempContainerActivity;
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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

/** Drafts: a post left with "save" is listed in the drafts box, and editing it there reopens the draft. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class DraftListActivityTest {
    /**
     * Only the server starts here; the fresh start and sign-in happen inside saveAndOpenDrafts,
     * before the draft is written.
     */
    @Before
    public void startServer() throws Exception {
        server.ApiServer.start();
    }

    @After
    public void stopServer() {
        server.ApiServer.stop();
        // The helper leaves the user signed in, so the user is cleared here for the tests that
        // follow.
        UserInfoHelper.saveUser(null);
    }

    /** Types a post in the editor and leaves it with "save", then opens the drafts box as its route does. */
    private static DraftListActivity saveAndOpenDrafts(String title) throws Exception {
        // A fresh start comes before anything is typed, so the draft is written into a reset app.
        TestSupport.freshStart();
        TestSupport.signIn("13800000001");
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        Bundle args = new Bundle();
        // The editor gets its forum through the same argument bundle a real caller passes, and is
        // hosted in TempContainerActivity.
        args.putString("forum_id", "2");
        TempContainerActivity.startContainer(from, PublishMsgFragment.class, args);
        ActivityController<TempContainerActivity> editing = Robolectric.buildActivity(TempContainerActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        // Idling lets the hosted fragment finish creating its views before the title and body
        // fields are looked up.
        TestSupport.idle();
        View root = editing.get().getWindow().getDecorView();
        ((EditText) TestSupport.find(root, R.id.etArticleTitle)).setText(title);
        ((EditText) TestSupport.find(root, R.id.article_edit)).setText("白条很多。");
        // leaving more than 5 s after the last auto-save asks whether to keep a draft
        ShadowSystemClock.advanceBy(Duration.ofSeconds(6));
        // Cancel does not leave at once; it opens a dialog in its own window, and its ok button
        // chooses to keep the draft.
        TestSupport.find(root, R.id.post_titlebar_tv_cancel).performClick();
        TestSupport.windowView(R.id.btn_ok).performClick();
        // Idling lets the save finish before the editor is torn down.
        TestSupport.idle();
        // the closed editor is taken down, and with it its auto-save, which ticks on the wall clock and would save
        // the post again into whatever test runs 30 s later
        editing.pause().stop().destroy();

        // The drafts box is opened through its "drafts" link rather than by building the activity
        // directly, so the route is tested too.
        FishCommLinkUtil.getInstance(from).bannerClick(new CommLinkModel("drafts", "", "草稿箱"));
        DraftListActivity drafts = Robolectric.buildActivity(DraftListActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        // Idling lets the list read the saved draft before the page is returned.
        TestSupport.idle();
        return drafts;
    }

    @Test
    public void aSavedPostIsListedAndReopens() throws Exception {
        DraftListActivity drafts = saveAndOpenDrafts("草稿：傍晚溪流");
        View list = drafts.getWindow().getDecorView();
        // The texts are passed as the assertion message, so a failure prints what the page showed.
        assertTrue(TestSupport.texts(list).toString(), TestSupport.texts(list).contains("草稿：傍晚溪流"));

        // the row is as high as its content, and its 编辑 shows
        View row = (View) TestSupport.find(list, R.id.msg_title).getParent();
        // A height above zero shows the row was laid out; under half the window rules out a row
        // stretched to fill the list.
        assertTrue(row.getHeight() > 0 && row.getHeight() < list.getHeight() / 2);
        AppCommPressButton edit = (AppCommPressButton) TestSupport.find(list, R.id.msg_edit);
        assertEquals("编辑", edit.getTextView().getText().toString());
        assertTrue(edit.getWidth() > 0 && edit.getHeight() > 0);
        edit.performClick();
        // The edit button starts its activity from the drafts activity, so the intent is read from
        // that activity's shadow.
        Intent reopened = shadowOf(drafts).getNextStartedActivity();
        assertEquals(FailureProActivity.class.getName(), reopened.getComponent().getClassName());
        // The reopened page receives the whole draft row under "data", and its params still
        // contain the typed title.
        UploadTable draft = reopened.getParcelableExtra("data");
        assertTrue(draft.getParams(), draft.getParams().contains("草稿：傍晚溪流"));
    }

    @Test
    public void aDeletedDraftLeavesTheList() throws Exception {
        DraftListActivity drafts = saveAndOpenDrafts("草稿：待删");
        View list = drafts.getWindow().getDecorView();
        assertTrue(TestSupport.texts(list).toString(), TestSupport.texts(list).contains("草稿：待删"));
        View row = TestSupport.findText(list, "草稿：待删");
        while (TestSupport.find(row, R.id.msg_del) == null) row = (View) row.getParent();
        TestSupport.find(row, R.id.msg_del).performClick();
        // Deleting asks for confirmation in a separate window, and the row goes only after the
        // confirm is tapped.
        TestSupport.tapWindowText("确定");
        // The list is read again without a refresh, so the row must be removed from the shown list
        // right away.
        assertFalse(TestSupport.texts(list).toString(), TestSupport.texts(list).contains("草稿：待删"));
    }

    @Test
    public void aDraftSavedAtNoonShowsItsHour() throws Exception {
        DraftListActivity drafts = saveAndOpenDrafts("草稿：午间");
        // Reads back the draft row the helper saved, so its save time can be set to a known value.
        UploadTable saved = SQLite.select().from(UploadTable.class).querySingle(MainDBManager.getDatabaseWrapper());
        // A full date with seconds is stored; the expected text shows it as month-day hour:minute,
        // without the year or seconds.
        saved.setLastdate("2026-06-01 12:30:00");
        FlowManager.getModelAdapter(UploadTable.class).update(saved, MainDBManager.getDatabaseWrapper());
        // The row was changed behind the list, so the list must be reloaded before the new time
        // can show.
        drafts.refreshDrafts();
        TestSupport.idle();
        View list = drafts.getWindow().getDecorView();
        assertTrue(TestSupport.texts(list).toString(), TestSupport.texts(list).contains("06-01 12:30"));
    }
}
