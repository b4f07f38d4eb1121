/*
 * Gives typed access to the views of the search_result_comprehensive layout: a scrolling root
 * holding seven RecyclerViews and eight LinearLayouts, each looked up by id once and kept in a
 * public final field. Callers either inflate the layout through one of the two inflate methods or
 * hand an already inflated view to bind. Both paths end in bind, which finds every view and is the
 * only caller of the private constructor. bind either returns a binding with every field set or
 * throws, so a caller never sees a partly filled binding, and no field changes after construction.
 */
package com.quatenix.dormelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quatenix.dormelix.R;

public final class SearchResultComprehensiveLayoutBinding implements ViewBinding {
    /**
     * Root of the layout and the very view that bind received, narrowed to NestedScrollView;
     * getRoot returns it so a caller can attach or display the whole tree.
     */
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final RecyclerView articleRecyclerView;

    @NonNull
    public final LinearLayout compreLayout;

    @NonNull
    public final RecyclerView fishFarmListRecyclerView;

    @NonNull
    public final RecyclerView ixraRioListRecyclerView;

    @NonNull
    public final RecyclerView goodsRecyclerView;

    /**
     * Each relate*Layout field holds the LinearLayout found under the search_relate_ id with the
     * same suffix, for example relateFarmLayout under search_relate_farm.
     */
    @NonNull
    public final LinearLayout relateArticleLayout;

    @NonNull
    public final LinearLayout relateFarmLayout;

    @NonNull
    public final LinearLayout relateGoodsLayout;

    @NonNull
    public final LinearLayout relateSecondhandLayout;

    @NonNull
    public final LinearLayout relateShopLayout;

    @NonNull
    public final LinearLayout relateThreadLayout;

    @NonNull
    public final LinearLayout relateVideoLayout;

    @NonNull
    public final RecyclerView secondHandListRecyclerView;

    @NonNull
    public final RecyclerView threadsRecyclerView;

    @NonNull
    public final RecyclerView videosRecyclerView;

    /**
     * Private, so bind is the only way to build an instance; the parameters follow the lookup
     * order in bind rather than the field order, so a new view must be added at matching positions
     * here and in the call in bind.
     */
    private SearchResultComprehensiveLayoutBinding(@NonNull NestedScrollView rootView,
                                           @NonNull LinearLayout compreLayout, @NonNull RecyclerView articleRecyclerView,
                                           @NonNull RecyclerView fishFarmListRecyclerView,
                                           @NonNull RecyclerView ixraRioListRecyclerView,
                                           @NonNull RecyclerView goodsRecyclerView,
                                           @NonNull RecyclerView secondHandListRecyclerView,
                                           @NonNull RecyclerView threadsRecyclerView,
                                           @NonNull RecyclerView videosRecyclerView,
                                           @NonNull LinearLayout relateArticleLayout,
                                           @NonNull LinearLayout relateFarmLayout,
                                           @NonNull LinearLayout relateGoodsLayout,
                                           @NonNull LinearLayout relateSecondhandLayout,
                                           @NonNull LinearLayout relateShopLayout,
                                           @NonNull LinearLayout relateThreadLayout,
                                           @NonNull LinearLayout relateVideoLayout) {
        // The references are stored as given with no null check, because bind has already broken
        // out on every null lookup before calling this constructor.
        this.rootView = rootView;
        this.compreLayout = compreLayout;
        this.articleRecyclerView = articleRecyclerView;
        this.fishFarmListRecyclerView = fishFarmListRecyclerView;
        this.ixraRioListRecyclerView = ixraRioListRecyclerView;
        this.goodsRecyclerView = goodsRecyclerView;
        this.secondHandListRecyclerView = secondHandListRecyclerView;
        this.threadsRecyclerView = threadsRecyclerView;
        this.videosRecyclerView = videosRecyclerView;
        this.relateArticleLayout = relateArticleLayout;
        this.relateFarmLayout = relateFarmLayout;
        this.relateGoodsLayout = relateGoodsLayout;
        this.relateSecondhandLayout = relateSecondhandLayout;
        this.relateShopLayout = relateShopLayout;
        this.relateThreadLayout = relateThreadLayout;
        this.relateVideoLayout = relateVideoLayout;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchResultComprehensiveLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attaching, so the returned root is
        // detached and its layout_ attributes have no container to be turned into LayoutParams
        // against.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchResultComprehensiveLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false even when attaching is wanted matters: with attach true the
        // inflater returns parent instead of this layout's root, and bind must receive the root;
        // passing parent still lets the inflater build LayoutParams suited to it.
        View root = inflater.inflate(R.layout.search_result_comprehensive_layout, parent, false);
        // attachToParent true requires a non-null parent, otherwise addView is called on null and
        // throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // When attachToParent was true, root is already inside parent at this point, so if bind
        // throws, the view stays added to parent.
        return bind(root);
    }

