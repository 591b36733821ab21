/*
 * Routes a tap on an item's main button to one of three fragment actions, chosen by login state,
 * media type and the item's stored authorization status.
 */
package com.selvoro.confront.presentation.fragments.transmission

import com.selvoro.confront.model.MediaType
import com.selvoro.confront.model.TransmissionBroadcastingItemModel
import com.selvoro.confront.presentation.adapters.transmission.BroadcastingMainBtnClickListener
import com.selvoro.core.globoid.model.GloboIdAuthorizeStatus

internal class MainButtonClickListener(
        private val fragment: TransmissionFragment) : BroadcastingMainBtnClickListener {
    override fun onMainBtnClickListener(item: TransmissionBroadcastingItemModel) {
        // Branches are tried in order and the first match wins, so a logged-out user with a SPORTV
        // item falls through to doLogin.
        when {
            fragment.isUserLogged
                && (item.mediaType == MediaType.SPORTV.value
                    || item.mediaType == MediaType.PREMIERE.value) -> {
                fragment.doProvisionAccount(item.serviceId)
            }

            (item.mediaType == MediaType.TVG.value
                    && item.isServiceAuthorized == GloboIdAuthorizeStatus.PENDING_TERMS_OF_USE)
                || (item.mediaType == MediaType.GE.value
                    && item.isServiceAuthorized == GloboIdAuthorizeStatus.PENDING_TERMS_OF_USE
                ) -> {
                // This branch ignores login state, so it fires for TVG or GE items with pending
                // terms even when the user is logged out.
                fragment.doProvisionLoginAccount(item.serviceId)
            }
            else -> fragment.doLogin()
        }
    }
}
