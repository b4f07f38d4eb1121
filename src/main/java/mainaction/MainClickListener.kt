package mainaction

import android.view.View
import com.quatenix.dormelix.Classes.MainActivity

/**
 * Kind 4 of the R8-merged app.click.ClickHandler, on its own (the merged class's other kinds need dozens of
 * other screens): the footer tip's close button hides the tip.
 */
class MainClickListener(@JvmField val activity: MainActivity, @JvmField val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.binding.homeBottomGuideLayout.visibility = View.GONE
    }
}
