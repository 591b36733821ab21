/*
 * Callback for a player click, receiving the transmission item and a transmissionsQty count.
 */
package com.selvoro.confront.presentation.fragments.player

import com.selvoro.confront.model.TransmissionBroadcastingItemModel

interface TransmissionPlayerListener {
    fun onTransmissionPlayerClickListener(item: TransmissionBroadcastingItemModel, transmissionsQty: Int)
}
