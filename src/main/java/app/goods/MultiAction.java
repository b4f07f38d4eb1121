package app.goods;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.google.android.exoplayer2.upstream.UdpDataSource.UdpDataSourceException;
import com.quatenix.dormelix.Classes.mall.goods.detail.GoodsDetailActivity;
import com.quatenix.dormelix.Classes.mall.home.model.Goods;
import com.quatenix.dormelix.common.conf.WeatherConfig;
import com.quatenix.dormelix.common.conf.model.weatherinfo.ScoreConfigModel;
import com.quatenix.modulebase.network.HttpResult;

import app.adapter.Decoder;

import app.buffer.GifWriter;

import app.datasource.DataSource;
import app.datasource.DataSourceFactory;
import app.datasource.UdpSocketSource;

import app.download.GoodsNavigator;

import app.drawee.DraweeControllerBuilder;

import app.encode.EncodeOptions;
import app.encode.EncodeStrategy;
import app.encode.Encoder;

import app.gif.GifDrawable;
import app.gif.GifState;

import app.http.HttpRawResponse;

import app.image.cache.Callback2;

import app.item.ViewTypeSource;

import app.layout2.ApiRequestHelper;

import app.model.ItemModel;

import app.net.api.GoodsServicePopupLoader;

import app.parse.ResultParser;

import app.report.DefaultExceptionReporter;
import app.report.ExceptionReporter;

import app.resource.ResourceRef;

import io.reactivex.rxjava3.functions.Function;
import app.rx.Scheduler;

import utils.AppUtils;

import java.io.File;
import java.io.IOException;
import java.util.Iterator;

/**
 * One class serving several unrelated callback interfaces; the constructor's type value only
 * changes toString output.
 */
public final class MultiAction implements BaseQuickAdapter.OnItemClickListener, Decoder, Function, Encoder, ResultParser, Scheduler, Callback2, DataSourceFactory {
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

    // Binds two sockets on neighbouring ports and returns the one on the even port.
    @Override
    public DataSource openPortPair(int port) throws UdpDataSourceException {
        boolean portBound1 = true;
        UdpSocketSource udpSocketSource = new UdpSocketSource();
        UdpSocketSource udpSocketSource2 = new UdpSocketSource();
        try {
            // Port 0 lets the system pick any free port for the first socket.
            udpSocketSource.socket.bind(ApiRequestHelper.socketAddress(0));
            int portBound2 = udpSocketSource.getLocalPort();
            // An odd first port makes the pair (port - 1, port), an even one makes it (port, port
            // + 1). For example, 50001 pairs with 50000 and 50000 pairs with 50001.
            if (portBound2 % 2 != 0) {
                portBound1 = false;
            }
            int portBound = portBound2;
            if (portBound1) {
                portBound = portBound2 + 1;
            } else {
                portBound = portBound2 - 1;
            }
            // If the neighbouring port is taken, bind throws and both sockets are closed below.
            udpSocketSource2.socket.bind(ApiRequestHelper.socketAddress(portBound));
            // The returned source is always the even-port socket, with the odd-port one attached
            // as its pairedSource.
            if (portBound1) {
                udpSocketSource.pairedSource = udpSocketSource2;
                return udpSocketSource;
            }
            udpSocketSource2.pairedSource = udpSocketSource;
            return udpSocketSource2;
        } catch (IOException e) {
            // Both sockets are closed before rethrowing, so a failed pairing leaves neither bound.
            com.google.common.util.concurrent.d_2.o(udpSocketSource);
            com.google.common.util.concurrent.d_2.o(udpSocketSource2);
            throw e;
        }
    }

    @Override
    public Object apply(Object obj) {
        HttpRawResponse t = (HttpRawResponse) obj;
        HttpResult result = new HttpResult();
        // The body is cast to String, so this mapper expects a response whose body was read as
        // text.
        result.parse(t.response.request(), t.response.headers(), (String) t.body);
        return result;
    }

    @Override
    public int getItemType(Object item) {
        // The item must be both an ItemModel and a ViewTypeSource, or the casts throw
        // ClassCastException.
        return ((ViewTypeSource) ((ItemModel) item)).getViewType();
    }

    @Override
    public DataSourceFactory createFactory() {
        return new GoodsServicePopupLoader();
    }

    @Override
    public long passThrough(long j) {
        return j;
    }

    @Override
    public boolean encodeToFile(Object resource, File file, EncodeOptions encodeOptions) {
        Throwable e;
        GifDrawable gifDrawable = (GifDrawable) ((ResourceRef) resource).get();
        try {
            // A read-only view of the GIF bytes is written, so the writer cannot change the
            // drawable's buffer or its position.
            GifWriter.write(((GifState) gifDrawable.state.gifState).gifInfo.data.asReadOnlyBuffer(), file);
            return true;
        } catch (IOException e2) {
            e = e2;
        }
        // Priority 5 is Log.WARN; an IO failure is logged at most, and the method returns false
        // instead of throwing.
        if (Log.isLoggable("GifEncoder", 5)) {
            Log.w("GifEncoder", "Failed to encode GIF drawable data", e);
        }
        return false;
    }

    @Override
    public EncodeStrategy getEncodeStrategy(EncodeOptions encodeOptions) {
        // SOURCE marks this encoder as storing the original GIF data rather than a transformed
        // result.
        return EncodeStrategy.SOURCE;
    }

    @Override
    public Object get() {
        NullPointerException nullPointerException = DraweeControllerBuilder.nullPointerException;
        ExceptionReporter defaultExceptionReporter = new DefaultExceptionReporter();
        // Each call reports the same shared exception again and returns a new reporter.
        defaultExceptionReporter.report(nullPointerException, null);
        return defaultExceptionReporter;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Goods goods = (Goods) adapter.getItem(position);
        int requestCode = GoodsDetailActivity.REQUEST_CODE;
        // The position must refer to a Goods item; the detail screen is opened from whichever
        // activity is current.
        GoodsNavigator.openGoodsDetail(AppUtils.currentActivity(), goods.goods_id);
    }

    @Override
    public String toString() {
        switch (type) {
            case 6:
                return "EmptyAction";
            default:
                return super.toString();
        }
    }
}
