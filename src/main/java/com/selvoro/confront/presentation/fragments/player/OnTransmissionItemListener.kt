/*
 * Callback for a click on a transmission item, receiving that item.
 */
package com.selvoro.confront.presentation.fragments.player

import com.selvoro.confront.model.TransmissionBroadcastingItemModel

interface OnTransmissionItemListener {
    fun onTransmissionItemClickListener(item: TransmissionBroadcastingItemModel)
}
