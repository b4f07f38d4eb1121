package com.quatenix.dormelix.ui.user.login

import android.view.View

/**
 * Makes InputSMSCodeFragment's callbacks by kind (InputSMSCodeUiCallback's constants): the close
 * icon's click leaves the page, the countdown's ticks show the seconds left, and its start and end
 * disable and enable resending. Each kind's product is of the type its caller takes.
 */
object LoginUiCallbackFactory {

    @Suppress("UNCHECKED_CAST")
    fun <T> create(fragment: InputSMSCodeFragment, kind: Int): T = when (kind) {
        InputSMSCodeUiCallback.CLOSE_ICON -> View.OnClickListener { InputSMSCodeUiCallback(fragment, kind).invoke(it) }
        InputSMSCodeUiCallback.NEW_CODE_DISABLE -> InputSMSCodeButtonCallback(fragment, 0)
        InputSMSCodeUiCallback.NEW_CODE_ENABLE -> InputSMSCodeButtonCallback(fragment, 1)
        else -> InputSMSCodeUiCallback(fragment, InputSMSCodeUiCallback.NEW_CODE_DESC)
    } as T
}
