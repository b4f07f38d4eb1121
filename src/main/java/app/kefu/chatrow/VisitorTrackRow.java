/*
 * Chat row for visitor-track messages: received ones show as plain text with a long-press menu,
 * and sent ones as a product card with title, description, price and picture. onInflatView picks
 * the layout by direction, onFindViewById binds the card views only for sent messages, and
 * onSetUpView fills them, so the three must run in that order. The static accessors give
 * MenuLongClickListener the row's position and activity.
 */
package app.kefu.chatrow;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.Message;
import com.hyphenate.helpdesk.easeui.widget.chatrow.ChatRow;
import com.hyphenate.helpdesk.model.MessageHelper;
import com.hyphenate.helpdesk.model.VisitorTrack;
import com.quatenix.dormelix.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

public final class VisitorTrackRow extends ChatRow {
  @Override
  public void onInflatView() {
    int layoutId;
    if (message.direct() == Message.Direct.RECEIVE) {
      layoutId = R.layout.hd_row_received_message;
    } else {
      // The sent layout must contain the card ids that onFindViewById looks up.
      layoutId = R.layout.custom_em_row_sent_track;
    }

    this.inflater.inflate(layoutId, this);
  }

  /**
   * These card views stay null for received messages.
   */
  public ImageView pictureView;
  public TextView descView;
  public TextView priceView;
  public TextView chatContentView;
  public TextView titleView;

  // static accessors used by the listener class
  public static int positionOf(VisitorTrackRow row) {
    return row.position;
  }

  public static Activity getActivity(VisitorTrackRow row) {
    return row.activity;
  }

  /**
   * Returns the same activity as getActivity; the listener uses it to start the menu.
   */
  public static Activity getMenuActivity(VisitorTrackRow row) {
    return row.activity;
  }

  @Override
  public void onFindViewById() {
    chatContentView = (TextView) findViewById(R.id.tv_chatcontent);
    if (message.direct() == Message.Direct.SEND) {
      descView = (TextView) findViewById(R.id.tv_description);
      priceView = (TextView) findViewById(R.id.tv_price);
      pictureView = (ImageView) findViewById(R.id.iv_picture);
      titleView = (TextView) findViewById(R.id.tv_title);
    }
  }

  @Override
  public void onSetUpView() {
    // The body cast must succeed in both directions, though only the received branch reads the
    // text.
    EMTextMessageBody txtBody = (EMTextMessageBody)message.body();
    if (message.direct() == Message.Direct.RECEIVE) {
      chatContentView.setText(txtBody.getMessage());
      chatContentView.setOnLongClickListener(new MenuLongClickListener(this));
    } else {
      VisitorTrack visitorTrack = MessageHelper.getVisitorTrack(message);
      // If the message carries no track data, the card is left as the layout inflated it.
      if (visitorTrack != null) {
        titleView.setText(visitorTrack.getTitle());
        descView.setText(visitorTrack.getDesc());
        priceView.setText(visitorTrack.getPrice());
        String imageUrl = visitorTrack.getImageUrl();
        // An empty URL skips loading; otherwise Glide shows hd_default_image until the image
        // arrives and caches the fetched data on disk.
        if (!TextUtils.isEmpty(imageUrl)) {
          Glide.with(context).load(imageUrl).apply(RequestOptions.placeholderOf(R.drawable.hd_default_image).diskCacheStrategy(DiskCacheStrategy.DATA))
          .into(pictureView);
        }
      }
    }
  }

  @Override
  public void onUpdateView() {}
  @Override
  public void onBubbleClick() {}
  

  public VisitorTrackRow(Context context, Message message, int position, BaseAdapter adapter) {
    super(context, message, position, adapter);
  }

}
