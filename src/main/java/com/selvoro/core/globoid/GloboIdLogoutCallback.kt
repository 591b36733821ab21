/*
 * Reports the outcome of a logout; implementers must handle both success and error, and neither
 * carries data.
 */
package com.selvoro.core.globoid

interface GloboIdLogoutCallback {
    fun onSuccess()
    fun onError()
}
