package app.layout2

import cache.AppCache
import java.util.UUID

/**
 * The id of this installation (a UUID made on first use and kept in MMKV), sent as device_id; moved out of the
 * R8-merged BaseHelper.
 */
object InstallId {
    var installId = ""
    @JvmStatic
    val InstallID: String
        /**
         * Synchronized so concurrent first calls cannot each generate and store a different
         * UUID.
         */
        @Synchronized
        get() {
            if (installId.isEmpty()) {
                val mmkv = AppCache.mmkv
                installId = mmkv.decodeString("privacy_safe_install_id") ?: ""

                // The id is generated once and persisted. Later calls and launches reuse the
                // stored value.
                if (installId.isEmpty()) {
                    installId = UUID.randomUUID().toString()
                    mmkv.encode("privacy_safe_install_id", installId)
                }
            }
            return installId
        }
}
