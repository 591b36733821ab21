/*
 * Callback interface through which a transmission row's main button reports its item.
 */
package com.selvoro.confront.presentation.adapters.transmission

import com.selvoro.confront.model.TransmissionBroadcastingItemModel

interface BroadcastingMainBtnClickListener {
    fun onMainBtnClickListener(item: TransmissionBroadcastingItemModel)
}
