package items

/** A list of items that PageHelper.mergeLists joins: append adds all of another list's items. */
class ItemList : ArrayList<Any?>() {
    fun append(other: ItemList?) {
        if (other != null) addAll(other)
    }
}
