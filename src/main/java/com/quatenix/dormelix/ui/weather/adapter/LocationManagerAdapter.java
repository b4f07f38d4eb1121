/*
 * Lists saved locations for a weather location manager. Each row shows the city name, temperature
 * and weather icon, with a pin beside the city whose code matches LocationStore's current
 * location. The adapter owns its list: setData copies entries into it, while addLocation,
 * prependLocations, appendLocations and remove edit it and send the matching change notification.
 * The last row hides its divider and gets a white background with rounded bottom corners. Clicks
 * look up the row's live position at tap time and pass that model to the listener set through
 * setOnItemClickListener.
 */
package com.quatenix.dormelix.ui.weather.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.helper.ShapeBuilder;
import com.allen.library.shape.ShapeConstraintLayout;
import com.blankj.utilcode.util.SizeUtils;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.ui.weather.model.LocationModel;

import location.LocationStore;
import weather3.WeatherWarningUtils;

import java.util.ArrayList;
import java.util.List;

public class LocationManagerAdapter extends RecyclerView.Adapter<LocationManagerAdapter.LocationHolder> {

    /**
     * Backing list, never reassigned. setData copies entries in rather than keeping the caller's
     * list.
     */
    private List<LocationModel> locations = new ArrayList<>();

    private Context context;

    /**
     * When false, no row shows the pin, not even the current location.
     */
    private boolean showLocationIcon = true;

    public interface OnItemClickListener {
        void onItemClick(LocationModel location);
    }

    public LocationManagerAdapter(Context context) {
        this.context = context;
    }

    /**
     * position must lie in 0..size, otherwise List.add throws IndexOutOfBoundsException.
     */
    public void addLocation(int position, LocationModel model) {
        locations.add(position, model);
        notifyItemInserted(position);
    }

    // 添加 位置信息
    public void appendLocations(@NonNull List<LocationModel> list) {
        // The whole list is redrawn, which also rebinds the former last row so its divider becomes
        // visible again.
        locations.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return locations.size();
    }

    @Override
    public void onBindViewHolder(@NonNull LocationHolder holder, int position) {

        // A fresh drawable is loaded on every bind. setCompoundDrawables uses the drawable's own
        // bounds, so they are set here to 18.5 by 24.5 dp.
        final Drawable drawable = context.getResources().getDrawable(R.drawable.location_icon_b);
        drawable.setBounds(0, 0, SizeUtils.dp2px(18.5f), SizeUtils.dp2px(24.5f));

        LocationModel model = locations.get(position);
        if (model != null) {
            if (showLocationIcon) {
                // getCurrentLocation is called only while the pin is enabled and must then return
                // non-null. TextUtils.equals treats two null codes as a match.
                if (TextUtils.equals(LocationStore.getCurrentLocation().getCode(), model.getCode())) {
                    holder.cityView.setCompoundDrawables(null, null, drawable, null);
                } else {
                    holder.cityView.setCompoundDrawables(null, null, null, null);
                }
            } else {
                holder.cityView.setCompoundDrawables(null, null, null, null);
            }
            holder.cityView.setCompoundDrawablePadding(SizeUtils.dp2px(5f));
            holder.cityView.setText(model.getName());
            holder.tempView.setText(model.getTemp());
            // With no weather image, the icon is cleared so a recycled row shows none.
            if (!TextUtils.isEmpty(model.getWeatherImg())) {
                holder.weatherIcon.setImageResource(WeatherWarningUtils.getPhenomenonIcon(model.getWeatherImg()));
            } else {
                holder.weatherIcon.setImageDrawable(null);
            }
        }

        // 底部的地址不显示分隔条
        if (position == getItemCount() - 1) {
            holder.divider.setVisibility(View.GONE);

            // 底部清空是白色的圆角弧度的形状
            holder.shapeLayout.setShapeBuilder(new ShapeBuilder()
                    .setShapeSolidColor(Color.WHITE)
                    .setShapeCornersBottomLeftRadius(50.0f)
                    .setShapeCornersBottomRightRadius(50.0f)
            );

        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }


        // 点击事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // the bound position goes stale after items are inserted or removed
                int currentPosition = holder.getAdapterPosition();
                if (onItemClickListener != null && currentPosition != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemClick(locations.get(currentPosition));
                }
            }
        });
    }

    @Override
    @NonNull
    public LocationHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_location_manager_layout, parent, false);
        return new LocationHolder(view);
    }

    // 添加 位置信息
    public void prependLocations(@NonNull List<LocationModel> list) {
        // The new entries go to the front in their given order, so the list's first element
        // becomes row 0.
        locations.addAll(0, list);
        notifyDataSetChanged();
    }

    public void setShowLocationIcon(boolean showLocationIcon) {
        this.showLocationIcon = showLocationIcon;
        notifyDataSetChanged();
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(LocationManagerAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public class LocationHolder extends RecyclerView.ViewHolder {

        TextView cityView;
        TextView tempView;
        ImageView weatherIcon;
        View divider;
        ShapeConstraintLayout shapeLayout;

        /**
         * Looks up each row view once, so later binds reuse the references.
         */
        public LocationHolder(@NonNull View itemView) {
            super(itemView);

            cityView = itemView.findViewById(R.id.weather_city);
            tempView = itemView.findViewById(R.id.weather_temp);
            weatherIcon = itemView.findViewById(R.id.weather_img);
            divider = itemView.findViewById(R.id.weather_line);
            shapeLayout = itemView.findViewById(R.id.item_shape);
        }
    }

    // 删除地址
    public void remove(int lastPosition) {
        // lastPosition must be a valid index, otherwise List.remove(int) throws.
        locations.remove(lastPosition);
        notifyItemRemoved(lastPosition);
    }

    /**
     * A null list simply empties the adapter.
     */
    public void setData(@Nullable List<LocationModel> locations) {
        this.locations.clear();
        if (locations != null) {
            this.locations.addAll(locations);
        }
        notifyDataSetChanged();
    }
}
