/*
 * Puts a factory behind the SocketAdapter interface. The first socket the factory matches creates
 * the real adapter, which is cached and serves every later call; until then, calls with
 * non-matching sockets do nothing.
 */
package platform.conscrypt

import javax.net.ssl.SSLSocket

// Creates the real adapter lazily, on the first socket the factory matches.
internal class DelegatingSocketAdapter(
    private val factory: SocketAdapterFactory
) : SocketAdapter {

    /**
     * Once set, it is never cleared or replaced, even if later sockets would not match the
     * factory.
     */
    private var delegate: SocketAdapter? = null

    /**
     * Synchronized, so two threads hitting the first matching socket together create at most one
     * delegate.
     */
    @Synchronized
    @Suppress("ReturnCount")
    private fun findDelegate(socket: SSLSocket): SocketAdapter? {
        if (delegate != null) return delegate

        // Before any delegate exists, a non-matching socket returns null, so get and configure
        // become no-ops.
        if (!factory.matches(socket)) {
            return null
        }

        return factory.create(socket).also { delegate = it }
    }

    /**
     * This always asks the factory directly, whether or not a delegate is cached.
     */
    override fun matchesSocket(sslSocket: SSLSocket): Boolean = factory.matches(sslSocket)

    override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
        val delegate = findDelegate(sslSocket)
        return delegate?.getSelectedProtocol(sslSocket)
    }

    override fun configureTls(sslSocket: SSLSocket, hostname: String?, protocols: List<String>) {
        findDelegate(sslSocket)?.configureTls(sslSocket, hostname, protocols)
    }

    /**
     * Always true here; the real availability check lives in the factory's matches.
     */
    override fun isSupported() = true

    interface SocketAdapterFactory {
        fun matches(sslSocket: SSLSocket): Boolean

        fun create(sslSocket: SSLSocket): SocketAdapter
    }
}
