/*
 * Shows the saved-location list, one row per location with its city name, temperature and weather
 * icon. When showSelected is on, a pin marker appears on the row whose code matches the current
 * location. onCreateViewHolder looks up the row views into a LocationViewHolder, onBindViewHolder
 * fills them, and setData replaces the backing list. context and items get no initial value here,
 * so both must be assigned before the adapter is attached or setData is called.
 */
package weather2;

import app.emoticon.ItemClickListener;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.shape.ShapeConstraintLayout;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.ui.weather.model.LocationModel;
import com.quatenix.dormelix.ui.weather.ui.LocationDeleteListener;
import com.allen.library.helper.ShapeBuilder;
import utils.AppUtils;
import weather3.WeatherWarningUtils;
import location.LocationStore;

import java.util.ArrayList;
import java.util.List;

public final class LocationListAdapter extends RecyclerView.Adapter {

    public Context                 context;
    public boolean                 showSelected;
    public ArrayList               items;
    public LocationDeleteListener callback;

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LocationViewHolder viewholder = (LocationViewHolder)holder;
        Drawable drawable = context.getResources().getDrawable(R.drawable.location_icon_b);
        // setCompoundDrawables draws with the drawable's bounds, so they are set here to 18.5 by
        // 24.5 dp in pixels before the drawable is used.
        drawable.setBounds(0, 0, AppUtils.dpToPx(18.5F), AppUtils.dpToPx(24.5F));
        ArrayList arraylist = items;
        LocationModel lm = (LocationModel)arraylist.get(position);
        if (lm != null) {
            if (showSelected) {
                LocationStore.getInstance().getClass();
                // TextUtils.equals treats two nulls as equal, so a row with no code matches a
                // current location that also has no code.
                if (TextUtils.equals(LocationStore.getCurrentLocation().getCode(), lm.getCode())) {
                    viewholder.cityName.setCompoundDrawables(null, null, drawable, null);
                } else {
                    viewholder.cityName.setCompoundDrawables(null, null, null, null);
                }
            } else {
                viewholder.cityName.setCompoundDrawables(null, null, null, null);
            }
            // The padding is set on every row, so it applies even when no marker shows.
            viewholder.cityName.setCompoundDrawablePadding(AppUtils.dpToPx(5F));
            viewholder.cityName.setText(lm.getName());
            viewholder.tempText.setText(lm.getTemp());
            // An empty image name clears the icon so recycled rows show none.
            if (!TextUtils.isEmpty(lm.getWeatherImg())) {
                viewholder.weatherIcon.setImageResource(WeatherWarningUtils.getPhenomenonIcon(lm.getWeatherImg()));
            } else {
                viewholder.weatherIcon.setImageDrawable(null);
            }
        }
        // The last row hides its divider and gets a white background rounded by 50 on its top-left
        // and bottom-left corners; with 4 items, that is position 3.
        if (position == arraylist.size() - 1) {
            viewholder.divider.setVisibility(View.GONE);
            ShapeConstraintLayout shapeconstraintlayout = viewholder.itemShape;
            ShapeBuilder shapeBuilder = new ShapeBuilder();
            shapeBuilder.setShapeSolidColor(Color.WHITE);
            shapeBuilder.setShapeCornersTopLeftRadius(50F);
            shapeBuilder.setShapeCornersBottomLeftRadius(50F);
            shapeconstraintlayout.setShapeBuilder(shapeBuilder);
        } else {
            viewholder.divider.setVisibility(View.VISIBLE);
        }
        // The listener keeps the position as it was at bind time, together with this adapter.
        viewholder.itemView.setOnClickListener(new ItemClickListener(position, 9, this));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewgroup, int i) {
        View view = LayoutInflater.from(viewgroup.getContext()).inflate(
                R.layout.item_location_manager_layout, viewgroup, false);
        LocationViewHolder lvh = new LocationViewHolder(view);
        lvh.cityName = (TextView)view.findViewById(R.id.weather_city);
        lvh.tempText = (TextView)view.findViewById(R.id.weather_temp);
        lvh.weatherIcon = (ImageView)view.findViewById(R.id.weather_img);
        lvh.divider = view.findViewById(R.id.weather_line);
        lvh.itemShape = (ShapeConstraintLayout)view.findViewById(R.id.item_shape);
        return lvh;
    }

    /**
     * The elements of list are copied into items instead of the reference being kept, and a null
     * list leaves items empty; every row is then redrawn.
     */
    public final void setData(List list) {
        items.clear();
        if (list != null)
            items.addAll(list);
        notifyDataSetChanged();
    }

}
