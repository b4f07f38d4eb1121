/*
 * Shows one user's space: a collapsing header with avatar, name, a gender/city/age line, level,
 * signature and follow/fan/thread counts, above a ViewPager with a DynamicWebFragment tab and a
 * profile tab. loadData rejects an empty "user_id". Otherwise it shows the loading state, and
 * loadUserSpace requests "/appv3/user/space" on the IO scheduler and hands the result, on the main
 * thread, to UserInfoProfileCallback. The header methods share the profile field and read it only
 * through safe calls, so before it is set they do nothing or fall back to defaults. EventBus
 * events reload the space after login or merge edited account data into profile, and onResume
 * applies a signature left in the memory cache.
 */
package com.quatenix.dormelix.Classes.UserInfo

import app.user.LoginUserHolder
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import mainthread.MainScheduler
import androidx.fragment.app.Fragment
import app.net.api.ApiRequest
import com.allen.library.SuperTextView
import com.efs.sdk.launch.LaunchManager
import net.lucode.hackware.magicindicator.ViewPagerHelper
import com.quatenix.common.util.CommonUtils
import com.quatenix.dormelix.Classes.Mine.MyInfo.DynamicWebFragment
import com.quatenix.dormelix.Classes.Mine.MyInfo.ProfileContentFragment as UserProfileFragment
import com.quatenix.dormelix.Classes.Mine.MyInfo.model.ProfileItem
import com.quatenix.dormelix.Classes.Mine.MyInfo.model.UserProfile
import com.quatenix.dormelix.Classes.TabIndicatorAdapter
import com.quatenix.dormelix.Classes.follow.UserFollowAct
import com.quatenix.dormelix.R
import com.quatenix.dormelix.common.TabFragmentAdapter
import com.quatenix.dormelix.common.userinfo.UserInfoHelper
import com.quatenix.modulebase.pagev2.BaseV3Activity
import com.umeng.analytics.MobclickAgent
import com.umeng.pagesdk.PageManger
import androidx.core.content.ContextCompat as ContextResources
import app.binding.ProfileAndActiveBinding
import event.UserInfoChangedEvent
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import com.ixvatec.scaffold.stateview.ViewState
import app.download.NavigationUtil
import org.greenrobot.eventbus.Subscribe
import schedulers.IoScheduler
import com.allen.library.helper.ShapeBuilder
import com.allen.library.helper.ShapeType
import utils.AppUtils
import com.blankj.utilcode.util.CacheMemoryStaticUtils
import util.SpanTextBuilder
import utils.ToastUtils

class UserInfoActivity : BaseV3Activity<ProfileAndActiveBinding>() {

    companion object {
        const val DEFAULT_TAB = 0

        /** Opens the space of the user uid; isEdit tells it is the signed-in user's own. */
        @JvmStatic
        fun start(isEdit: Boolean, uid: String?, context: android.content.Context) {
            val intent = Intent(context, UserInfoActivity::class.java)
            intent.putExtra("user_id", uid)
            intent.putExtra("is_edit", isEdit)
            context.startActivity(intent)
        }

        /** Opens the space of another user, uid. */
        @JvmStatic
        fun start(context: android.content.Context, uid: String?) {
            start(false, uid, context)
        }

        /**
         * Bolds the top line of a stat cell, drops its font padding and adds 5dp of top padding
         * before setting the text, which may be null.
         */
        fun setStatText(view: SuperTextView, s: String?) {
            view.setCenterTopTextIsBold(true)
            view.centerTopTextView.apply {
                setIncludeFontPadding(false)
                setPadding(0, AppUtils.dp2px(5F), 0, 0)
                setText(s)
            }
        }
    }

    /**
     * Null until assigned. onEventUpdateUserInfo and onResume change its user and extras in place
     * rather than replacing it.
     */
    var profile: UserProfile? = null

    /**
     * Assigned in onPageViewCreated and placed second in fragments; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var infoFragment: UserProfileFragment

    /**
     * Decides in bindUserInfo whether the edit button is visible and whether the
     * complete-your-profile tip is updated.
     */
    var isEditable = false
    var isLoaded = false
    @JvmField var useUserName = false

    /**
     * The last title written, so non-forced updateTitle calls can skip an unchanged value.
     */
    var lastTitle: String? = null

    val userId: String? by lazy { intent.getStringExtra("user_id") }

    /**
     * The page to open first, 0 when the extra is missing. onPageViewCreated ignores values that
     * are not below fragments.size.
     */
    val initialTab: Int by lazy { intent.getIntExtra("tab_index", 0) }

    var fragments: ArrayList<Fragment> = arrayListOf()

