/*
 * Result handler for the goods-by-tag screen. When a result arrives, it closes that activity's
 * wait dialog and then leaves parsing to the inherited category goods handling.
 */
package app.goods2;

import com.google.gson.JsonElement;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.quatenix.dormelix.Classes.mall.category.CategoryGoodsDataSource;
import com.quatenix.dormelix.ui.mall.goods.tag.GoodsListByTagActivity;

public final class GoodsListResultHandler extends CategoryGoodsDataSource {
    public final GoodsListByTagActivity activity;

    public GoodsListResultHandler(GoodsListByTagActivity goodsListByTagActivity) {
        this.activity = goodsListByTagActivity;
    }

    @Override // com.quatenix.dormelix.Classes.mall.category.CategoryGoodsDataSource
    public final void parseResultData(JsonElement jsonObject) {
        // A null result throws here, before the dialog is touched. Dismissing before
        // super.parseResultData means the dialog closes even if parsing throws.
        jsonObject.getClass();
        WaitDialog.dismiss(this.activity);
        super.parseResultData(jsonObject);
    }
}
