package com.selvoro.globoid.connect.oauth.networking.oauth

import okhttp3.Request
import okhttp3.Response

/**
 * Performs requests to the OAuth server; its errors reach the callback as OAuthError.
 */
interface OAuthHTTPService {
    fun request(request: Request, callback: (Result<Response>) -> Unit)
}
