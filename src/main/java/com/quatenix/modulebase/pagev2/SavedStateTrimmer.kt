/*
 * trimOversizedFragmentState finds the fragments bundle under the registry key or at the top
 * level. It sizes each entry by parcelling it and removes the whole bundle when the sum exceeds
 * 256 KiB. readFragmentStateField reads a collection field of the parcelled state by reflection
 * and yields null on any failure.
 */
package com.quatenix.modulebase.pagev2

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.util.Log

/**
 * Checks an Activity's saved Fragment state: drops it when it is too large to keep, and reads the id sets of the
 * saved FragmentManagerState that BaseV3Activity compares before restoring.
 */
class SavedStateTrimmer {
    companion object {
        @JvmStatic
        fun trimOversizedFragmentState(saved: Bundle) {
            // The registry key is tried first and the top level second; with neither present
            // nothing is changed.
            val target = saved.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key")
                ?.takeIf { it.containsKey("android:support:fragments") }
                ?: saved.takeIf { it.containsKey("android:support:fragments") }
                ?: return
            val parts = target.getBundle("android:support:fragments") ?: return
            var size = 0
            for (key in parts.keySet().toList()) {
                val value = parts.get(key) ?: continue
                size += runCatching {
                    val p = Parcel.obtain()
                    try {
                        p.writeValue(value)
                        p.marshall().size
                    } finally {
                        p.recycle()
                    }
                }.getOrDefault(-1).let { if (it > 0) it else 0 }
            }
            // Entries of 200 KiB and 100 KiB sum to 300 KiB, over the limit, so all fragment state
            // is removed, not only the larger entry.
            if (size <= 256 * 1024) return
            target.remove("android:support:fragments")
            Log.w(
                "SavedStateTrimmer",
                "丢弃整包 Fragment 保存态(${size} B > ${256 * 1024} B)，恢复时按冷启动重建"
            )
        }

        @JvmStatic
        fun readFragmentStateField(
            parts: Bundle,
            fieldName: String
        ): HashSet<Any?>? {
            return runCatching {
                // Set before getParcelable so the state class can be unparcelled with this loader.
                parts.classLoader = SavedStateTrimmer::class.java.classLoader
                val state = parts.getParcelable<Parcelable>("state") ?: return@runCatching null
                val field = state.javaClass.getDeclaredField(fieldName).apply { isAccessible = true }
                val value = field.get(state)
                (value as? Collection<*>)?.mapTo(HashSet()) { it }
            }.getOrElse { e ->
                Log.w("SavedStateTrimmer", "读取 FragmentManagerState.$fieldName 失败: ${e.message}")
                null
            }
        }
    }
}
