package com.quatenix.dormelix.Classes.publishmsg;

import static com.quatenix.dormelix.TestSupport.*;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.quatenix.dormelix.Classes.TempContainerActivity;
import com.quatenix.dormelix.TestSupport;
import com.quatenix.dormelix.common.conf.AppInitConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Picking a post's topic: the editor's topic row opens the topic list, and the confirmed topic shows in the editor. */
@RunWith(RobolectricTestRunner.class)
public class TopicSelectFragmentTest {
    @Before
    public void startServer() throws Exception {
        TestSupport.freshStart();
        server.ApiServer.start();
        // the topics come from the init config that the main screen fetches at start
        TestSupport.refetchInitConfig();
        // a config without an answer (the bundled one) has a thread part too, with no topics
        waitUntil("the init config's topics", () -> !AppInitConfig.INSTANCE.getInitInfoModel().thread.subjects.isEmpty());
    }

    @After
    public void stopServer() {
        server.ApiServer.stop();
    }

    private static TempContainerActivity next() {
        TempContainerActivity page = Robolectric.buildActivity(TempContainerActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        idle();
        return page;
    }

    @Test
    public void theConfirmedTopicShowsInTheEditor() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        Bundle args = new Bundle();
        args.putString("forum_id", "0");
        args.putString("title", "发帖");
        TempContainerActivity.startContainer(from, PublishMsgFragment.class, args);
        View editor = next().getWindow().getDecorView();
        tapShown(editor, "点击选择");
        View topics = next().getWindow().getDecorView();
        // under its title, the topics as tags and 确定, each shown with its word
        assertShown(findText(topics, "请选择匹配的主题"));
        tapShown(topics, "钓技");
        tapShown(topics, "确定");
        waitUntil("the topic in the editor", () -> texts(editor).contains("钓技"));
        assertTrue(!texts(editor).contains("点击选择"));
    }
}
