package app.picker;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;


import app.util.ScaffoldLayout;

import app.tortemex.CoinExchangeRefreshTask;
import app.common.ResultBox;
import app.emoticon.EmoticonIndicatorHolder;
import app.coupons.CouponsFragment;

import changes.ChangeListener;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.drake.brv.BindingAdapter;
import com.google.gson.JsonObject;
import com.quatenix.common.util.CommonUtils;
import com.quatenix.dormelix.Classes.Mine.coupons.CouponsActivity;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.common.util.common_link.CommLinkModel;
import com.quatenix.dormelix.common.util.common_link.FishCommLinkUtil;
import com.quatenix.dormelix.ui.mall.home.header.HeaderItemModel;
import com.quatenix.dormelix.ui.mine.coin_mall.exchange.CoinExchangeV2Activity;
import com.quatenix.dormelix.ui.skill.cate.TargetModel;
import com.quatenix.modulebase.pagev2.StateLayoutManager;
import com.welrinix.widget.PlusMinusView;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.reactivex.rxjava3.disposables.Disposable;





import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import lm.OnPlusMinusClickListener;


import paging.PagingState;
import paging.LoadTypeListener;
import paging.PageCallback;
import paging.PagingHelper;

import io.reactivex.rxjava3.core.Observer;



import utils.AppUtils;
import utils.LogUtils;
import util.SpanTextBuilder;
import utils.ThreadUtils;

import multistate.MultiStateListener;
import multistate.MultiStateView3;
import com.ixvatec.scaffold.stateview.ViewState;
import com.ixvatec.scaffold.base.BaseScaffoldFragment;

import kotlin.collections.CollectionsKt;

/**
 * One adapter for many callback interfaces. Each method casts target to the type it expects, so an
 * instance only works for the methods matching how it was built; any other call throws
 * ClassCastException. kind only matters in onStateChanged.
 */
public final class IndicatorListener implements OnResultCallbackListener, BaseQuickAdapter.OnItemClickListener, MultiStateListener, LoadTypeListener, ChangeListener, Observer, PageCallback, OnPlusMinusClickListener, EmoticonIndicatorHolder {
    public final Object target;
    public final int kind;

    // The no-target kinds (a pooled deque, a ParsableByteArray, a Task, the 8-byte key buffer) are Glide/ExoPlayer/Bolts internals: those libraries build their own.

    public IndicatorListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * extra is not stored.
     */
    public IndicatorListener(int kind, Object extra, Object target) {
        this.kind = kind;
        this.target = target;
    }

    // Kind 6 (a content-info holder): androidx.core's InputContentInfoCompat runs it.

    // The RTSP period's callbacks (track outputs, load callbacks, session and play timings): ExoPlayer's RtspMediaPeriod.InternalListener runs them.

    /**
     * Any kind expects a search page (BaseScaffoldFragment).
     * Only the EMPTY state is handled.
     */
    @Override
    public void onStateChanged(ViewState state, View view, Object obj) {
        switch (this.kind) {
            case 7:
                if (state == ViewState.EMPTY) {
                    MultiStateView3 stateView = ((BaseScaffoldFragment) this.target).getMultiStateView();
                    if (stateView != null) {
                        View emptyView = stateView.getMultiStateView();
                        if (emptyView != null) {
                            ((ImageView) emptyView.findViewById(R.id.iv_msv_empty_icon))
                                    .setImageResource(R.drawable.ic_search_empty);
                            TextView descView = (TextView) emptyView.findViewById(R.id.tv_msv_empty_desc);
                            if (descView != null) {
                                ViewGroup.LayoutParams layoutParams = descView.getLayoutParams();
                                ((LinearLayout.LayoutParams) layoutParams).topMargin = AppUtils.dpToPx(6.0F);
                                SpanTextBuilder builder = SpanTextBuilder.with(descView);
                                builder.append("\u5f88\u62b1\u6b49\uff0c\u6ca1\u6709\u5e2e\u4f60\u627e\u5230\u76f8\u5173\u4fe1\u606f");
                                builder.bold = true;
                                builder.setFontSize(16);
                                builder.foregroundColor = Color.parseColor("#999999");
                                builder.append("\u4f60\u53ef\u4ee5\u6362\u4e2a\u5173\u952e\u8bcd\u8bd5\u8bd5");
                                builder.foregroundColor = Color.parseColor("#999999");
                                builder.setFontSize(14);
                                builder.create();
                            }
                        }
                    }
                }
                return;
            // Kind 8 (a SearchPanelPage's empty state: keeps the view, then showEmptyView) is built by no app file and SearchPanelPage exists nowhere.
            default:
                if (state == ViewState.EMPTY) {
                    MultiStateView3 stateView = ((BaseScaffoldFragment) this.target).getMultiStateView();
                    if (stateView != null) {
                        View emptyView = stateView.getMultiStateView();
                        if (emptyView != null) {
                            ((ImageView) emptyView.findViewById(R.id.iv_msv_empty_icon))
                                    .setImageResource(R.drawable.ic_search_empty);
                            TextView descView = (TextView) emptyView.findViewById(R.id.tv_msv_empty_desc);
                            if (descView != null) {
                                ViewGroup.LayoutParams layoutParams = descView.getLayoutParams();
                                ((LinearLayout.LayoutParams) layoutParams).topMargin = AppUtils.dpToPx(6.0F);
                                SpanTextBuilder builder = SpanTextBuilder.with(descView);
                                builder.append("\u5f88\u62b1\u6b49\uff0c\u6ca1\u6709\u5e2e\u4f60\u627e\u5230\u76f8\u5173\u4fe1\u606f");
                                builder.bold = true;
                                builder.setFontSize(16);
                                builder.foregroundColor = Color.parseColor("#999999");
                                builder.append("\u4f60\u53ef\u4ee5\u6362\u4e2a\u5173\u952e\u8bcd\u8bd5\u8bd5");
                                builder.foregroundColor = Color.parseColor("#999999");
                                builder.setFontSize(14);
                                builder.create();
                            }
                        }
                    }
                }
                return;
        }
    }

