package com.selvoro.globoid.connect.oauth.exception

/**
 * No tokens of a signed-in user are stored.
 */
class NotAuthenticatedException : Exception("User is not authenticated")
