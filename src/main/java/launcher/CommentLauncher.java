package launcher;

import android.app.Activity;
import android.content.Intent;

import com.quatenix.dormelix.module.order.comment.OrderCommentActivity;

import utils.AppUtils;

/** Opens the comment page of an order's goods: type 1 a first comment, 2 an appended one (OrderCommentActivity's "type"). */
public final class CommentLauncher {

    private CommentLauncher() {
    }

    public static void start(int type, String orderId) {
        Activity activity = AppUtils.getTopActivity();
        activity.startActivity(new Intent(activity, OrderCommentActivity.class).putExtra("order_id", orderId).putExtra("type", type));
    }
}
