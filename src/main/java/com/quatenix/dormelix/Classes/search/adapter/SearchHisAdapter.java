/*
 * Renders search-history rows in a ListView, reusing the parent's models, context, listener and
 * ViewHolder; only the row layout and the text view id differ.
 */
package com.quatenix.dormelix.Classes.search.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quatenix.dormelix.Classes.search.SearchTextModel;
import com.quatenix.dormelix.R;
import com.pelviren.HoneyAnt.MVC.HAModel;

import java.util.List;

public class SearchHisAdapter extends SearchResAdapter {
    public SearchHisAdapter(Context context, List<HAModel> objects) {
        super(context, objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cast assumes every entry is a SearchTextModel; any other HAModel in the list throws
        // ClassCastException.
        final SearchTextModel model = (SearchTextModel) models.get(position);

        ViewHolder holder;

        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.fishfarm_search_his_keyword_item, null);
            holder.textView = (TextView) convertView
                    .findViewById(R.id.search_his_textview);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.textView.setText(model.textView);

        // The listener is replaced on every bind, so a recycled row reports the model it now
        // shows, not the one it was first built for.
        holder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemSelected(v, model);
                }
            }
        });


        return convertView;
    }
}
