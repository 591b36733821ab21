package com.selvoro.globoid.connect.core.networking.client

import okhttp3.Request
import okhttp3.Response

/**
 * Sends HTTP [Request]s and delivers each [Response] through a callback.
 */
interface HttpClient {

    /**
     * Performs [request] and invokes [callback] with the result, whether success or failure.
     * @param[request] The request to perform.
     * @param[callback] Receives the response or the failure.
     */
    fun request(request: Request, callback: (Result<Response>) -> Unit)
}
