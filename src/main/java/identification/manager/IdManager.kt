package identification.manager

import com.selvoro.horizonclient.identification.provider.TokenProvider

/**
 * Holds the identity token providers and turns their tokens into request headers.
 */
interface IdManager {
    fun findProvider(function: (TokenProvider) -> Boolean): TokenProvider?

    fun getHeaders(identityToken: Map<String, String>?): Map<String, String>

    fun isReady(): Boolean
}
