// Stand-in for drake Net (com.github.liangjingkanji:Net), which the registry does not serve:
// a coroutine scope on the main thread (by default) that ends with its lifecycle owner's given event; an error
// goes to the catch block when one is set, else to handleError.
package com.drake.net.scope

import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch as launchCoroutine
import java.io.Closeable
import kotlin.coroutines.CoroutineContext

/**
 * Runs launched blocks under one SupervisorJob, cancels them at the owner's lifeEvent, and sends
 * uncaught errors to handleError.
 */
open class AndroidScope(
    lifecycleOwner: LifecycleOwner? = null,
    lifeEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY,
    val dispatcher: CoroutineDispatcher = Dispatchers.Main
) : CoroutineScope, Closeable {
    private var catch: (AndroidScope.(Throwable) -> Unit)? = null
    private var finally: (AndroidScope.(Throwable?) -> Unit)? = null

    private val exceptionHandler = CoroutineExceptionHandler { _, throwable -> handleError(throwable) }

    override val coroutineContext: CoroutineContext = dispatcher + exceptionHandler + SupervisorJob()

    init {
        lifecycleOwner?.lifecycle?.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == lifeEvent) {
                    cancel()
                    source.lifecycle.removeObserver(this)
                }
            }
        })
    }

    open fun launch(block: suspend CoroutineScope.() -> Unit): AndroidScope {
        start()
        launchCoroutine(block = block).invokeOnCompletion { finally(it) }
        return this
    }

    protected open fun start() {
    }

    protected open fun finally(e: Throwable?) {
        finally?.invoke(this, e)
    }

    open fun handleError(e: Throwable) {
        if (e is CancellationException) return
        val c = catch
        // Without a catch block, this stub only logs the error, whereas Net passes it to
        // NetConfig.errorHandler.
        if (c != null) c(this, e) else Log.e("Net", "scope failed", e)
    }

    fun catch(block: AndroidScope.(Throwable) -> Unit): AndroidScope {
        catch = block
        return this
    }

    fun finally(block: AndroidScope.(Throwable?) -> Unit): AndroidScope {
        finally = block
        return this
    }

    fun cancel() {
        coroutineContext[Job]?.cancel()
    }

    override fun close() = cancel()
}
