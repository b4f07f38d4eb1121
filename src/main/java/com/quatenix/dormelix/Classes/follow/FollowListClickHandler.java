/*
 * Handles clicks on follow-list rows as a Kotlin Function2 taking a BindingAdapter view holder and
 * a position, with the branch picked by kind. Kind 0 opens the clicked user's info screen. Any
 * other kind follows or unfollows the user, depending on the DiaoYouModel relation. Unfollowing
 * first asks for confirmation through a list dialog whose UnfollowDialogListener calls back into
 * the same fragment's requestFollow.
 */
package com.quatenix.dormelix.Classes.follow;

import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;
import app.util.ScaffoldLayout;

import com.drake.brv.BindingAdapter;
import com.quatenix.common.customview.dialog.AppDialogBuilder;
import com.quatenix.dormelix.Classes.UserInfo.UserInfoActivity;
import com.quatenix.dormelix.Classes.discover.model.DiaoYouModel;

import java.util.ArrayList;

import kotlin.jvm.functions.Function2;

public final class FollowListClickHandler implements Function2 {

    public final FollowListFragment fragment;

    public final int kind;

    public FollowListClickHandler(FollowListFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object holderObject, Object positionObject) {
        switch (this.kind) {
            case 0:
                BindingAdapter.BindingViewHolder viewHolder = (BindingAdapter.BindingViewHolder) holderObject;
                ((Number) positionObject).intValue();
                // getClass on the holder acts only as a null check: a null holder throws
                // NullPointerException here.
                viewHolder.getClass();

                DiaoYouModel model = (DiaoYouModel) viewHolder.getModel();

                int defaultTab = UserInfoActivity.DEFAULT_TAB;

                FragmentActivity activity = this.fragment.requireActivity();
                activity.getClass();

                // model.userInfo must be non-null, or this line throws NullPointerException.
                ScaffoldLayout.startUserInfo(activity, 0, model.userInfo.uid);

                return Unit.INSTANCE;

            default:
                BindingAdapter.BindingViewHolder savedViewHolder = (BindingAdapter.BindingViewHolder) holderObject;
                ((Number) positionObject).intValue();

                savedViewHolder.getClass();

                DiaoYouModel savedModel = (DiaoYouModel) savedViewHolder.getModel();

                // The model position is captured now so that requestFollow, called directly or
                // later from the dialog, updates the row that was clicked.
                int savedPosition = savedViewHolder.getModelPosition();

                // Any relation other than 1 shows a two-item dialog. Index 0 ("取消关注") unfollows
                // and index 1 ("取消") cancels, matching the which == 0 check in
                // UnfollowDialogListener.
                if (savedModel.relation != 1) {
                    ArrayList<String> items = new ArrayList<>();

                    items.add("取消关注");
                    items.add("取消");

                    AppDialogBuilder.with(this.fragment.getActivity()).listDialog().listString(items).listener(new UnfollowDialogListener(this.fragment, savedModel, savedPosition)).show();
                } else {
                    String uid = savedModel.userInfo.uid;

                    // A null uid throws NullPointerException here before any request is sent.
                    uid.getClass();
                    this.fragment.requestFollow(savedPosition, "/app/relation/follow", uid);
                }

                return Unit.INSTANCE;
        }
    }
}
