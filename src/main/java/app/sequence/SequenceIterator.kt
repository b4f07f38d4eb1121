/*
 * One iterator class serves three sequence kinds, and the constructor fixes which one in kind: 0
 * filters a FilteringSequence, 1 flattens a FlatteningSequence, and 2 yields items from a c_2
 * while its function in c returns true. state and nextItem form a one-element look-ahead: hasNext
 * computes and caches the next element, and next hands it out and resets state so the following
 * call computes again. For kinds 0 and 2, -1 means not computed, 1 ready and 0 exhausted. Kind 1
 * uses 0 for "check again", 1 ready and 2 done, and its nextItem holds the current inner iterator,
 * not an element.
 */
package app.sequence

import kotlin.jvm.functions.Function1
import com.umeng.analytics.pro.a0_2

class SequenceIterator : Iterator<Any?> {
    @JvmField
    val source: ItemSequence
    @JvmField
    var state = 0
    @JvmField
    var nextItem: Any? = null

    @JvmField
    val kind: Int
    @JvmField
    val sourceIterator: Iterator<*>

    constructor(source: FilteringSequence) {
        this.kind = 0
        this.source = source
        sourceIterator = source.sequence.iterator()
        state = -1
    }

    constructor(source: kotlin.text.c_2) {
        this.kind = 2
        this.source = source
        this.sourceIterator = (source.b as ItemSequence).iterator()
        state = -1
    }

    constructor(source: FlatteningSequence) {
        this.kind = 1
        this.source = source
        sourceIterator = source.sequence.iterator()
    }

    /**
     * Calculates next element in iteration for [seq].
     */
    fun calcNextMatching() {
        val seq = source as FilteringSequence
        while (sourceIterator.hasNext()) {
            val item = sourceIterator.next()
            // Keeps items whose predicate result equals sendWhen. With sendWhen false, an
            // even-number predicate over 1,2,3 yields 1 and 3.
            if (seq.predicate.invoke(item) as Boolean == seq.sendWhen) {
                nextItem = item
                state = 1
                return
            }
        }
        // Not found
        state = 0
    }

    /**
     * Calculates next element in iteration for [seq].
     */
    fun calcNextTakeWhile() {
        // Only one source item is examined per call. The first failing item sets state 0, and
        // since hasNext and next recompute only at -1, iteration ends for good. Over 1,2,5,3 with
        // "< 4" this yields 1 and 2, and 3 is never read.
        if (sourceIterator.hasNext()) {
            val item = sourceIterator.next()
            val seq = source as kotlin.text.c_2
            if ((seq.c as Function1).invoke(item) as Boolean) {
                nextItem = item
                state = 1
                return
            }
        }
        // Not found
        state = 0
    }

    fun calcNextFlattened(): Boolean {
        // check not yet iterated deeply nested iterator from previous element of the source
        val prevNestedIator = nextItem as Iterator<*>?
        if (prevNestedIator != null && prevNestedIator.hasNext()) {
            state = 1
            return true
        }

        while (sourceIterator.hasNext()) {
            // check the next element of the source
            val next = sourceIterator.next()
            val seq = (source as FlatteningSequence)
            // Each source element is transformed, then turned into an iterator, and empty inner
            // iterators are skipped. For a source a,b where a maps to nothing and b to x,y, the
            // output is x,y.
            val nextIterator = seq.iteratorFunction.invoke(seq.transformer.invoke(next)) as Iterator<*>
            if (nextIterator.hasNext()) {
                nextItem = nextIterator
                state = 1
                return true
            }
        }

        // Once state is 2, hasNext returns false without touching the source again.
        state = 2
        nextItem = null
        return false
    }

    override fun hasNext(): Boolean = when (kind) {
        0 -> {
            if (state == -1) calcNextMatching()
            state == 1
        }

        1 -> {
            when (state) {
                1 -> true
                2 -> false
                else -> calcNextFlattened()
            }
        }

        else -> {
            if (state == -1) calcNextTakeWhile()
            state == 1
        }
    }

    override fun next(): Any? = when (kind) {
        0 -> {
            if (state == -1) calcNextMatching()
            // No element left: a0_2.reportNoSuchElement() is invoked and null returned.
            if (state == 0) {
                a0_2.reportNoSuchElement()
                null
            } else {
                val result = nextItem
                nextItem = null
                state = -1
                result
            }
        }

        1 -> {
            // State 0 means the previous next consumed an element, so the current inner iterator
            // is rechecked before moving on.
            if (state == 2 || (state == 0 && !calcNextFlattened())) {
                a0_2.reportNoSuchElement()
                null
            } else {
                state = 0
                val it = nextItem as Iterator<*>
                it.next()
            }
        }

        else -> {
            if (state == -1) calcNextTakeWhile()
            if (state == 0) {
                a0_2.reportNoSuchElement()
                null
            } else {
                val result = nextItem
                nextItem = null
                state = -1
                result
            }
        }
    }
}
