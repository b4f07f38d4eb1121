// Stand-in for drake Net (com.github.liangjingkanji:Net), which the registry does not serve: Net's
// ViewModel.scopeLife, which the sources import from androidx.lifecycle (it keeps the scope in the ViewModel's
// tags, so clearing the ViewModel closes it).
package androidx.lifecycle

import com.drake.net.scope.AndroidScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

fun ViewModel.scopeLife(
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
    block: suspend CoroutineScope.() -> Unit
): AndroidScope {
    val scope = AndroidScope(dispatcher = dispatcher)
    setTagIfAbsent(scope.toString(), scope)
    return scope.launch(block)
}
