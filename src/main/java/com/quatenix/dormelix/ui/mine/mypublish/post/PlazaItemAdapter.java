/*
 * Binds each of the user's published posts to a list row and wires the row's actions. convert
 * fills in the title, content, location and time, images, reply and like counts, a video marker,
 * the review state and the apply-for-featured strip. It then sets handlers that open the detail
 * page, toggle a like, request a featured review or open the more-operations menu. A like updates
 * the bound item's status and count before the server call, whose answer is ignored. Deletion is
 * reached through showDeleteDialog, which OperateMenuCallback calls; it asks for confirmation and
 * hands the server result to DeleteResultCallback.
 */
package com.quatenix.dormelix.ui.mine.mypublish.post;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.JsonObject;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.quatenix.common.customview.AppCommPressButton;
import com.quatenix.common.customview.MutiImagesView;
import com.quatenix.common.util.CommonUtils;
import com.quatenix.dormelix.Classes.plaza.module.PlazaModule;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.ui.mine.mypublish.PublishDeleteRequest;
import com.quatenix.dormelix.ui.post.PostDetailActivity;
import com.quatenix.modulebase.http.HttpRequestBuilder;
import com.quatenix.modulebase.http.HttpResultCallback;
import com.quatenix.modulebase.network.HttpResult;
import com.quatenix.modulebase.network.util.RxSchedulers;

import moreoperate.MoreOperateDialog;

public class PlazaItemAdapter extends BaseQuickAdapter<PlazaModule, BaseViewHolder> {

