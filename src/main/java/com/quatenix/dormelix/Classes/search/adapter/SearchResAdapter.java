/*
 * ListView adapter that shows one text row per SearchTextModel and forwards row taps to a
 * selection callback. Callers pass a list in the constructor or swap it with setModels, which
 * redraws the list. getView reuses rows through a ViewHolder kept in the view tag. The subclass
 * for history rows inherits this flow.
 */
package com.quatenix.dormelix.Classes.search.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quatenix.dormelix.Classes.search.SearchTextModel;
import com.quatenix.dormelix.R;
import com.pelviren.HoneyAnt.MVC.HAModel;

import java.util.List;

public class SearchResAdapter extends BaseAdapter {
    protected SearchSelectInterface listener;
    protected Context context;
    /**
     * Read directly by getCount and getView, so passing null here or to setModels makes them
     * throw.
     */
    protected List<HAModel> models = null;

    public SearchResAdapter(Context context, List<HAModel> objects) {
        this.context = context;
        this.models = objects;
    }

    public void setSelectListener(SearchSelectInterface listener) {
        this.listener = listener;
    }

    /**
     * Replaces the list by reference and notifies the ListView so it re-queries count and rows.
     */
    public void setModels(List<HAModel> models) {
        this.models = models;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return models.size();
    }

    @Override
    public Object getItem(int position) {
        return models.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable once setModels changes the order.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final SearchTextModel model = (SearchTextModel) models.get(position);

        ViewHolder holder;
        // A null convertView means no recyclable row exists, so one is inflated and its holder
        // stored in the tag; reused rows get their holder back from the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.fishfarm_search_keyword_item, null);
            holder.textView = (TextView) convertView
                    .findViewById(R.id.search_textview);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.textView.setText(model.textView);

        holder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored until setSelectListener supplies a callback.
                if (listener != null) {
                    listener.onItemSelected(v, model);
                }
            }
        });


        return convertView;
    }

    /**
     * Caches the row's TextView so recycled rows skip findViewById.
     */
    static final class ViewHolder {
        TextView textView;
    }

    public interface SearchSelectInterface {
        void onItemSelected(View v, HAModel data);
    }
}
