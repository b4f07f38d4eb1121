package app.dispatch

import app.dispatch.l_2
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.SystemClock
import android.util.Pair
import android.util.SparseArray
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.z_2
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.google.android.exoplayer2.g1_2
import com.google.android.exoplayer2.h1_2
import com.google.common.collect.Iterables
import com.google.common.collect.Iterators
import com.google.common.collect.x4_2
import com.quatenix.common.upload.UploadHelper
import com.quatenix.common.upload.UploadImageResult
import com.quatenix.dormelix.Classes.mall.detail.ProductDetailModel
import com.quatenix.dormelix.module.order.maintenance.MaintenanceApplyViewModel
import j4.a0_2
import java.io.IOException
import java.lang.ref.ReferenceQueue
import java.util.Collections
import java.util.Random
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import com.google.android.exoplayer2.util.Util
import app.mall.adapter2.MallMultiItemAdapter
import io.reactivex.rxjava3.functions.Function
import ta.v_2

/**
 * Holds four values whose meaning depends on the constructor used; each group
 * of methods works on one such configuration.
 */
@Suppress("UNCHECKED_CAST")
class EventDispatcher : l_2, v_2, t9.c_2, Function<List<*>, Any?>, OnTabSelectListener {
    @JvmField
    var guard: Any? = null
    @JvmField
    var mapping: Any? = null
    @JvmField
    var reference: Any? = null
    @JvmField
    var helper: Any? = null

    constructor(kind: Int, flag: Boolean) {
        when (kind) {
            7 -> {
                val executor = Executors.newSingleThreadExecutor(j4.a_2(0))
                mapping = HashMap<Any?, Any?>()
                reference = ReferenceQueue<Any?>()
                guard = executor
                executor.execute(dl.g(this, 10))
            }
            11 -> {
                guard = r.b_2<Any?, Any?>()
                mapping = SparseArray<Any?>()
                reference = r.e_2<Any?>()
                helper = r.b_2<Any?, Any?>()
            }
            12 -> {
                val random = Random()
                reference = HashMap<Any?, Any?>()
                helper = random
                guard = HashMap<Any?, Any?>()
                mapping = HashMap<Any?, Any?>()
            }
            else -> {
                guard = Any()
                mapping = Handler(Looper.getMainLooper(), hc.n_2(this, 0))
            }
        }
    }

