package shape

import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import java.net.InetAddress
import okhttp3.Dns
import utils.LogUtils

/**
 * The network client's resolver. kind is the branch that the merged class was built with; the client setup passes
 * 13. HTTPDNS (set up before it) stands in without a server, so names go to the system resolver.
 * Kind 8 (BasicLibInitializer, under the name MediaAdapter) observes the unpack of the bundled html pages
 * (p0_2 kind 17) and logs whether they were unpacked, as HtmlTemplate's observer does.
 */
class DnsLookup(private val kind: Int) : Dns, Observer<Boolean> {
    override fun lookup(hostname: String): List<InetAddress> = Dns.SYSTEM.lookup(hostname)

    override fun onSubscribe(d: Disposable) {
    }

    override fun onNext(unzipped: Boolean) {
        if (unzipped) {
            LogUtils.debug("html.zip unzip success !")
        }
    }

    override fun onError(e: Throwable) {
        LogUtils.error("htmlResource unzip failured !", e)
    }

    override fun onComplete() {
    }
}
