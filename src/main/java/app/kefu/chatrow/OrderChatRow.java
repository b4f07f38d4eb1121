/*
 * Chat row that shows a customer-service message in one of two forms: received messages as plain
 * text with a long-press menu, and sent messages as an order card with title, description, price,
 * picture and either a send button or an order line. onSetUpView relies on onFindViewById having
 * bound the views, which in turn needs the layout chosen by onInflatView, and each of the three
 * checks the message direction. The static accessors expose the row's position, activity, message,
 * context and adapter to OrderMenuLongClickListener and ResendClickListener.
 */
package app.kefu.chatrow;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.Message;
import com.hyphenate.helpdesk.easeui.widget.chatrow.ChatRow;
import com.hyphenate.helpdesk.model.MessageHelper;
import com.hyphenate.helpdesk.model.OrderInfo;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.module.kefu.chat.LoginCallback;

import utils.AppUtils;
import util.SpanTextBuilder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import com.allen.library.helper.ShapeBuilder;
import com.allen.library.helper.ShapeType;

public final class OrderChatRow extends ChatRow {
  
  @Override
  public void onInflatView() {
    int layoutId;
    // Each direction must pick the layout whose ids onFindViewById later looks up; the sent layout
    // holds the order card.
    if (message.direct() == Message.Direct.RECEIVE) layoutId = R.layout.hd_row_received_message;
    else layoutId = R.layout.custom_em_row_sent_order;
    this.inflater.inflate(layoutId, this);
  }

  /**
   * Card views stay null for received messages, since onFindViewById binds them only for SEND.
   */
  public ImageView pictureView;
  public TextView descView;
  public TextView priceView;
  public Button sendButton;
  public TextView chatContentView;
  public TextView titleView;
  public TextView orderSnView;

  // static accessors used by the listener classes
  public static int positionOf(OrderChatRow row) {
    return row.position;
  }

  public static Activity getActivity(OrderChatRow row) {
    return row.activity;
  }

  public static Message getMessage(OrderChatRow row) {
    return row.message;
  }

  /**
   * Returns the same activity as getActivity; several accessors below likewise return the same
   * adapter or message.
   */
  public static Activity getMenuActivity(OrderChatRow row) {
    return row.activity;
  }

  public static BaseAdapter getRowAdapter(OrderChatRow row) {
    return row.adapter;
  }

  public static BaseAdapter getListAdapter(OrderChatRow row) {
    return row.adapter;
  }

  public static BaseAdapter getAdapterOf(OrderChatRow row) {
    return row.adapter;
  }

  public static Activity getHostActivity(OrderChatRow row) {
    return row.activity;
  }

  public static String getRowTag() {
    return ChatRow.TAG;
  }

  public static Message getStatusMessage(OrderChatRow row) {
    return row.message;
  }

  public static Context getContextOf(OrderChatRow row) {
    return row.context;
  }

  @Override
  public void onFindViewById() {
    chatContentView = (TextView)findViewById(R.id.tv_chatcontent);
    if (message.direct() == Message.Direct.SEND) {
      descView = (TextView) findViewById(R.id.tv_description);
      priceView = (TextView) findViewById(R.id.tv_price);
      pictureView = (ImageView) findViewById(R.id.iv_picture);
      sendButton = (Button) findViewById(R.id.button_send);
      titleView = (TextView) findViewById(R.id.tv_title);
      orderSnView = (TextView) findViewById(R.id.tv_order_sn);
    }
  }

  @Override
  public void onSetUpView() {
    // The body must be an EMTextMessageBody, or the cast throws before either branch runs.
    EMTextMessageBody txtBody = (EMTextMessageBody)message.body();
    if (message.direct() == Message.Direct.RECEIVE) {
      chatContentView.setText(txtBody.getMessage());
      chatContentView.setOnLongClickListener(new OrderMenuLongClickListener(this));
    } else {
      OrderInfo orderInfo = MessageHelper.getOrderInfo(this.message);
      // Without order data the card keeps whatever its layout shows, and no button handler is
      // attached.
      if (orderInfo == null) return;
      descView.setText(orderInfo.getDesc());
      priceView.setText(orderInfo.getPrice());
      titleView.setText(orderInfo.getTitle());
      String imageUrl = orderInfo.getImageUrl();
      // Loading is skipped for a null or empty URL; otherwise Glide shows hd_default_image until
      // the image arrives and caches the fetched data on disk.
      if (!TextUtils.isEmpty(imageUrl)) {
        Glide.with(context).load(imageUrl).apply(RequestOptions.placeholderOf(R.drawable.hd_default_image).diskCacheStrategy(DiskCacheStrategy.DATA))
        .into(this.pictureView);
      }
      message.setMessageStatusCallback(new LoginCallback (this, 1));
      // This listener is set before the status checks below, which may remove it again.
      sendButton.setOnClickListener(new ResendClickListener(this));
      String orderSn = message.getStringAttribute("order_sn", (String)null);
      String orderStatus = message.getStringAttribute("order_status", (String)null);
      // Both order number and order status are needed to show the order line; if either is missing
      // or empty, the send button appears instead.
      if (!TextUtils.isEmpty(orderSn) && !TextUtils.isEmpty(orderStatus)) {
        sendButton.setVisibility(View.GONE);
        orderSnView.setVisibility(View.VISIBLE);
        // The order number and status are written into orderSnView with a 4 dp gap between them.
        SpanTextBuilder builder = SpanTextBuilder.from(orderSnView);
        builder.append(orderSn);
        builder.setSpacing(AppUtils.dpToPx(4.0F));
        builder.append(orderStatus);
        builder.build();
      } else {
        sendButton.setVisibility(View.VISIBLE);
        orderSnView.setVisibility(View.GONE);
        // A successfully sent message gets a gray "Sent" label and loses its click listener, so
        // the button can no longer resend it.
        if (message.status() == Message.Status.SUCCESS) {
          this.sendButton.setOnClickListener(null);
          this.sendButton.setText( "已发送");
          ShapeBuilder shape = new ShapeBuilder();
          // Both button styles are 16 dp rounded rectangles that differ only in fill color.
          shape.setShapeCornersRadius(AppUtils.dpToPx(16.0F));
          shape.setShapeType(ShapeType.RECTANGLE);
          shape.setShapeSolidColor(Color.parseColor("#AFAFAF"));
          shape.into(this.sendButton);
        } else {
          // Any other status keeps the resend listener and shows a blue "Send product" label.
          this.sendButton.setText("发送商品");
          ShapeBuilder shape = new ShapeBuilder();
          shape.setShapeType(ShapeType.RECTANGLE);
          shape.setShapeCornersRadius(AppUtils.dpToPx(16.0F));
          shape.setShapeSolidColor(Color.parseColor("#3997FF"));
          shape.into(this.sendButton);
        }
      }
    }
  }

  /**
   * This row needs no view updates and no bubble click handling.
   */
  @Override
  public void onUpdateView() {}
  @Override
  public void onBubbleClick() {}
  

  public OrderChatRow(Context context, Message message, int position, BaseAdapter adapter) {
    super(context, message, position, adapter);
  }

}
