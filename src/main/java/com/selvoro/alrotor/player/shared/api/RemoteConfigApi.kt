/*
 * Fetches the remote configuration JSON over HTTPS with a Ktor client and reports the outcome as a
 * Response. fetch builds the URL from a fixed host and the shared path constant, then decodes the
 * body as RemoteConfig. Any exception thrown along the way becomes Response.Error.
 */
package com.selvoro.alrotor.player.shared.api

import com.selvoro.alrotor.player.shared.domain.model.remoteconfig.RemoteConfig
import io.ktor.client.HttpClient
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logger
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.request.get
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.URLProtocol
import io.ktor.http.path
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

/**
 * Remote configuration api tasked for fetching given endpoint RemoteConfig JSON.
 */
class RemoteConfigApi(
    private val client: HttpClient = HttpClient(defaultPlatformEngine) {
        install(Logging) {
            logger = object : Logger {
                override fun log(message: String) {
                    println(message)
                }
            }

            // ALL prints request and response headers and bodies for every call.
            level = LogLevel.ALL
        }
        /**
         * Non-2xx statuses throw here, so they reach onFailure instead of being decoded.
         */
        expectSuccess = true
    }
) : IRemoteConfigApi {

    /**
     * Fetches Player remote configurations.
     *
     * @return [Response]
     */
    override suspend fun fetch(): Response<RemoteConfig> {
        val result = kotlin.runCatching {
            val httpResponse: HttpResponse = client.get {
                url {
                    protocol = URLProtocol.HTTPS
                    host = "storage.example"
                    path(remoteConfigApiPath)
                }
            }
            // The default Json rejects unknown keys, and that failure also becomes Response.Error.
            Json.decodeFromString<RemoteConfig>(httpResponse.bodyAsText())
        }

        // A null exception message is replaced by fixed text.
        return result.fold(
            onSuccess = { Response.Success(it) },
            onFailure = { exception ->
                Response.Error(exception.message ?: "RemoteConfigApi exception without message")
            }
        )
    }
}