    var tabTitles: ArrayList<String> = arrayListOf()


    /**
     * Falls back to the placeholder when profile, extras, the item or its value is null, or when
     * the value is empty.
     */
    fun refreshPersonalDesc() {
        val desc = profile?.extras?.personal_desc?.value?.takeIf { it.isNotEmpty() }
                ?: "还没想好说些什么~"
        binding.userHeader.descText.text = desc
    }

    /**
     * Does nothing until profile has a user. The name sent along is the one currently shown in the
     * header, not the one read from profile.
     */
    fun openFollowList(isFan: Boolean) {
        profile?.user?.let {
            val intent = Intent(this, UserFollowAct::class.java)
            intent.putExtra("user_follow_is_fan", isFan)
            intent.putExtra("user_follow_id", it.uid)
            intent.putExtra("user_name", binding.userHeader.username.text.toString())
            startActivity(intent)
        }
    }

    override fun enableEventBus(): Boolean = true

    /**
     * A null or empty id shows the error state, toasts and finishes without sending a request.
     * Otherwise the loading state is applied before loadUserSpace starts the request.
     */
    override fun loadData() {
        if (TextUtils.isEmpty(userId)) {
            this.multiStateView?.applyState(ViewState.ERROR)
            ToastUtils.showLong("用户ID异常")
            finish()
        } else {
            this.multiStateView?.applyState(ViewState.LOADING)
            loadUserSpace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        LaunchManager.onTracePage(this, "page_onCreate", true)
        PageManger.onTracePageBegin(this, "onCreate", true)
        super.onCreate(savedInstanceState)
        MobclickAgent.onEvent(this, "user_Center_click")
        PageManger.onTracePageEnd(this, "onCreate", true)
    }

    /**
     * Returning null leaves out the base app bar; this screen uses binding.toolbar with its own
     * back navigation instead.
     */
    override fun onCreateAppBarView(): View? = null


    override fun onStart() {
        LaunchManager.onTracePage(this, "page_onStart", true)
        PageManger.onTracePageBegin(this, "onStart", true)
        super.onStart()
        MobclickAgent.onEvent(this, "fish_avatar_click")
        PageManger.onTracePageEnd(this, "onStart", true)
    }


    override fun onResume() {
        PageManger.onTracePageBegin(this, "onResume", true)
        super.onResume()
        // A signature left under "personal_desc" is applied only when profile extras exist, then
        // removed so it is applied once. Without extras it stays cached for a later resume.
        AppUtils.getCache<ProfileItem>("personal_desc")?.let {
            if (profile?.extras != null) {
                profile?.extras?.personal_desc = it
                refreshPersonalDesc()
                CacheMemoryStaticUtils.remove("personal_desc")
            }
        }


        LaunchManager.onTracePage(this, "page_onResume", false)
        PageManger.onTracePageEnd(this, "onResume", true)
    }


    override fun onPause() {
        PageManger.onTracePageBegin(this, "onPause", true)
        super.onPause()
        PageManger.onTracePageEnd(this, "onPause", true)
    }

    override fun onRestart() {
        LaunchManager.onTracePage(this, "page_onReStart", true)
        super.onRestart()
    }


    override fun onStop() {
        LaunchManager.onTracePage(this, "page_onStop", true)
        super.onStop()
    }

    /**
     * Builds the static page once. The edit icon is tinted with -0x1, the ARGB int 0xFFFFFFFF,
     * which is opaque white. The six header views share one UserInfoClickListener created with 1,
     * while bindUserInfo later gives the edit button its own listener created with 0. The header
     * data itself is filled later, by bindUserInfo.
     */
    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        /* 编辑信息按钮 */
        binding.editUserInfo.setColorFilter(-0x1)

        // A single space and a fully transparent expanded title colour keep the expanded header
        // free of title text.
        binding.collapsingToolbar.title = " "
        binding.collapsingToolbar.setExpandedTitleColor(Color.parseColor("#00FFFFFF"))

        updateTitle(true)

        /* 顶部导航返回按钮 */
        binding.toolbar.setNavigationOnClickListener { finish() }

        /* 顶部导航滑动偏移监听 */
        binding.appBar.addOnOffsetChangedListener(UserInfoOffsetListener(this))

        /* 整个头部点击事件 */
        AppUtils.setClickListeners(
            UserInfoClickListener(this, 1),
                binding.userHeader.avatar,
                binding.userHeader.msgButton,
                binding.userHeader.followButton,
                binding.userHeader.threadsCount,
                binding.userHeader.followsCount,
                binding.userHeader.fansCount
            )

        /* 动态、关于TA */
        infoFragment = UserProfileFragment()
        // tabTitles below follow the same order: the dynamic page first, infoFragment second. The
        // dynamic page receives the viewed id as its "user_id" argument.
        fragments = arrayListOf(
            DynamicWebFragment().apply {
                arguments = Bundle().apply {
                putString("user_id", userId)
            }
        },
            infoFragment
        )
        tabTitles = arrayListOf("动态", "关于Ta")
        // The second title switches to the own-space label only for a logged-in viewer whose uid
        // equals userId.
        if (CommonUtils.isLoggedIn() && userId == UserInfoHelper.getUser().uid) {
            tabTitles = arrayListOf("动态", "关于我")
        }

        binding.tabIndicator.navigator = CommonNavigator(this).apply {
            isAdjustMode = false
            /* 动态模块tab标题 */ adapter = TabIndicatorAdapter(this@UserInfoActivity, 1)
        }
        // With a limit equal to the page count (2), both pages stay alive when the user switches
        // tabs.
        binding.viewPager.offscreenPageLimit = fragments.size
        binding.viewPager.adapter =
            TabFragmentAdapter(supportFragmentManager, fragments, tabTitles)

        // 互相关联
        ViewPagerHelper.bind(binding.tabIndicator, binding.viewPager)
        // An out-of-range index such as 5 with two pages is ignored, and the first page stays
        // selected.
        if (initialTab < fragments.size) {
            binding.viewPager.currentItem = initialTab
        }
    }

