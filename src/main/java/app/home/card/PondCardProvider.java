/*
 * Binds one home-page card row that holds a fishing-pond panel and a weather/fishing-index panel.
 * convert first decides whether the row's bottom background shows, which happens only on the last
 * data row. It then reads the selected city name once and uses its blankness to choose between
 * permission prompts and real content for both panels. The pond panel takes its title, description
 * and click target from the card's first sub-data entry. The weather panel reads the value held by
 * WeatherRepository.weatherLiveData when the row is bound.
 */
package app.home.card;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import weather3.WeatherWarningUtils;
import com.quatenix.dormelix.ui.homepage3.card.SubDataClickListener;
import com.chad.library3.adapter.base.BaseQuickAdapter;
import androidx.core.content.ContextCompat;
import com.chad.library3.adapter.base.provider.BaseItemProvider;
import utils.AppUtils;
import util.SpanTextBuilder;

import com.chad.library3.adapter.base.viewholder.BaseViewHolder;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.common.location.LocationHelper;
import com.quatenix.dormelix.module.order.myorder.MyOrderClickListener2;
import com.quatenix.dormelix.ui.homepage3.bean.Card;
import com.quatenix.dormelix.ui.local.view.WeatherView;
import com.quatenix.dormelix.ui.weather.WeatherRepository;
import com.quatenix.dormelix.ui.weather.model.RealTimeWeatherModel;

import kotlin.text.StringsKt;

public final class PondCardProvider extends BaseItemProvider {

    /**
     * getItemViewType returns this value, which is resolved from the card key "app_pond_01", so
     * the adapter pairs this provider with rows of that type.
     */
    public final int           itemType      = com.quatenix.dormelix.ui.homepage3.card.CardTypeResolver.getViewType("app_pond_01");
    public final int           layoutResId   = R.layout.homepage_v3_card_pond_01_layout;

    /* ============================================== *\
     * override
    \* ============================================== */

    @Override
    public final int getItemViewType() {
        return itemType;
    }

    @Override
    public final int getLayoutId() {
        return layoutResId;
    }

    @Override
    public final void convert(BaseViewHolder holder, Object o) {
        // The adapter hands rows over as Object, so anything other than a Card here throws
        // ClassCastException.
        Card item = (Card) o;

        // 钓场布局
        BaseQuickAdapter commentData = getAdapter();
        if (commentData != null) {
            // Adapter positions count the header row, so one is subtracted when a header exists.
            // For example, with a header, adapter position 5 is data index 4; with 5 data items
            // that is the last one, so item_bg becomes visible.
            int dataPos = holder.getAdapterPosition() - (commentData.hasHeaderLayout() ? 1 : 0);
            View itemBg = holder.getView(R.id.item_bg);
            itemBg.setVisibility(dataPos == commentData.getData().size() - 1 ? View.VISIBLE : View.GONE);
        }

        // A name that is empty or only whitespace counts as having no city, which sends both
        // panels into their permission prompts below.
        boolean noCityPermiss = StringsKt.isBlank(LocationHelper.getSelectedCityName());

        // 钓场卡片
        if (noCityPermiss) {
            holder.setText(R.id.tv_pond_group, "本地钓场");
            holder.setText(R.id.tv_pond_desc, "--需要获取定位权限");
            AppUtils.setClickListener(holder.getView(R.id.ctl_pond_card),
                    new MyOrderClickListener2(this, 4));
        } else if (item.getSub_data().size() > 0) {
            Card.SubData subdata = item.getSub_data().get(0);
            holder.setText(R.id.tv_pond_group, subdata.getTitle());
            holder.setText(R.id.tv_pond_desc, subdata.getDesc());
            AppUtils.setClickListener(holder.getView(R.id.ctl_pond_card), new SubDataClickListener(subdata));
        }

        // 天气/指数卡片
        TextView tvTips = holder.getView(R.id.tv_weather_error_tips);
        TextView tvInfo = holder.getView(R.id.tv_weather_info);
        TextView tvFishingState = holder.getView(R.id.tv_fishing_state);
        WeatherView weatherView = holder.getView(R.id.weather_ball_view);
        RealTimeWeatherModel weatherData = WeatherRepository.weatherLiveData.getValue();
        // Missing weather data or a missing city hides the temperature line, the fishing state and
        // the weather ball, and shows the tips view instead. The no-city case is checked first
        // inside, so it wins when both hold.
        if (weatherData == null || noCityPermiss) {
            tvInfo.setVisibility(View.GONE);
            tvFishingState.setVisibility(View.GONE);
            weatherView.setVisibility(View.GONE);

            tvTips.setVisibility(View.VISIBLE);
            if (noCityPermiss) {
                // Builds one text from two spans, a size-15 heading and a size-12 second line,
                // then attaches the permission click target to the whole weather card.
                SpanTextBuilder.with(tvTips)
                        .append("天气/钓鱼指数").setFontSize(15)
                        .append("\n--需要获取定位权限").setFontSize(12)
                        .create();
                AppUtils.setClickListener(holder.getView(R.id.ctl_weather_card),
                        new MyOrderClickListener2(this, 5));
            } else {
                tvTips.setText("暂未获取到数据！");
                // setCompoundDrawables draws with the drawable's own bounds, so bounds of 21 by 21
                // dp in pixels are set first; without them the icon would have zero size.
                int w = AppUtils.dpToPx(21.0F);
                int h = AppUtils.dpToPx(21.0F);
                Drawable left = ContextCompat.getDrawable(tvTips.getContext(), R.drawable.ic_card_weather_tips);
                left.setBounds(0, 0, w, h);
                tvTips.setCompoundDrawables(left, null, null, null);
            }
        } else {
            tvTips.setVisibility(View.GONE);
            tvInfo.setVisibility(View.VISIBLE);
            tvFishingState.setVisibility(View.VISIBLE);
            weatherView.setVisibility(View.VISIBLE);
            weatherView.setData(weatherData);
            AppUtils.setClickListener(holder.getView(R.id.ctl_weather_card),
                    new MyOrderClickListener2(6));
            // The info line is built from two optional parts behind the same null checks: the
            // temperature first, then the sky condition, joined by a space only when both exist.
            StringBuilder sb = new StringBuilder();
            RealTimeWeatherModel.ResultBean result = weatherData.getResult();
            if (result != null) {
                RealTimeWeatherModel.ResultBean.RealTimeBean realtime = result.getRealtime();
                if (realtime != null) {
                    // The int cast truncates toward zero, so 23.7 shows as "23°" and -0.4 as "0°".
                    sb.append((int) realtime.getTemperature() + "°");
                }
            }
            result = weatherData.getResult();
            if (result != null) {
                RealTimeWeatherModel.ResultBean.RealTimeBean realtime = result.getRealtime();
                if (realtime != null) {
                    String weatherType = realtime.getSkycon();
                    if (weatherType != null) {
                        if (sb.length() > 0) {
                            sb.append(" ");
                        }
                        // WeatherWarningUtils turns the raw skycon code into display text; without
                        // a temperature, the line holds only this text.
                        sb.append(WeatherWarningUtils.getPhenomenonText(weatherType));
                    }
                }
            }
            tvInfo.setText(sb.toString());
            // The fishing description is read from the weather view after setData has received
            // this row's data.
            tvFishingState.setText(weatherView.getFishDes());
        }

    }

}
