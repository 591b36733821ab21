/*
 * Adapts TLS setup to Conscrypt sockets: it recognises them, turns on session tickets, sets the
 * encoded application protocol list and reads back the negotiated protocol. Each call checks the
 * socket first, so other sockets are left untouched. The companion factory lets
 * DelegatingSocketAdapter build this adapter on demand.
 */
package platform.conscrypt

import platform.ConscryptSupport
import platform.ProtocolNames
import javax.net.ssl.SSLSocket
import org.conscrypt.Conscrypt

internal class ConscryptSocketAdapter : SocketAdapter {

    override fun matchesSocket(sslSocket: SSLSocket): Boolean = Conscrypt.isConscrypt(sslSocket)

    override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
        // A socket that is not Conscrypt's yields null rather than an error.
        return if (matchesSocket(sslSocket)) Conscrypt.getApplicationProtocol(sslSocket) else null
    }

    override fun configureTls(sslSocket: SSLSocket, hostname: String?, protocols: List<String>) {
        if (matchesSocket(sslSocket)) {
            Conscrypt.setUseSessionTickets(sslSocket, true)

            // ProtocolNames.encode turns the protocol list into the form Conscrypt expects before
            // it is passed as an array.
            Conscrypt.setApplicationProtocols(sslSocket, ProtocolNames.encode(protocols).toTypedArray())
        }
    }

    /**
     * Depends only on whether the library is available, not on any particular socket.
     */
    override fun isSupported() = ConscryptSupport.isAvailable()

    companion object {
        // Only hands out an adapter when Conscrypt is available and owns the socket.
        val factory = object : DelegatingSocketAdapter.SocketAdapterFactory {
            override fun matches(sslSocket: SSLSocket): Boolean {
                // The availability check comes first, and && short-circuits, so isConscrypt is
                // only called once Conscrypt is known to be present.
                return ConscryptSupport.isAvailable() && Conscrypt.isConscrypt(sslSocket)
            }

            override fun create(sslSocket: SSLSocket): SocketAdapter {
                // The socket is not used; each call returns a new adapter.
                return ConscryptSocketAdapter()
            }
        }
    }
}
