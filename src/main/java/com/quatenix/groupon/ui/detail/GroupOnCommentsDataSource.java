/*
 * Feeds the goods-comments list: it supplies the endpoint path, a platform code and the member
 * name that holds the list, and it turns that JSON array into comment models. It reads the rest of
 * the response object only to show or hide the fragment's comment-total label. Results are written
 * straight into the binding of the fragment given at construction, so that binding must exist when
 * a result arrives.
 */
package com.quatenix.groupon.ui.detail;

import android.view.View;

import app.binding.GrouponDetailCommentBinding;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quatenix.dormelix.common.pulltorefresh.BaseListRVDataSource;
import com.quatenix.groupon.model.GNCommentsModel;

import java.util.List;

import utils.GsonUtils;

public final class GroupOnCommentsDataSource extends BaseListRVDataSource {
    public final GroupOnDetailListFragment fragment;

    public GroupOnCommentsDataSource(GroupOnDetailListFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void parseResultData(final JsonElement data_slr) {
        // A null or non-object payload returns without touching the label.
        if (data_slr != null && data_slr instanceof JsonObject) {
            JsonObject commentObj = data_slr.getAsJsonObject();
            // Only the presence of "total" is tested, not its value; a total of 12 renders the
            // label as the fixed prefix, 12, then the fixed suffix.
            if (commentObj.get("total") != null) {
                GrouponDetailCommentBinding groupon_comment = fragment.binding;
                // getClass() acts as a null check, so a missing binding throws here before any
                // view is touched.
                groupon_comment.getClass();
                groupon_comment.tvCommentsTotal.setVisibility(View.VISIBLE);
                String str = commentObj.get("total").getAsString();
                groupon_comment = fragment.binding;
                groupon_comment.getClass();
                groupon_comment.tvCommentsTotal.setText("共" +str+ "条评论");
            }
            else {
                GrouponDetailCommentBinding groupon_comment = fragment.binding;
                groupon_comment.getClass();
                groupon_comment.tvCommentsTotal.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final int apiPlatform() {
        return 2;
    }

    @Override
    public final String module() {
        return "/groupon/goods/comments";
    }

    @Override
    public final String parseMemberName() {
        return "comments";
    }

    @Override
    public final List<GNCommentsModel> parseListData(final JsonArray listData) {
        // The type token makes Gson build comment models for each element rather than generic
        // maps.
        Object data_with_type = GsonUtils.getGson().fromJson(listData, new GroupOnCommentsTypeToken().getType());
        return (List<GNCommentsModel>)data_with_type;
    }
}
