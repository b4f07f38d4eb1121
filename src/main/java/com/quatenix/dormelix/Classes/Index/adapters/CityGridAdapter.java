/*
 * Turns a list of CityModel items into square grid cells with four per row, for editing a saved
 * city list. getView shows a plus image for items of type 1 and the city name for every other
 * item. It shows each cell's delete button only while editMode is on. Pressing delete calls
 * deleteCity, which removes the city's row from the CityDBUtil store by its code, then drops it
 * from the adapter's list and redraws. setEditMode and deleteCity both call notifyDataSetChanged,
 * so the visible cells pick up the change.
 */
package com.quatenix.dormelix.Classes.Index.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quatenix.common.customview.dynamicgrid.BaseDynamicGridAdapter;
import com.quatenix.dormelix.Classes.Index.db.CityDBUtil;
import com.quatenix.dormelix.Classes.Index.model.CityModel;
import com.quatenix.dormelix.Const.Const;
import com.quatenix.dormelix.R;

import java.util.List;

public class CityGridAdapter extends BaseDynamicGridAdapter {

    private Context context;
    /**
     * Read by getView on every bind, so a change only shows after the grid is redrawn.
     */
    private boolean editMode = false;

    public CityGridAdapter(Context context, List<CityModel> Cities, int columnCount) {
        super(context, Cities, columnCount);
        this.context = context;
    }

    public void replaceCities(List<CityModel> list) {
        set(list);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup arg2) {
        final PhotoViewHolder holder;
        if (convertView == null) {
            // The row is inflated with no parent, so the layout_ sizes in the XML are dropped; the
            // explicit square LayoutParams set below give each cell its size.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_city_manager_gridview, null);
            holder = new PhotoViewHolder(convertView);
            convertView.setTag(holder);

            // square cells, four per row
            int margin = (int) context.getResources().getDimension(R.dimen.margin_10);
            int itemPD = (int) context.getResources().getDimension(R.dimen.margin_10);
            // The cell width is (Const.connectTimeout minus three margins minus two item paddings)
            // divided by four, and the same value is used for the height. For example, a base of
            // 1000 with both dimensions at 10 gives (1000 - 30 - 20) / 4 = 237.
            int width = (Const.connectTimeout - margin * 3 - itemPD * 2) / 4;
            convertView.setLayoutParams(new AbsListView.LayoutParams(width, width));
        } else {
            holder = (PhotoViewHolder) convertView.getTag();
        }

        // Items of type 1 are shown as the plus cell with no name. Both visibilities are set in
        // each branch because a recycled view may still carry the other state.
        if (((CityModel) getItem(position)).type == 1) {
            holder.name.setVisibility(View.GONE);
            holder.addImage.setVisibility(View.VISIBLE);
        } else {
            holder.name.setVisibility(View.VISIBLE);
            holder.addImage.setVisibility(View.GONE);
            holder.name.setText(((CityModel) getItem(position)).cityName);
        }


        if (editMode) {
            holder.delete.setVisibility(View.VISIBLE);
        } else {
            holder.delete.setVisibility(View.GONE);
        }

        // The listener is set again on every bind because convertView is reused. The captured
        // position is the row this bind is for.
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deleteCity(position);
            }
        });
        return convertView;
    }

    class PhotoViewHolder {
        /**
         * 城市背景
         */
        private RelativeLayout bgLayout;
        /**
         * 城市名
         */
        public TextView name;
        /**
         * 删除按钮
         */
        public ImageView delete;

        /*
        加号
         */
        public ImageView addImage;

        public PhotoViewHolder(View view) {
            bgLayout = (RelativeLayout) view.findViewById(R.id.item_city_bg_layout);
            name = (TextView) view.findViewById(R.id.item_city_name);
            delete = (ImageView) view.findViewById(R.id.item_city_delete);
            addImage = (ImageView) view.findViewById(R.id.city_add_img);
        }
    }

    /**
     * The bounds check only guards against an index at or past the end. The database row is
     * deleted by city.code before the list entry is removed, and the helper is opened and closed
     * around that single delete.
     */
    public void deleteCity(final int posion) {
        if(posion < getItems().size()){
            CityModel city = (CityModel) getItems().get(posion);
            CityDBUtil manager = new CityDBUtil(context);
            manager.open();
            manager.deleteByCode(city.code);
            manager.close();
            getItems().remove(posion);
            notifyDataSetChanged();
        }
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        // Redraws the visible cells so that each delete button shows or hides at once.
        notifyDataSetChanged();
    }

    public boolean isEditMode() {
        return editMode;
    }
}
