/*
 * Robolectric test that puts a share command on the clipboard, runs the app's foreground clipboard
 * check, and inspects the command dialog that then appears on the top activity. The server is
 * started once for the class and stopped after it. The test finds the dialog by using its class
 * name as the fragment tag, reads the HTML loaded into its WebView, checks the clipboard was
 * emptied, and closes the dialog with its close image.
 */
package app.fishing.command;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.quatenix.dormelix.TestSupport;
import com.quatenix.dormelix.common.AppStatusChangedListener;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A share command (口令) on the clipboard: on coming back to the app it is looked up and its post shown in the command dialog. */
@RunWith(RobolectricTestRunner.class)
public class FishingCommandDialogTest {
    @BeforeClass
    public static void startServer() throws Exception {
        server.ApiServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.ApiServer.stop();
    }

    @Test
    public void aCopiedCommandShowsItsPostUntilClosed() {
        // the page finds the activity on top through the start-up's activity tracking
        TestSupport.freshStart();
        AppCompatActivity top = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(null, "复制这段话打开App DY&DX8K2P&DY"));

        // The check is called directly instead of by sending the activity to the background and
        // back. The dialog appears only later, so the test waits on its fragment tag below.
        AppStatusChangedListener.checkClipboardOnForeground();
        TestSupport.waitUntil("the command dialog", () -> top.getSupportFragmentManager().findFragmentByTag(FishingCommandDialog.class.getName()) != null);
        TestSupport.idle();
        FishingCommandDialog dialog = (FishingCommandDialog) top.getSupportFragmentManager().findFragmentByTag(FishingCommandDialog.class.getName());
        WebView web = dialog.webView;
        // The assertion message is the loaded HTML itself, so a failure prints what the WebView
        // actually received.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data, shadowOf(web).getLastLoadDataWithBaseURL().data.contains("长江边路亚翘嘴"));
        assertTrue("the command is used up", clipboard.getPrimaryClip().getItemAt(0).getText().toString().isEmpty());

        // The icon is checked before the click, so a close button with no drawable fails here and
        // not silently.
        assertNotNull("the close button shows its icon", dialog.closeImageView.getDrawable());
        dialog.closeImageView.performClick();
        TestSupport.idle();
        assertFalse(dialog.isAdded());
    }
}
