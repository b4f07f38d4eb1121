/*
 * Long-press handler for received text in an OrderChatRow, working like the visitor-track one: it
 * starts ContextMenuActivity for a result with the row's position and the text type, and consumes
 * the press.
 */
package app.kefu.chatrow;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.hyphenate.chat.Message;
import com.quatenix.dormelix.module.kefu.chat.ContextMenuActivity;

public final class OrderMenuLongClickListener implements View.OnLongClickListener {
  public final OrderChatRow row;

  public OrderMenuLongClickListener(OrderChatRow row) {
    this.row = row;
  }
  @Override
  public final boolean onLongClick(View v) {
    Activity menuActivity = OrderChatRow.getMenuActivity(this.row);
    Intent intent = new Intent(OrderChatRow.getActivity(this.row), ContextMenuActivity.class);
    intent = intent.putExtra("position", OrderChatRow.positionOf(this.row));
    intent = intent.putExtra("type", Message.Type.TXT.ordinal());
    // The menu's result comes back to the row's activity under request code 13.
    menuActivity.startActivityForResult(intent, 13);
    return true;
  }
}
