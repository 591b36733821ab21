package com.selvoro.architecture.exception

/**
 * Failure of a native SDK call (a request that didn't succeed, a value that couldn't be resolved),
 * with a message that says which.
 */
class NativeSDKException(message: String) : Exception(message)
