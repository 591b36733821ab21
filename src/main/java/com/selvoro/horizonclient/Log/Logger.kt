package com.selvoro.horizonclient.Log

/**
 * error and warning default the Throwable to null, so callers may omit it.
 */
interface Logger {

    /**
     * Send a message log info.
     */
    fun info(tag: String, message: String)

    /**
     * Send a message log error.
     */
    fun error(tag: String, message: String, error: Throwable? = null)

    /**
     * Send a message log debug.
     */
    fun debug(tag: String, message: String)

    /**
     * Send a message log warning.
     */
    fun warning(tag: String, message: String, error: Throwable? = null)
}
