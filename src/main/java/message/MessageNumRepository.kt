package message

import androidx.lifecycle.MutableLiveData
import com.quatenix.dormelix.ui.main.bean.AppNumTipsBean

/**
 * The latest unread counts (/appv3/user/messagenum); MainActivity observes them for the tab badges.
 */
object MessageNumRepository {
    @JvmField
    val numTips = MutableLiveData<AppNumTipsBean>()
}
