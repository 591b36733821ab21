/*
 * Holds a single global slot for the current session's callback; a newer execute overwrites it.
 */
package com.selvoro.globoid.connect.externaluseragentauth.session

import com.selvoro.globoid.connect.externaluseragentauth.ExternalUserAgentSessionResult

internal object ExternalUserAgentSessionResultInstance {
    internal var externalUserAgentSessionResult: ExternalUserAgentSessionResult? = null
}
