/*
 * Binds the pond name header row: title and description from the top model, an optional
 * live-weather block, and a row of reused label views. When the weather config has a non-empty
 * lonlat, binding records its city code as the current weather city and starts a real-time weather
 * fetch tied to lifecycleOwner, and WeatherInfoCallback writes the result back into the same
 * holder. A tap on the block forwards the weather config through callback via
 * WeatherClickListener. Both public fields are assigned from outside; lifecycleOwner must be in
 * place before binding, while callback is read only at click time.
 */
package app.click;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.chad.library.adapter.base.BaseViewHolder;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.common.conf.WeatherConfig;
import com.quatenix.dormelix.ui.fishingpond.detail.model.PondDetailModel;
import com.quatenix.dormelix.ui.fishingpond.detail.model.PondDetailTopModel;
import com.quatenix.dormelix.ui.skill.cate.TargetModel;
import com.quatenix.dormelix.ui.weather.WeatherRepository;

import app.pond.listener.WeatherConfListener;
import app.tag.TaggedValue;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.allen.library.helper.ShapeBuilder;
import com.allen.library.helper.ShapeType;
import utils.AppUtils;

import java.util.ArrayList;

public final class PondNameProvider extends BaseItemProvider {

    /**
     * Read by WeatherClickListener when the weather block is tapped; while it is null, taps do
     * nothing.
     */
    public WeatherConfListener callback;

    public LifecycleOwner lifecycleOwner;

    @Override
    public final void convert(BaseViewHolder holder, Object item, int position) {
        TaggedValue taggedValue = (TaggedValue) item;
        holder.setText(R.id.tv_pond_name, ((PondDetailTopModel)taggedValue.value).targetModel.title);
        holder.setText(R.id.tv_pond_desc, ((PondDetailTopModel)taggedValue.value).targetModel.desc);
        PondDetailModel.WeatherConfBean weatherConfBean = ((PondDetailTopModel)taggedValue.value).weatherConfBean;
        // The weather block is enabled and wired only when lonlat is non-empty; otherwise setGone
        // receives false and no fetch starts.
        if (weatherConfBean != null && !TextUtils.isEmpty(weatherConfBean.lonlat)) {
            holder.setGone(R.id.weather_container, true);
            holder.getView(R.id.weather_container).setOnClickListener(new WeatherClickListener(this, taggedValue));
            WeatherConfig.updateCurrentWeatherCityId(((PondDetailTopModel)taggedValue.value).weatherConfBean.city_code);
            WeatherRepository.fetchRealTimeWeather(((PondDetailTopModel)taggedValue.value).weatherConfBean.lonlat, lifecycleOwner, new WeatherInfoCallback(holder));
        } else {
            holder.setGone(R.id.weather_container, false);
        }
        LinearLayout lablesLinear = (LinearLayout)holder.getView(R.id.ll_top_lables);
        ArrayList<TargetModel> data = ((PondDetailTopModel)taggedValue.value).sub_data;
        int childCount = lablesLinear.getChildCount();
        // Labels reuse the layout's existing TextViews. Child i shows sub_data[i] and surplus
        // children are hidden, while entries beyond the child count are not shown.
        for (int i = 0; i < childCount; i++) {
            TextView textView = (TextView)lablesLinear.getChildAt(i);
            if (data != null && i < data.size()) {
                textView.setVisibility(View.VISIBLE);
                TargetModel item1 = data.get(i);
                textView.setText(item1.title);
                textView.setIncludeFontPadding(false);
                textView.setPadding(AppUtils.dp2px(6.0F), AppUtils.dp2px(2.0F), AppUtils.dp2px(6.0F), AppUtils.dp2px(2.0F));
                ShapeBuilder shapeBuilder = new ShapeBuilder();
                shapeBuilder.setShapeType(ShapeType.RECTANGLE);
                shapeBuilder.setShapeCornersRadius(AppUtils.dp2px(3.0F));
                // bg_color and border_color are only tested for presence. With both set, the label
                // is outlined in the fixed red with red text on white; otherwise it is solid red
                // with white text.
                if (!TextUtils.isEmpty(item1.bg_color) && !TextUtils.isEmpty(item1.border_color)) {
                    textView.setTextColor(Color.parseColor("#FA2F23"));
                    shapeBuilder.setShapeStrokeWidth(1);
                    shapeBuilder.setShapeStrokeColor(Color.parseColor("#FA2F23"));
                    shapeBuilder.setShapeSolidColor(Color.WHITE);
                } else {
                    textView.setTextColor(Color.WHITE);
                    shapeBuilder.setShapeSolidColor(Color.parseColor("#FA2F23"));
                }
                // A fresh shape background is built for each label on every bind, so recycled
                // views never keep the previous style.
                shapeBuilder.into(textView);
            } else {
                textView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final int layout() {
        return R.layout.fishingpond_detail_item_name;
    }

    @Override
    public final int viewType() {
        return 24;
    }
}
