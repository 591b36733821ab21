/*
 * Delivers user info as a type, a value and an optional public value; the error and timeout
 * handlers do nothing unless overridden.
 */
package com.selvoro.core.globoid

interface GloboIdLoggedUserCallback {
    fun onError(e: Throwable, userIdValue: String = "", userIdPublicValue: String = "") {}
    fun onTimeOut(e: Throwable, userIdValue: String = "", userIdPublicValue: String = "") {}
    fun getUserInfo(type: String, value: String, publicValue: String = "")
}
