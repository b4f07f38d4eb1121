/*
 * Opens the gift list in the title bar host under Robolectric against a local API server, with no
 * arguments bundle. It waits for the server's gifts and checks their prices and the total
 * exchanged so far. It then taps the records link and a gift, and inspects the activity intent
 * each tap records, without running the next screens.
 */
package com.quatenix.dormelix.Classes.Mine.coin.gift;

import com.quatenix.dormelix.TestSupport;
import static com.quatenix.dormelix.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.quatenix.dormelix.Classes.Html5.H5ParentFragment;
import com.quatenix.dormelix.Classes.Html5.Html5Activity;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.common.userinfo.UserInfoHelper;
import com.welrinix.ui.activity.ProjectTitleBarFragmentActivity;
import com.welrinix.ui.support.ActBundle;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The coin page's gift list: the gifts with their coin prices and the coins exchanged so far; a gift opens its page. */
@RunWith(RobolectricTestRunner.class)
public class GiftExchangeFragmentTest {
    @Before
    public void startServer() throws Exception {
        TestSupport.freshStart();
        server.ApiServer.start();
    }

    @After
    public void stopServer() {
        UserInfoHelper.notifyLogout();
        server.ApiServer.stop();
    }

    @Test
    public void listsTheGiftsAndOpensOne() throws Exception {
        signIn("13800000001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProjectTitleBarFragmentActivity.class)
                .putExtra("TITLE_BAR_PARAM_BUNDLE", ActBundle.create(GiftExchangeFragment.class.getName(), null));
        ProjectTitleBarFragmentActivity activity = Robolectric.buildActivity(ProjectTitleBarFragmentActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        // Waiting on one gift's title shows the list has loaded; the other texts are then checked
        // together.
        waitUntil("the gifts", () -> texts(root).contains("路亚假饵套装"));
        assertTrue(texts(root).toString(), texts(root).containsAll(java.util.Arrays.asList("钓鱼帽", "300", "800", "已兑换 200 金币")));
        // 兑换记录 starts below the host's title bar and opens the exchange records
        assertShownBelow(findText(root, "兑换记录"), find(root, R.id.title_layout));
        tapText(root, "兑换记录");
        // Robolectric records started activities without running them; the records page is another
        // title bar host whose bundle names ExchangeRecordFragment.
        ActBundle records = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getParcelableExtra("TITLE_BAR_PARAM_BUNDLE");
        assertEquals(com.quatenix.dormelix.Classes.Mine.coin.gift.record.ExchangeRecordFragment.class.getName(), records.fragmentName);

        // getNextStartedActivity already consumed the records intent above, so the next intent
        // read is the gift's.
        tapText(root, "路亚假饵套装");
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Html5Activity.class.getName(), next.getComponent().getClassName());
        // The gift page is a web page whose address carries gift_id=1 followed by more parameters,
        // hence the trailing &.
        assertTrue(next.getStringExtra(H5ParentFragment.key_h5_url), next.getStringExtra(H5ParentFragment.key_h5_url).contains("/html/gift/show?gift_id=1&"));
        // The gift also travels as a serialized GiftItem under the "giftItem" key of the page's
        // bundle.
        assertEquals("1", ((GiftItem) next.getBundleExtra(H5ParentFragment.key_h5_bundle).getSerializable("giftItem")).gift_id);
    }
}
