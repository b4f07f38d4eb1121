/*
 * Key made of a name and an optional suffix; equality and hashCode use both fields, but toString
 * shows only the name, so UNKNOWN and ChannelKey("UNKNOWN", "x") print the same while being
 * unequal.
 */
package app.model2

class ChannelKey(@JvmField val name: String, @JvmField val suffix: String?) {

    companion object {
        @JvmField
        val UNKNOWN = ChannelKey("UNKNOWN", null)
    }

    override fun toString(): String = name

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChannelKey) return false
        if (name != other.name) return false
        if (suffix != other.suffix) return false
        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + (suffix?.hashCode() ?: 0)
        return result
    }

}
