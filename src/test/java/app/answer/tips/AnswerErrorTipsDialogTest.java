package app.answer.tips;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;

import com.quatenix.dormelix.Classes.Html5.H5ParentFragment;
import com.quatenix.dormelix.Classes.Html5.Html5Activity;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.TestSupport;
import com.quatenix.dormelix.common.jscallback.BaseWebViewJsInterfaceCallback;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.util2.ImageLoader;

/** A quiz page's wrong-answer tips: the page asks through the JS bridge, the dialog shows them, its button calls the page back. */
@RunWith(RobolectricTestRunner.class)
public class AnswerErrorTipsDialogTest {
    @BeforeClass
    public static void startServer() throws Exception {
        server.ApiServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.ApiServer.stop();
    }

    @Test
    public void thePageShowsTheTipsAndTheButtonCallsItBack() {
        // the page finds the activity on top through the start-up's activity tracking
        TestSupport.freshStart();
        Intent intent = new Intent().putExtra(H5ParentFragment.key_h5_url, ImageLoader.buildApiUrl(1, "h5/answer/index"));
        Html5Activity page = Robolectric.buildActivity(Html5Activity.class, intent).setup().get();
        WebView web = (WebView) TestSupport.find(page.getWindow().getDecorView(), R.id.webView);
        BaseWebViewJsInterfaceCallback bridge = (BaseWebViewJsInterfaceCallback) shadowOf(web).getJavascriptInterface("JDY");

        bridge.popViewShow("{\"title\":\"回答错误\",\"desc\":\"正确答案是B\",\"btn_text\":\"看视频复活\","
                + "\"btn_target\":\"next_pass\",\"watchvideo_callback_fun\":\"DY.revive\"}");
        // (the bridge answers on the main thread at once; the looper is not run while the button pulses)
        Dialog tips = ShadowDialog.getLatestDialog();
        assertEquals("AnswerErrorTipsDialog", tips.getClass().getSimpleName());
        assertEquals("回答错误", ((android.widget.TextView) tips.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("正确答案是B", ((android.widget.TextView) tips.findViewById(R.id.tv_desc_text)).getText().toString());

        tips.findViewById(R.id.sll_btn_layout).performClick();
        assertFalse(tips.isShowing());
        assertEquals("DY.revive()", shadowOf(web).getLastEvaluatedJavascript());
    }
}
