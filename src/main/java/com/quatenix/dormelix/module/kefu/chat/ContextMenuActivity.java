/*
 * Shows a context menu for one chat message passed as the "message" extra, picking a layout by the
 * message's type. The copy and delete handlers finish with result codes 1 and 2. A touch that
 * reaches the activity closes it with no result set, which a caller receives as RESULT_CANCELED.
 * Lifecycle overrides wrap super calls in tracing.
 */
package com.quatenix.dormelix.module.kefu.chat;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.efs.sdk.launch.LaunchManager;
import com.hyphenate.chat.Message;
import com.quatenix.dormelix.R;
import com.umeng.pagesdk.PageManger;

public class ContextMenuActivity extends FragmentActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        LaunchManager.onTracePage(this, "page_onCreate", true);
        PageManger.onTracePageBegin(this, "onCreate", true);
        super.onCreate(savedInstanceState);

        Message message = getIntent().getParcelableExtra("message");
        // With no message no layout is set; the trace still ends here, so each begin has its end.
        if (message == null) {
            PageManger.onTracePageEnd(this, "onCreate", true);
            return;
        }

        // Only TXT, IMAGE, LOCATION, VOICE and VIDEO get a layout; any other type sets none.
        Message.Type type = message.getType();
        if (type == Message.Type.TXT) {
            setContentView(R.layout.em_context_menu_for_text);
        } else if (type == Message.Type.IMAGE) {
            setContentView(R.layout.em_context_menu_for_image);
        } else if (type == Message.Type.LOCATION) {
            setContentView(R.layout.em_context_menu_for_location);
        } else if (type == Message.Type.VOICE) {
            setContentView(R.layout.em_context_menu_for_voice);
        } else if (type == Message.Type.VIDEO) {
            setContentView(R.layout.em_context_menu_for_video);
        }
        PageManger.onTracePageEnd(this, "onCreate", true);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Touches the menu views consume never reach here, so this catches taps outside them and
        // closes the menu.
        finish();
        return true;
    }

    // copy
    public void copy(View view) {
        // The result code alone carries the choice, 1 here and 2 for delete; no data intent goes
        // back.
        setResult(1);
        finish();
    }

    // delete msg
    public void delete(View view) {
        setResult(2);
        finish();
    }

    @Override
    public final void onPause() {
        PageManger.onTracePageBegin(this, "onPause", true);
        super.onPause();
        PageManger.onTracePageEnd(this, "onPause", true);
    }

    @Override
    public final void onRestart() {
        LaunchManager.onTracePage(this, "page_onReStart", true);
        super.onRestart();
    }

    @Override
    public final void onResume() {
        PageManger.onTracePageBegin(this, "onResume", true);
        super.onResume();
        PageManger.onTracePageEnd(this, "onResume", true);
        LaunchManager.onTracePage(this, "page_onResume", false);
    }

    @Override
    public final void onStart() {
        LaunchManager.onTracePage(this, "page_onStart", true);
        PageManger.onTracePageBegin(this, "onStart", true);
        super.onStart();
        PageManger.onTracePageEnd(this, "onStart", true);
    }

    @Override
    public final void onStop() {
        LaunchManager.onTracePage(this, "page_onStop", true);
        super.onStop();
    }
}