    @Subscribe
    fun onEventUserActionLogin(loginUserHolder: LoginUserHolder) {
        // Only type 1 reloads the space; every other type is ignored.
        when (loginUserHolder.type) {
            1 -> {
                // 登录
                loadUserSpace()
            }
        }
    }

    @Subscribe
    fun onEventUpdateUserInfo(event: UserInfoChangedEvent) {
        val userInfo = UserInfoHelper.getUser()
        // If profile exists but has no user, the account user is stored whole; if profile is null,
        // nothing is stored. Otherwise only non-empty fields are copied, so an empty account field
        // never clears a shown value.
        val user = profile?.user
        if (user == null) {
            profile?.user = userInfo
        } else {
            if (!userInfo.username.isNullOrEmpty()) {
                user.username = userInfo.username
            }
            if (!userInfo.avatar.isNullOrEmpty()) {
                user.avatar = userInfo.avatar
            }
            if (!userInfo.gender.isNullOrEmpty()) {
                user.gender = userInfo.gender
            }
            if (!userInfo.gender_text.isNullOrEmpty()) {
                user.gender_text = userInfo.gender_text
            }
            if (!userInfo.city_name.isNullOrEmpty()) {
                user.city_name = userInfo.city_name
            }
            if (!userInfo.age.isNullOrEmpty()) {
                user.age = userInfo.age
            }
            if (!userInfo.birthday.isNullOrEmpty()) {
                user.birthday = userInfo.birthday
            }
        }
        // 刷新个人信息
        bindUserInfo()

        // Not forced, so the toolbar title is only re-posted when the name actually changed.
        updateTitle(false)
    }

    /**
     * With useUserName true and username "Ann", the title becomes "Ann", and a second non-forced
     * call with the same name returns early. A null or empty name, or useUserName false, gives a
     * single space. The write is posted to the toolbar rather than done inline.
     */
    fun updateTitle(force: Boolean) {
        val username =
            if (useUserName) profile?.user?.username?.takeIf { it.isNotEmpty() } else null
        val title = username ?: " "
        if (!force && lastTitle == title) return
        lastTitle = title
        binding.toolbar.post({ binding.collapsingToolbar.title = title })
    }

    fun loadUserSpace() {

        // Sends the viewed userId as "user_id". The chain subscribes on the IO scheduler and
        // observes on the main scheduler, so UserInfoProfileCallback runs on the main thread. It
        // is also composed with NavigationUtil.bindToLifecycle for this activity.
        val request = ApiRequest.forModule("/appv3/user/space")
        request.method = 1
        request.putParam("user_id", userId)
        request.createObservable()
            .subscribeOn(IoScheduler.INSTANCE)
            .observeOn(MainScheduler.get())
            .compose(NavigationUtil.bindToLifecycle<Any>(this))
            .subscribe(
                UserInfoProfileCallback(this, 1)
            )

    }

