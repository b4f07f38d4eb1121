package f;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.quatenix.dormelix.Classes.mall.goods.detail.model.GoodsServiceItemModel;
import com.quatenix.dormelix.Classes.mall.goods.service.GoodsServiceView;
import com.quatenix.dormelix.Classes.mall.goods.service.GoodsUseVideoServiceActivity;

/**
 * A goods service row's click: where the service view shows its "view example" label, the goods'
 * use videos open (GoodsUseVideoServiceActivity, which reads the goods under "goodsId"); elsewhere
 * the row only informs.
 */
public final class ServiceItemClickListener implements View.OnClickListener {
    public final GoodsServiceView serviceView;
    public final GoodsServiceItemModel item;
    public final String goodsId;
    public final Activity activity;

    public ServiceItemClickListener(GoodsServiceView serviceView, GoodsServiceItemModel item, String goodsId, Activity activity) {
        this.serviceView = serviceView;
        this.item = item;
        this.goodsId = goodsId;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!serviceView.showExample) {
            return;
        }
        // Callers without an activity at hand pass null; the row's own context starts the page then.
        Context context = activity != null ? activity : v.getContext();
        Intent intent = new Intent(context, GoodsUseVideoServiceActivity.class);
        intent.putExtra("goodsId", goodsId);
        context.startActivity(intent);
    }
}
