/*
 * Long-press handler for received text in a VisitorTrackRow: it starts ContextMenuActivity for a
 * result, passing the row's position and the text message type, and consumes the press.
 */
package app.kefu.chatrow;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.hyphenate.chat.Message;
import com.quatenix.dormelix.module.kefu.chat.ContextMenuActivity;

public final class MenuLongClickListener implements View.OnLongClickListener {
  public final VisitorTrackRow row;

  public MenuLongClickListener(VisitorTrackRow row) {
    this.row = row;
  }
  @Override
  public final boolean onLongClick(View v) {
    Activity menuActivity = VisitorTrackRow.getMenuActivity(this.row);
    Intent intent = new Intent(VisitorTrackRow.getActivity(this.row), ContextMenuActivity.class);
    intent = intent.putExtra("position", VisitorTrackRow.positionOf(this.row));
    intent = intent.putExtra("type", Message.Type.TXT.ordinal());
    // The menu's result comes back to this activity's onActivityResult under request code 13.
    menuActivity.startActivityForResult(intent, 13);
    // Returning true marks the long press as handled, so no click follows it.
    return true;
  }
}
