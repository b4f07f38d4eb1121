/*
 * Reaches SurveySelect2Activity the way the app does. Survey2Activity is launched with survey_id 2
 * and waited on until it finishes, and the intent it started is checked to name the several-answer
 * page, then replayed into it. Two options are answered through their picker windows, and the rows
 * are checked to show the picked answer each. The title is checked to lie above the 完成 button, and
 * 完成 saves; the page finishing is taken as the save completing.
 */
package com.quatenix.dormelix.ui.survey.select;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.quatenix.dormelix.R;
import com.quatenix.dormelix.TestSupport;
import com.quatenix.dormelix.common.userinfo.UserInfoHelper;
import com.quatenix.dormelix.ui.survey.Survey2Activity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A survey's several-answer page: each option's answer is picked, shown in its row, and the page's answers are saved. */
@RunWith(RobolectricTestRunner.class)
public class SurveySelect2ActivityTest {
    @Before
    public void setUp() throws Exception {
        TestSupport.freshStart();
        server.ApiServer.start();
        TestSupport.signIn("13800000001");
    }

    @After
    public void tearDown() {
        UserInfoHelper.notifyLogout();
        server.ApiServer.stop();
    }

    @Test
    public void eachOptionsPickedAnswerIsShownAndSaved() {
        Survey2Activity survey = Robolectric.buildActivity(Survey2Activity.class,
                new Intent(RuntimeEnvironment.getApplication(), Survey2Activity.class).putExtra("survey_id", "2")).setup().get();
        TestSupport.waitUntil("the survey's pages", survey::isFinishing);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Comparing class names first means a launcher that started some other page fails here,
        // instead of that page's intent being built into the wrong activity.
        assertEquals(SurveySelect2Activity.class.getName(), next.getComponent().getClassName());
        SurveySelect2Activity page = Robolectric.buildActivity(SurveySelect2Activity.class, next).setup().get();
        View root = page.getWindow().getDecorView();
        assertTrue(TestSupport.texts(root).contains("你常用哪些钓法？"));

        TestSupport.tapText(root, "台钓");
        TestSupport.tapWindowText("确定"); // the picker's first answer, 经常
        TestSupport.tapText(root, "路亚");
        TestSupport.tapWindowText("确定");
        // Counts the texts equal to 经常: with two options answered there must be exactly two, one
        // per row, and fewer means a row did not take its answer.
        assertEquals(java.util.Arrays.asList("经常", "经常"), java.util.Arrays.asList(
                TestSupport.texts(root).stream().filter("经常"::equals).toArray()));
        // getLocationInWindow fills [x, y], and only index 1, the y, is compared; for example, a
        // title at y 120 and 完成 at y 900 pass, while a layout that pushes the title below the
        // button fails.
        int[] title = new int[2], done = new int[2];
        TestSupport.findText(root, "你常用哪些钓法？").getLocationInWindow(title);
        TestSupport.findText(root, "完成").getLocationInWindow(done);
        assertTrue("the title sits above 完成", title[1] < done[1]);
        TestSupport.tapShown(root, "完成");
        // As elsewhere, the page finishing after 完成 stands for the answers having been saved.
        TestSupport.waitUntil("the answers saved", page::isFinishing);
    }
}
