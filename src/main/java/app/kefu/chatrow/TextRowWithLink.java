/*
 * Text chat row that turns messages wrapped in <start> and <end> into a bold blue clickable link
 * built from query-style parameters, and renders all other messages through ChatRowText.
 */
package app.kefu.chatrow;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.Message;
import com.hyphenate.helpdesk.easeui.widget.chatrow.ChatRowText;
import com.quatenix.dormelix.R;

import app.video.ClickDispatcher;

import util.ColorClickSpan;
import util.SpanTextBuilder;

import java.util.HashMap;

public final class TextRowWithLink extends ChatRowText {

  public TextView contentView;

  @Override
  public void onFindViewById() {
    super.onFindViewById();
    // The parent binds the same text view, and this reference lets the row set spans on it.
    contentView = (TextView) findViewById(R.id.tv_chatcontent);
  }

  @Override
  public void onSetUpView() {

    String message = ((EMTextMessageBody) this.message.body()).getMessage();
    // messages wrapped in <start>...<end> carry key/value data for a clickable link
    if (message.startsWith("<start>") && message.endsWith("<end>")) {

      // replace strips every occurrence of the markers, not only the outer pair.
      String text = ((EMTextMessageBody) this.message.body()).getMessage().replace("<start>", "").replace("<end>", "");
      HashMap m = com.quatenix.common.util.CommTool.parseQueryParams(text);
      // Unless both title and goods_id are present, the stripped text is shown as is rather than
      // as a link.
      if (!m.containsKey("title") || !m.containsKey("goods_id")) {
        contentView.setText( text);
      } else {
        String title = (String) m.get("title");
        SpanTextBuilder builder = SpanTextBuilder.from(contentView);
        // An empty title falls back to a fixed link label.
        builder.append(TextUtils.isEmpty(title) ? "跳转链接" : title);
        int textColor = Color.parseColor("#3997ff");
        ClickDispatcher dispatcher = new ClickDispatcher(m, 28);
        builder.bold();
        builder.linkSpan = new ColorClickSpan(textColor, dispatcher, true);
        builder.build();
      }

      // Both wrapped branches finish with handleTextMessage, while unwrapped text goes through the
      // parent's setup instead.
      handleTextMessage();
    } else {
      super.onSetUpView();
    }
  }

  public TextRowWithLink(Context context, Message message, int position, BaseAdapter adapter) {
    super(context, message, position, adapter);
  }

}
