/*
 * This opens the coin task page the way the mine tab does, by calling
 * CoinTaskActivity.startCoinTask from a plain host activity. It then builds the page from the
 * captured intent and reads the web view's last loaded URL. That URL must start with the server
 * base, read from the BASE_PROPERTY system property, followed by /webview/task/cointask.
 */
package com.quatenix.dormelix.ui.mine.coinTask;

import com.quatenix.dormelix.TestSupport;
import static com.quatenix.dormelix.TestSupport.idle;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;


import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The coin task page, as the mine tab's coin entry opens it (startCoinTask): the backend's coin task web page. */
@RunWith(RobolectricTestRunner.class)
public class CoinTaskActivityTest {
    @org.junit.Before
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
    public void loadsTheCoinTaskPage() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        CoinTaskActivity.startCoinTask(from);
        // Under Robolectric the start call only records the intent. Building the page from that
        // intent gives it exactly the extras the entry point set.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        CoinTaskActivity page = Robolectric.buildActivity(CoinTaskActivity.class, intent).setup().get();
        idle();
        WebView web = TestSupport.webView(page.getWindow().getDecorView());
        String url = shadowOf(web).getLastLoadedUrl();
        // On failure, the message shows the URL actually loaded.
        assertTrue(url, url.startsWith(System.getProperty(server.ApiServer.BASE_PROPERTY) + "/webview/task/cointask"));
    }
}
