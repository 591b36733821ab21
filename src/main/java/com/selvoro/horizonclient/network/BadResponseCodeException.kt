package com.selvoro.horizonclient.network

/**
 * A server answered with a status code outside 2xx.
 */
class BadResponseCodeException(val code: Int) : Exception("Bad response code: $code")
