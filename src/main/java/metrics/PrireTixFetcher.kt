/*
 * Fetches a tenant's sampling configuration over HTTP and caches it in the companion object,
 * shared by every instance whatever its tenant or host. getConfig falls back to one
 * "horizon-sdk-metrics" sample at 0.05 when fetching or parsing fails. getSamplingValue maps the
 * first four bytes of a UUID to a number from 0 to 1.
 */
package metrics

import app.network.OkHttpTransport
import horizon.analytics.Sample
import horizon.analytics.SamplingConfig
import okhttp3.OkHttpClient
import org.json.JSONObject
import java.net.URL
import kotlin.math.pow

class PrireTixFetcher(
    private val tenant: String,
    private val horizonConfigsHost: String,
) {
    companion object {
        private var cachedConfig: SamplingConfig? = null
        private var cacheTimestamp = 0L
        private const val CACHE_TTL_MS = 600_000L
    }

    private fun fetchConfig(): SamplingConfig? {
        val now = System.currentTimeMillis()
        cachedConfig?.let {
            // A cached config younger than 600,000 ms is reused without a request. For example, a
            // config cached at time t is still returned at t + 599,999.
            if (now - cacheTimestamp < CACHE_TTL_MS) return it
        }

        val transport = OkHttpTransport(OkHttpClient.Builder().build())
        val url = URL("$horizonConfigsHost/configs?tenant=$tenant&platform=android")
        return try {
            val response = transport.get(url)
            val json = JSONObject(response.body)
            // The response must hold a Config object with platform, tenant and a sample array. Any
            // missing field, parse error or network error is caught, yields null and leaves the
            // cache untouched.
            val configJson = json.getJSONObject("Config")
            val platform = configJson.getString("platform")
            val tenant = configJson.getString("tenant")
            val sampleArray = configJson.getJSONArray("sample")
            val samples =
                (0 until sampleArray.length()).map {
                    val o = sampleArray.getJSONObject(it)
                    Sample(
                        schema = o.getString("schema"),
                        sampling = o.getDouble("sampling"),
                    )
                }
            val config = SamplingConfig(platform = platform, sample = samples, tenant = tenant)
            cachedConfig = config
            cacheTimestamp = now
            config
        } catch (_: Exception) {
            null
        }
    }

    fun getConfig(): SamplingConfig =
        fetchConfig() ?: SamplingConfig(
            platform = "android",
            sample = listOf(Sample("horizon-sdk-metrics", 0.05)),
            tenant = tenant,
        )

    fun getSamplingValue(uuid: String): Double {
        // Parsing needs an even number of hex digits, at least eight, or substring or indexing
        // throws.
        val hex = uuid.replace("-", "")
        val bytes = mutableListOf<Int>()
        for (i in 0 until hex.length step 2) {
            bytes.add(hex.substring(i, i + 2).toInt(16))
        }
        // The shift is signed, so a first byte of 0x80 or more gives a negative value. 80000000
        // maps to 0, 7fffffff maps to 1, and 00000000 maps to about 0.5.
        val value = (bytes[0] shl 24) or (bytes[1] shl 16) or (bytes[2] shl 8) or bytes[3]
        return (value.toDouble() + 2.0.pow(31)) / (2.0.pow(32) - 1)
    }
}