    /**
     * Stores the relation on the user before styling. "1" draws a filled blue button with white
     * text. "2" and "3" both draw a white button with blue text and a 1dp light-blue stroke. Any
     * other value, null included, leaves the button as it was, and nothing happens without a
     * profile user.
     */
    fun updateFollowButton(relation: String?) {
        profile?.user?.let {
            it.relation = relation
            when (relation) {

                "1" -> {
                    // 关注 +
                    binding.userHeader.followButton.text = "+ 关注"
                    binding.userHeader.followButton.setTextColor(
                        Color.WHITE
                    )
                    ShapeBuilder().apply {
                        setShapeSolidColor(Color.parseColor("#3997FF"))
                        setShapeCornersRadius(AppUtils.dp2px(3F).toFloat())
                        setShapeType(ShapeType.RECTANGLE)
                    }.into(binding.userHeader.followButton)
                }

                "2", "3" -> {
                    // 已关注
                    binding.userHeader.followButton.text = "已关注"
                    binding.userHeader.followButton.setTextColor(
                        Color.parseColor("#3997FF")
                    )
                    ShapeBuilder().apply {
                        setShapeSolidColor(Color.WHITE)
                        setShapeCornersRadius(AppUtils.dp2px(3F).toFloat())
                        setShapeStrokeColor(Color.parseColor("#B9DAFF"))
                        setShapeStrokeWidth(AppUtils.dp2px(1F))
                        setShapeType(ShapeType.RECTANGLE)
                    }.into(binding.userHeader.followButton)
                }
            }
        }
    }

    fun bindUserInfo() {
        val user = profile?.user
        user?.let { user ->
            binding.userHeader.avatar.setImageURI(user.avatar)
            binding.userHeader.username.text = user.username
            // 昵称右侧文字
            SpanTextBuilder.with(binding.userHeader.otherInfoText).apply {
                // Because apply is inline, the elvis return leaves bindUserInfo itself when no
                // drawable loads. That skips the info text, level, signature, counts and edit
                // controls.
                val drawable =
                    when (user.gender) {
                        "1" -> ContextResources.getDrawable(
                            this@UserInfoActivity,
                            R.drawable.userpage_info_male
                        )

                        "2" -> ContextResources.getDrawable(
                            this@UserInfoActivity,
                            R.drawable.userpage_info_female
                        )

                        else -> ContextResources.getDrawable(
                            this@UserInfoActivity,
                            R.drawable.user_page_info_sexual
                        )
                    } ?: return
                // setCompoundDrawables draws with the drawable's bounds, so the bounds are set to
                // an 18dp square first.
                drawable.setBounds(0, 0, AppUtils.dp2px(18F), AppUtils.dp2px(18F))

                binding.userHeader.otherInfoText.setCompoundDrawables(
                    drawable
                    , null, null, null
                )

                // Each part is added only when non-empty, and city and age are each preceded by a
                // "/" with 4dp spaces. For example, gender_text "M", city "Oslo" and age "20" give
                // "M / Oslo / 年龄 20".
                if (!user.gender_text.isNullOrEmpty()) {
                    append(user.gender_text)
                }
                if (!user.city_name.isNullOrEmpty()) {
                    appendSpace(AppUtils.dp2px(4F))
                    append("/")
                    appendSpace(AppUtils.dp2px(4F))
                    append(user.city_name)
                }

                if (!user.age.isNullOrEmpty()) {
                    appendSpace(AppUtils.dp2px(4F))
                    append("/")
                    appendSpace(AppUtils.dp2px(4F))
                    append("年龄")
                    appendSpace(AppUtils.dp2px(4F))
                    append(user.age)
                }
            }.create()
            // 等级
            SpanTextBuilder.with(binding.userHeader.levelView).apply {
                // Builds "Lv." with the current level number, then 5dp of space and the level
                // title.
                append("Lv.")
                append(user.level.currLevel.toString())
                bold = true
                setFontSize(12)
                appendSpace(AppUtils.dp2px(5F))
                append(user.level.title)
                setVerticalAlign(2)
                setFontSize(11)
            }.create()
            // 个性签名
            refreshPersonalDesc()
            setStatText(binding.userHeader.followsCount, user.follows)
            setStatText(binding.userHeader.fansCount, user.fans)
            setStatText(binding.userHeader.threadsCount, user.threads)
            /* 可编辑状态下 */
            binding.editUserInfo.visibility = if (isEditable) View.VISIBLE else View.GONE
            // The edit button is hidden unless isEditable, but its listener, created with 0, is
            // set on every bind.
            AppUtils.setClickListener(
                binding.editUserInfo,
                UserInfoClickListener(this@UserInfoActivity, 0)
            )
            // The tip is touched only in editable mode. It hides when info_complete is 1 and shows
            // for any other value.
            if (isEditable) {
                // 完善资料Top提示显示
                binding.tipsEdit.visibility =
                    if (user.info_complete == 1) View.GONE else View.VISIBLE
            }

        }
    }
}
