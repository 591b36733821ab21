/*
 * Implements RestClient on top of OkHttp. Each call builds an OkHttp Request from the URL, an
 * optional body and the caller's headers, then executes it synchronously on the calling thread.
 * The status, body text and headers are copied into an HttpResponse. Both methods share the
 * header-flattening helper, so callers never see OkHttp types.
 */
package app.network

import java.net.URL
import okhttp3.Headers
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import com.selvoro.horizonclient.network.RestClient

internal class OkHttpTransport(private val client: OkHttpClient) : RestClient {

    /**
     * Flattens multi-valued headers by joining the values with commas, so two Set-Cookie values
     * a=1 and b=2 become "a=1,b=2". A null receiver yields an empty map.
     */
    private fun Headers?.toMap(): Map<String, String> {
        return this?.toMultimap()?.map { it.key to it.value.joinToString(",") }?.toMap()
            ?: HashMap()
    }

    override fun get(url: URL, headers: Map<String, String>): HttpResponse {
        val request = Request.Builder()
            .url(url)
            .apply { headers.forEach { (header, value) -> addHeader(header, value) } }
            .build()
        return client.newCall(request)
            .execute()
            .let { response: Response ->
                HttpResponse(
                    code = response.code,
                    body = response.body?.string() ?: "",
                    headers = response.headers.toMap()
                )
            }
    }

    override fun post(url: URL, contentType: String, body: String, headers: Map<String, String>): HttpResponse {
        // toMediaTypeOrNull returns null for an unparseable string instead of throwing, and the
        // body is then sent without a content type.
        val mediaType = contentType.toMediaTypeOrNull()
        val request = Request.Builder()
            .url(url)
            .post(body.toRequestBody(mediaType))
            .apply { headers.forEach { (header, value) -> addHeader(header, value) } }
            .build()

        return client.newCall(request)
            .execute()
            .let { response: Response ->
                HttpResponse(
                    code = response.code,
                    body = response.body?.string() ?: "",
                    headers = response.headers.toMap()
                )
            }
    }

}
