package com.quatenix.modulebase.network;

import static org.junit.Assert.assertEquals;

import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import server.ApiServer;
import utils.AppUtils;

/** The update check's request goes through the app's request layer to the backend that -Ddormelix.api.base names. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class NetRequestsTest {

    @Before
    public void start() throws Exception {
        // as the start-up's basic initialiser does
        AppUtils.init(RuntimeEnvironment.getApplication());
        MMKV.initialize(RuntimeEnvironment.getApplication());
        // the values the start-up's NetLibInitializer (not in the build yet) sets
        NetRequests.INSTANCE.setAppVersion("3.8.3");
        NetRequests.INSTANCE.setAppKey("YOUR_APP_KEY");
        NetRequests.INSTANCE.setAppSecret("YOUR_APP_SECRET");
        ApiServer.start();
    }

    @After
    public void stop() {
        ApiServer.stop();
    }

    @Test
    public void updateCheckGetsTheNewestRelease() {
        HttpResult result = NetRequests.INSTANCE
                .createGetRequest("/app/common/update", ApiPlatform.DORMELIX, null)
                .build().blockingFirst();
        assertEquals(1, result.code);
        assertEquals("3.9.0", result.data.get("version").getAsString());
    }
}
