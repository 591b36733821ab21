/*
 * Declares four tracking calls, none taking arguments or returning a result.
 */
package com.selvoro.globoid.connect.analytics

interface AnalyticsService {

    fun trackHit()

    fun trackScreenView()

    fun trackSuccess()

    fun trackError()
}
