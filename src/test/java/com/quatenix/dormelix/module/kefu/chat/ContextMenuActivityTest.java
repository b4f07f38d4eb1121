/*
 * Opens ContextMenuActivity with a chat Message in its "message" extra and looks for menu entries
 * among the direct children of the content view's first child. A text message offers "复制", which
 * finishes with result code 1. An image message has no "复制", and its "删除" gives result code 2.
 * With no message at all, a touch finishes the page with RESULT_CANCELED.
 */
package com.quatenix.dormelix.module.kefu.chat;

import com.quatenix.dormelix.TestSupport;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.hyphenate.chat.Message;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import static org.robolectric.Shadows.shadowOf;

/** The chat message's long-press menu: text offers copy and delete, other messages only delete. */
@RunWith(RobolectricTestRunner.class)
public class ContextMenuActivityTest {
    @org.junit.Before
    public void freshStart() {
        TestSupport.freshStart();
    }


    private static Activity open(Message message) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContextMenuActivity.class);
        intent.putExtra("message", message);
        return Robolectric.buildActivity(ContextMenuActivity.class, intent).setup().get();
    }

    /**
     * Returns the first direct child TextView whose text equals the given text exactly, or null;
     * nested views are not searched.
     */
    private static TextView item(Activity activity, String text) {
        // The content view's first child is taken as the menu and must be a ViewGroup, or the cast
        // fails.
        ViewGroup menu = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < menu.getChildCount(); i++) {
            View child = menu.getChildAt(i);
            // contentEquals compares characters, so styled text from getText() still matches a
            // plain string.
            if (child instanceof TextView && text.contentEquals(((TextView) child).getText())) return (TextView) child;
        }
        return null;
    }

    @Test
    public void copyOnATextMessageAnswersOne() {
        Activity activity = open(Message.createTxtSendMessage("hello", "kefu"));
        // A missing entry returns null and fails the test here with a NullPointerException.
        item(activity, "复制").performClick();
        ShadowActivity shadow = shadowOf(activity);
        // 1 and 2 are custom codes, each at or above Activity.RESULT_FIRST_USER, which is 1.
        assertEquals(1, shadow.getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void imageMessageOffersOnlyDeleteWhichAnswersTwo() {
        Activity activity = open(Message.createImageSendMessage("/tmp/a.jpg", false, "kefu"));
        assertNull(item(activity, "复制"));
        item(activity, "删除").performClick();
        assertEquals(2, shadowOf(activity).getResultCode());
    }

    @Test
    public void withoutAMessageATouchClosesItWithNoResult() {
        Activity activity = Robolectric.buildActivity(ContextMenuActivity.class).setup().get();
        // A single down event at 0,0 is all that is sent; no up event follows.
        activity.onTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 0, 0, 0));
        assertTrue(activity.isFinishing());
        // RESULT_CANCELED is also the default result code, so this holds as long as nothing sets
        // another.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }
}
