/*
 * After 300 ms, colors the wave indicator for the score and sets its progress to that score.
 */
package com.quatenix.dormelix.ui.weather.ui

import app.goods.MultiAction
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

class WaveLoadingUpdate(
    private val fragment: WeatherHome2Fragment,
    private val score: Ref.IntRef
) {
    suspend operator fun invoke() {
        delay(300)
        if (fragment.view == null) return

        val waveLoadingView = fragment.binding.wwpIndices
        // Lazily create the shared instance before using it
        if (MultiAction.instance == null) {
            MultiAction.instance = MultiAction(7)
        }

        waveLoadingView.setWaveColor(MultiAction.getScoreColor(score.element))
        fragment.binding.wwpIndices.setProgressValue(score.element)
    }

}
