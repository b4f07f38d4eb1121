/*
 * Binds MsgTypeModel rows in the message list. It registers the row layout with the adapter and,
 * for each item, fills the icon, title, count, date and description, showing or hiding views
 * depending on which fields are empty.
 */
package com.quatenix.dormelix.module.mine.message

import android.text.TextUtils
import android.view.View
import com.drake.brv.BindingAdapter
import com.quatenix.dormelix.R
import com.quatenix.dormelix.databinding.MineMessageItemBinding
import com.quatenix.modulebase.paging2.ItemBinder

class MessageItemBinder : ItemBinder {
    override fun onSetup(bindingAdapter: BindingAdapter) {
        bindingAdapter.addType<MsgTypeModel>(getLayoutId())
    }

    override fun getLayoutId(): Int {
        return R.layout.mine_message_item
    }

    override fun onBind(viewHolder: BindingAdapter.BindingViewHolder) {
        val binding: MineMessageItemBinding =
            viewHolder.getBinding<MineMessageItemBinding>()

        val msgTypeModel = viewHolder.getModel<MsgTypeModel>()
        binding.msgIcon.setImageURI(msgTypeModel.icon_2x)
        binding.msgTitle.text = msgTypeModel.name
        // An empty num counts as 0; any other value must parse as an integer, because toInt throws
        // on non-numeric text.
        var tipNum = if (TextUtils.isEmpty(msgTypeModel.num)) 0 else msgTypeModel.num.toInt()
        // The badge shows only for counts above zero, so "3" shows it and "0" hides it.
        binding.tipNum.visibility = if (tipNum > 0) View.VISIBLE else View.GONE
        binding.tipNum.text = msgTypeModel.num
        binding.msgDate.text = msgTypeModel.right_desc
        binding.msgDesc.visibility = if (TextUtils.isEmpty(msgTypeModel.desc)) View.GONE else View.VISIBLE
        binding.msgDesc.text = msgTypeModel.desc
        // The arrow and the description are mutually exclusive: the arrow appears only when desc
        // is empty.
        binding.itemArrow.visibility = if (!TextUtils.isEmpty(msgTypeModel.desc)) View.GONE else View.VISIBLE
    }
}
