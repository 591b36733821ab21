/*
 * Routes transmission lists into LiveData that views observe. present splits its input by size,
 * and presentListServicesChecked forwards its list unchanged to a third stream. postValue can be
 * called from any thread, and observers receive the value on the main thread.
 */
package com.selvoro.confront.presentation.fragments.transmission.presenter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.selvoro.confront.model.TransmissionBroadcastingItemModel

class TransmissionPresenterImpl : TransmissionPresenter {
    private val observable = MutableLiveData<List<TransmissionBroadcastingItemModel>>()
    override val observableTransmissions: MutableLiveData<List<TransmissionBroadcastingItemModel>>
        get() = observable
    /**
     * Declared as LiveData but built as MutableLiveData, which is what lets present cast it back
     * in order to post.
     */
    override val observableItemTransmission: LiveData<TransmissionBroadcastingItemModel> = MutableLiveData()
    private val observableList = MutableLiveData<List<TransmissionBroadcastingItemModel>>()
    override val observableListTransmission: LiveData<List<TransmissionBroadcastingItemModel>>
        get() = observableList

    override fun present(transmissions: List<TransmissionBroadcastingItemModel>) {
        // Example: three items are posted to observableTransmissions, one item is posted alone to
        // observableItemTransmission, and an empty list posts nothing, so both streams keep their
        // previous values.
        if (transmissions.size > 1) {
            observableTransmissions.postValue(transmissions)
        } else if (transmissions.size == 1) {
            (observableItemTransmission as MutableLiveData).postValue(transmissions.first())
        }
    }

    override fun presentListServicesChecked(listTransmissions: List<TransmissionBroadcastingItemModel>) {
        observableList.postValue(listTransmissions)
    }
}
