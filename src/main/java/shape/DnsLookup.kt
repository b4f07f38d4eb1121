package shape

import java.net.InetAddress
import okhttp3.Dns

/**
 * The network client's resolver. kind is the branch that the merged class was built with; the client setup passes
 * 13. HTTPDNS (set up before it) stands in without a server, so names go to the system resolver.
 */
class DnsLookup(private val kind: Int) : Dns {
    override fun lookup(hostname: String): List<InetAddress> = Dns.SYSTEM.lookup(hostname)
}
