/*
 * Holds the set of token providers that identify the device and user, and turns the ready ones
 * into HTTP request headers. The companion get builds one shared instance on its first call: a
 * user-agent provider, an anonymous-token provider, an HSID provider and an advertising-ID
 * provider, with the latter two network-backed ones sharing one REST client. Later calls return
 * that instance unchanged. Providers can be added, looked up and removed at runtime. toMap reads
 * them to split ready tokens into a Cookie header and plain headers, and isReady reports whether
 * any provider is both authenticated and ready.
 */
package com.selvoro.horizonclient.identification

import android.content.Context
import android.os.Build

import com.selvoro.horizonclient.config.PrireTix
import com.selvoro.horizonclient.dependecy.DependencyInjection
import com.selvoro.horizonclient.identification.provider.AdvertisingIDProvider
import com.selvoro.horizonclient.identification.provider.AnonymousProvider
import com.selvoro.horizonclient.identification.provider.HSIDProvider
import com.selvoro.horizonclient.identification.provider.TokenProvider
import com.selvoro.horizonclient.identification.provider.UserAgentProvider
import com.selvoro.horizonclient.identification.retriever.AnonymousRetriever
import com.selvoro.horizonclient.identification.retriever.HSIDRetriever
import app.network.OkHttpTransport
import com.selvoro.horizonclient.network.RestClient
import com.selvoro.horizonclient.storage.FileStorage

import java.util.Collections
import java.util.HashSet

import okhttp3.OkHttpClient

internal class HorizonIDManager(
    providers: List<TokenProvider>,
    private val shouldBeCookies: List<TokenType>,
): IDManager {

    /**
     * The set is synchronized, and the mutating and lookup methods also lock on the manager, so
     * callers on different threads see a consistent provider set.
     */
    private val tokensProviders: MutableSet<TokenProvider> = Collections.synchronizedSet(HashSet())

    init {
        this.tokensProviders.addAll(providers)
    }

    @Synchronized
    override fun findTokenProvider(function: (TokenProvider) -> Boolean): TokenProvider? {
        return tokensProviders.find { function(it) }
    }

    @Synchronized
    override fun addTokenProvider(provider: TokenProvider): Boolean {
        return tokensProviders.add(provider)
    }

    @Synchronized
    override fun removeTokenProvider(function: (TokenProvider) -> Boolean) {
        // Matches are copied into a list first and then removed, so the set is never modified
        // while it is being iterated.
        tokensProviders.filter { provide -> function(provide) }.also {
            tokensProviders.removeAll(it)
        }
    }

    // Ready cookie-type tokens are joined into a single "Cookie" header; the other ready tokens become headers.
    override fun toMap(user: Map<String, String>?): Map<String, String> {
        val headers: MutableMap<String, String> = mutableMapOf()

        // A provider becomes a cookie only if it is ready, its type is in shouldBeCookies, and it
        // is GLBUID, HSID or ADVERTISING. Entries are keyed by value.type, so the last provider
        // with a duplicate key wins. Each entry prints as key=value, so values a to 1 and b to 2
        // give "a=1;b=2".
        var cookies = tokensProviders
            .filter { it.isReady }
            .filter { shouldBeCookies.contains(it.type) }
            .filter { it.type == TokenType.GLBUID
                    || it.type == TokenType.HSID
                    || it.type == TokenType.ADVERTISING }
            .associate { it.value.type to it.value.value }.entries.joinToString(";")

        // A null user adds nothing. Otherwise the user's token is appended as type=token unless
        // its type is "Anonymous".
        if (user != null && user["type"] != anonymousTokenName) {
            cookies += ";${user["type"]}=${user["token"]}"
        }

        // Ready providers whose type is not a cookie type are added as plain headers; with the
        // types set by get, only USERAGENT lands here.
        headers += tokensProviders
            .filter { it.isReady }
            .filter { !shouldBeCookies.contains(it.type) }
            .associate { it.value.type to it.value.value }

        // The Cookie header is added only when at least one cookie exists, so requests without
        // tokens carry no empty Cookie header.
        if (cookies.isNotEmpty()) {
            headers += "Cookie" to cookies
        }

        return headers
    }

    /**
     * An empty set gives false; one provider that is both authenticated and ready is enough.
     */
    override fun isReady(): Boolean {
        return tokensProviders.any {
            it.isAuthenticated && it.isReady
        }
    }

    override fun setAdvertisingId(advertisingId: String) {
        // If no ADVERTISING provider is present, or it is not an AdvertisingIDProvider, the cast
        // throws instead of returning.
        val provider = tokensProviders.find { it.type == TokenType.ADVERTISING } as AdvertisingIDProvider
        provider.setAdvertisingId(advertisingId)
    }

    override fun removeAdvertisingId() {
        val provider = tokensProviders.find { it.type == TokenType.ADVERTISING } as AdvertisingIDProvider
        provider.removeAdvertisingId()
    }

    fun size(): Int {
        return tokensProviders.size
    }

    companion object {
        private lateinit var manager: HorizonIDManager
        private const val anonymousTokenName: String = "Anonymous"
        fun get(context: Context, prireTix: PrireTix, advertisingId: String? = null): HorizonIDManager {
            // Only the first call uses its context, config and advertisingId; later calls ignore
            // their arguments.
            if (!this::manager.isInitialized) {
                val builder: OkHttpClient.Builder = OkHttpClient.Builder()
                val client: RestClient = OkHttpTransport(builder.build())
                val useragentProvider = UserAgentProvider(
                    packageName = context.packageName,
                    sdkVersion = Build.VERSION.SDK_INT,
                    appVersion = "1.13.1",
                    model = Build.MODEL
                )
                val tokenProvider = AnonymousProvider(
                    retriever = AnonymousRetriever(
                        client = client,
                        storage = FileStorage(context, fileName = PrireTix.ANONYMOUS_FILENAME),
                        config = prireTix,
                        logger = DependencyInjection.provideLogger()
                    )
                )
                val hsidProvider = HSIDProvider(
                    retriever = HSIDRetriever(
                        client = client,
                        config = prireTix,
                        logger = DependencyInjection.provideLogger()
                    )
                )
                // With the default null, the provider starts without an advertising ID until
                // setAdvertisingId is called.
                val advertisingProvider = AdvertisingIDProvider(advertisingId = advertisingId)
                this.manager = HorizonIDManager(
                    listOf(
                        advertisingProvider,
                        useragentProvider,
                        tokenProvider,
                        hsidProvider
                    ),
                    TokenType.values().filter { it != TokenType.USERAGENT }
                )
            }
            return this.manager
        }
    }
}
