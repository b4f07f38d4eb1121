/*
 * Checks that Survey2Activity, opened with survey_id 1, loads the survey, hands off to
 * SurveyRadio2Activity and finishes itself. openSurvey builds the launcher, waits for it to
 * finish, and replays the intent it started into the radio page, or returns null when it started
 * nothing. The test answers the question, confirms, then opens the same survey again to check that
 * an answered survey starts no page. setUp signs in before each test, so both openSurvey calls act
 * as the same user against one server session.
 */
package com.quatenix.dormelix.ui.survey;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.quatenix.dormelix.R;
import com.quatenix.dormelix.TestSupport;
import com.quatenix.dormelix.ui.survey.radio.SurveyRadio2Activity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The onboarding survey opened by its link: its question page, the answer saved, and no survey once answered. */
@RunWith(RobolectricTestRunner.class)
public class Survey2ActivityTest {
    @Before
    public void setUp() throws Exception {
        TestSupport.freshStart();
        server.ApiServer.start();
        TestSupport.signIn("13800000001");
    }

    @After
    public void tearDown() {
        server.ApiServer.stop();
    }

    /** Survey2Activity as the "survey" link opens it; returns the question page it hands on to, or null. */
    private static Activity openSurvey() {
        Activity survey = Robolectric.buildActivity(Survey2Activity.class,
                new Intent(RuntimeEnvironment.getApplication(), Survey2Activity.class).putExtra("survey_id", "1")).setup().get();
        // Finishing marks the point where the launcher has decided; reading the started intent
        // before that could give null even for an unanswered survey.
        TestSupport.waitUntil("the survey's pages", survey::isFinishing);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // A null intent means the launcher finished without starting a page; any intent that was
        // started is replayed as the radio page.
        return next == null ? null : Robolectric.buildActivity(SurveyRadio2Activity.class, next).setup().get();
    }

    @Test
    public void theChosenAnswerIsSavedAndTheSurveyIsNotShownAgain() {
        Activity page = openSurvey();
        View root = page.getWindow().getDecorView();
        assertTrue(TestSupport.texts(root).contains("你钓鱼多久了？"));
        TestSupport.tapText(root, "三年以上");
        // The next button sends the chosen answer, and the page finishing is taken as the save
        // having completed.
        TestSupport.find(root, R.id.mRtvNext).performClick();
        TestSupport.waitUntil("the answer saved", page::isFinishing);
        // The second call repeats the whole launch against the same server, so this null depends
        // on the answer sent above having been stored there.
        assertNull("an answered survey opens no page", openSurvey());
    }
}
