/*
 * Shows one user's profile page: the about entries, the good-at tags, comment tags, visitors and
 * level progress, drawn from a UserProfile given to the fragment. The view setup creates every
 * list adapter first, and only after that does fillData spread the profile across the layers. Each
 * layer reads the shared userProfile field. When the viewer is the profile's owner, the about and
 * good-at layers open editors. Their results come back through onActivityResult and are written
 * into the profile's extras and then redrawn. A viewer who is not the owner can tap a comment tag,
 * which posts a +1 to the server and bumps that tag's count locally.
 */
package com.quatenix.dormelix.Classes.Mine.MyInfo

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.quatenix.common.util.CommonUtils as KeyboardHelper
import com.quatenix.dormelix.Classes.Html5.WebAgentActivity
import com.quatenix.dormelix.Classes.Mine.MyInfo.adapters.ProfileAboutAdapter
import com.quatenix.dormelix.Classes.Mine.MyInfo.adapters.ProfileCommentAdapter
import com.quatenix.dormelix.Classes.Mine.MyInfo.adapters.ProfileGoodAtAdapter
import com.quatenix.dormelix.Classes.Mine.MyInfo.adapters.ProfileVisitorAdapter
import com.quatenix.dormelix.Classes.Mine.MyInfo.model.ProfileItem
import com.quatenix.dormelix.Classes.Mine.MyInfo.model.UserProfile
import com.quatenix.dormelix.common.userinfo.UserInfoHelper
import com.quatenix.dormelix.common.util.common_link.CommLinkModel
import com.quatenix.dormelix.common.util.common_link.FishCommLinkUtil
import com.quatenix.dormelix.databinding.LayoutProfileMeBinding
import com.quatenix.dormelix.ui.skill.cate.TargetModel
import com.quatenix.modulebase.http.HttpRequestBuilder
import com.quatenix.modulebase.http.HttpResultCallback
import com.quatenix.modulebase.network.HttpResult
import com.quatenix.modulebase.pagev2.BaseV3Fragment
import com.quatenix.modulebase.network.util.RxSchedulers as HttpTransformers
import com.rxjava.rxlife.RxLife

/**
 * Listens for comment-tag and visitor clicks from its own adapters, which register this fragment
 * as their listener during view setup.
 */
class ProfileContentFragment : BaseV3Fragment<LayoutProfileMeBinding>(), ProfileCommentAdapter.CommentClickListener, ProfileVisitorAdapter.VisitorClickListener {
    /**
     * Holds the one profile that every layer method reads. refreshAbout and refreshGoodAt also
     * change its extras in place.
     */
    @JvmField var userProfile: UserProfile? = null
    private lateinit var aboutAdapter: ProfileAboutAdapter
    private lateinit var goodAtAdapter: ProfileGoodAtAdapter
    private lateinit var commentAdapter: ProfileCommentAdapter
    private lateinit var visitorAdapter: ProfileVisitorAdapter

    /**
     * Only stores the profile and redraws nothing. A caller who sets it after the view exists must
     * call fillData.
     */
    fun setUserProfile(userProfile: UserProfile?) {
        this.userProfile = userProfile
    }

    override fun loadData() {}

