/*
 * Callback pair that reports whether web-based authorization succeeded or failed; implementers
 * must provide both methods.
 */
package com.selvoro.core.globoid

interface GloboIdWebServiceAuth {
    fun onWebAuthorized()
    fun onWebNotAuthorized()
}
