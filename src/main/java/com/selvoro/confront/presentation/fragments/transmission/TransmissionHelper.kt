/*
 * Holds transmission state for the whole process in a singleton: the current broadcast items plus
 * two authorization flags. Because it is an object, the values outlive any single screen and stay
 * until reset is called, so every reader sees whatever the last writer stored.
 */
package com.selvoro.confront.presentation.fragments.transmission

import com.selvoro.confront.model.TransmissionBroadcastingItemModel

object TransmissionHelper {
    private val mutableTransmissionItems: MutableList<TransmissionBroadcastingItemModel> = arrayListOf()

    private var isServiceIdChecked: Boolean = false
    var checkServiceAuthorization: Boolean
        get() = isServiceIdChecked
        set(isChecked) {
            isServiceIdChecked = isChecked
        }

    private var isLocationChecked: Boolean = false
    var checkLocationAuthorization: Boolean
        get() = isLocationChecked
        set(isChecked) {
            isLocationChecked = isChecked
        }

    /**
     * The getter returns the backing list itself, so a reference read earlier also sees later
     * clears and additions.
     */
    var transmissionItems: List<TransmissionBroadcastingItemModel>
        get() = mutableTransmissionItems
        set(value) {
            // Contents are replaced in place; assigning the list to itself clears it first and
            // leaves it empty.
            mutableTransmissionItems.clear()
            mutableTransmissionItems.addAll(value)
        }

    /**
     * Puts the list and both flags back to their initial empty and false state.
     */
    fun reset() {
        mutableTransmissionItems.clear()
        isServiceIdChecked = false
        isLocationChecked = false
    }
}
