/*
 * Contract for fetching terms-of-use text for a client id, suspending until it finishes.
 */
package com.selvoro.globoid.connect.devices.termsofuse

interface TermsOfUseService {
    suspend fun execute(clientId: String): String?
}
