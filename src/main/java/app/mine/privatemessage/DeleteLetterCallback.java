/*
 * Handles the server reply to deleting one private-message conversation. On success it shows the
 * server's message as a toast and removes the row at the stored position from the activity's
 * adapter. On failure it only shows the error text, and the list is left unchanged.
 */
package app.mine.privatemessage;

import androidx.recyclerview.widget.RequestObserver;

import com.quatenix.modulebase.util.ExceptionUtils;
import com.quatenix.dormelix.module.mine.private_message.MyPrivateMessageActivity;
import com.quatenix.modulebase.network.HttpResult;

import utils.ToastUtils;

public final class DeleteLetterCallback extends RequestObserver {
    public final MyPrivateMessageActivity activity;
    public final int position;

    public DeleteLetterCallback(MyPrivateMessageActivity activity, int position) {
        super(activity, 1);
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void onFailure(Throwable th) {
        ToastUtils.showText(ExceptionUtils.getErrorMessage(th));
    }

    @Override
    public final void onResult(Object o) {
        HttpResult result = (HttpResult) o;
        ToastUtils.showText(result.message);
        int initialPage = MyPrivateMessageActivity.INITIAL_PAGE;
        // The position is the one captured when the delete dialog was built, so it indexes the
        // list as it stood at that time.
        this.activity.lazyAdapter.getValue().removeAt(this.position);
    }
}