    /**
     * The adapters must be built before fillData runs, because fillData hands items to lateinit
     * adapters that are only assigned in visibleViews.
     */
    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        visibleViews()
        if (userProfile != null) fillData()
    }

    override fun onCreateAppBarView(): View? {
        return null
    }

    /**
     * Checks that user and extras are present, then sets the owner-only views and fills each layer
     * in turn. A missing user or extras shows a toast and leaves the layers as they were.
     */
    fun fillData() {
        val data = userProfile
        if (data == null || data.user == null || data.extras == null) {
            ToastUtils.showShort("数据异常")
            return
        }
        // Stops here when the view is not there yet, since every step below touches binding.
        if (view == null) return
        val isMe = isOwner()
        binding.commentsTip.visibility = if (isMe) View.GONE else View.VISIBLE
        // The tip is shown only to the owner whose user record has info_complete equal to 2.
        binding.tipLayer.visibility = if (isMe && data.user!!.info_complete == 2) View.VISIBLE else View.GONE
        binding.goodatEditArrow.visibility = if (isMe) View.VISIBLE else View.GONE
        binding.aboutEditArrow.visibility = if (isMe) View.VISIBLE else View.GONE
        binding.levelLayer.visibility = if (isMe) View.VISIBLE else View.GONE
        // Tapping the level layer opens the coin-rule web page with the level-rule tab, built as a
        // URL string from the request builder.
        ClickUtils.applySingleDebouncing(binding.levelLayer) { _: View? ->
            val jumpUrl = HttpRequestBuilder.create("/webview/task/coinrule")
                .param("top-tab", "level-rule").requestType(1)
                .build().toUrl()
            WebAgentActivity.start(requireActivity(), jumpUrl)
        }
        setAboutLayer()
        // A null good_at list hides the whole good-at layer. Otherwise only the entries flagged
        // "1" are shown.
        val goodAts = data.extras!!.good_at
        if (goodAts == null) {
            binding.goodAtLayer.visibility = View.GONE
        } else {
            setGoodAtLayer(extractGoodAt(goodAts))
        }
        setCommentsLayer()
        setVisitorLayer()
        setLevelLayer()
    }

    override fun onVisitorClicked(position: Int, visitor: TargetModel) {
        FishCommLinkUtil.getInstance(requireActivity()).bannerClick(CommLinkModel(visitor.target, visitor.target_val, visitor.title))
    }

    /**
     * 刷新关于他数据
     */
    fun refreshAbout(abouts: ArrayList<ProfileItem>) {
        // Stores the edited list in the profile, so the next editor launch starts from it. With no
        // extras, nothing happens.
        val extras = userProfile?.extras ?: return
        extras.about_he = abouts
        aboutAdapter.setItems(abouts)
        aboutAdapter.notifyDataSetChanged()
    }

    /**
     * 刷新擅长鱼种 Tag
     *
     * @param goodAts 已选择的所有 goodat
     */
    fun refreshGoodAt(goodAts: ArrayList<ProfileItem>) {
        val extras = userProfile?.extras ?: return
        // Collects the ids of the chosen tags, so each entry of the full list can be checked
        // against them.
        val selected = HashSet<String>()
        goodAts.forEach {
            selected.add(it.profile_id)
        }
        // 设置 select 字段
        extras.good_at?.forEach {
            it.value = if (selected.contains(it.profile_id)) "1" else "0"
        }
        setGoodAtLayer(goodAts)
    }

    /**
     * Keeps only the items whose value is exactly "1". For example, values "1", "0", "1" keep the
     * first and third items. A null source gives an empty list.
     */
    private fun extractGoodAt(src: List<ProfileItem>?): ArrayList<ProfileItem> {
        val goodAts = ArrayList<ProfileItem>()
        src?.forEach {
            if (it.value == "1") {
                goodAts.add(it)
            }
        }
        return goodAts
    }

    private fun postCommentPlus(profileId: String, idx: Int) {
        val data = userProfile ?: return
        val postData = HashMap<String, Any?>()
        // Sends a single profile id mapped to "1", serialized as JSON under "profiles" for the
        // user being viewed.
        val profiles = hashMapOf(
            profileId to "1"
        )
        postData["user_id"] = data.user!!.uid
        postData["profiles"] = GsonUtils.toJson(profiles)
        // The request is tied to this fragment's lifecycle through RxLife.
        HttpRequestBuilder.create("/app/user/updateuserprofileextra").requestType(2).params(postData).request()
            .compose(HttpTransformers.transformer())
            .to(RxLife.to(this))
            .subscribe(object : HttpResultCallback<HttpResult>(requireActivity()) {
                override fun _onNext(result: HttpResult) {
                    if (result.code == 1) {
                        ToastUtils.showShort("评价成功")
                    } else {
                        ToastUtils.showLong(result.message)
                    }
                    // Only a success code bumps the local count; any other code leaves the count
                    // alone.
                    if (result.code == 1) {
                        updateCommentItem(idx)
                    }
                }

                // On a request error, a toast is shown and the host activity's back action runs.
                override fun _onError(message: String) {
                    ToastUtils.showShort("修改信息失败")
                    requireActivity().onBackPressed()
                }
            })
    }

    private fun visibleViews() {
        // Shows the about entries in a two-column grid.
        binding.aboutTags.layoutManager = GridLayoutManager(requireActivity(), 2)
        aboutAdapter = ProfileAboutAdapter()
        binding.aboutTags.adapter = aboutAdapter
        binding.goodatTags.layoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false)
        goodAtAdapter = ProfileGoodAtAdapter()
        binding.goodatTags.adapter = goodAtAdapter
        binding.visitors.layoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false)
        visitorAdapter = ProfileVisitorAdapter()
        visitorAdapter.setListener(this)
        binding.visitors.adapter = visitorAdapter
        // This text view is the visitor adapter's empty view, set before any visitors are loaded.
        val empty = TextView(context)
        empty.text = "暂时还没有人来访"
        empty.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
        empty.maxLines = 1
        visitorAdapter.setEmptyView(empty)
        commentAdapter = ProfileCommentAdapter()
        commentAdapter.setListener(this)
        // The comment tags are laid out with flexbox and packed from the start of each line.
        val layoutManager = FlexboxLayoutManager(requireActivity())
        layoutManager.justifyContent = JustifyContent.FLEX_START
        binding.commentsTags.layoutManager = layoutManager
        binding.commentsTags.adapter = commentAdapter
    }

    private fun setAboutLayer() {
        val aboutHes = userProfile?.extras?.about_he
        if (aboutHes.isNullOrEmpty()) {
            binding.aboutLayer.visibility = View.GONE
            return
        }
        binding.aboutLayer.visibility = View.VISIBLE
        // The adapter gets a copy of the list, not the profile's own list object.
        aboutAdapter.setItems(ArrayList(aboutHes))
        aboutAdapter.notifyDataSetChanged()
        if (isOwner()) {
            // The click listener is only attached for the owner, and it reads the profile's current
            // about list when clicked, so it sends the latest data.
            ClickUtils.applySingleDebouncing(binding.aboutLayer) { _: View? ->
                val intent = Intent(requireActivity(), UpdatePersonalFishingInfoActivity::class.java)
                intent.putExtra("data_about_he", ArrayList(userProfile?.extras?.about_he ?: emptyList()))
                startActivityForResult(intent, REQ_CODE_ABOUT)
            }
        }
    }

    /**
     * An empty list shows the no-good-at tip in place of the tag row. The owner's click handler is
     * attached on every call, even when the list is empty.
     */
    private fun setGoodAtLayer(datas: ArrayList<ProfileItem>) {
        if (datas.isEmpty()) {
            binding.noGoodatTip.visibility = View.VISIBLE
            binding.goodatTags.visibility = View.GONE
        } else {
            binding.noGoodatTip.visibility = View.GONE
            binding.goodatTags.visibility = View.VISIBLE
            goodAtAdapter.setItems(datas)
            goodAtAdapter.notifyDataSetChanged()
        }
        if (isOwner()) {
            ClickUtils.applySingleDebouncing(binding.goodAtLayer) { _: View? ->
                val intent = Intent(requireActivity(), UpdateGoodAtActivity::class.java)
                // The editor receives the full good_at list with its "1"/"0" flags, not the
                // filtered list shown here.
                intent.putExtra("goodAt", ArrayList(userProfile?.extras?.good_at ?: emptyList()))
                startActivityForResult(intent, REQ_CODE_GOOD_AT)
            }
        }
    }

    private fun setCommentsLayer() {
        val comments = userProfile?.extras?.my_tag
        if (comments.isNullOrEmpty()) {
            binding.commentsLayer.visibility = View.GONE
            return
        }
        binding.commentsLayer.visibility = View.VISIBLE
        commentAdapter.setItems(ArrayList(comments))
        commentAdapter.notifyDataSetChanged()
    }

    /**
     * The index is the adapter position passed through onCommentClick.
     */
    private fun updateCommentItem(index: Int) {
        commentAdapter.incrementCount(index)
    }

    private fun isOwner(): Boolean {
        val uid = userProfile?.user?.uid
        // Is true only when someone is logged in, the profile has a non-empty uid, and that uid
        // equals the current user's uid.
        return KeyboardHelper.isLogin() && !uid.isNullOrEmpty() && uid == UserInfoHelper.getUser().uid
    }

    private fun setVisitorLayer() {
        // A null or empty visitor list leaves the adapter's data unchanged and only logs a
        // message.
        val visitors = userProfile?.visitors ?: emptyList<TargetModel>()
        if (visitors.isNotEmpty()) {
            visitorAdapter.setNewData(visitors)
        } else {
            LogUtils.i("visitors data is empty")
        }
    }

    private fun setLevelLayer() {
        val levelInfo = userProfile?.user?.level ?: return

        // Credit strings that cannot be parsed count as 0. For example, credits "120" and
        // next-level credits "200" give 80 still needed.
        val credits = levelInfo.credits.toLongOrNull() ?: 0L
        val targetCredits = levelInfo.nextLevelCredits.toLongOrNull() ?: 0L
        val needCredits: Long = targetCredits - credits

        val nextLevel = levelInfo.nextLevel
        val nextLevelTitle = levelInfo.nextLevelTitle

        binding.profileLevelDesc.text = SpanUtils().append("还需 ")
                .append(needCredits.toString())
                .setForegroundColor(Color.parseColor("#3997FF"))
                .append(" 积分升级至 ")
                .append("Lv.${nextLevel} $nextLevelTitle")
                .setForegroundColor(Color.parseColor("#3997FF"))
                .create()

        // level_pct is scaled by 100 and truncated, so 0.456 becomes a progress of 45.
        binding.profileLevelProgress.setProgress((levelInfo.level_pct * 100f).toInt())

        binding.currentLevelNum.text = levelInfo.credits
        binding.targetLevelNum.text = levelInfo.nextLevelCredits
    }

    /**
     * Handles results only from the two editors, and only when the result is OK and carries data.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        if (data == null) return
        when (requestCode) {
            REQ_CODE_ABOUT -> {
                // A result without the list extra is treated as an empty list, which empties the
                // about section.
                val aboutHeDatas = data.getParcelableArrayListExtra<ProfileItem>("data_about_he")
                refreshAbout(aboutHeDatas ?: ArrayList())
            }

            REQ_CODE_GOOD_AT -> {
                // The result carries the chosen tags only. refreshGoodAt maps them back onto the
                // full list.
                val goodAtDatas = data.getParcelableArrayListExtra<ProfileItem>("goodAt")
                refreshGoodAt(goodAtDatas ?: ArrayList())
            }
        }
    }

    /**
     * Refuses the click when there is no profile, when no one is logged in, or when the viewer is
     * the profile's owner. Otherwise it posts the +1 for the tag.
     */
    override fun onCommentClick(item: ProfileItem, position: Int) {
        val data = userProfile ?: return
        if (!KeyboardHelper.isLogin()) {
            ToastUtils.showShort("您还未登录")
            return
        }
        // The owner check here uses the uids only, unlike isOwner, which also needs a non-empty
        // profile uid.
        if (data.user!!.uid == UserInfoHelper.getUser().uid) {
            ToastUtils.showShort("不能给自己点标签哦")
            return
        }
        postCommentPlus(item.profile_id, position)
    }

    companion object {
        /**
         * Returns a fresh fragment with no profile. setUserProfile must supply one before fillData
         * can draw anything.
         */
        @JvmStatic
        fun getInstance(): ProfileContentFragment {
            return ProfileContentFragment()
        }

        /**
         * These two distinct codes let onActivityResult tell the about editor's result apart from
         * the good-at editor's result.
         */
        private const val REQ_CODE_ABOUT = 1001
        private const val REQ_CODE_GOOD_AT = 1002
    }
}
