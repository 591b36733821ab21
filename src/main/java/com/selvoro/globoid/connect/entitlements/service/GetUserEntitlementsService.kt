/*
 * Declares a suspending call that returns a list of Entitlement values.
 */
package com.selvoro.globoid.connect.entitlements.service

import com.selvoro.globoid.connect.entitlements.response.Entitlement

internal interface GetUserEntitlementsService {
    suspend fun execute(): List<Entitlement>
}
