/*
 * Inflates a row layout into this RelativeLayout and fills its avatar, name and level views from a
 * GreatUsersModel. setData can be called again to rebind the same view.
 */
package com.quatenix.dormelix.Classes.community.staruser;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.quatenix.dormelix.R;

public class StarUserItemView extends RelativeLayout {
    public final TextView nameView;
    public final TextView levelView;
    public final SimpleDraweeView avatarView;

    public StarUserItemView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        // The layout is attached to this view, so the findViewById lookups below only work after
        // this inflate.
        View.inflate(context, R.layout.follow_fresh_user_item, this);

        avatarView = findViewById(R.id.flo_recomed_avatar);
        nameView = findViewById(R.id.flo_recomed_name);
        levelView = findViewById(R.id.flo_recomed_level);
    }

    public void setData(GreatUsersModel model) {
        avatarView.setImageURI(model.avatar);
        nameView.setText(model.username);
        // A level of 3 shows as "LV3".
        levelView.setText("LV" + model.level);
    }
}
