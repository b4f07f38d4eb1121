package com.quatenix.dormelix.ui.weather.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.quatenix.dormelix.Classes.PageStateCollector
import kotlinx.coroutines.launch

/**
 * 使用 repeatOnLifecycle 实现生命周期安全的多 Flow 收集。
 * 当 View 处于 STARTED 状态时同时收集多个 Flow，切到 STOPPED 时取消，切回时重新收集。
 */
class RepeatOnStartedCollector(private val fragment: HourDetailFragment) {

    /**
     * Runs until the caller's scope is cancelled. Each time the view lifecycle reaches STARTED,
     * both collectors start again from scratch.
     */
    suspend fun collect() {
        fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // 使用 launch 同时启动多个 Flow 的收集，两个 launch 是并行执行的
            launch {
                // Each collect suspends for as long as its Flow lives, so each one needs its own
                // launch. Called one after the other, the second would never start.
                HourStateCollectorJob(fragment).execute()
            }

            launch {
                WeatherStateCollectorJob(fragment).execute()
            }
        }
    }

    /** 收集 WeatherFlowViewModel 的 state Flow */
    class WeatherStateCollectorJob(private val fragment: HourDetailFragment) {
        suspend fun execute() {

            fragment.weatherViewModel.state.collect(PageStateCollector(fragment, 5))
        }
    }

    /** 收集 WeatherUiViewModel 的 state Flow，收集小时级别数据并绑定UI */
    class HourStateCollectorJob(private val fragment: HourDetailFragment) {
        suspend fun execute() {
            fragment.hourViewModel.state.collect(HourlyDataCollector(fragment))
        }
    }
}
