/*
 * Cancels an order when the user picks a reason in a list dialog: the chosen reason and the order
 * id are posted to /groupon/order/cancelOrder, and the response goes to an HttpResultObserver
 * bound to the activity.
 */
package app.order2;

import android.app.Activity;
import android.content.DialogInterface;

import app.net.api.ApiRequest;

import com.quatenix.dormelix.Classes.Mine.MyInfo.HttpResultObserver;

public final class CancelOrderListener implements DialogInterface.OnClickListener {
    public final Activity activity;
    public final String orderId;
    public final String[] reasons;

    public CancelOrderListener(Activity activity, String orderId, String[] reasons) {
        this.activity = activity;
        this.orderId = orderId;
        this.reasons = reasons;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // which is the clicked item's position, so reasons must list the same entries in the same
        // order as the dialog; an index outside the array throws.
        String reason = this.reasons[which];
        ApiRequest apiRequestForModule = ApiRequest.forModule("/groupon/order/cancelOrder");
        apiRequestForModule.platform = 2;
        apiRequestForModule.method = 1;
        apiRequestForModule.putParam("order_id", this.orderId);
        apiRequestForModule.putParam("reason", reason);
        apiRequestForModule.fetchData().subscribe(new HttpResultObserver(this.activity, 24));
    }
}
