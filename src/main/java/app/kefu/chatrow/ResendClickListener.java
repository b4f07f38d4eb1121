/*
 * Click handler for an order row's send button that resends the row's message through the
 * ChatClient chat manager, unless a send is already running.
 */
package app.kefu.chatrow;

import android.view.View;

import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.Message;
import com.hyphenate.helpdesk.easeui.widget.ToastHelper;
import com.quatenix.dormelix.R;

public final class ResendClickListener implements View.OnClickListener {
  public final OrderChatRow row;

  public ResendClickListener(OrderChatRow row) {
    this.row = row;
  }
  @Override
  public final void onClick(View v) {
    if (OrderChatRow.getStatusMessage(this.row).status() == Message.Status.INPROGRESS) {
      // While the message is in progress, only a sending notice is shown, so repeated taps do not
      // start extra sends.
      ToastHelper.show(OrderChatRow.getContextOf(this.row), R.string.em_notice_sending);
    } else {
      ChatClient.getInstance().chatManager().resendMessage(OrderChatRow.getMessage(this.row));
    }
  }
}
