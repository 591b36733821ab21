/*
 * Keeps a set of token providers and turns their ready tokens into HTTP headers, packing some
 * token types into one Cookie header and sending the rest as plain headers. The single instance
 * comes from create, which wires advertising, user-agent, anonymous and HSID providers around one
 * shared IdsRetriever. Every method that reads or changes the set is synchronized on the manager.
 */
package identification.manager

import android.content.Context
import android.os.Build
import priretix.PrireTix
import app.horizon.setup.HorizonClientFactory
import app.network.OkHttpTransport
import com.selvoro.horizonclient.identification.TokenType
import com.selvoro.horizonclient.identification.provider.AdvertisingTokenProvider
import com.selvoro.horizonclient.identification.provider.AnonymousProvider
import com.selvoro.horizonclient.identification.provider.HSIDProvider
import com.selvoro.horizonclient.identification.provider.TokenProvider
import com.selvoro.horizonclient.identification.provider.UserAgentTokenProvider
import com.selvoro.horizonclient.identification.retriever.IdsRetriever
import com.selvoro.horizonclient.storage.AnonymousRepository
import data.storage.EventsRepository2
import java.util.Collections
import java.util.HashSet
import metrics.MetricsCollector
import okhttp3.OkHttpClient

class HorizonIdentityManager(
    providers: List<TokenProvider>,
    private val shouldBeCookies: List<TokenType>
) : IdManager {
    /**
     * Backed by a HashSet, so iteration order is not insertion order and a provider equal to one
     * already held is not added again.
     */
    private val tokenProviders: MutableSet<TokenProvider> = Collections.synchronizedSet(HashSet())

    init {
        tokenProviders.addAll(providers)
    }

    @Synchronized
    override fun findProvider(function: (TokenProvider) -> Boolean): TokenProvider? {
        return tokenProviders.firstOrNull(function)
    }

    @Synchronized
    override fun getHeaders(identityToken: Map<String, String>?): Map<String, String> {
        // Only these token types travel inside the single Cookie header
        var cookie = tokenProviders
            .filter { it.isReady }
            .filter { shouldBeCookies.contains(it.tokenType) }
            .filter {
                // Types in shouldBeCookies other than these three end up in neither the cookie nor
                // the plain headers.
                it.tokenType == TokenType.GLBUID ||
                    it.tokenType == TokenType.HSID ||
                    it.tokenType == TokenType.ADVERTISING
            }
            .map { it.getToken().type to it.getToken().value }
            .toMap()
            .entries
            .joinToString(";")
        if (identityToken != null && identityToken["type"] != "Anonymous") {
            cookie = cookie + ";" + identityToken["type"] + "=" + identityToken["token"]
        }
        // Ready providers outside shouldBeCookies become plain headers keyed by token type; with
        // create's list, only USERAGENT-typed providers land here.
        val headers = tokenProviders
            .filter { it.isReady }
            .filter { !shouldBeCookies.contains(it.tokenType) }
            .map { it.getToken().type to it.getToken().value }
            .toMap()
        return if (cookie.isNotEmpty()) headers + ("Cookie" to cookie) else headers
    }

    @Synchronized
    fun addProvider(provider: TokenProvider): Boolean {
        // Returns false when an equal provider is already held.
        return tokenProviders.add(provider)
    }

    /**
     * Assumes an ADVERTISING provider is present, since casting a missing one to a non-null type
     * throws.
     */
    @Synchronized
    fun resetAdvertisingId() {
        (tokenProviders.firstOrNull { it.tokenType == TokenType.ADVERTISING } as AdvertisingTokenProvider)
            .clear()
    }

    @Synchronized
    fun removeProviders(function: (TokenProvider) -> Boolean) {
        // Matches are copied into a list first, so the set is not modified while it is being
        // iterated.
        tokenProviders.removeAll(tokenProviders.filter(function))
    }

    @Synchronized
    fun setAdvertisingId(advertisingId: String) {
        (tokenProviders.firstOrNull { it.tokenType == TokenType.ADVERTISING } as AdvertisingTokenProvider)
            .setAdvertisingId(advertisingId)
    }

    @Synchronized
    override fun isReady(): Boolean {
        // Ready as soon as any one provider is ready.
        return tokenProviders.any { it.isReady }
    }

    companion object {
        private lateinit var manager: HorizonIdentityManager

        internal fun create(
            context: Context,
            metricCollector: MetricsCollector,
            prireTix: PrireTix,
            advertisingId: String? = null,
            roomRepository: EventsRepository2
        ): HorizonIdentityManager {
            // Later calls return the first instance and ignore all their arguments, including a
            // different advertisingId.
            if (::manager.isInitialized) {
                return manager
            }
            val okHttpClient = OkHttpClient.Builder().build()
            val transport = okHttpClient.let(::OkHttpTransport)
            val userAgentProvider = UserAgentTokenProvider(
                context.packageName,
                Build.VERSION.SDK_INT,
                "1.22.1",
                Build.MODEL
            )

            // One retriever is shared by the anonymous and HSID providers.
            val tokenRetriever = IdsRetriever(transport, prireTix, metricCollector, logger = HorizonClientFactory.getLogger())
            val anonymousRepository = AnonymousRepository(roomRepository)
            val anonymousProvider = AnonymousProvider(anonymousRepository, tokenRetriever)
            val hsidProvider = HSIDProvider(tokenRetriever)

            val providers = listOf(
                AdvertisingTokenProvider(advertisingId),
                userAgentProvider,
                anonymousProvider,
                hsidProvider
            )

            // Every type except USERAGENT is a cookie candidate, though getHeaders puts only
            // GLBUID, HSID and ADVERTISING into the Cookie header.
            manager = HorizonIdentityManager(
                providers,
                TokenType.values().filter { it != TokenType.USERAGENT }
            )

            return manager
        }
    }
}
