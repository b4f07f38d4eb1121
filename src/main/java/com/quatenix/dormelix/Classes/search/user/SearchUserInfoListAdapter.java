/*
 * Binds UserInfoModel rows for user search results: avatar, name, level, a profile line, fan and
 * follow counts, and a follow button. Tapping the button sends a follow or unfollow request chosen
 * by the row's current relation. On success, the model's relation is flipped and that row is
 * rebound, so the button restyles itself. Tapping elsewhere on the row opens the user's page
 * through the top activity.
 */
package com.quatenix.dormelix.Classes.search.user;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.allen.library.shape.ShapeTextView;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatenix.common.ImageLoader;
import com.quatenix.dormelix.Classes.UserInfo.UserInfoActivity;
import com.quatenix.dormelix.R;
import com.quatenix.modulebase.http.HttpRequestBuilder;
import com.quatenix.modulebase.http.HttpResultCallback;
import com.quatenix.modulebase.network.HttpResult;
import com.quatenix.modulebase.network.util.RxSchedulers;
import com.quatenix.modulebase.util.ViewDrawableUtils;

public class SearchUserInfoListAdapter extends BaseQuickAdapter<UserInfoModel, BaseViewHolder> {
    public SearchUserInfoListAdapter() {
        super(R.layout.search_user_info_recycle_item);
    }

    private void onFollowClick(UserInfoModel userInfoModel, BaseViewHolder helper, View view) {
        // The position is read at tap time from the holder, and the response handler later uses it
        // to find which model to update.
        requestFollow(userInfoModel.relation, userInfoModel.user_id, helper.getAdapterPosition());
    }

    private static void openUserInfo(UserInfoModel model, View v) {
        // Uses the top activity rather than a view context, and passes the numeric id as a string.
        UserInfoActivity.start(ActivityUtils.getTopActivity(), String.valueOf(model.user_id));
    }

    private void requestFollow(int relation, int userId, int position) {
        String path;
        // Relation 1 sends a follow request and any other value sends an unfollow request.
        if (relation == 1) {
            path = "/app/relation/follow";
        } else {
            path = "/app/relation/unfollow";
        }
        HttpRequestBuilder.create(path)
                .method(1)
                .param("follow_uid", String.valueOf(userId))
                .mode(1)
                .request()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new HttpResultCallback<HttpResult>(ActivityUtils.getTopActivity()) {
                    @Override
                    protected void _onError(String message) {
                        // Both failures and replies show the server's message as a long toast.
                        ToastUtils.showLong(message);
                    }

                    @Override
                    protected void _onNext(HttpResult o) {
                        ToastUtils.showLong(o.message);
                        // Only a positive result code changes local state. The relation then flips
                        // between 1 and 2, for example 1 becomes 2 after a successful follow, and
                        // notifyItemChanged rebinds the row so the button restyles.
                        if (o.code > 0) {
                            getData().get(position).relation = relation == 2 ? 1 : 2;
                            notifyItemChanged(position);
                        }
                    }
                });
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, final UserInfoModel model) {
        ImageView imageView = (ImageView)holder.getView(R.id.qiv_avatar);
        ImageLoader.loadImage(imageView, model.avatar);
        holder.setText(R.id.tv_user_name, model.username);

        // user_level
        TextView tvUserLevel = (TextView)holder.getView(R.id.stv_user_level);
        tvUserLevel.setText(model.user_level);
        // The level badge is hidden when the level is null or empty, so recycled rows don't keep a
        // stale badge.
        tvUserLevel.setVisibility(TextUtils.isEmpty(model.user_level) ? View.GONE : View.VISIBLE);

        // gender_text
        TextView tvUserProfile = (TextView)holder.getView(R.id.tv_user_profile);
        // The icon is chosen by exact match on the gender text; any other value, including null,
        // gets the neutral icon.
        if ("男".equals(model.gender_text)) {
            ViewDrawableUtils.setDrawable(tvUserProfile, R.drawable.userpage_info_male, SizeUtils.dp2px(16), SizeUtils.dp2px(16));
        } else if ("女".equals(model.gender_text)) {
            ViewDrawableUtils.setDrawable(tvUserProfile, R.drawable.userpage_info_female, SizeUtils.dp2px(16), SizeUtils.dp2px(16));
        } else {
            ViewDrawableUtils.setDrawable(tvUserProfile, R.drawable.user_page_info_sexual, SizeUtils.dp2px(16), SizeUtils.dp2px(16));
        }
        // Builds the profile line from the gender text, then "/ city" if a city is set, then "/ 年龄
        // age" if the age is above zero. For example, city X and age 30 give gender / X / 年龄 30,
        // with dp-sized gaps between the parts.
        SpanUtils userProfileSpanUtils = SpanUtils.with(tvUserProfile);
        userProfileSpanUtils.appendSpace(SizeUtils.dp2px(2));
        userProfileSpanUtils.append(model.gender_text);
        if (!TextUtils.isEmpty(model.city_name)) {
            userProfileSpanUtils.appendSpace(SizeUtils.dp2px(5));
            userProfileSpanUtils.append("/");
            userProfileSpanUtils.appendSpace(SizeUtils.dp2px(5));
            userProfileSpanUtils.append(model.city_name);
        }
        if (model.age > 0) {
            userProfileSpanUtils.appendSpace(SizeUtils.dp2px(5));
            userProfileSpanUtils.append("/");
            userProfileSpanUtils.appendSpace(SizeUtils.dp2px(5));
            userProfileSpanUtils.append("年龄");
            userProfileSpanUtils.appendSpace(SizeUtils.dp2px(5));
            userProfileSpanUtils.append(String.valueOf(model.age));
        }
        userProfileSpanUtils.create();


        // 粉丝 关注
        TextView tvFans = (TextView)holder.getView(R.id.tv_fans);
        SpanUtils spanUtils = SpanUtils.with(tvFans);
        // Counts are placed in front of their labels, so 12 fans and 3 follows read 12粉丝 followed
        // by 3关注.
        spanUtils.append(model.fans + "粉丝");
        spanUtils.appendSpace(SizeUtils.dp2px(5));
        spanUtils.append(model.follows + "关注");
        spanUtils.create();

        // relation: 1 未关注 2 已关注
        ShapeTextView stvRelation = (ShapeTextView)holder.getView(R.id.stv_relation);
        // Relation 1 gets a solid button, and every other value gets the outlined style with the
        // followed text.
        if (model.relation == 1) {
            stvRelation.setText("+ 关注");
            stvRelation.setTextColor(Color.WHITE);
            stvRelation.getShapeBuilder()
                    .setShapeSolidColor(Color.parseColor("#3997FF"))
                    .setShapeStrokeWidth(0)
                    .into(stvRelation);
        } else {
            stvRelation.setText("已关注");
            stvRelation.setTextColor(Color.parseColor("#3997FF"));
            stvRelation.getShapeBuilder()
                    .setShapeSolidColor(Color.WHITE)
                    .setShapeStrokeWidth(SizeUtils.dp2px(1))
                    .setShapeStrokeColor(Color.parseColor("#B9DAFF"))
                    .into(stvRelation);
        }
        // Global debouncing ignores taps that come too quickly after another, so a double tap
        // cannot send two follow requests.
        ClickUtils.applyGlobalDebouncing(stvRelation, (v) -> {
            onFollowClick(model, holder, v);
        });

        ClickUtils.applyGlobalDebouncing(holder.itemView, (v) -> {
            openUserInfo(model, v);
        });
    }
}
