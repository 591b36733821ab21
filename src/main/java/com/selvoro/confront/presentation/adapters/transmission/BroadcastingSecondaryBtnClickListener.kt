/*
 * Callback through which a transmission row's secondary button reports the item it belongs to.
 */
package com.selvoro.confront.presentation.adapters.transmission

import com.selvoro.confront.model.TransmissionBroadcastingItemModel

interface BroadcastingSecondaryBtnClickListener {
    fun onSecondaryBtnClick(item: TransmissionBroadcastingItemModel)
}
