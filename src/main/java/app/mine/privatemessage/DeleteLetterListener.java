/*
 * Confirm-button handler for deleting a conversation. It posts the other user's id to the delete
 * endpoint and runs the request on the IO scheduler. The result is delivered on the main thread to
 * a DeleteLetterCallback, which receives the same list position so it can remove the matching row
 * once the server answers.
 */
package app.mine.privatemessage;

import android.content.DialogInterface;

import io.reactivex.rxjava3.core.Observable;
import com.quatenix.dormelix.module.mine.private_message.LetterModel;
import com.quatenix.dormelix.module.mine.private_message.MyPrivateMessageActivity;
import com.quatenix.modulebase.network.NetRequests;

import app.common.Pair2;

import maps.MapUtils;

import schedulers.IoScheduler;
import mainthread.MainScheduler;

public final class DeleteLetterListener implements DialogInterface.OnClickListener {
    public final MyPrivateMessageActivity activity;
    public final LetterModel letter;
    public final int position;

    public DeleteLetterListener(MyPrivateMessageActivity activity, LetterModel letter, int position) {
        this.activity = activity;
        this.letter = letter;
        this.position = position;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int initialPage = MyPrivateMessageActivity.INITIAL_PAGE;
        String userId = this.letter.user_id;
        // The letter's user_id is sent under the key other_uid. The which argument is ignored, so
        // any button routed to this listener starts the delete.
        Observable.wrap(NetRequests.createPostRequest("/app/privatemessage/delete", MapUtils.mapOf(new Pair2("other_uid", userId))).build())
                .subscribeOn(IoScheduler.scheduler).observeOn(MainScheduler.get()).subscribe(new DeleteLetterCallback(this.activity, this.position));
    }
}
