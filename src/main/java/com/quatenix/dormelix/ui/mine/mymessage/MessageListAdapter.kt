/*
 * Renders message list rows through BaseQuickAdapter. For each row, convert first styles it by
 * active_status, then fills the publish time, cover image, title and description from the
 * MessageModel.
 */
package com.quatenix.dormelix.ui.mine.mymessage

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.quatenix.dormelix.R

class MessageListAdapter : BaseQuickAdapter<MessageModel, BaseViewHolder>(R.layout.mine_messagelist_item_layout) {
    override fun convert(helper: BaseViewHolder, item: MessageModel) {
        // Only status 2 hides the finished label and uses the darker text colors; any other value
        // shows the label and greys both texts. Each branch sets the same properties because rows
        // are recycled.
        if (item.active_status == 2) {
            helper.getView<View>(R.id.tv_act_finished).visibility = View.GONE
            helper.setTextColor(R.id.tv_message_title, Color.parseColor("#333333"))
            helper.setTextColor(R.id.tv_message_content, Color.parseColor("#666666"))
        } else {
            helper.getView<TextView>(R.id.tv_act_finished).gravity = Gravity.CENTER
            helper.getView<View>(R.id.tv_act_finished).visibility = View.VISIBLE
            helper.setTextColor(R.id.tv_message_title, Color.parseColor("#C5C5C5"))
            helper.setTextColor(R.id.tv_message_content, Color.parseColor("#C5C5C5"))
        }
        helper.setText(R.id.rtv_message_time, item.publish_time_text)
        // SimpleDraweeView parses the img string as a URI and loads it.
        helper.getView<SimpleDraweeView>(R.id.sdv_message_cover).setImageURI(item.img)
        helper.setText(R.id.tv_message_title, item.title)
        helper.setText(R.id.tv_message_content, item.desc)
    }
}
