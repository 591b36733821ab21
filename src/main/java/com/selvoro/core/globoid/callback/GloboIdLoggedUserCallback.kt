/*
 * Receives logged-in user id data; onError and onTimeOut do nothing unless overridden, with id
 * arguments defaulting to empty.
 */
package com.selvoro.core.globoid.callback

interface GloboIdLoggedUserCallback {
    fun getUserInfo(type: String, value: String, publicValue: String = "")
    fun onError(
        e: Throwable,
        userIdValue: String = "",
        userIdPublicValue: String = ""
    ) {}

    fun onTimeOut(
        e: Throwable,
        userIdValue: String = "",
        userIdPublicValue: String = ""
    ) {}
}
