/*
 * Gson from GsonUtils maps response data onto an AppNumTipsBean. The parser holds no state, so its
 * single shared instance can serve every stream.
 */
package message

import com.google.gson.JsonElement
import com.quatenix.dormelix.ui.main.bean.AppNumTipsBean
import io.reactivex.rxjava3.functions.Function
import utils.GsonUtils

/**
 * Reads the unread-count response's data into an [AppNumTipsBean].
 */
class MessageNumParser : Function<JsonElement, AppNumTipsBean> {
    override fun apply(data: JsonElement): AppNumTipsBean =
        GsonUtils.getGson().fromJson(data, AppNumTipsBean::class.java)

    companion object {
        // @JvmField lets Java read this as the static field MessageNumParser.instance.
        @JvmField
        val instance = MessageNumParser()
    }
}
