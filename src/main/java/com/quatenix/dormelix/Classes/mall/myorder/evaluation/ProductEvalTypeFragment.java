/*
 * One tab page that lists comments for a product. newInstance stores an EvalType and the product
 * id in the arguments. threadDataInited shows the empty state when the id is missing. Otherwise it
 * builds a ProductEvalListAdapter and a configured ProductEvalPtr, attaches them to the activity
 * and calls pageReload, which refreshes the list. onDestroyViewLazy cancels any pending request.
 */
package com.quatenix.dormelix.Classes.mall.myorder.evaluation;

import android.os.Bundle;
import android.text.TextUtils;

import com.kennyc.view.MultiStateView;
import com.quatenix.dormelix.R;
import com.welrinix.ui.activity.ParentActivity;
import com.welrinix.ui.fragment.ProjectBaseFragment;

//评价
public class ProductEvalTypeFragment extends ProjectBaseFragment {
    private ProductEvalPtr evalPtr;

    @Override
    protected int getContentLayout() {
        return R.layout.mall_product_type;
    }

    public static ProductEvalTypeFragment newInstance(EvalType type, String goodsID) {
        Bundle bundle = new Bundle();
        // EvalType is stored as a Serializable, so threadDataInited reads it back with
        // getSerializable and a cast.
        bundle.putSerializable("type", type);
        bundle.putString("productId", goodsID);
        ProductEvalTypeFragment fragmentType = new ProductEvalTypeFragment();
        fragmentType.setArguments(bundle);
        return fragmentType;
    }

    @Override
    protected void threadDataInited() {
        super.threadDataInited();
        String goodsId = getArguments().getString("productId");
        // Without a product id the page returns early, and evalPtr stays null.
        if (TextUtils.isEmpty(goodsId)) {
            setPageStatus(MultiStateView.ViewState.EMPTY);
            return;
        }

        // switch on an enum throws NullPointerException if the "type" argument is absent, so
        // newInstance must always supply it.
        EvalType type = (EvalType) getArguments().getSerializable("type");
        String typeStr = null;
        switch (type) {
            case GOOD:
                typeStr = "";
                break;
            case NORMAL:
                typeStr = "";
                break;
            case BAD:
                typeStr = "";
                break;
        }

        ProductEvalListAdapter adapter = new ProductEvalListAdapter(getActivity());
        evalPtr = ProductEvalPtr.setupRecyclerView();
        // The controller is given its fragment, level and goods id before attach and before the
        // first refresh.
        evalPtr.setFragment(this);
        evalPtr.setCommentLevel(typeStr);
        evalPtr.setGoodsId(goodsId);
        evalPtr.attach((ParentActivity) getActivity(), adapter);
        pageReload();
    }

    @Override
    protected void pageReload() {
        super.pageReload();
        // evalPtr is only assigned in threadDataInited, after a non-empty id, and that setup comes
        // before this refresh.
        evalPtr.refresh();
    }

    @Override
    protected void onDestroyViewLazy() {
        super.onDestroyViewLazy();
        // The null check covers the early-return path, where no controller was created.
        if (evalPtr != null) {
            evalPtr.cancelRequest();
        }
    }
}
