/*
 * Stores the user's ad privacy choice in MMKV under one key and gates ad actions behind it.
 * showPrivacyIfNeed runs the action at once when the stored value is true. Otherwise it opens
 * AdPrivacyPopup and saves true or false according to the button pressed, then calls the matching
 * callback.
 */
package com.quatenix.dormelix.common.ad

import com.blankj.utilcode.util.ActivityUtils
import cache.AppCache

object AdManager {
    private const val KEY_SWITCH_STATUS = "HAS_AGREED_AD_PRIVACY"

    /**
     * This is true once any choice is saved, including a denial. adSwitchStatus is true only after
     * the user agrees, and it reads false when nothing is stored.
     */
    fun hasUserSetAdSwitch(): Boolean {
        return AppCache.mmkv.containsKey(KEY_SWITCH_STATUS)
    }

    var adSwitchStatus: Boolean
        get() = AppCache.mmkv.getBoolean(KEY_SWITCH_STATUS, false)
        set(status) {
            AppCache.mmkv.putBoolean(KEY_SWITCH_STATUS, status)
        }

    fun showPrivacy(agreeBlock: (() -> Unit)?, cancelBlock: (() -> Unit)?) {
        val popup = AdPrivacyPopup(ActivityUtils.getTopActivity())
        popup.onClickAgree = { agreeBlock?.invoke() }
        popup.onClickCancel = { cancelBlock?.invoke() }
        popup.showPopupWindow()
    }

    /**
     * Runs [block] right away if the ad privacy terms were already agreed to,
     * otherwise asks first and stores the user's choice.
     */
    fun showPrivacyIfNeed(block: () -> Unit, onClickDeny: () -> Unit) {
        if (adSwitchStatus) {
            block.invoke()
        } else {
            showPrivacy(agreeBlock = {
                adSwitchStatus = true
                block.invoke()
            }) {
                adSwitchStatus = false
                onClickDeny.invoke()
            }
        }
    }
}
