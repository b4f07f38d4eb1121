package we

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter

/**
 * The app's pager of plain text pages: one centred
 * text page per message, its text starting [topPadding] pixels from the top (the profile page shows the
 * server's notice this way in place of its tabs when the profile cannot be shown).
 */
class TextPagerAdapter(private val context: Context, private val messages: List<String>) : PagerAdapter() {
    /** Top offset of the text, in pixels. */
    @JvmField
    var topPadding = 0

    override fun getCount(): Int = messages.size

    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val page = TextView(context)
        page.text = messages[position]
        page.setTextColor(Color.parseColor("#999999"))
        page.textSize = 14f
        page.gravity = Gravity.CENTER_HORIZONTAL
        page.setPadding(0, topPadding, 0, 0)
        container.addView(page, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return page
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }
}
