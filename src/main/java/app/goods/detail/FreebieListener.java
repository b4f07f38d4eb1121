package app.goods.detail;

import com.quatenix.dormelix.Classes.mall.goods.detail.model.FreebieInfo;

/**
 * Told when a freebie of the goods detail's preferential row is chosen.
 */
public interface FreebieListener {
    void openFreebie(FreebieInfo.SubData subData);
}
