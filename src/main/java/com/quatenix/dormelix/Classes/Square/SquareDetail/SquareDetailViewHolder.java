/*
 * Binds one comment of a square post into a list row: the commenter's name becomes a clickable
 * span, followed by the comment text. The separator line shows only when the comment is flagged as
 * the last one. Tapping the name goes from NoUnderlineClickSpan to onLinkClick, which passes the
 * profile URL to the row's listener. onViewCreated must run before onBind, because onBind writes
 * into the views it looks up.
 */
package com.quatenix.dormelix.Classes.Square.SquareDetail;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.quatenix.dormelix.Classes.Common.SquareListItem.SquareListModelItem;
import com.quatenix.dormelix.R;
import com.pelviren.HoneyAnt.MVC.HAListItemViewHolder;
import com.pelviren.HoneyAnt.MVC.HAModel;
import com.pelviren.HoneyAntExt.HAUtil.HAURLUtil;
import com.pelviren.HoneyAntExt.HAUtil.NoUnderlineClickSpan;

public class SquareDetailViewHolder extends HAListItemViewHolder implements NoUnderlineClickSpan.NoUnderlineClickSpanListener {

    private View separatorLine;
    private TextView replyLabel;

    @Override
    public int getLayoutId() {
        return R.layout.item_square_detail;
    }

    @Override
    public void onViewCreated(View baseView) {
        this.replyLabel = (TextView) baseView.findViewById(R.id.reply_label);
        this.separatorLine = baseView.findViewById(R.id.sepline);
        // Without LinkMovementMethod the TextView would not pass taps to the clickable span on the
        // name.
        this.replyLabel.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    protected void onBind(HAModel model) {

        SquareListModelItem.SquareListModelItem_Comments modelInfo = (SquareListModelItem.SquareListModelItem_Comments)model;

        // Rows are reused and the text below is built with append, so the old text must be cleared
        // first or the comments would pile up.
        replyLabel.setText("");

        // The username is URL-encoded so characters such as & or = cannot break the query. The
        // user id is added as it is.
        String userUrl = "fishing://userprofile?uname=" + HAURLUtil.encode(modelInfo.username) + "&uid=" + modelInfo.user_id;

        SpannableString sb = new SpannableString(modelInfo.username);
        NoUnderlineClickSpan clickableSpan = new NoUnderlineClickSpan(userUrl);
        clickableSpan.setListener(this);
        // The span runs from 0 to the name's length, so only the name is clickable. The ":
        // content" added after it stays plain text.
        sb.setSpan(clickableSpan, 0, sb.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        replyLabel.append(sb);
        replyLabel.append("："+modelInfo.content);


        if(modelInfo.isLast){
            separatorLine.setVisibility(View.VISIBLE);
        }else{
            separatorLine.setVisibility(View.GONE);
        }
    }

    /**
     * A listener set on this holder must implement this interface, because onLinkClick casts to
     * it.
     */
    public interface SquareDetailViewHolderListener extends HAListItemViewListener {
        void onLinkClicked(String url);
    }

    @Override
    public void onLinkClick(String url) {
        if(listener != null){
            ((SquareDetailViewHolderListener)listener).onLinkClicked(url);
        }
    }
}
