/*
 * Receives the logged user's ids, with optional timeout and error hooks; each hook also receives
 * the user id values.
 */
package com.selvoro.globoid

interface GloboIdLoggedUserCallback {
    fun getUserInfo(userIdValue: String, userIdPublicValue: String = "")
    fun onTimeOut(e: Throwable, userIdValue: String = "", userIdPublicValue: String = "") {}
    fun onError(e: Throwable, userIdValue: String = "", userIdPublicValue: String = "") {}
}
