/*
 * Logout callback; implementers must handle both outcomes, which carry no details.
 */
package com.selvoro.core.globoid.callback

interface GloboIdLogoutCallback {
    fun onSuccess()
    fun onError()
}
