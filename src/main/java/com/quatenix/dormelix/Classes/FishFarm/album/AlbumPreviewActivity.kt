/*
 * Shows a swipeable full-screen preview of album photos passed in by the intent, with a page
 * counter and back and close buttons that finish the activity. The list, start index and paging
 * extras are read once when the page view is created. A missing or empty list switches the state
 * view to empty and skips all other view setup. The pager's own listener keeps currentIndex on the
 * page shown, and the top bar is padded by the status bar inset.
 */
package com.quatenix.dormelix.Classes.FishFarm.album

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.viewpager.widget.ViewPager
import com.quatenix.dormelix.Classes.FishFarm.FishFarmDetail.FishFarmAlbum.FishFarmAlbumModel
import com.quatenix.dormelix.R
import com.quatenix.modulebase.pagev2.BaseV3Activity
import com.zackratos.ultimatebarx.ultimatebarx.statusBarOnly
import app.binding.AlbumViewPagerBinding
import app.emoticon.PageChangeDispatcher
import com.ixvatec.scaffold.stateview.ViewState
import utils.AppUtils

class AlbumPreviewActivity : BaseV3Activity<AlbumViewPagerBinding>(), View.OnClickListener {
    /**
     * Items may be null; this is the list carried in the intent, and the pager adapter is built
     * over it.
     */
    var albumList: ArrayList<FishFarmAlbumModel?>? = null
    /**
     * Read from the nextPage extra, which start() always sets to 0.
     */
    var nextPage = 0
    private var currentIndex = 0
    /**
     * Both ids come from extras that start() fills with null.
     */
    private var fishFarmsId: String? = null
    private var ixraRioId: String? = null
    var adapter: AlbumImagePagerAdapter? = null

    /** True while the next album page is being fetched. */
    var isLoading = false

    private var showSaveBtn: Boolean = false

    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        currentIndex = intent.getIntExtra("currentIndex", DEFAULT_INDEX)
        intent.getSerializableExtra("listAlbumModel")?.let {
            albumList = it as ArrayList<FishFarmAlbumModel?>
        }
        nextPage = intent.getIntExtra("nextPage", 0)
        fishFarmsId = intent.getStringExtra("fishFarmsId")
        ixraRioId = intent.getStringExtra("ixraRioId")

        if (albumList.isNullOrEmpty()) {
            multiStateView?.applyState(ViewState.EMPTY)
            return
        }

        // The counter is 1-based: index 0 of a 5-photo list shows 1/5.
        binding.tvPhotoIndex.text = "${currentIndex + 1}/${albumList!!.size}"

        adapter = AlbumImagePagerAdapter(this, albumList)
        binding.pager.adapter = adapter
        binding.pager.currentItem = currentIndex


        binding.pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                currentIndex = position
            }
        })
        // The counter follows the page shown, and an album with more pages loads the next near its end.
        binding.pager.addOnPageChangeListener(PageChangeDispatcher(this, 1))

        binding.ibtnBack.setOnClickListener(this)
        binding.btnClose.setOnClickListener(this)
        // The layout's 保存 is the photo viewer's (AlbumViewPagerActivity); this preview saves nothing.
        findViewById<View>(R.id.btn_save).visibility = View.GONE

        // Keep the top bar below the status bar, also when the window insets change
        val statusBarHeight = AppUtils.getStatusBarHeight()
        val applyTopPadding = AlbumPreviewBinder()
        // Pads once right away with the measured height; AlbumPreviewBinder with no kind takes its
        // else branch, so a height of 72px gives a top padding of 72px plus 6dp.
        applyTopPadding(binding.topBar, statusBarHeight)
        ViewCompat.setOnApplyWindowInsetsListener(binding.topBar) { view, insets ->
            val top = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
            // A zero status-bar inset falls back to the measured height, so the bar is not pulled
            // up under the status bar.
            applyTopPadding(view, if (top > 0) top else statusBarHeight)
            insets
        }
        // Asks for an insets pass so the listener runs with the window's current insets.
        ViewCompat.requestApplyInsets(binding.topBar)
    }


    override fun onCreateAppBarView(): View? {
        return null
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_close,
            R.id.ibtn_back,
            -> this.finish()
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
        @JvmStatic
        fun start(
            activity: Activity,
            listAlbumModel: ArrayList<FishFarmAlbumModel?>?,
            currentIndex: Int
        ) {
            // Every call opens a plain preview: page 0, no ids and the save flag off.
            val intent = Intent(activity, AlbumPreviewActivity::class.java)
            intent.putExtra("currentIndex", currentIndex)
            intent.putExtra("listAlbumModel", listAlbumModel)
            intent.putExtra("nextPage", 0)
            intent.putExtra("fishFarmsId", null as String?)
            intent.putExtra("ixraRioId", null as String?)
            intent.putExtra("showSaveBtn", false)
            activity.startActivity(intent)
        }

        /** The same preview over plain image addresses (the pond detail banner's images). */
        @JvmStatic
        fun startPreview(activity: Activity, imageUrls: List<String>, currentIndex: Int) {
            // Each address becomes a model with only its url set, so currentIndex indexes
            // imageUrls directly; three urls with index 2 show 3/3, and an empty list ends on the
            // empty state.
            val models = ArrayList<FishFarmAlbumModel?>()
            for (url in imageUrls) {
                val model = FishFarmAlbumModel()
                model.url = url
                models.add(model)
            }
            start(activity, models, currentIndex)
        }
    }

    override fun setupStatusBar() {
        this.statusBarOnly {
            // Not fitting the window lets content draw under the transparent status bar, which is
            // why the top bar gets inset padding.
            fitWindow = false
            transparent()
        }
    }
}
