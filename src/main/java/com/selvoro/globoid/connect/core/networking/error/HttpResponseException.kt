package com.selvoro.globoid.connect.core.networking.error

import okhttp3.Response

/**
 * This exception wraps and holds the failed [response].
 */
internal class HttpResponseException(val response: Response) : Exception()
