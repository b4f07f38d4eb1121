/*
 * Forwards a tap on the weather block to the owning PondNameProvider's callback, passing the bound
 * row's weather config. The callback is read at click time, so one assigned after binding still
 * receives taps, and a null one ignores them.
 */
package app.click;

import android.view.View;

import com.quatenix.dormelix.ui.fishingpond.detail.model.PondDetailTopModel;

import app.pond.listener.WeatherConfListener;
import app.tag.TaggedValue;

public final class WeatherClickListener implements View.OnClickListener {

    public final TaggedValue item;
    public final PondNameProvider owner;

    public WeatherClickListener(PondNameProvider provider, TaggedValue item) {
        this.item = item;
        this.owner = provider;
    }
    @Override
    public final void onClick(View view) {
        WeatherConfListener callback = owner.callback;
        if (callback != null) {
            callback.onWeatherConf(((PondDetailTopModel) this.item.value).weatherConfBean);
        }
    }
}
