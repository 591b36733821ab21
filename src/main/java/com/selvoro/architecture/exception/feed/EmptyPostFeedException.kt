package com.selvoro.architecture.exception.feed

/**
 * A feed request that succeeded but brought no posts.
 */
class EmptyPostFeedException(message: String) : Exception(message)
