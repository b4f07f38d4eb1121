/*
 * Lays out hourly weather rows whose only bound property is their width, taken from itemWidth; the
 * HourlyData item is cast but none of its fields are read here.
 */
package weather2;

import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatenix.dormelix.ui.weather.view.hourweather.model.HourlyData;

import java.util.List;

public final class HourlyWeatherAdapter extends BaseQuickAdapter {

    public HourlyWeatherAdapter(int i, List list) {
        super(i, list);
    }

    @Override
    public final void convert(BaseViewHolder baseviewholder, Object o) {
        HourlyData weather = (HourlyData) o;
        ViewGroup.LayoutParams layoutparams = baseviewholder.itemView.getLayoutParams();
        // The float is truncated, so 120.9 px becomes 120. Set itemWidth before rows bind, since
        // rows already bound keep their earlier width until rebound.
        layoutparams.width = (int)itemWidth;
        baseviewholder.itemView.setLayoutParams(layoutparams);
    }

    public float itemWidth;

}
