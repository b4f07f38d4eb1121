/*
 * Shows CitySortModel entries as a list of buttons labelled with each entry's name, and reports a
 * tap through CitySelectInterface with the tapped model. The catalog text view is always hidden.
 * SectionIndexer is backed by the first character of each entry's sort letters:
 * getSectionForPosition returns that character's value, and getPositionForSection scans forward
 * for the first entry with a matching upper-cased first letter. getSections returns null, so there
 * are no section labels. The list must be non-null, because getCount and getView read it directly.
 */
package com.quatenix.dormelix.Classes.Index.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.quatenix.dormelix.Classes.FishFarm.SwitchCity.CitySortModel;
import com.quatenix.dormelix.R;

import java.util.List;

public class IndexCitySortAdapter extends BaseAdapter implements SectionIndexer {

    private List<CitySortModel> list = null;
    private Context context;
    private CitySelectInterface listener;
    private int extra;

    public IndexCitySortAdapter(Context context, List<CitySortModel> list, int extra) {
        this.context = context;
        this.list = list;
        this.extra = extra;
    }

    public void setSelectListener(CitySelectInterface listener) {
        this.listener = listener;
    }

    /**
     * Replaces the backing list by reference and redraws, so click handlers that are already bound
     * then read the new list.
     */
    public void setList(List<CitySortModel> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return this.list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup arg2) {
        ViewHolder viewHolder;
        final CitySortModel mContent = list.get(position);
        final int pos = position;
        if (view == null) {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.switch_city_item, null);
            viewHolder.title = (Button) view.findViewById(R.id.title);
            viewHolder.catalog = (TextView) view.findViewById(R.id.catalog);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        // The catalog is hidden on every bind, including recycled rows.
        viewHolder.catalog.setVisibility(View.GONE);
        viewHolder.title.setText(this.list.get(position).getName());
        viewHolder.title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (listener != null) {
                    // The model is looked up from the list at click time, not at bind time, so it
                    // reflects any setList call made since the row was bound.
                    listener.onCitySelected(view, list.get(pos));
                }
            }
        });

        return view;

    }

    final static class ViewHolder {
        TextView catalog;
        Button title;
    }

    @Override
    public int getSectionForPosition(int position) {

        // Returns the char value as stored, with no case change. For example, sort letters "Bj"
        // give 66. Empty sort letters make charAt(0) throw.
        return list.get(position).getSortLetters().charAt(0);

    }

    @Override
    public int getPositionForSection(int section) {
        // This is a linear scan, so it returns the earliest match. Section 66 ('B') matches the
        // first entry whose sort letters start with 'B' or 'b', and -1 is returned when none
        // match.
        for (int i = 0; i < getCount(); i++) {
            String sortStr = list.get(i).getSortLetters();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public Object[] getSections() {
        return null;
    }

    public interface CitySelectInterface {
        public void onCitySelected(View v, CitySortModel position);
    }


}
