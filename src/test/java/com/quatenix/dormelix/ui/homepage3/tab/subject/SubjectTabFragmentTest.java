package com.quatenix.dormelix.ui.homepage3.tab.subject;

import com.quatenix.dormelix.Classes.MainActivity;
import com.quatenix.dormelix.TestSupport;

import static org.junit.Assert.assertTrue;

import android.view.View;

import java.util.List;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The home tab's subject sub-tab: a tap on it lists the stand-in's subject groups, each title over its subjects. */
@RunWith(RobolectricTestRunner.class)
public class SubjectTabFragmentTest {
    @Before
    public void freshStart() {
        TestSupport.freshStart();
    }

    @BeforeClass
    public static void startServer() throws Exception {
        server.ApiServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.ApiServer.stop();
    }

    @Test
    public void listsTheSubjectGroups() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = main.getWindow().getDecorView();
        TestSupport.waitUntil("the default sub-tab's feeds", () -> TestSupport.findText(root, "新手求推荐台钓竿") != null);
        TestSupport.tapText(root, "专题");
        TestSupport.waitUntil("the subjects", () -> TestSupport.findText(root, "台钓入门") != null);
        List<String> texts = TestSupport.texts(root);
        assertTrue(texts.toString(), texts.indexOf("钓法专题") >= 0 && texts.indexOf("钓法专题") < texts.indexOf("台钓入门")
                && texts.contains("从调漂到抛竿") && texts.contains("12篇"));
        TestSupport.idle();
        TestSupport.tapText(root, "台钓入门");
        android.content.Intent next = org.robolectric.Shadows.shadowOf(main).getNextStartedActivity();
        org.junit.Assert.assertEquals(com.quatenix.dormelix.ui.subject.SubjectListActivity.class.getName(), next.getComponent().getClassName());
        org.junit.Assert.assertEquals("1", next.getStringExtra("subject_id"));
    }
}
