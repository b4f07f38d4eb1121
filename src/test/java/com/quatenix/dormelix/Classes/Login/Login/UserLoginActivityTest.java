/*
 * Exercises the account-and-password login that QuickLoginAct's 账号密码登录 link opens, against a local
 * test server. open() is the shared route: it builds the quick login, taps the link, checks that
 * UserLoginActivity is the next started activity and builds that activity from the same intent,
 * while signIn() fills both fields and taps 登录. The tests cover seed user 3 signing in and its
 * profile loading, a wrong password, the title row, and how the remember box decides whether the
 * next opening fills in the name.
 */
package com.quatenix.dormelix.Classes.Login.Login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.quatenix.common.util.CommTool;
import com.quatenix.dormelix.ProjectApplication;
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
import org.robolectric.shadows.ShadowToast;

/** 账号登录 (legacy), opened from the quick login's account link: the user name and password sign the seed user 3 in. */
@RunWith(RobolectricTestRunner.class)
public class UserLoginActivityTest {
    @Before
    public void startServer() throws Exception {
        TestSupport.freshStart();
        server.ApiServer.start();
    }

    @After
    public void stopServer() {
        // Signs out before the server stops, so a session left by one test does not reach the
        // next.
        UserInfoHelper.notifyLogout();
        server.ApiServer.stop();
    }

    private static UserLoginActivity open() {
        QuickLoginAct quick = Robolectric.buildActivity(QuickLoginAct.class).setup().get();
        TestSupport.idle();
        TestSupport.tapShown(quick.getWindow().getDecorView(), "账号密码登录");
        // Started activities are queued, so an earlier start nobody took would be returned here
        // and fail the class check.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(UserLoginActivity.class.getName(), next.getComponent().getClassName());
        UserLoginActivity page = Robolectric.buildActivity(UserLoginActivity.class, next).setup().get();
        TestSupport.idle();
        return page;
    }

    /**
     * Opens a new page on each call; the tap only starts the request, so callers wait for its
     * outcome themselves.
     */
    private static void signIn(String name, String password) {
        UserLoginActivity page = open();
        ((EditText) page.findViewById(R.id.user_id)).setText(name);
        ((EditText) page.findViewById(R.id.passwd_id)).setText(password);
        TestSupport.tapShown(page.getWindow().getDecorView(), "登录");
    }

    @Test
    public void theNameAndPasswordSignIn() {
        signIn("湖畔阿强", "fish123");
        TestSupport.waitUntil("the sign-in", CommTool::isLoggedIn);
        assertEquals("3", ProjectApplication.getUser().getUser_id());
        // the profile that the sign-in loads next (its request must not outlive the test's server)
        TestSupport.waitUntil("the profile", () -> "湖畔阿强".equals(UserInfoHelper.getUser().username));
    }

    @Test
    public void theTitleBarShowsTheTitleAndItsBackClosesThePage() {
        UserLoginActivity page = open();
        View root = page.getWindow().getDecorView();
        View back = page.findViewById(R.id.back_btn_img);
        // The back arrow must lie below the view tagged TAG_STATUS_BAR.
        TestSupport.assertShownBelow(back, root.findViewWithTag("TAG_STATUS_BAR"));
        TestSupport.assertShown(TestSupport.findText(root, "账号登录"));
        TestSupport.assertShown(TestSupport.findText(root, "注册"));
        // a tap in the page's first second counts as a slip and is ignored
        TestSupport.waitUntil("back to close the page", () -> {
            back.performClick();
            return page.isFinishing();
        });
    }

    @Test
    public void aWrongPasswordIsRefused() {
        signIn("湖畔阿强", "fish124");
        TestSupport.waitUntil("the error toast", () -> ShadowToast.showedToast("账号或密码错误"));
        assertFalse(CommTool.isLoggedIn());
    }

    @Test
    public void anUncheckedRememberBoxForgetsTheName() {
        UserLoginActivity first = open();
        CheckBox remember = first.findViewById(R.id.remember_user_id);
        assertFalse(remember.isChecked());
        TestSupport.assertShown(remember);
        // Checks the box, so even this attempt with a wrong password keeps the name for the next
        // opening.
        remember.performClick();
        ((EditText) first.findViewById(R.id.user_id)).setText("湖畔阿强");
        ((EditText) first.findViewById(R.id.passwd_id)).setText("fish124");
        TestSupport.tapShown(first.getWindow().getDecorView(), "登录");
        TestSupport.waitUntil("the error toast", () -> ShadowToast.showedToast("账号或密码错误"));
        UserLoginActivity second = open();
        assertEquals("湖畔阿强", ((EditText) second.findViewById(R.id.user_id)).getText().toString());
        // The filled-in page's box is checked, so this click unchecks it; the third page shows
        // that this tap forgets both the name and the box state.
        second.findViewById(R.id.remember_user_id).performClick();
        ((EditText) second.findViewById(R.id.passwd_id)).setText("fish124");
        // The earlier 账号或密码错误 toast would already satisfy showedToast, so the wait below instead
        // looks for the toast count to grow past this number.
        int toasts = ShadowToast.shownToastCount();
        TestSupport.tapShown(second.getWindow().getDecorView(), "登录");
        TestSupport.waitUntil("the error toast", () -> ShadowToast.shownToastCount() > toasts);
        UserLoginActivity third = open();
        assertEquals("", ((EditText) third.findViewById(R.id.user_id)).getText().toString());
        assertFalse(((CheckBox) third.findViewById(R.id.remember_user_id)).isChecked());
    }
}
