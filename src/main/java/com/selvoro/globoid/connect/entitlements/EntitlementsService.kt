package com.selvoro.globoid.connect.entitlements

import com.selvoro.globoid.connect.entitlements.response.Entitlement

/**
 * Callers get the outcome as a Kotlin Result through the callback; get itself returns nothing.
 */
interface EntitlementsService {

    /**
     * Retrieves user entitlements.
     *
     * @param [entitlementsCallback] If the operation succeeds, return the `Entitlement` user has.
     * If the operation fails, return the [Exception] thrown.
     */
    fun get(entitlementsCallback: (Result<List<Entitlement>>) -> Unit)
}