    constructor(classReference: kotlin.jvm.internal.c_2) {
        val type = classReference.a
        helper = type
        guard = HashMap<Any?, Any?>()
        reference = com.cybenia.config.b_2.Automatic
    }

    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?) {
        guard = first
        mapping = second
        reference = third
        helper = fourth
    }

    constructor()

    companion object {
        @JvmField
        var instance: EventDispatcher? = null

        @JvmStatic
        fun getInstance(): EventDispatcher {
            if (instance == null) {
                instance = EventDispatcher(6, false)
            }
            return instance!!
        }

        // Removes every entry whose expiry time is not after the given time
        @JvmStatic
        fun removeExpired(now: Long, map: HashMap<Any?, Any?>) {
            val expired = ArrayList<Any?>()
            for (entry in map.entries) {
                if (entry.value as Long <= now) {
                    expired.add(entry.key)
                }
            }
            for (i in expired.indices) {
                map.remove(expired[i])
            }
        }
    }

    override fun a(index: Int, periodId: ta.p_2?, loadInfo: ta.h_2, loadData: ab.f_2) {
        if (updatePeriod(index, periodId)) {
            (mapping as ta.u_2).l(loadInfo, loadData)
        }
    }

    // Uploads every image path not uploaded yet and puts the results into the request body
    override fun apply(input: List<*>): Any? {
        val params = hashMapOf("type" to "thumb")
        val paths = guard as ArrayList<*>
        val progress = reference as z_2
        val uploaded = (helper as MaintenanceApplyViewModel).uploadedImages
        paths.forEachIndexed { index, item ->
            val path = item as String
            // The progress text shows a one-based counter, for example "2/5" while the second of
            // five images is handled.
            progress.k("\u4e0a\u4f20\u56fe\u7247 " + (index + 1) + "/" + paths.size)
            if (!uploaded.containsKey(path)) {
                uploaded[path] = UploadHelper.uploadImage(path, 2, params)
            }
        }
        val results = ArrayList<UploadImageResult>()
        for (item in paths) {
            results.add(uploaded[item as String]!!)
        }
        val body = mapping as HashMap<String, Any?>
        body["imgs"] = UploadHelper.joinImages(*results.toTypedArray())
        return body
    }

    @Synchronized
    fun put2(key: h4.g, resource: j4.v_2) {
        // An entry replaced under the same key has its c field cleared and its reference cleared,
        // so the old entry is no longer tracked.
        val entry = j4.b_2(key, resource, reference as ReferenceQueue<Any?>)
        val previous = (mapping as HashMap<Any?, Any?>).put(key, entry) as j4.b_2?
        if (previous != null) {
            previous.c = null
            previous.clear()
        }
    }

    override fun c(index: Int, periodId: ta.p_2?, loadData: ab.f_2) {
        if (updatePeriod(index, periodId)) {
            (mapping as ta.u_2).c(loadData)
        }
    }

    fun filterCandidates(candidates: List<*>): ArrayList<xa.b_2> {
        val currentTime = SystemClock.elapsedRealtime()
        val excludedKeys = guard as HashMap<Any?, Any?>
        removeExpired(currentTime, excludedKeys)
        val excludedPriorities = mapping as HashMap<Any?, Any?>
        removeExpired(currentTime, excludedPriorities)

        val filteredCandidates = ArrayList<xa.b_2>()
        for (i in candidates.indices) {
            val candidate = candidates[i] as xa.b_2
            if (!excludedKeys.containsKey(candidate.b) &&
                !excludedPriorities.containsKey(candidate.c)
            ) {
                filteredCandidates.add(candidate)
            }
        }
        return filteredCandidates
    }

    fun sendMessage(record: hc.o, event: Int): Boolean {
        val callback = record.a.get() as hc.f_2?
        if (callback != null) {
            (mapping as Handler).removeCallbacksAndMessages(record)
            val n = hc.k_2.n
            n.sendMessage(n.obtainMessage(1, event, 0, callback.a))
            return true
        }
        return false
    }

    fun releaseEntry(entry: j4.b_2) {
        // The entry is removed under the lock. Nothing is rebuilt unless the entry's b flag is set
        // and it still holds a resource.
        val resource: a0_2 = synchronized(this) {
            (mapping as HashMap<Any?, Any?>).remove(entry.a)
            if (!entry.b) return
            entry.c ?: return
        }
        val engineResource = j4.v_2(resource, true, false, entry.a, helper as j4.p_2)
        (helper as j4.p_2).f(entry.a, engineResource)
    }

    override fun g(
        index: Int,
        periodId: ta.p_2?,
        loadInfo: ta.h_2,
        loadData: ab.f_2,
        error: IOException,
        canceled: Boolean
    ) {
        if (updatePeriod(index, periodId)) {
            (mapping as ta.u_2).j(loadInfo, loadData, error, canceled)
        }
    }

    fun isCurrent(callback: hc.f_2?): Boolean {
        val current = reference as hc.o?
        return current != null && callback != null && current.a.get() === callback
    }

    /**
     * Returns false when periodId is given but its d field matches no period held by the holder;
     * events for such periods are dropped. The two dispatchers are rebuilt only when the absolute
     * index or period id changes.
     */
    fun updatePeriod(index: Int, periodId: ta.p_2?): Boolean {
        val timeline = helper as h1_2
        val holder = guard as g1_2
        var mediaPeriodId: ta.p_2? = null
        if (periodId != null) {
            for (i in 0 until holder.c.size) {
                if ((holder.c[i] as ta.p_2).d == periodId.d) {
                    val periodUid = periodId.a
                    mediaPeriodId = periodId.b(Pair.create(holder.b, periodUid))
                    break
                }
            }
            if (mediaPeriodId == null) {
                return false
            }
        }
        // The index is offset by the holder's d value, for example index 2 with d = 3 gives 5.
        val absoluteIndex = index + holder.d
        val current = mapping as ta.u_2
        if (current.a != absoluteIndex || !Util.areEqual(current.b, mediaPeriodId)) {
            val base = timeline.f
            mapping = ta.u_2(base.c, absoluteIndex, mediaPeriodId, 0L)
        }
        val drmDispatcher = reference as x4_2
        if (drmDispatcher.b == absoluteIndex && Util.areEqual(drmDispatcher.c as ta.p_2?, mediaPeriodId)) {
            return true
        }
        val drmBase = timeline.g
        reference = x4_2(drmBase.d as CopyOnWriteArrayList<*>, absoluteIndex, mediaPeriodId)
        return true
    }

    /**
     * Pausing sets the c flag and drops pending timeout messages; resume clears the flag and
     * reschedules. Both only act on the record whose callback is the current one.
     */
    fun pause(callback: hc.f_2?) {
        synchronized(guard!!) {
            if (isCurrent(callback)) {
                val current = reference as hc.o
                if (!current.c) {
                    current.c = true
                    (mapping as Handler).removeCallbacksAndMessages(current)
                }
            }
        }
    }

    fun resume(callback: hc.f_2?) {
        synchronized(guard!!) {
            if (isCurrent(callback)) {
                val current = reference as hc.o
                if (current.c) {
                    current.c = false
                    scheduleTimeout(current)
                }
            }
        }
    }

    // -2 means no timeout; -1 and other non-positive values map to the two default durations
    fun scheduleTimeout(record: hc.o) {
        val handler = mapping as Handler
        var timeout = record.b
        if (timeout == -2) return
        if (timeout <= 0) {
            timeout = if (timeout == -1) {
                1500
            } else {
                2750
            }
        }
        // Earlier messages for this record are removed first, so only one timeout is pending at a
        // time.
        handler.removeCallbacksAndMessages(record)
        handler.sendMessageDelayed(
            Message.obtain(handler, 0, record),
            timeout.toLong()
        )
    }

    // Picks among the candidates of the lowest priority by weighted random choice,
    // remembering the choice for the same set of candidates
    fun choose(list: List<*>): xa.b_2? {
        val previousChoices = reference as HashMap<Any?, Any?>
        val candidates = filterCandidates(list)
        // With zero or one candidate, this returns that candidate or null, with no random draw.
        if (candidates.size < 2) {
            return Iterators.getNext(candidates.iterator(), null)
        }
        Collections.sort(candidates, cb.d_2(20))
        val selected = ArrayList<Pair<*, *>>()
        var index = 0
        val lowestPriority = candidates[0].c
        var i = 0
        while (i < candidates.size) {
            val candidate = candidates[i]
            if (lowestPriority == candidate.c) {
                selected.add(Pair(candidate.b, candidate.d))
                i++
                continue
            }
            // If only one candidate has the lowest priority, it is returned directly.
            if (selected.size == 1) {
                return candidates[0]
            }
            break
        }

        // The list of (b, d) pairs is the cache key, so the same lowest-priority set always gets
        // the same choice.
        val prevChoice = previousChoices[selected] as xa.b_2?
        if (prevChoice == null) {
            val subCandidates = candidates.subList(0, selected.size)
            var totalWeight = 0
            for (j in subCandidates.indices) {
                totalWeight += subCandidates[j].d
            }
            // nextInt needs a positive total weight. For example, weights 3 and 1 give total 4; a
            // draw of 0 to 2 picks the first candidate and 3 picks the second.
            val randomWeight = (helper as Random).nextInt(totalWeight)
            var cumulativeWeight = 0
            var chosenCandidate: xa.b_2? = null
            while (index < subCandidates.size) {
                val candidate = subCandidates[index]
                cumulativeWeight += candidate.d
                if (randomWeight < cumulativeWeight) {
                    chosenCandidate = candidate
                    break
                }
                index++
            }
            // If no candidate's cumulative range covers the draw, the last candidate is used.
            if (chosenCandidate == null) {
                chosenCandidate = Iterables.getLast(subCandidates)
            }
            previousChoices[selected] = chosenCandidate
            return chosenCandidate
        }
        return prevChoice
    }

    override fun onTabReselect(position: Int) {
    }

    override fun onTabSelect(position: Int) {
        val title = ((mapping as ArrayList<*>)[position] as CustomTabEntity).tabTitle
        (guard as ProductDetailModel).selectedRecommendCate = title
        val adapter = helper as MallMultiItemAdapter
        adapter.bindRecommendGrid(reference as RecyclerView, (adapter.owner as HashMap<*, *>)[title] as List<Any?>)
    }

    fun dispatchPending() {
        // The pending record becomes the current one; if its callback has already been collected,
        // the current record is cleared again.
        val pending = helper as hc.o?
        if (pending != null) {
            reference = pending
            helper = null
            val callback = pending.a.get() as hc.f_2?
            if (callback != null) {
                val n = hc.k_2.n
                n.sendMessage(n.obtainMessage(0, callback.a))
                return
            }
            reference = null
        }
    }

    override fun q(index: Int, periodId: ta.p_2?, loadInfo: ta.h_2, loadData: ab.f_2) {
        if (updatePeriod(index, periodId)) {
            (mapping as ta.u_2).g(loadInfo, loadData)
        }
    }

    override fun t(index: Int, periodId: ta.p_2?, loadData: ab.f_2) {
        if (updatePeriod(index, periodId)) {
            (mapping as ta.u_2).m(loadData)
        }
    }

    override fun v(index: Int, periodId: ta.p_2?, loadInfo: ta.h_2, loadData: ab.f_2) {
        if (updatePeriod(index, periodId)) {
            (mapping as ta.u_2).e(loadInfo, loadData)
        }
    }
}
