/*
 * Plays the system's side of a tapped OPPO push: the test starts OppoMessageReceiveActivity with
 * an explicit component and the push text under extraMsg, then runs it through setup. It checks
 * that the activity closes at once and that mixpush's receiver recorded a click with platform
 * "oppo" and the same payload. The recorded click is read back by reflection from the receiver's
 * private clicked list.
 */
package com.quatenix.thirdparty.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.content.Intent;

import com.mixpush.core.MixPushMessage;
import com.mixpush.core.MixPushClient;
import com.mixpush.core.MixPushReceiver;
import com.quatenix.dormelix.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.List;

/** An OPPO push tap: the system starts the exported activity with the push's extraMsg; the payload goes to mixpush's click handler. */
@RunWith(RobolectricTestRunner.class)
public class OppoMessageReceiveActivityTest {
    @Before
    public void fresh() {
        TestSupport.freshStart();
    }

    @Test
    public void aTappedPushHandsItsPayloadOnAndCloses() throws Exception {
        String payload = "{\"link\":\"dormelix123://home\"}";
        // The payload must arrive unchanged, since the last assertion compares the whole string.
        Intent tap = new Intent().setComponent(new ComponentName(RuntimeEnvironment.getApplication(), OppoMessageReceiveActivity.class))
                .putExtra("extraMsg", payload);
        OppoMessageReceiveActivity page = Robolectric.buildActivity(OppoMessageReceiveActivity.class, tap).setup().get();
        assertTrue(page.isFinishing());
        MixPushMessage last = lastClicked();
        assertEquals("oppo", last.getPlatform());
        assertEquals(payload, last.getPayload());
    }

    @SuppressWarnings("unchecked")
    private static MixPushMessage lastClicked() throws Exception {
        Field clicked = MixPushReceiver.class.getDeclaredField("clicked");
        clicked.setAccessible(true);
        // The receiver is taken from the client's handler at call time; clicked is private, so
        // setAccessible is needed before get.
        List<MixPushMessage> list = (List<MixPushMessage>) clicked.get(MixPushClient.getInstance().getHandler().getPushReceiver());
        // Takes the newest entry; with no recorded click, size() - 1 is -1 and get throws, so the
        // test fails with an exception instead of an assertion message.
        return list.get(list.size() - 1);
    }
}
