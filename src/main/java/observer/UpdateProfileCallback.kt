package observer

import android.app.Activity
import com.quatenix.dormelix.Classes.Mine.MyInfo.ProfileContentFragment
import io.reactivex.rxjava3.functions.Consumer

/** Told that a profile's good-at tag was counted once more: the tag at position counts one more and the page redraws. */
class UpdateProfileCallback(
    private val fragment: ProfileContentFragment,
    private val position: Int,
    private val activity: Activity
) : Consumer<Any> {
    override fun accept(result: Any) {
        if (activity.isFinishing) return
        val tag = fragment.userProfile?.extras?.good_at?.getOrNull(position) ?: return
        tag.value = ((tag.value?.toIntOrNull() ?: 0) + 1).toString()
        fragment.fillData()
    }
}
