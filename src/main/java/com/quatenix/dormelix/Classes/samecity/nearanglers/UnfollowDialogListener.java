/*
 * Handles a choice in the unfollow confirmation list. Entry 0 posts an unfollow for the stored
 * user and list row; any other entry gets only the base handling.
 */
package com.quatenix.dormelix.Classes.samecity.nearanglers;

import com.quatenix.common.customview.dialog.DialogItem;
import com.quatenix.common.customview.dialog.DialogListener;

public final class UnfollowDialogListener extends DialogListener {
	public final int position;
	public final String userId;
	public final NearAnglerListActivity activity;

	public UnfollowDialogListener(final NearAnglerListActivity activity, final String userId, final int position) {
		super();
		this.userId = userId;
		this.position = position;
		this.activity = activity;
	}

	@Override
	public final void onItemClick(final DialogItem dialogItem, final int position) {
		super.onItemClick(dialogItem, position);
		// Here position is the chosen dialog entry, while this.position is the list row that is
		// passed on to postRelationAction.
		if (position == 0) {
			int DEFAULT_FLAG = NearAnglerListActivity.DEFAULT_FLAG;
			activity.postRelationAction(this.position, "/app/relation/unfollow", this.userId);
		}
	}
}
