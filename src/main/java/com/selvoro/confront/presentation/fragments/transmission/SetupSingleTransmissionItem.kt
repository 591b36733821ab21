/*
 * Passes the item to setupSingleTransmission; a null item throws NullPointerException before any
 * setup runs.
 */
package com.selvoro.confront.presentation.fragments.transmission

import com.selvoro.confront.model.TransmissionBroadcastingItemModel

private suspend fun TransmissionFragment.setupSingleTransmissionItem(transmission: TransmissionBroadcastingItemModel?) {
    setupSingleTransmission(transmission!!)
}
