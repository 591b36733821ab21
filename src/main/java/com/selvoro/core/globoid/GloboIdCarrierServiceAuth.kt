/*
 * Callback pair that reports whether carrier-based authorization succeeded or failed; implementers
 * must provide both methods.
 */
package com.selvoro.core.globoid

interface GloboIdCarrierServiceAuth {
    fun onCarrierAuthorized()
    fun onCarrierNotAuthorized()
}
