package app.adapter3

import com.quatenix.modulebase.network.HttpResult
import com.quatenix.modulebase.network.excetpion.DYException
import io.reactivex.rxjava3.functions.Consumer as ResultFilter
import io.reactivex.rxjava3.functions.Function

class EmptyConsumer(@JvmField val arity: Int) : Function<Any, Any>, ResultFilter<Any> {

    // The companion's statics were library code no app file calls: Fresco's BytesRange header parse/format, BRVAH's load-more view convert and a straight-line path builder; the served libraries run their own.

    // seekMap, endTracks and track were ExoPlayer's DummyExtractorOutput; acquireSession, getCryptoType, preacquireSession, setPlayer, prepare and release
    // ExoPlayer's DrmSessionManager.DRM_UNSUPPORTED; createSource, createDefaultSource and createExtractorProvider a served media library's
    // default source factory; toString (arity 6) RxJava's Functions.EmptyConsumer. No app file creates those kinds: the served libraries run their own.

    override fun accept(o1: Any) {}

    /**
     * A negative result code is turned into a DYException carrying the server message; otherwise
     * only the data field is passed on, and it may be null.
     */
    override fun apply(o1: Any): Any {
        val result = o1 as HttpResult
        if (result.code < 0) {
            throw DYException(result.message)
        }
        return result.data
    }
}