    // The loader-array kind (reevaluate, next/buffered position, continue, isLoading): ExoPlayer's CompositeSequenceableLoader runs it.

    // The Reed-Solomon kind: ZXing's ReedSolomonDecoder.decode runs it.

    /**
     * Completes one page request. loading is cleared on every path, failures included.
     */
    public void onPageLoaded(boolean finished, Object data, Object result) {
        PagingHelper pagingHelper = (PagingHelper) this.target;
        MultiStateView3 stateView = pagingHelper.getStateView();
        PageCallback pageCallback = pagingHelper.getCallback();
        if (pageCallback != null) {
            pageCallback.onPageData(data, pagingHelper.getCurrentState());
        }
        SmartRefreshLayout smartRefreshLayout = pagingHelper.getRefreshLayout();
        // The refresh indicator is only finished for first-page loads.
        if (smartRefreshLayout != null && smartRefreshLayout.isRefreshing() && pagingHelper.getCurrentState() == PagingState.ON_LOAD_FIRST_PAGE_DATA) {
            smartRefreshLayout.finishRefresh();
        }
        if (ResultBox.isFailure_impl(result)) {
            Collection items;
            // A failure on a later page while items are shown goes out as an ErrorEvent, so the
            // list stays visible. Otherwise the whole view switches to ERROR.
            if (pagingHelper.getCurrentState() != PagingState.ON_LOAD_FIRST_PAGE_DATA && (items = pagingHelper.getAdapter().getModels()) != null && !items.isEmpty()) {
                // The ErrorEvent went to the page's RequestBundle.eventSender, which nothing sets (RequestBundle, EventSender exist nowhere).
            } else {
                ViewState viewState = ViewState.ERROR;
                if (stateView != null) {
                    stateView.showState(viewState);
                }
            }
            if (pageCallback != null) {
                pageCallback.onLoadStateChanged(pagingHelper.getCurrentState());
            }
        } else {
            List list = (List) (ResultBox.exceptionOrNull_impl(result) != null ? CollectionsKt.emptyList() : result);
            // The first page goes through showFirstPage; later pages are appended.
            if (pagingHelper.getCurrentState() == PagingState.ON_LOAD_FIRST_PAGE_DATA) {
                pagingHelper.setData(list);
            } else {
                BindingAdapter adapter = pagingHelper.getAdapter();
                adapter.addModels(list, true, -1);
            }
            // The SuccessEvent(finished) went to the same eventSender, which nothing sets.
            Collection collection = pagingHelper.getAdapter().getModels();
            // Decided from the adapter's items after the update, so an empty later page keeps
            // CONTENT when earlier items exist.
            ViewState viewState2 = (collection != null && !collection.isEmpty()) ? ViewState.CONTENT : ViewState.EMPTY;
            if ((stateView != null ? stateView.getState() : null) != viewState2 && stateView != null) {
                stateView.showState(viewState2);
            }
            // finished moves to ON_PAGING_FINISHED. A failure leaves loadType unchanged, so the
            // same page is requested next.
            PagingState nextLoadType = finished ? PagingState.ON_PAGING_FINISHED : PagingState.ON_LOAD_NEXT_PAGE_DATA;
            pagingHelper.setCurrentState(nextLoadType);
            if (pageCallback != null) {
                pageCallback.onLoadStateChanged(nextLoadType);
            }
        }
        pagingHelper.setLoading(false);
    }

