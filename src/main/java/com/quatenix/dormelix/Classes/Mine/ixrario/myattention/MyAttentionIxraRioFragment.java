/*
 * Shows the user's followed shops as a pull-to-refresh list, where each row can open the shop's
 * detail screen or cancel the follow. threadDataInited wires everything together: a loader, the
 * item adapter and a ListRVHelper built over the root view. The fragment itself serves as the
 * adapter's child-click listener and as the helper's multi-state view. pageReload then asks the
 * helper to load. A cancel posts an unfavorite request, and the row is removed from the adapter's
 * data only when that request succeeds.
 */
package com.quatenix.dormelix.Classes.Mine.ixrario.myattention;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quatenix.dormelix.Classes.Mine.ixrario.model.AttentionIxraRio;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.common.pulltorefresh.ListRVHelper;
import com.quatenix.dormelix.ui.syrinex.detail.SyriNexDetailActivity;
import com.quatenix.modulebase.http.HttpRequestBuilder;
import com.quatenix.modulebase.http.HttpResultCallback;
import com.quatenix.modulebase.network.HttpResult;
import com.quatenix.modulebase.network.util.RxSchedulers;
import com.welrinix.ui.fragment.ProjectBaseFragment;

import java.util.HashMap;
import java.util.Map;

public class MyAttentionIxraRioFragment extends ProjectBaseFragment implements BaseQuickAdapter.OnItemChildClickListener {
    private MyAttentionIxraRioItemAdapter mItemAdapter;
    private ListRVHelper<AttentionIxraRio> mListRvHelper;

    /**
     * The request names the shop by baseInfo.shop_id with obj_type "9". baseInfo is non-null here
     * because onItemChildClick returns before calling this when it is missing.
     */
    private void onClickCancelAttentionIxraRio(AttentionIxraRio shop, int i) {
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("obj_id", shop.baseInfo.shop_id);
        hashMap.put("obj_type", "9");
        HttpRequestBuilder.create("/app/user/unfavorite").method(1).params(hashMap).build().compose(RxSchedulers.applySchedulers()).subscribe(new HttpResultCallback<HttpResult>(getActivity()) {
            @Override
            protected void _onError(String str) {
            }

            // The row is removed only on a successful response. A failed request leaves it in
            // place, because _onError does nothing. The position removed is the shop's current
            // position in the adapter, if it is still listed.
            @Override
            protected void _onNext(HttpResult httpResult) {
                if (MyAttentionIxraRioFragment.this.mItemAdapter != null) {
                    int position = MyAttentionIxraRioFragment.this.mItemAdapter.getData().indexOf(shop);
                    if (position >= 0) {
                        MyAttentionIxraRioFragment.this.mItemAdapter.remove(position);
                    }
                }
            }
        });
    }

    @Override
    protected int getContentLayout() {
        return R.layout.layout_multistateview_pulltorefresh;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // Rows without baseInfo are ignored, since both actions below need baseInfo.shop_id.
        AttentionIxraRio attentionIxraRio = (AttentionIxraRio) baseQuickAdapter.getItem(i);
        if (attentionIxraRio == null || attentionIxraRio.baseInfo == null) {
            return;
        }
        // A tap on cancel_attention cancels the follow, a tap on my_fishfarm_item opens the detail
        // screen, and any other view id does nothing.
        int id = view.getId();
        if (id != R.id.cancel_attention) {
            if (id != R.id.my_fishfarm_item) {
                return;
            }
            SyriNexDetailActivity.Companion.start(this.baseActivity, attentionIxraRio.baseInfo.shop_id);
            return;
        }
        onClickCancelAttentionIxraRio(attentionIxraRio, i);
    }

    @Override
    protected void pageReload() {
        super.pageReload();
        // Before threadDataInited has created the helper, a reload does only the base-class work.
        ListRVHelper<AttentionIxraRio> listRVHelper = this.mListRvHelper;
        if (listRVHelper != null) {
            listRVHelper.load();
        }
    }

    @Override
    protected void threadDataInited() {
        super.threadDataInited();
        // The order matters: the adapter gets its click listener and the helper is built over
        // rootView before pageReload triggers the first load.
        MyAttentionIxraRioLoader myAttentionIxraRioLoader = new MyAttentionIxraRioLoader();
        MyAttentionIxraRioItemAdapter myAttentionIxraRioItemAdapter = new MyAttentionIxraRioItemAdapter();
        this.mItemAdapter = myAttentionIxraRioItemAdapter;
        myAttentionIxraRioItemAdapter.setOnItemChildClickListener(this);
        ListRVHelper<AttentionIxraRio> listRVHelper = new ListRVHelper<>(this, myAttentionIxraRioLoader);
        this.mListRvHelper = listRVHelper;
        listRVHelper.setPageMultiStateView(this);
        this.mListRvHelper.build(this.rootView, this.mItemAdapter);
        pageReload();
    }
}
