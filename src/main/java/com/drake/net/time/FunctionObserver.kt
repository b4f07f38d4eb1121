/*
 * Wraps a one-argument function as an androidx Observer, so each value sent to onChanged goes
 * straight to target. equals and hashCode depend on target alone, which lets a wrapper match any
 * Observer that is a FunctionAdapter whose delegate equals the same function. type chooses a
 * branch in every method, but the branches in equals, hashCode and onChanged all do the same
 * thing. Only getFunctionDelegate behaves differently per type, by choosing the class that target
 * is cast to.
 */
package com.drake.net.time

import androidx.lifecycle.Observer
import com.drake.net.utils.`ScopeKt$scopeLife$1`
import com.quatenix.dormelix.Classes.MainResultCallback
import com.quatenix.dormelix.ui.local.LocalDataHandler
import com.quatenix.groupon.ui.detail.DetailLambda
import app.lambda.DispatchingLambda
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(@JvmField val target: (Any?) -> Unit, @JvmField val type: Int) : Observer<Any?>, FunctionAdapter {

    /**
     * The cast throws ClassCastException when target is not of the class chosen for type; for
     * example, type 2 with a target that is not a MainResultCallback. Any type outside 0 to 8,
     * such as 9 or -1, is cast to DetailLambda.
     */
    override fun getFunctionDelegate(): Function1<*, *> {

        return when (type) {
            0 -> target as `Interval$life$2`
            1 -> target as `ScopeKt$scopeLife$1`
            2 -> target as MainResultCallback
            3 -> target as DispatchingLambda
            4 -> target as DispatchingLambda
            5 -> target as DispatchingLambda
            6 -> target as DispatchingLambda
            7 -> target as LocalDataHandler
            8 -> target as DispatchingLambda
            else -> {
                target as DetailLambda
            }
        }
    }

    /**
     * type is not compared, so wrappers of one function with types 3 and 5 are equal. The other
     * side's getFunctionDelegate runs its own cast and can throw.
     */
    override fun equals(other: Any?): Boolean {

        return when (type) {
            0 -> (other is Observer<*> && other is FunctionAdapter && target.equals(other.getFunctionDelegate()))
            1 -> (other is Observer<*> && other is FunctionAdapter && target.equals(other.getFunctionDelegate()))
            2 -> (other is Observer<*> && other is FunctionAdapter && target.equals(other.getFunctionDelegate()))
            3 -> (other is Observer<*> && other is FunctionAdapter && target.equals(other.getFunctionDelegate()))
            4 -> (other is Observer<*> && other is FunctionAdapter && target.equals(other.getFunctionDelegate()))
            5 -> (other is Observer<*> && other is FunctionAdapter && target.equals(other.getFunctionDelegate()))
            6 -> (other is Observer<*> && other is FunctionAdapter && target.equals(other.getFunctionDelegate()))
            7 -> (other is Observer<*> && other is FunctionAdapter && target.equals(other.getFunctionDelegate()))
            8 -> (other is Observer<*> && other is FunctionAdapter && target.equals(other.getFunctionDelegate()))
            else -> (other is Observer<*> && other is FunctionAdapter && target.equals(other.getFunctionDelegate()))
        }
    }

    /**
     * Hashes target alone so that objects equal under equals share a hash code.
     */
    override fun hashCode(): Int {
        return when (type) {
            0 -> target.hashCode()
            1 -> target.hashCode()
            2 -> target.hashCode()
            3 -> target.hashCode()
            4 -> target.hashCode()
            5 -> target.hashCode()
            6 -> target.hashCode()
            7 -> target.hashCode()
            8 -> target.hashCode()
            else -> target.hashCode()
        }
    }

    /**
     * Each value, null included, is passed to target unchanged.
     */
    override fun onChanged(t: Any?) {
        when (type) {
            0 -> target(t)
            1 -> target(t)
            2 -> target(t)
            3 -> target(t)
            4 -> target(t)
            5 -> target(t)
            6 -> target(t)
            7 -> target(t)
            8 -> target(t)
            else -> target(t)
        }
    }

}
