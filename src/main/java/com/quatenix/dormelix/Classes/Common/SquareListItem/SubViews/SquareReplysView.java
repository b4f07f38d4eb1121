/*
 * Shows up to five comments of a post as lines of text, each starting with a tappable commenter
 * name, plus a reply button. After initViews looks up the labels and wires the button and link
 * handling, bindModel fills one label per comment. Taps on the button go to the listener with the
 * bound model, and taps on a name go to it with the profile URL built for that name.
 */
package com.quatenix.dormelix.Classes.Common.SquareListItem.SubViews;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quatenix.dormelix.Classes.Common.SquareListItem.SquareListModelItem;
import com.quatenix.dormelix.Classes.Common.SquareListItem.SquareListModelItem.SquareListModelItem_Comments;
import com.quatenix.dormelix.R;
import com.pelviren.HoneyAnt.MVC.HAModel;
import com.pelviren.HoneyAntExt.HAUtil.HAURLUtil;
import com.pelviren.HoneyAntExt.HAUtil.NoUnderlineClickSpan;

public class SquareReplysView extends LinearLayout implements View.OnClickListener, NoUnderlineClickSpan.NoUnderlineClickSpanListener {
	protected Context context;
	protected TextView replyLabel1;
	protected TextView replyLabel2;
	protected TextView replyLabel3;
	protected TextView replyLabel4;
	protected TextView replyLabel5;
	protected Button replyButton;
	protected SquareListModelItem model;
	protected SquareReplysViewListener listener;
	
	public SquareReplysView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}
	
	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
	}

	public void setListener(SquareReplysViewListener listener) {
		this.listener = listener;
	}

	/**
	 * Must run before bindModel. LinkMovementMethod is what lets the clickable spans that
	 * bindComment sets react to taps; without it the names would show but not respond.
	 */
	public void initViews() {
		this.replyLabel1 = (TextView) this.findViewById(R.id.replylabel1);
		this.replyLabel2 = (TextView) this.findViewById(R.id.replylabel2);
		this.replyLabel3 = (TextView) this.findViewById(R.id.replylabel3);
		this.replyLabel4 = (TextView) this.findViewById(R.id.replylabel4);
		this.replyLabel5 = (TextView) this.findViewById(R.id.replylabel5);
		this.replyButton = (Button) this.findViewById(R.id.replybutton);
		this.replyButton.setOnClickListener(this);
		this.replyLabel1.setMovementMethod(LinkMovementMethod.getInstance());
		this.replyLabel2.setMovementMethod(LinkMovementMethod.getInstance());
		this.replyLabel3.setMovementMethod(LinkMovementMethod.getInstance());
		this.replyLabel4.setMovementMethod(LinkMovementMethod.getInstance());
		this.replyLabel5.setMovementMethod(LinkMovementMethod.getInstance());
	}

	/**
	 * Shows comments 0 to 4 in labels 1 to 5 and hides the unused labels, so 3 comments leave
	 * labels 4 and 5 GONE. Comments after the fifth are not shown, and an empty list hides the
	 * whole view. The first label's own visibility is never changed here.
	 */
	public void bindModel(HAModel model) {
		this.model = (SquareListModelItem) model;

		if (this.model.comments.size() > 0) {
			this.setVisibility(VISIBLE);
			bindComment((SquareListModelItem_Comments)this.model.comments.get(0), this.replyLabel1);
			
			if (this.model.comments.size() > 1) {
				this.replyLabel2.setVisibility(VISIBLE);
				bindComment((SquareListModelItem_Comments)this.model.comments.get(1), this.replyLabel2);
			}
			else{
				this.replyLabel2.setVisibility(GONE);
			}
			
			if (this.model.comments.size() > 2) {
				this.replyLabel3.setVisibility(VISIBLE);
				bindComment((SquareListModelItem_Comments)this.model.comments.get(2), this.replyLabel3);
			}
			else{
				this.replyLabel3.setVisibility(GONE);
			}
			
			if (this.model.comments.size() > 3) {
				this.replyLabel4.setVisibility(VISIBLE);
				bindComment((SquareListModelItem_Comments)this.model.comments.get(3), this.replyLabel4);
			}
			else{
				this.replyLabel4.setVisibility(GONE);
			}
			
			if (this.model.comments.size() > 4) {
				this.replyLabel5.setVisibility(VISIBLE);
				bindComment((SquareListModelItem_Comments)this.model.comments.get(4), this.replyLabel5);
			}
			else{
				this.replyLabel5.setVisibility(GONE);
			}
		}
		else {
			this.setVisibility(GONE);
		}
	}

	@Override
	public void onClick(View v) {
		if (this.listener == null) {
			return;
		}

		switch (v.getId()) {
		case R.id.replybutton:
			this.listener.onReplyClick(this.model);
			break;
		}
	}

	@Override
	public void onLinkClick(String url) {
		if (this.listener == null) {
			return;
		}

		this.listener.onLinkClick(url);
	}
	
	// Shows "username：content" with the username linking to the user's profile
	private void bindComment(SquareListModelItem_Comments comment, TextView replyLabel){
		// Cleared first because the label is then built with append, which would otherwise add to
		// the text of an earlier bind.
		replyLabel.setText("");
		// The username is URL-encoded before it goes into the query, while user_id is concatenated
		// as is.
		String url = "fishing://userprofile?uname=" + HAURLUtil.encode(comment.username) + "&uid=" + comment.user_id;
		SpannableString str = new SpannableString(comment.username);
		NoUnderlineClickSpan span = new NoUnderlineClickSpan(url);
		span.setListener(this);
		// The span covers only the username characters, so the content appended after it is not
		// clickable.
		str.setSpan(span, 0, str.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
		replyLabel.append(str);
		replyLabel.append("：" + comment.content);
	}
	
	public interface SquareReplysViewListener {
		public void onReplyClick(SquareListModelItem model);
		public void onLinkClick(String url);
	}

}
