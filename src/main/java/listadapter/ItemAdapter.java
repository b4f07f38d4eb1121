/*
 * Binds each LetterModel to one private-message row. It sets the avatar and texts, turns the num
 * string into an unread badge, and hides the arrow and any empty reason line.
 */
package listadapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library3.adapter.base.BaseQuickAdapter;
import com.chad.library3.adapter.base.viewholder.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.module.mine.private_message.LetterModel;

/**
 * The rows of MyPrivateMessageActivity, one conversation each (mine_message_item_letter, as the legacy letter list
 * binds it): avatar, name, last message, time, unread count and the reason the conversation is hidden.
 */
public final class ItemAdapter extends BaseQuickAdapter<LetterModel, BaseViewHolder> {

    public ItemAdapter() {
        super(R.layout.mine_message_item_letter, null);
    }

    @Override
    protected void convert(BaseViewHolder holder, LetterModel letter) {
        ((SimpleDraweeView) holder.getView(R.id.msg_icon)).setImageURI(letter.avatar);
        holder.setText(R.id.msg_title, letter.username);
        holder.setText(R.id.msg_desc, letter.content);
        holder.setText(R.id.msg_date, letter.right_text);
        // An empty or null num counts as 0, and "3" gives 3; text that is not an int makes
        // parseInt throw NumberFormatException.
        int unread = TextUtils.isEmpty(letter.num) ? 0 : Integer.parseInt(letter.num);
        holder.setText(R.id.tip_num, String.valueOf(unread));
        // The badge shows only for a positive count, so "0" or a negative number hides it.
        holder.getView(R.id.tip_num).setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
        // The arrow is hidden on every row.
        holder.getView(R.id.item_arrow).setVisibility(View.GONE);
        holder.setText(R.id.tv_reason_text, letter.hide_reason_text);
        // The reason line shows only when hide_reason_text is non-empty.
        holder.getView(R.id.tv_reason_text).setVisibility(TextUtils.isEmpty(letter.hide_reason_text) ? View.GONE : View.VISIBLE);
    }
}
