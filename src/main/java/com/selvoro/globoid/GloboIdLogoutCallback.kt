/*
 * Two hooks with no arguments that report whether a GloboId logout succeeded or failed.
 */
package com.selvoro.globoid

interface GloboIdLogoutCallback {
    fun onSuccess()
    fun onError()
}