    public PlazaItemAdapter() {
        super(R.layout.plaza_listview_item);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, final PlazaModule item) {

        // This is the index in the data list, with header rows taken off. It is fixed at bind
        // time, and the like and more-operations handlers use it later.
        final int position = viewHolder.getAdapterPosition() - getHeaderLayoutCount();
        viewHolder.setText(R.id.title_label, item.getThreadInfo().getTitle());

        String itemText = item.getThreadInfo().getContent();
        // setGone takes a visible flag here, so the content view shows only when there is text.
        viewHolder.setGone(R.id.square_content_view, !TextUtils.isEmpty(itemText));
        viewHolder.setText(R.id.square_content_view, itemText);

        String time = item.getThreadInfo().getCity_name() + item.getThreadInfo().getPlace();
        // Visibility depends only on city plus place. The time is added after the check, so with
        // no city or place the whole label is hidden even when a time exists.
        viewHolder.setGone(R.id.address_time_label, !TextUtils.isEmpty(time));
        viewHolder.setText(R.id.address_time_label, time + " · " + item.getThreadInfo().getCreate_time_short());

        MutiImagesView imagesView = (MutiImagesView) viewHolder.getView(R.id.images_view);
        imagesView.init().notifyModelChanged(item);

        int replies = 0;
        int recommendAdd = 0;
        // Both counts stay 0 when the item has no nums.
        if (item.getNums() != null) {
            replies = item.getNums().getReplies();
            recommendAdd = item.getNums().getRecommend_add();
        }
        AppCommPressButton replyView = (AppCommPressButton) viewHolder.getView(R.id.reply_id);
        replyView.setText(replies == 0 ? "0" : replies + "");
        AppCommPressButton praiseView = (AppCommPressButton) viewHolder.getView(R.id.praise_id);
        praiseView.setText(recommendAdd == 0 ? "0" : recommendAdd + "");

        viewHolder.getView(R.id.praise_id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onLikeClick(view, position);
            }
        });

        // 2 means liked. A missing action status counts as 0, which shows the button unpressed.
        int like = item.getActionStatus() != null ? item.getActionStatus().getLike() : 0;
        if (like == 2) {
            ((AppCommPressButton) viewHolder.getView(R.id.praise_id)).pressed();
        } else {
            ((AppCommPressButton) viewHolder.getView(R.id.praise_id)).unpressed();
        }
        // 判断是否是视频
        String threadStyle = item.getThreadInfo().getStyle();
        // Only the "video" and "text-video" styles show the video marker.
        if ("video".equals(threadStyle) || "text-video".equals(threadStyle)) {
            viewHolder.getView(R.id.muti_video_id).setVisibility(View.VISIBLE);
        } else {
            viewHolder.getView(R.id.muti_video_id).setVisibility(View.GONE);
        }


        // 审核状态
        ImageView stateIcon = (ImageView) viewHolder.getView(R.id.plaza_state_icon);
        TextView stateDesc = (TextView) viewHolder.getView(R.id.plaza_state_desc);
        TextView delete = (TextView) viewHolder.getView(R.id.plaza_delete);
        // Statuses 1, 2 and 3 each get an icon. Any other status sets no icon here.
        switch (item.getThreadInfo().status) {
            case 1:
                stateIcon.setImageResource(R.drawable.mine_public_verifying);
                break;
            case 2:

                stateIcon.setImageResource(R.drawable.mine_publish_verify_pass);
                break;
            case 3:

                stateIcon.setImageResource(R.drawable.mine_publish_verify_refused);
                break;
        }
        viewHolder.setText(R.id.plaza_state_text, item.getThreadInfo().status_text);

        // The strip appears only for status 2 while the featured window is open. Its plaza_delete
        // view is relabelled as the apply-for-featured button.
        if (item.getThreadInfo().status == 2 && isWithinFineWindow(item)) {
            viewHolder.getView(R.id.plaza_audit_frame).setVisibility(View.VISIBLE);
            stateDesc.setText("发布1天内可对优质且满足标准的内容");
            delete.setText("申请加精");
        } else {
            viewHolder.getView(R.id.plaza_audit_frame).setVisibility(View.GONE);
        }


        // 审核说明
        viewHolder.setGone(R.id.tv_audit_desc, !TextUtils.isEmpty(item.getThreadInfo().audit_desc));
        // The divider shows when there is a review note or the featured window is open. Unlike the
        // strip, this check does not require status 2.
        viewHolder.setGone(R.id.line_horizontal, !TextUtils.isEmpty(item.getThreadInfo().audit_desc) || isWithinFineWindow(item));
        viewHolder.setText(R.id.tv_audit_desc, item.getThreadInfo().audit_desc);


        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            // 跳转详情页
            @Override
            public void onClick(View view) {
                // Tapping the row opens the detail page only for status 2, while the reply button
                // below opens it for any status.
                if (item.getThreadInfo().status == 2) {
                    PostDetailActivity.Companion.start(ActivityUtils.getTopActivity(), item.getThreadInfo().getTid(), 0);
                }
            }
        });
        viewHolder.getView(R.id.reply_id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PostDetailActivity.Companion.start(ActivityUtils.getTopActivity(), item.getThreadInfo().getTid(), 0);
            }
        });
        viewHolder.getView(R.id.plaza_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 满足“申请加精”的条件
                if (isWithinFineWindow(item)) {
                    // The window is checked again at click time, using the item's stored times.
                    showApplyFineDialog(item);
                }
            }
        });


        // 更多操作
        viewHolder.setGone(R.id.iv_operate_more, MoreOperateDialog.hasOperations(item.is_delete, item.is_share));
        // The listener carries the item and the bind-time position, which OperateMenuCallback
        // later uses to share or to delete.
        viewHolder.getView(R.id.iv_operate_more).setOnClickListener(new OperateMoreClickListener(this, item, position));
    }

    private void showApplyFineDialog(PlazaModule item) {
        MessageDialog.show("确定申请加精吗？", "申请加精，可以提醒审核团队优先审核您的内容，并不代表一定会评为精华贴！我们提倡钓友对用心编辑且内容良好的帖子申请加精，感谢您的支持!", "确定", "取消")
                .setOkButtonClickListener((dialog, v) -> {
                    requestFineAudit(item.threadInfo.getTid());
                    // Returning false lets the dialog close once the request has started.
                    return false;
                });
    }

    /**
     * DeleteResultCallback reads the item at this position when OK is pressed and looks it up
     * again when the server answers.
     */
    final void showDeleteDialog(String tid, final int position) {
        MessageDialog.show("提示", "确定要删除吗？", "确认", "取消")
                .setOkButtonClickListener((dialog, v) -> {
                    new PublishDeleteRequest().delete(tid, "thread", new DeleteResultCallback(this, position));
                    return false;
                });
    }

    // 是否仍在可申请加精的时间内
    private boolean isWithinFineWindow(PlazaModule item) {
        // The window is open while audit_fine_time is above server_time. For example, 1000 against
        // 900 leaves 100, which is open, while equal values are closed. A null item or null thread
        // info counts as closed.
        return null != item && null != item.getThreadInfo() && (item.getThreadInfo().audit_fine_time - item.getThreadInfo().server_time) > 0;
    }


    private void onLikeClick(View view, int position) {
        // A user who is not logged in gets no press animation and no change.
        if (!CommonUtils.checkLogin(mContext)) {
            return;
        }
        AppCommPressButton button = (AppCommPressButton) view;
        button.startPress();

        // Whether the button reports pressed after startPress decides the value: pressed gives 1,
        // otherwise 2, the value bind shows as liked.
        int like = button.isPressed() ? 1 : 2;
        if (getItem(position).getActionStatus() != null) {
            getItem(position).getActionStatus().setLike(like);
        }
        // The count goes up by one for a like and down by one for an unlike; a missing count is
        // left alone, as at bind.
        if (getItem(position).getNums() != null) {
            // For example, a count of 5 becomes 6 when like is 2, or 4 when it is 1.
            int recommendAdd = getItem(position).getNums().getRecommend_add() + (like == 2 ? 1 : -1);
            getItem(position).getNums().setRecommend_add(recommendAdd);
        }

        // The item has already been changed locally, and the empty callbacks below leave it as is
        // whatever the server answers.
        requestLike(!button.isPressed(), getItem(position).getThreadInfo().getTid());
    }

    private void requestLike(Boolean isLike, String threadId) {
        // Only thread_id is sent, and the same request is used for both like and unlike.
        HttpRequestBuilder.create("/app/thread/like")
                .param("thread_id", threadId)
                .method(1)
                .asJsonObject()
                .subscribe(new HttpResultCallback<JsonObject>() {
                    @Override
                    protected void _onNext(JsonObject jsonObject) {

                    }

                    @Override
                    protected void _onError(String msg) {

                    }
                });
    }


    private void requestFineAudit(String tid) {
        HttpRequestBuilder.create("/appv3/thread/auditthreadfine")
                .param("thread_id", tid)
                .method(1)
                .asHttpResult()
                .compose(RxSchedulers.transformer())
                .subscribe(new HttpResultCallback<HttpResult>(ActivityUtils.getTopActivity()) {
                    @Override
                    protected void _onNext(HttpResult httpResult) {
                        // A negative code opens a dialog with the server's reason. Zero or above
                        // shows the message as a toast.
                        if (httpResult.code < 0) {
                            MessageDialog.show("抱歉，该贴无法申请加精", httpResult.message, "关闭");
                            return;
                        }

                        ToastUtils.showLong(httpResult.message);
                    }

                    @Override
                    protected void _onError(String msg) {
                        ToastUtils.showLong(msg);
                    }
                });
    }
}
