/*
 * Supplies the comment list for a pond. It names the comments endpoint and "comments" as the
 * response member to parse. It wraps each parsed PondCommentModel in a TaggedValue with tag 12,
 * which marks the row type for the list adapter.
 */
package com.quatenix.dormelix.ui.fishingpond.comment.list;

import com.google.gson.JsonArray;
import com.quatenix.dormelix.common.pulltorefresh.BaseListRVDataSource;
import com.quatenix.dormelix.ui.fishingpond.detail.model.PondCommentModel;

import app.tag.TaggedValue;

import utils.GsonUtils;

import java.util.ArrayList;
import java.util.List;

public final class PondCommentDataSource extends BaseListRVDataSource {

    @Override
    public final String module() {
        return "/appv3/pond/comments";
    }

    @Override
    public final List parseListData(JsonArray data) {
        // The anonymous-subclass type token supplies the full generic type, so the elements come
        // back as PondCommentModel instead of untyped maps.
        List<PondCommentModel> pondCommentModels = (List<PondCommentModel>) GsonUtils.getInstance().fromJson(data, new CommentListTypeToken().getType());

        // When parsing yields null, the method returns null rather than an empty list; an empty
        // array gives an empty list.
        if (pondCommentModels != null) {
            List<Object> list = new ArrayList<>();
            for (PondCommentModel model : pondCommentModels) {
                TaggedValue taggedValue = new TaggedValue();
                taggedValue.value = model;
                // 评论条目类型
                taggedValue.tag = 12;
                list.add(taggedValue);
            }

            return list;
        }
        return null;
    }

    /**
     * 返回对应的出来结构
     */
    @Override
    public final String parseMemberName() {
        return "comments";
    }

}
