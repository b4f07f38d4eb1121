package dialog;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import utils.GsonUtils;

/**
 * The list parser of a page request (kind 26 of this merged class, the one PageRequest and
 * PagingDataParser build): the array under the key of the response data, each element read as the
 * item class; and kind 17, the unregister dialog's host. Its other kinds are not written here.
 */
public class ActionSheetDialog {
    public final int kind;
    public final String key;
    public final Class<?> itemClass;

    public ActionSheetDialog(int kind) {
        this(kind, null, null);
    }

    public ActionSheetDialog(int kind, String key, Class<?> itemClass) {
        this.kind = kind;
        this.key = key;
        this.itemClass = itemClass;
    }

    /**
     * Kind 17, the unregister dialog's host: the account screen that asks, and the dialog that
     * UnregisterDialog dismisses on confirm or cancel.
     */
    public Object activity;
    public Object dialog;

    public ActionSheetDialog(int kind, Object activity, Object dialog) {
        this(kind, null, null);
        this.activity = activity;
        this.dialog = dialog;
    }

    /**
     * A page without the key, or with no array under it, has no items.
     */
    public List<?> parseList(JsonObject json) {
        JsonElement element = key == null ? null : json.get(key);
        if (!(element instanceof JsonArray) || itemClass == null) {
            return new ArrayList<>();
        }
        return GsonUtils.getGson().fromJson(element, GsonUtils.getListType(itemClass));
    }
}
