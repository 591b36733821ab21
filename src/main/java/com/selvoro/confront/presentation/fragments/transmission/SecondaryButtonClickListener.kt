/*
 * Routes a tap on an item's secondary button: TVG and GE items go to sign-up, and SPORTV items go
 * to account provisioning for their service.
 */
package com.selvoro.confront.presentation.fragments.transmission

import com.selvoro.confront.model.MediaType
import com.selvoro.confront.model.TransmissionBroadcastingItemModel
import com.selvoro.confront.presentation.adapters.transmission.BroadcastingSecondaryBtnClickListener

internal class SecondaryButtonClickListener(
        private val fragment: TransmissionFragment) : BroadcastingSecondaryBtnClickListener {
    override fun onSecondaryBtnClick(item: TransmissionBroadcastingItemModel) {
        // Any other media type, including PREMIERE, matches no branch, so the tap does nothing.
        when {
            item.mediaType == MediaType.TVG.value
                || item.mediaType == MediaType.GE.value -> {
                fragment.doSignUp()
            }
            item.mediaType == MediaType.SPORTV.value -> {
                fragment.doProvisionAccount(item.serviceId)
            }
        }
    }
}
