/*
 * Binds CitySortModel rows to a BaseAdapter list, showing each city's short name on a button and a
 * letter header over the first row of each letter. A header shows only when a row's position
 * equals the first index carrying its sort letter, so the list must be sorted by letter for each
 * letter to get one header.
 */
package app.switchcity;

import app.emoticon.ItemClickListener;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.quatenix.dormelix.Classes.FishFarm.SwitchCity.CitySortModel;
import com.quatenix.dormelix.Classes.FishFarm.SwitchCity.SwitchCityActivity;
import com.quatenix.dormelix.R;

import java.util.ArrayList;

/**
 * 城市列表适配器，按首字母分组显示
 */
public final class CityAdapter extends BaseAdapter implements SectionIndexer {

    public SwitchCityActivity context;
    public ArrayList cities;
    public SwitchCityActivity activity;

    @Override
    public int getCount() {
        return cities.size();
    }

    @Override
    public Object getItem(int position) {
        return cities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public int getPositionForSection(int section) {
        // Scans from the start on every call, so each row bind costs time linear in list size. It
        // compares uppercased first chars; e.g. section 66 ("B") returns the first row whose sort
        // letters start with B or b.
        for (int i = 0; i < cities.size(); i++) {
            // return the first position which similar the section
            if (((CitySortModel) cities.get(i)).getSortLetters().toUpperCase().charAt(0) == section) return i;
        }
        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        // Empty sort letters throw here, as charAt(0) has no character.
        return ((CitySortModel) cities.get(position)).getSortLetters().charAt(0);
    }

    @Override
    public Object[] getSections() {
        return null;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        CityViewHolder holder = null;
        CitySortModel city = (CitySortModel) cities.get(position);
        View view = convertView;
        if (view == null) {
            holder = new CityViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.switch_city_item, null);
            holder.title = (Button) view.findViewById(R.id.title);
            holder.catalog = (TextView) view.findViewById(R.id.catalog);
            view.setTag(holder);
        } else {
            holder = CityViewHolder.class.cast(view.getTag());
        }

        int section = getSectionForPosition(position);
        int catalogPosition = getPositionForSection(section);
        // mark as section letter only, the first position of similar section
        if (position == catalogPosition) {
            holder.catalog.setVisibility(View.VISIBLE);
            holder.catalog.setText(city.getSortLetters());
        } else {
            holder.catalog.setVisibility(View.GONE);
        }

        holder.title.setText(((CitySortModel) cities.get(position)).getShort_name());
        // Set on every bind, so a recycled row reports its current position.
        holder.title.setOnClickListener(new ItemClickListener(position, 8, this));
        return view;
    }
}