    @NonNull
    public static SearchResultComprehensiveLayoutBinding bind(@NonNull View rootView) {
        // id tracks the view being looked up so a missing one can be reported by name.
        int id;
        // Labeled block: each failed lookup breaks out to the throw below and skips the return, so
        // lookups stop at the first missing view and only that id is reported. With
        // compre_layout_id present and mArticleRv absent, id holds mArticleRv's value at the break
        // and the message names it.
        missingId: {
            id = R.id.compre_layout_id;
            // findChildViewById returns null when no view under rootView carries the id; its
            // generic result is taken as LinearLayout here, so a view of another class under this
            // id makes this assignment throw ClassCastException instead of reaching the null
            // check.
            LinearLayout compreLayout = ViewBindings.findChildViewById(rootView, R.id.compre_layout_id);
            if (compreLayout == null) {
                break missingId;
            }

            // Setting id before each lookup is what lets the throw name the right view; a lookup
            // added without its own id assignment would report the previous id.
            id = R.id.mArticleRv;
            RecyclerView articleRecyclerView = ViewBindings.findChildViewById(rootView, R.id.mArticleRv);
            if (articleRecyclerView == null) {
                break missingId;
            }

            id = R.id.mFishFarmListRecyclerView;
            RecyclerView fishFarmListRecyclerView = ViewBindings.findChildViewById(rootView,
                    R.id.mFishFarmListRecyclerView);
            if (fishFarmListRecyclerView == null) {
                break missingId;
            }

            id = R.id.mIxraRioListRecyclerView;
            RecyclerView ixraRioListRecyclerView = ViewBindings.findChildViewById(rootView,
                    R.id.mIxraRioListRecyclerView);
            if (ixraRioListRecyclerView == null) {
                break missingId;
            }

            id = R.id.mGoodsRecyclerView;
            RecyclerView goodsRecyclerView = ViewBindings.findChildViewById(rootView, R.id.mGoodsRecyclerView);
            if (goodsRecyclerView == null) {
                break missingId;
            }

            id = R.id.mSecondHandListRecyclerView;
            RecyclerView secondHandListRecyclerView = ViewBindings.findChildViewById(rootView,
                    R.id.mSecondHandListRecyclerView);
            if (secondHandListRecyclerView == null) {
                break missingId;
            }

            id = R.id.mThreadsRv;
            RecyclerView threadsRecyclerView = ViewBindings.findChildViewById(rootView, R.id.mThreadsRv);
            if (threadsRecyclerView == null) {
                break missingId;
            }

            id = R.id.mVideosRv;
            RecyclerView videosRecyclerView = ViewBindings.findChildViewById(rootView, R.id.mVideosRv);
            if (videosRecyclerView == null) {
                break missingId;
            }

            id = R.id.search_relate_article;
            LinearLayout relateArticleLayout = ViewBindings.findChildViewById(rootView, R.id.search_relate_article);
            if (relateArticleLayout == null) {
                break missingId;
            }

            id = R.id.search_relate_farm;
            LinearLayout relateFarmLayout = ViewBindings.findChildViewById(rootView, R.id.search_relate_farm);
            if (relateFarmLayout == null) {
                break missingId;
            }

            id = R.id.search_relate_goods;
            LinearLayout relateGoodsLayout = ViewBindings.findChildViewById(rootView, R.id.search_relate_goods);
            if (relateGoodsLayout == null) {
                break missingId;
            }

            id = R.id.search_relate_secondhand;
            LinearLayout relateSecondhandLayout = ViewBindings.findChildViewById(rootView,
                    R.id.search_relate_secondhand);
            if (relateSecondhandLayout == null) {
                break missingId;
            }

            id = R.id.search_relate_shop;
            LinearLayout relateShopLayout = ViewBindings.findChildViewById(rootView, R.id.search_relate_shop);
            if (relateShopLayout == null) {
                break missingId;
            }

            id = R.id.search_relate_thread;
            LinearLayout relateThreadLayout = ViewBindings.findChildViewById(rootView, R.id.search_relate_thread);
            if (relateThreadLayout == null) {
                break missingId;
            }

            // Last lookup; getting past its check means all fifteen child views were found.
            id = R.id.search_relate_video;
            LinearLayout relateVideoLayout = ViewBindings.findChildViewById(rootView, R.id.search_relate_video);
            if (relateVideoLayout == null) {
                break missingId;
            }

            // The root is cast only now, after every lookup succeeded, so a root that is not a
            // NestedScrollView throws ClassCastException here rather than the missing-view error.
            return new SearchResultComprehensiveLayoutBinding((NestedScrollView) rootView, compreLayout,
                    articleRecyclerView, fishFarmListRecyclerView, ixraRioListRecyclerView, goodsRecyclerView,
                    secondHandListRecyclerView, threadsRecyclerView, videosRecyclerView, relateArticleLayout,
                    relateFarmLayout, relateGoodsLayout, relateSecondhandLayout, relateShopLayout, relateThreadLayout,
                    relateVideoLayout);
        }
        // Reached only through a break; getResourceName turns the numeric id into a name of the
        // form package:id/entry, for example ending in id/search_relate_video when that view was
        // the one missing.
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException is unchecked, so callers of bind and inflate need not declare it;
        // the message is the fixed prefix followed by that resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
