package com.selvoro.globoid.connect.attributes.exception

/**
 * Reading the user's attributes failed; the cause tells why.
 */
class GetUserAttributesException(cause: Throwable?) : Exception(cause)
