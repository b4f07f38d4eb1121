/*
 * Binds each DiaoYouModel into a follow-list row, filling in the avatar, name, level, counts and
 * gender mark. It also sets a follow button whose image depends on the model's relation value, and
 * all of this runs in the single onBind block.
 */
package com.quatenix.dormelix.Classes.follow

import android.annotation.SuppressLint
import android.net.Uri
import android.view.View
import com.quatenix.common.ImageLoader
import com.quatenix.dormelix.Classes.discover.model.DiaoYouModel
import com.quatenix.dormelix.R
import com.quatenix.dormelix.common.userinfo.UserCacheUtils
import com.quatenix.dormelix.databinding.UserFollowListItemBinding
import com.ixvatec.scaffold.pagination.ScaffoldBrvAdapter

@SuppressLint("SetTextI18n")
internal class UserFollowListItemAdapter : ScaffoldBrvAdapter() {
    init {
        // DiaoYouModel is the only type registered here, so getModel in onBind relies on that
        // type.
        addType<DiaoYouModel>(R.layout.user_follow_list_item)
        onBind {
            val layoutBinding = this.getBinding<UserFollowListItemBinding>()
            val item = getModel<DiaoYouModel>()
            ImageLoader.loadImage(layoutBinding.avatarImage, item.userInfo.avatar)
            layoutBinding.unameLabel.text = item.userInfo.username
            // Prefixes the level, so level 7 shows as "Lv.7".
            layoutBinding.levelImage.setText("Lv." + item.userInfo.level)
            layoutBinding.focusNum.setText(item.nums.follows)
            layoutBinding.fansNum.setText(item.nums.fans)
            layoutBinding.threadsNum.setText(item.nums.threads)
            // Rows are reused, so the button is made visible first; otherwise a row that once held
            // a relation-0 item would stay hidden.
            layoutBinding.userFollowButton.visibility = View.VISIBLE
            // Relations 1, 2 and 3 each load a different drawable by resource id. Any other value
            // leaves the image the reused view last showed.
            when (item.relation) {
                0 -> {
                    layoutBinding.userFollowButton.visibility = View.GONE
                }

                1 -> {
                    val uri = Uri.parse("res://drawable/2131231219")
                    ImageLoader.loadImageUri(layoutBinding.userFollowButton, uri)
                }

                2 -> {
                    val uri1 = Uri.parse("res://drawable/2131231222")
                    ImageLoader.loadImageUri(layoutBinding.userFollowButton, uri1)
                }

                3 -> {
                    val uri2 = Uri.parse("res://drawable/2131231221")
                    ImageLoader.loadImageUri(layoutBinding.userFollowButton, uri2)
                }
            }
            UserCacheUtils.setGender(layoutBinding.genderMark, item.userInfo.gender)
        }
    }
}
