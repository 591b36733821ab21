/*
 * Internal hooks that report whether carrier-based authorization was granted or refused.
 */
package com.selvoro.globoid

internal interface GloboIdCarrierServiceAuth {
    fun onCarrierAuthorized()
    fun onCarrierNotAuthorized()
}
