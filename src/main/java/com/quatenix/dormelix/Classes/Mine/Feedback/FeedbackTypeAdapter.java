/*
 * Feeds the feedback type list to a ListView, reading the owning fragment's types list on every
 * call instead of keeping its own copy. Each row shows a type's icon, name and description. Rows
 * are reused through a view holder kept in the view tag, and each row gets a fresh click listener
 * carrying its position.
 */
package com.quatenix.dormelix.Classes.Mine.Feedback;

import app.emoticon.ItemClickListener;
import app.util2.ImageLoader;

import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.quatenix.dormelix.R;

public final class FeedbackTypeAdapter extends BaseAdapter {

    public final FeedbackTypesFragment owner;

    public FeedbackTypeAdapter(FeedbackTypesFragment fbtypesfrag) {
        super();
        owner = fbtypesfrag;
    }

    @Override
    public final int getCount() {
        // Count and items come straight from owner.types, so that list must be set before the
        // adapter is attached, and rows always reflect its current contents.
        return this . owner . types . size();
    }

    @Override
    public final Object getItem(int position) {
        return this . owner . types . get(position);
    }

    @Override
    public final long getItemId(int position) {
        return (long) position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        FeedbackTypeViewHolder holder;
        // A recycled row already holds its holder in its tag, so findViewById runs only when a row
        // is first inflated.
        if (convertView == null) {
            convertView = LayoutInflater.from(this . owner . getBaseActivity()) . inflate(R.layout.feedback_types_item, parent, false);
            holder = new FeedbackTypeViewHolder();
            holder . icon = (SimpleDraweeView) convertView . findViewById(R.id.item_icon);
            holder . title = (TextView) convertView . findViewById(R.id.item_title);
            holder . desc = (TextView) convertView . findViewById(R.id.item_desc);
            convertView . setTag(holder);
        } else {
            holder = (FeedbackTypeViewHolder) convertView . getTag();
        }
        String icon_res = this . owner . types . get(position) . icon_2x;
        // With an empty icon_2x, a reused row's image is cleared, not kept from its previous item.
        if (!TextUtils.isEmpty(icon_res)) {
            ImageLoader.setDraweeUri(holder . icon, Uri . parse(icon_res));
        } else {
            ImageLoader.setDraweeUri(holder . icon, null);
        }
        holder . title . setText(this . owner . types . get(position) . name);
        holder . desc . setText(this . owner . types . get(position) . desc);
        // A new listener replaces any listener left on a recycled row, so a click reports the
        // position the row now shows.
        convertView . setOnClickListener(new ItemClickListener(position, 1, this));
        return convertView;
    }
}
