/*
 * Wraps an optional Error with an install-failure flag and an optional numeric code for listeners
 * of the WebOS connector.
 */
package com.selvoro.globoid.network.services.discovery.webos.service

open class WebOSError {

    private val error: Error?;
    val isInstallError: Boolean
    val localizedMessage: String
        get() {
            // When error is null, this falls back to error.toString(), which yields "null".
            return this.error?.localizedMessage ?: error.toString()
        }

    /**
     * Set only by the name/code/message constructor, and null otherwise.
     */
    var code: Long? = null

    override fun toString(): String {
        return error.toString()
    }

    constructor(error: Error?) {
        this.error = error
        this.isInstallError = false
    }

    constructor(error: Error?, isInstallError: Boolean) {
        this.error = error
        this.isInstallError = isInstallError
    }

    constructor(name: String?, code: Long?, message: String?, isInstallError: Boolean) {
        // For name "Launch", code 5 and message "x", this builds "Launch (5) : x ", keeping the
        // trailing space.
        this.error = Error("$name ($code) : $message ")
        this.code = code
        this.isInstallError = isInstallError
    }
}
