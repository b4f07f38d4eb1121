/*
 * Callback interface that passes one PondRangeModel to its implementer.
 */
package app.adapter2;

import com.quatenix.dormelix.ui.fishingpond.list.filter.range.PondRangeModel;

public interface RangeSelectListener {

    public void onRangeSelected(PondRangeModel item);
}