    // The parser-pool kind: Glide's ByteBufferGifDecoder.GifHeaderParserPool runs it.

    // The task kind: Bolts' TaskCompletionSource.setError runs it.

    @Override
    public void onChanged() {
    }

    // The cache-entry size kind (the value's size read through its reference): Fresco's CountingMemoryCache value descriptor runs it.

    // The long cache-key kind: Glide's VideoDecoder TARGET_FRAME key updater runs it.

    @Override
    public void onLoadTypeChanged(PagingState loadType) {
    }

    // The default-display report to a frame-release helper: ExoPlayer's VideoFrameReleaseHelper display helper runs it.

    @Override
    public void onLoadStateChanged(PagingState loadType) {
    }

    @Override
    public void onCancel() {
        ((OnResultCallbackListener) this.target).onCancel();
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable error) {
        LogUtils.error(error);
        // The list-request kind (a feed.ListRequest's ListPresenter: error state, load-more fail) is built by no app file and its feed types exist nowhere.
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Stats are reported only for non-empty params. The fold and unfold items swap in the
        // "expand" or "collapse" list from extDataMap and skip the click and login checks.
        Map<String, Object> extDataMap = ((HeaderItemModel) this.target).extDataMap;
        TargetModel item = (TargetModel) adapter.getItem(position);
        if (item != null) {
            if (!TextUtils.isEmpty(item.umeng_stats_param)) {
                ScaffoldLayout.reportStats(item.umeng_stats_param);
            }
            if (!TextUtils.isEmpty(item.stats_param)) {
                ScaffoldLayout.reportStats(item.stats_param);
            }
        }
        if ("menu_unfold".equals(item.target)) {
            List data = adapter.getData();
            data.clear();
            data.addAll((List) extDataMap.get("expand"));
            adapter.notifyDataSetChanged();
            return;
        }
        if ("menu_fold".equals(item.target)) {
            List data = adapter.getData();
            data.clear();
            data.addAll((List) extDataMap.get("collapse"));
            adapter.notifyDataSetChanged();
            return;
        }
        // The link opens only when this is not a fast repeat click and, if need_login is set, the
        // user is logged in.
        if (CommonUtils.isFastClick() || item.need_login && !CommonUtils.checkLogin(AppUtils.currentContext())) {
            return;
        }
        FishCommLinkUtil.getInstance(AppUtils.currentContext()).bannerClick(new CommLinkModel(item.target, item.target_val, null));
    }

    @Override
    public void onNext(Object value) {
        // The list-request kind (a feed.ListResponse shown through its ListPresenter: pages, state, PresenterTask) is built by no app file and its feed types exist nowhere.
    }

    @Override
    public void onResult(ArrayList list) {
        OnResultCallbackListener onResultCallbackListener = (OnResultCallbackListener) this.target;
        // The list went through PickerResultHelper.prepare, which exists nowhere; no app file builds this kind.
        onResultCallbackListener.onResult(list);
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public boolean onAddClick(PlusMinusView view) {
        CoinExchangeV2Activity activity = (CoinExchangeV2Activity) this.target;
        // Returns at once; the refresh runs 200 ms later.
        ThreadUtils.runDelayed(new CoinExchangeRefreshTask(activity, 1), 200L);
        return true;
    }

    @Override
    public void onPageData(Object data, PagingState loadType) {
        if (data instanceof JsonObject) {
            Fragment fragment = (CouponsFragment) this.target;
            JsonObject jsonObject = ((JsonObject) data).getAsJsonObject();
            // totalTips is forwarded only when the host is a CouponsActivity. requireActivity
            // throws if the fragment is detached.
            if (jsonObject.has("totalTips") && fragment.requireActivity() instanceof CouponsActivity) {
                FragmentActivity activity = fragment.requireActivity();
                ((CouponsActivity) activity).updateTabCounts(jsonObject.get("totalTips"));
            }
        }
    }

    @Override
    public boolean onSubtractClick(PlusMinusView view) {
        CoinExchangeV2Activity activity = (CoinExchangeV2Activity) this.target;
        ThreadUtils.runDelayed(new CoinExchangeRefreshTask(activity, 0), 200L);
        return true;
    }

}
