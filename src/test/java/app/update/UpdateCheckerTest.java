package app.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quatenix.common.Resource;
import com.quatenix.dormelix.Classes.MainActivity;
import com.quatenix.dormelix.TestSupport;
import com.quatenix.dormelix.common.conf.AppInitConfig;

import kotlinx.coroutines.flow.MutableStateFlow;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/**
 * The forced update: once the main screen has the init config, its update_info (check "2", force "2") starts the
 * update check, and a newer release than the app's is shown in a dialog that cannot be put off.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckerTest {
    private Object savedModel;
    private Object savedState;
    private String savedJson;

    private static Field field(String name) throws ReflectiveOperationException {
        Field field = AppInitConfig.class.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    @SuppressWarnings("unchecked")
    private static MutableStateFlow<Object> flow() throws ReflectiveOperationException {
        return (MutableStateFlow<Object>) field("_updateInitInfoFlow").get(AppInitConfig.INSTANCE);
    }

    @Before
    public void startServer() throws Exception {
        TestSupport.freshStart();
        TestSupport.startServerWithSeed(seed -> {
            JsonObject updateInfo = seed.getAsJsonObject("init_info").getAsJsonObject("common").getAsJsonObject("update_info");
            updateInfo.addProperty("check_update", "2");
            updateInfo.addProperty("force_update", "2");
        });
        // as in a new process: the init config is fetched again and its flow starts from Loading (all put back after)
        savedModel = field("initInfoModel").get(AppInitConfig.INSTANCE);
        savedState = flow().getValue();
        savedJson = cache.AppCache.mmkv.getString("init_config", null);
        field("isInitialized").setBoolean(AppInitConfig.INSTANCE, false);
        flow().setValue(Resource.Loading.INSTANCE);
    }

    @After
    public void stopServer() throws Exception {
        server.ApiServer.stop();
        field("initInfoModel").set(AppInitConfig.INSTANCE, savedModel);
        field("isInitialized").setBoolean(AppInitConfig.INSTANCE, false);
        flow().setValue(savedState);
        if (savedJson == null) cache.AppCache.mmkv.remove("init_config");
        else cache.AppCache.mmkv.putString("init_config", savedJson);
    }

    private static TextView shownMessage() {
        try {
            return (TextView) TestSupport.windowView(android.R.id.message);
        } catch (AssertionError none) {
            return null;
        }
    }

    @Test
    public void aNewerReleaseMustBeTaken() {
        // the dialog opens on utilcode's top activity, whose tracking the app starts once per process: follow this test's app
        com.blankj.utilcode.util.Utils.init(RuntimeEnvironment.getApplication());
        Robolectric.buildActivity(MainActivity.class).setup();
        TestSupport.waitUntil("the update dialog", () -> shownMessage() != null);
        assertEquals("1. 钓场搜索更快\n2. 修复已知问题", shownMessage().getText().toString());
        assertNotEquals("no 以后再说", View.VISIBLE, TestSupport.windowView(android.R.id.button2).getVisibility());
    }
}
