package com.selvoro.globoid.connect.attributes.exception

/**
 * Saving a user attribute failed; the cause tells why.
 */
class SaveUserAttributeException(cause: Throwable?) : Exception(cause)
