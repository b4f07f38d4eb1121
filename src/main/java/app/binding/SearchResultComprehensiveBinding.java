/*
 * Holds typed references to the views of the search_result_comprehensive_layout layout, whose root
 * is a NestedScrollView. The views are seven RecyclerViews and seven LinearLayouts, paired by name
 * for article, farm, goods, second-hand, shop, thread and video. inflate builds the tree and
 * passes its root to bind. bind requires fifteen ids to resolve and keeps fourteen of them; the
 * first id that fails ends the search and is reported by resource name through
 * Failures.throwNullPointer.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.quatenix.dormelix.R;

import errors.Failures;
import views.ViewFinder;
import androidx.viewbinding.ViewBinding;

public final class SearchResultComprehensiveBinding implements ViewBinding {
    /**
     * getRoot returns this scroll view; bind obtains it by casting rootView.
     */
    @NonNull
    public final NestedScrollView root;

    @NonNull
    public final RecyclerView articleList;

    /**
     * farmList is bound to id mFishFarmListRecyclerView and shopList to mIxraRioListRecyclerView;
     * the ids, not the field names, tie these lists to the layout.
     */
    @NonNull
    public final RecyclerView farmList;

    @NonNull
    public final RecyclerView shopList;

    @NonNull
    public final RecyclerView goodsList;

    @NonNull
    public final RecyclerView secondHandList;

    @NonNull
    public final RecyclerView threadsList;

    @NonNull
    public final RecyclerView videosList;

    @NonNull
    public final LinearLayout relateArticleLayout;

    @NonNull
    public final LinearLayout relateFarmLayout;

    @NonNull
    public final LinearLayout relateGoodsLayout;

    @NonNull
    public final LinearLayout relateSecondHandLayout;

    @NonNull
    public final LinearLayout relateShopLayout;

    @NonNull
    public final LinearLayout relateThreadLayout;

    @NonNull
    public final LinearLayout relateVideoLayout;

    /**
     * The seven RecyclerView parameters come first, with shopList before goodsList, then the seven
     * LinearLayouts with goods, then secondHand, then shop. Parameters of one type can be swapped
     * without a compile error, so the call in bind must keep this order.
     */
    public SearchResultComprehensiveBinding(
            @NonNull
                    NestedScrollView root,
            @NonNull
                    RecyclerView articleList,
            @NonNull
                    RecyclerView farmList,
            @NonNull
                    RecyclerView shopList,
            @NonNull
                    RecyclerView goodsList,
            @NonNull
                    RecyclerView secondHandList,
            @NonNull
                    RecyclerView threadsList,
            @NonNull
                    RecyclerView videosList,
            @NonNull
                    LinearLayout relateArticleLayout,
            @NonNull
                    LinearLayout relateFarmLayout,
            @NonNull
                    LinearLayout relateGoodsLayout,
            @NonNull
                    LinearLayout relateSecondHandLayout,
            @NonNull
                    LinearLayout relateShopLayout,
            @NonNull
                    LinearLayout relateThreadLayout,
            @NonNull
                    LinearLayout relateVideoLayout
    ) {
        this.root = root;
        this.articleList = articleList;
        this.farmList = farmList;
        this.shopList = shopList;
        this.goodsList = goodsList;
        this.secondHandList = secondHandList;
        this.threadsList = threadsList;
        this.videosList = videosList;
        this.relateArticleLayout = relateArticleLayout;
        this.relateFarmLayout = relateFarmLayout;
        this.relateGoodsLayout = relateGoodsLayout;
        this.relateSecondHandLayout = relateSecondHandLayout;
        this.relateShopLayout = relateShopLayout;
        this.relateThreadLayout = relateThreadLayout;
        this.relateVideoLayout = relateVideoLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static SearchResultComprehensiveBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds a detached root; with no parent, the root gets no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchResultComprehensiveBinding inflate(
            @NonNull
                    LayoutInflater inflater,
            @Nullable
                    ViewGroup parent,
            boolean attachToParent
    ) {
        // The inflater does not attach; parent only supplies layout params, and addView below does
        // the attaching.
        android.view.View root = inflater.inflate(R.layout.search_result_comprehensive_layout, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return SearchResultComprehensiveBinding.bind(root);
    }

    @NonNull
    public static SearchResultComprehensiveBinding bind(@NonNull android.view.View rootView) {
        // Each required view is looked up in turn; a missing one leaves the block with its id set.
        int id;
        // Breaking out of this block skips the return and leaves id set to the first view that was
        // not found.
        missingId:
        {
            // compre_layout_id must resolve for binding to succeed, though no field keeps it;
            // because it is checked first, a layout missing both it and any list is reported as
            // missing compre_layout_id.
            id = R.id.compre_layout_id;
            LinearLayout compreLayoutId = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
            if (compreLayoutId == null) {
                break missingId;
            }

            id = R.id.mArticleRv;
            RecyclerView articleList = (RecyclerView) ViewFinder.findChildViewById(id, rootView);
            if (articleList == null) {
                break missingId;
            }

            id = R.id.mFishFarmListRecyclerView;
            RecyclerView farmList = (RecyclerView) ViewFinder.findChildViewById(id, rootView);
            if (farmList == null) {
                break missingId;
            }

            id = R.id.mIxraRioListRecyclerView;
            RecyclerView shopList = (RecyclerView) ViewFinder.findChildViewById(id, rootView);
            if (shopList == null) {
                break missingId;
            }

            id = R.id.mGoodsRecyclerView;
            RecyclerView goodsList = (RecyclerView) ViewFinder.findChildViewById(id, rootView);
            if (goodsList == null) {
                break missingId;
            }

            id = R.id.mSecondHandListRecyclerView;
            RecyclerView secondHandList = (RecyclerView) ViewFinder.findChildViewById(id, rootView);
            if (secondHandList == null) {
                break missingId;
            }

            id = R.id.mThreadsRv;
            RecyclerView threadsList = (RecyclerView) ViewFinder.findChildViewById(id, rootView);
            if (threadsList == null) {
                break missingId;
            }

            id = R.id.mVideosRv;
            RecyclerView videosList = (RecyclerView) ViewFinder.findChildViewById(id, rootView);
            if (videosList == null) {
                break missingId;
            }

            // The section layouts are checked after all seven lists, so when a list and a section
            // are both missing, the list is the one reported.
            id = R.id.search_relate_article;
            LinearLayout relateArticleLayout = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
            if (relateArticleLayout == null) {
                break missingId;
            }

            id = R.id.search_relate_farm;
            LinearLayout relateFarmLayout = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
            if (relateFarmLayout == null) {
                break missingId;
            }

            id = R.id.search_relate_goods;
            LinearLayout relateGoodsLayout = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
            if (relateGoodsLayout == null) {
                break missingId;
            }

            // The local is spelled relateSecondhandLayout while the field is
            // relateSecondHandLayout; the constructor call joins them.
            id = R.id.search_relate_secondhand;
            LinearLayout relateSecondhandLayout = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
            if (relateSecondhandLayout == null) {
                break missingId;
            }

            id = R.id.search_relate_shop;
            LinearLayout relateShopLayout = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
            if (relateShopLayout == null) {
                break missingId;
            }

            id = R.id.search_relate_thread;
            LinearLayout relateThreadLayout = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
            if (relateThreadLayout == null) {
                break missingId;
            }

            id = R.id.search_relate_video;
            LinearLayout relateVideoLayout = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
            if (relateVideoLayout == null) {
                break missingId;
            }

            // Reached only once all fifteen lookups succeed; the cast throws ClassCastException if
            // rootView is not a NestedScrollView, and the arguments follow the constructor's mixed
            // order.
            return new SearchResultComprehensiveBinding((NestedScrollView) rootView, articleList,
                    farmList, shopList, goodsList, secondHandList, threadsList, videosList, relateArticleLayout,
                    relateFarmLayout, relateGoodsLayout, relateSecondhandLayout, relateShopLayout, relateThreadLayout,
                    relateVideoLayout);
        }
        android.content.res.Resources res = rootView.getResources();
        // getResourceName renders the failing id in package:type/entry form, so the message names
        // an entry such as mVideosRv rather than a number.
        String idName = res.getResourceName(id);
        Failures.throwNullPointer("Missing required view with ID: "
                .concat(idName));
        // Runs only if Failures.throwNullPointer returns.
        return null;
    }
}
