/*
 * Opens the one-to-one conversation screen when a row in the private-message list is tapped,
 * passing the tapped letter's user_id as the to_uid extra.
 */
package app.mine.privatemessage;

import android.content.Intent;
import android.view.View;

import com.quatenix.dormelix.Classes.UserInfo.PrivateLetterActivity;
import com.quatenix.dormelix.module.mine.private_message.LetterModel;
import com.quatenix.dormelix.module.mine.private_message.MyPrivateMessageActivity;

import com.chad.library3.adapter.base.BaseQuickAdapter;
import com.chad.library3.adapter.base.listener.OnItemClickListener;

public final class PrivateLetterClickListener implements OnItemClickListener {
    public final MyPrivateMessageActivity activity;

    public PrivateLetterClickListener(MyPrivateMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int i) {
        int initialPage = MyPrivateMessageActivity.INITIAL_PAGE;
        // The item is read from the adapter handed to the callback, so i must index that adapter's
        // current data. Any item that is not a LetterModel fails the cast.
        LetterModel letter = (LetterModel) adapter.getData().get(i);
        MyPrivateMessageActivity mine = this.activity;
        Intent intent = new Intent(mine, PrivateLetterActivity.class);
        intent.putExtra("to_uid", letter.user_id);
        mine.startActivity(intent);
    }
}
