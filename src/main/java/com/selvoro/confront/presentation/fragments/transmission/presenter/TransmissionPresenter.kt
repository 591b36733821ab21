/*
 * Contract for publishing transmission items to observers through three LiveData streams: one for
 * many items, one for a single item and one for the checked-services list. The streams are fed by
 * present and presentListServicesChecked.
 */
package com.selvoro.confront.presentation.fragments.transmission.presenter

import androidx.lifecycle.LiveData
import com.selvoro.confront.model.TransmissionBroadcastingItemModel

interface TransmissionPresenter {
    val observableTransmissions: LiveData<List<TransmissionBroadcastingItemModel>>
    val observableItemTransmission: LiveData<TransmissionBroadcastingItemModel>
    val observableListTransmission: LiveData<List<TransmissionBroadcastingItemModel>>
    fun present(transmissions: List<TransmissionBroadcastingItemModel>)
    fun presentListServicesChecked(listTransmissions: List<TransmissionBroadcastingItemModel>)
}
