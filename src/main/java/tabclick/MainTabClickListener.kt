package tabclick

import android.view.View
import com.quatenix.dormelix.Classes.MainActivity
import com.quatenix.dormelix.Classes.MainTab
import com.quatenix.modulebase.pagev2.BooleanCallback

/**
 * Kind 3 of the R8-merged app.clicks.ClickDispatcher, on its own (the merged class's other kinds need dozens
 * of other screens): a tap on a bottom tab of the main screen.
 */
class MainTabClickListener(
    @JvmField val kind: Int,
    @JvmField val activity: MainActivity,
    @JvmField val tab: MainTab
) : View.OnClickListener {
    override fun onClick(v: View) {
        val mainActivity = activity
        // Tapping the tab already shown does not switch; it signals the tab's fragment
        // with true when it implements BooleanCallback, otherwise nothing happens.
        if (mainActivity.currentTab === tab) {
            val targetFragment = mainActivity.fragments[tab.index]
            if (targetFragment is BooleanCallback) {
                targetFragment.onResult(true)
            }
        } else {
            mainActivity.onTabClicked(tab)
        }
    }
}
