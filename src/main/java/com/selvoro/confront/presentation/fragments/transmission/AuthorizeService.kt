/*
 * Fetches the user's authorization for the item's service and stores it on the item itself.
 */
package com.selvoro.confront.presentation.fragments.transmission

import com.selvoro.confront.model.TransmissionBroadcastingItemModel

suspend fun TransmissionFragment.authorizeService(item: TransmissionBroadcastingItemModel) {
    item.apply {
        isServiceAuthorized = getUserAuthorization(serviceId)
    }
}
