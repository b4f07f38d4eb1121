/*
 * Caches a city row's header label and name button; CityAdapter stores it as the row view's tag.
 */
package app.switchcity;

import android.widget.Button;
import android.widget.TextView;

/**
 * 切换城市列表项的 ViewHolder
 */
public final class CityViewHolder {
    public TextView catalog;
    public Button title;
}
