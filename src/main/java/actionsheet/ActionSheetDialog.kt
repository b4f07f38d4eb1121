package actionsheet

import android.app.Activity
import android.text.TextUtils
import com.kongzue.dialogx.dialogs.BottomMenu
import menu.ActionListener

/**
 * A bottom action sheet of text entries (分享 share, 修改 edit, 删除 delete) for one published item; the picked entry's
 * text goes to the ActionListener. An entry is offered when its flag is "2", as the edit entry's is_update is.
 */
class ActionSheetDialog(@JvmField val activity: Activity?) {
    @JvmField
    val items: MutableList<CharSequence> = ArrayList()

    fun addShareItem(isShare: String?) {
        if (TextUtils.equals(isShare, "2")) items.add("分享")
    }

    fun addDeleteItem(isDelete: String?) {
        if (TextUtils.equals(isDelete, "2")) items.add("删除")
    }

    fun show(listener: ActionListener) {
        if (items.isEmpty()) return
        BottomMenu.show(items) { _, text, _ ->
            listener.a(text.toString())
            false
        }
    }
}
