/*
 * Walks SurveyActivity through whole surveys against the local server, opening it directly with a
 * survey_id extra. Survey 3 starts with a single-choice page and moves to a several-answer page,
 * while survey 2 starts with the several-answer page. On that page, tapping an option opens a
 * picker window where 确定 takes its first answer. 完成 saves, and the activity finishing marks the
 * save. Each test signs in first and teardown signs out, as the user lives in statics.
 */
package com.quatenix.dormelix.ui.survey;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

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

/** The fragment survey: its pages one after another (a single-choice page, then a several-answer page), the answers saved at the end. */
@RunWith(RobolectricTestRunner.class)
public class SurveyActivityTest {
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

    /**
     * Builds and sets up the activity in one go; the survey content still loads afterwards, so
     * callers wait on a question title before tapping.
     */
    private static SurveyActivity open(String surveyId) {
        return Robolectric.buildActivity(SurveyActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SurveyActivity.class).putExtra("survey_id", surveyId)).setup().get();
    }

    @Test
    public void theChoicePageLeadsToTheSeveralAnswerPageAndBothAreSaved() {
        SurveyActivity survey = open("3");
        View root = survey.getWindow().getDecorView();
        TestSupport.waitUntil("the first page", () -> TestSupport.findText(root, "你多久钓一次鱼？") != null);
        TestSupport.tapText(root, "每月");
        // 下一步 moves on within the same activity, so the second question is awaited on the same
        // root rather than on a new activity.
        TestSupport.tapText(root, "下一步");
        TestSupport.waitUntil("the second page", () -> TestSupport.findText(root, "你常钓哪些鱼？") != null);
        TestSupport.tapText(root, "鲫鱼");
        TestSupport.tapWindowText("确定"); // the picker's first answer, 经常
        // The picked answer is written back into the option's row in the main window, which is why
        // it shows among root's texts.
        assertTrue(TestSupport.texts(root).contains("经常"));
        TestSupport.tapText(root, "完成");
        TestSupport.waitUntil("the answers saved", survey::isFinishing);
    }

    @Test
    public void aSurveyThatBeginsWithASeveralAnswerPageShowsThatPage() {
        SurveyActivity survey = open("2");
        View root = survey.getWindow().getDecorView();
        TestSupport.waitUntil("the first page", () -> TestSupport.findText(root, "你常用哪些钓法？") != null);
        TestSupport.tapText(root, "台钓");
        // Each option gets its own picker, and each is answered in turn before 完成 is tapped.
        TestSupport.tapWindowText("确定");
        TestSupport.tapText(root, "路亚");
        TestSupport.tapWindowText("确定");
        TestSupport.tapText(root, "完成");
        TestSupport.waitUntil("the answers saved", survey::isFinishing);
    }
}
