/*
 * Renders the header of a local page: bindContent fills fixed card slots from topCards, rebuilds
 * the announcement rows and sets up the banner, while setWeatherData switches between an empty
 * placeholder and a weather summary. Each card slot gets a click listener built from its data plus
 * a small number that differs per slot. The banner adapter is attached only when a lifecycle owner
 * was supplied earlier, so setLifecycleOwner must run before bindContent for the banner to get
 * content. Tapping the weather area opens the weather home screen through the companion helper.
 */
package com.quatenix.dormelix.ui.local.view

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import com.quatenix.dormelix.databinding.LocalPageHeaderViewBinding
import app.local.threads.LocalBannerAdapter
import app.dormelix.click.ActionClickListener
import app.dormelix.click.ListItemModel
import com.quatenix.dormelix.R
import com.quatenix.dormelix.ui.local.bean.LocalAffiche
import com.quatenix.dormelix.ui.local.bean.LocalCard
import com.quatenix.dormelix.ui.local.bean.LocalDigestThreads
import com.quatenix.dormelix.ui.weather.model.RealTimeWeatherModel
import com.quatenix.dormelix.ui.weather.ui.WeatherHomeActivity
import com.quatenix.modulebase.view.SimpleDraweeViewEx
import com.youth.banner.Banner
import com.youth.banner.indicator.CircleIndicator
import app.util.ScaffoldLayout
import utils.AppUtils
import util.SpanTextBuilder
import weather3.WeatherWarningUtils

class LocalHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    /**
     * The constructor context, kept so loadBanner can hand it to the banner adapter.
     */
    val hostContext: Context
    private val binding: LocalPageHeaderViewBinding

    /**
     * Stays null until setLifecycleOwner is called; while null, loadBanner makes the banner
     * visible but configures nothing on it.
     */
    private var lifecycleOwner: LifecycleOwner? = null



    /**
     * Inflates with attachToRoot false and then adds the root by hand, so the layout becomes this
     * frame's single child and the binding points at it.
     */
    init {
        val view = LayoutInflater.from(context).inflate(R.layout.local_page_header_view, this, false)
        binding = LocalPageHeaderViewBinding.bind(view)
        hostContext = context
        addView(view)
    }

    /**
     * Fills the mClNearFishFriends slot. A null card returns at once and leaves the slot with
     * whatever it showed before.
     */
    fun bindTopCard(card: LocalCard.SubData?) {
        val card2 = card ?: return
        with(binding) {
            mTvNearFishFriendsTitle.text = card2.title
            // The color is applied only for a non-empty string starting with "#"; for "" or "red"
            // the title keeps its previous color.
            if (!TextUtils.isEmpty(card2.title_color) && card2.title_color.startsWith("#")) {
                mTvNearFishFriendsTitle.setTextColor(Color.parseColor(card2.title_color))
            }
            mSdvNearFishFriendsIcon.setImageURI(card2.title_icon)
            mSdvNearFishFriendsBg.setImageURI(card2.bg_img)

            // Clicks on this slot carry the card with the number 2.
            AppUtils.setClickListener(
                mClNearFishFriendsItem,
                ListItemModel(card2, 2)
            )
        }
    }

    /**
     * Slots are chosen by position: topCards[0].sub_data[0] fills the fish pond block (click
     * number 1), topCards[1].sub_data[0] goes to bindTopCard and topCards[1].sub_data[1] fills the
     * mClNearIxraRio block (click number 0). Further entries are ignored, and slots that get no
     * data keep their earlier contents.
     */
    fun bindContent(
        topCards: List<LocalCard?>?,
        localAffiches: List<LocalAffiche>?,
        s2BannerModels: List<LocalDigestThreads?>?
    ) {
        with(binding) {


            if (topCards != null && topCards.isNotEmpty()) {
                val item = topCards[0]
                val subData: List<LocalCard.SubData?>? = item!!.sub_data
                if (subData != null && subData.isNotEmpty()) {
                    val subData0 = subData[0]

                    // A null first entry skips only this slot; the second top card is still read.
                    subData0?.also { card ->
                        with(binding) {
                            mSdvLocalFishPondBg.setImageURI(card.bg_img)
                            tvFishPondName.text = card.title
                            if (!TextUtils.isEmpty(card.title_color) && card.title_color.startsWith("#")) {
                                tvFishPondName.setTextColor(Color.parseColor(card.title_color))
                            }
                            tvFishPondInfo.text = card.desc
                            AppUtils.setClickListener(
                                mSdvLocalFishPondItem,
                                ListItemModel(card, 1)
                            )
                        }
                    }

                    // Nested inside the first card's check, so the second card is read only when
                    // the first card had non-empty sub_data.
                    if (topCards.size > 1) {
                        val card = topCards[1]
                        val subData = card!!.sub_data
                        if (subData != null && subData.isNotEmpty()) {
                            // Both branches bind subData[0]; only the else branch also fills the
                            // second slot from subData[1].
                            if (subData.size == 1) {
                                bindTopCard(subData[0])
                            } else {
                                bindTopCard(subData[0])

                                val subData1 = subData[1]

                                subData1?.also { subCard ->
                                    with(binding) {
                                        mTvNearIxraRioTitle.text = subCard.title
                                        if (!TextUtils.isEmpty(subCard.title_color) && subCard.title_color.startsWith("#")) {
                                            mTvNearIxraRioTitle.setTextColor(Color.parseColor(subCard.title_color))
                                        }
                                        mSdvNearIxraRioIcon.setImageURI(subCard.title_icon)
                                        mSdvNearIxraRioBg.setImageURI(subCard.bg_img)
                                        AppUtils.setClickListener(
                                            mClNearIxraRioItem,
                                            ListItemModel(subCard, 0)
                                        )
                                    }
                                }
                            }
                        }
                    }
                }

            }


            // 加载公告
            val llAnnouncement: LinearLayout = mLlAnnouncement
            // 加载banner
            val localBanner1: Banner<*, *> = localBanner
            // Clearing first keeps rows from piling up when bindContent is called again.
            llAnnouncement.removeAllViews()
            if (localAffiches.isNullOrEmpty()) {
                // 公告为空
                llAnnouncement.visibility = GONE
            } else {
                llAnnouncement.visibility = VISIBLE

                val inflater = LayoutInflater.from(
                    getContext()
                )



                // One inflated row per announcement in list order; the gap view is hidden only on
                // the first row, so with three announcements gaps show above the second and third.
                // Each row's click carries its announcement with the number 0.
                for (i in localAffiches.indices) {
                    val mod = localAffiches[i]
                    val cmmItem = inflater.inflate(R.layout.local_page_community_item, null)
                    val gap = cmmItem.findViewById<View>(R.id.community_item_gap)
                    gap.visibility = if (i == 0) GONE else VISIBLE
                    val tvTitle = cmmItem.findViewById<TextView>(R.id.tv_community_des)
                    val sdvTitleIcon =
                        cmmItem.findViewById<SimpleDraweeViewEx>(R.id.sdv_title_icon)
                    val tvLabel = cmmItem.findViewById<TextView>(R.id.tv_community_title)

                    sdvTitleIcon.setImageURI(mod.label_bg_img)
                    tvLabel.text = mod.label_text
                    tvTitle.text = mod.title

                    AppUtils.setClickListener(cmmItem, ActionClickListener(mod, 0))
                    llAnnouncement.addView(cmmItem)
                }
            }


            // Runs regardless of whether any cards or announcements were bound.
            loadBanner(localBanner1, s2BannerModels)
        }
    }

    /**
     * Null or empty models hide the banner and return. Otherwise the banner is shown and, only if
     * a lifecycle owner is set, configured with auto loop and intercept off, a circle indicator
     * and a new adapter built from the list and 0, whose context is set to hostContext.
     */
    private fun loadBanner(banner: Banner<*, *>, s2BannerModels: List<LocalDigestThreads?>?) {
        if (s2BannerModels.isNullOrEmpty()) {
            banner.visibility = GONE
            return
        }

        banner.visibility = VISIBLE
        lifecycleOwner?.also {
            banner.addBannerLifecycleObserver(it)
                .isAutoLoop(false)
                .setIntercept(false)
                .setIndicator(CircleIndicator(context))

                .setAdapter(LocalBannerAdapter(s2BannerModels, 0).apply { context = hostContext })


        }
    }

    fun setLifecycleOwner(lifecycleOwner: LifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner
    }

    /**
     * A null model shows the empty placeholder and hides the weather layout; any other model does
     * the reverse.
     */
    fun setWeatherData(weatherData: RealTimeWeatherModel?) {
        with(binding) {
            if (weatherData == null) {
                llWeatherEmpty.visibility = VISIBLE
                ctlWeatherLayout.visibility = GONE
                return
            }

            llWeatherEmpty.visibility = GONE
            ctlWeatherLayout.visibility = VISIBLE

            weatherBallView.setData(weatherData)

            with(SpanTextBuilder.with(tvWeatherText)) {



                // For a temperature of 23.8 the text starts "23° " because toInt truncates,
                // followed by the phenomenon text for skycon; create() is called only when both
                // result and realtime are present.
                weatherData.result?.apply {
                    realtime?.apply {
                        append(temperature.toInt().toString())
                        append("°")
                        append(" ")
                        append(WeatherWarningUtils.getPhenomenonText(skycon))
                        create()
                    }
                }
            }
            // Read after setData above, so the description reflects the model just passed in.
            tvWeatherFishDes.text = weatherBallView.fishDes

            // Set again on every call; the new listener replaces the previous one, since a view
            // holds a single click listener.
            rightTopItem.setOnClickListener { onWeatherClick(it) }
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0

        /**
         * Logs the "local_weather" event, then starts the weather home activity from the current
         * top activity rather than from the tapped view's context.
         */
        @JvmStatic
        fun onWeatherClick(view: View) {
            ScaffoldLayout.onEvent("local_weather")
            val activity = AppUtils.getTopActivity()
            activity.startActivity(Intent(activity, WeatherHomeActivity::class.java))
        }
    }
}
