package app.goods;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.quatenix.dormelix.Classes.mall.goods.detail.GoodsDetailActivity;
import com.quatenix.dormelix.Classes.mall.home.model.Goods;
import com.quatenix.dormelix.common.conf.WeatherConfig;
import com.quatenix.dormelix.common.conf.model.weatherinfo.ScoreConfigModel;
import com.quatenix.modulebase.network.HttpResult;

import app.download.GoodsNavigator;

import entity.HttpRawResponse;

import com.quatenix.modulebase.paging2.PagingItem;

import io.reactivex.rxjava3.functions.Function;

import utils.AppUtils;

import java.util.Iterator;

/**
 * One class serving several unrelated callback interfaces; the constructor's type value only
 * changes toString output.
 */
public final class MultiAction implements BaseQuickAdapter.OnItemClickListener, Function {
    public static MultiAction instance;
    public final int type;

    public MultiAction(int type) {
        this.type = type;
    }

    // Colour of the first configured range that holds the score; green if none does.
    public static int getScoreColor(int score) {
        ScoreConfigModel result = null;
        Iterator it = WeatherConfig.getScoreConfigList().iterator();
        while (it.hasNext()) {
            ScoreConfigModel item = (ScoreConfigModel) it.next();
            // Both bounds are inclusive, so a score equal to low or high matches; list order
            // decides which overlapping range wins.
            if (score >= item.low && score <= item.high) {
                result = item;
                break;
            }
        }
        if (result != null) {
            // score_color takes priority over bg_color; a range with neither falls through to the
            // default green.
            if (!TextUtils.isEmpty(result.score_color)) {
                // Color.parseColor throws IllegalArgumentException on a malformed colour string.
                return Color.parseColor(result.score_color);
            }
            if (!TextUtils.isEmpty(result.bg_color)) {
                return Color.parseColor(result.bg_color);
            }
        }
        return Color.parseColor("#0cb619");
    }

    // openPortPair and createFactory were ExoPlayer RTSP's UDP data-channel factory; no app file creates that kind, ExoPlayer runs its own.

    @Override
    public Object apply(Object obj) {
        HttpRawResponse t = (HttpRawResponse) obj;
        HttpResult result = new HttpResult();
        // The body is cast to String, so this mapper expects a response whose body was read as
        // text.
        result.parse(t.response.request(), t.response.headers(), (String) t.body);
        return result;
    }

    public int getItemType(Object item) {
        // The item must be a PagingItem, or the cast throws ClassCastException.
        return ((PagingItem) item).getViewType();
    }

    public long passThrough(long j) {
        return j;
    }

    // encodeToFile and getEncodeStrategy were Glide's GifDrawableEncoder, which Glide runs itself.

    // get was Fresco's AbstractDraweeControllerBuilder supplier of a failed data source (no image request), which Fresco runs itself.

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Goods goods = (Goods) adapter.getItem(position);
        int requestCode = GoodsDetailActivity.DEFAULT_TAB_INDEX;
        // The position must refer to a Goods item; the detail screen is opened from whichever
        // activity is current.
        GoodsNavigator.openGoodsDetail(AppUtils.currentActivity(), goods.goods_id);
    }

    // toString (type 6) was RxJava's Functions.EmptyAction, which RxJava runs itself.
}
