/*
 * Forwards a tapped broadcasting item to the player listener, along with how many transmissions
 * the fragment currently lists.
 */
package com.selvoro.confront.presentation.fragments.transmission

import com.selvoro.confront.model.TransmissionBroadcastingItemModel
import com.selvoro.confront.presentation.fragments.player.OnTransmissionItemListener
import com.selvoro.confront.presentation.fragments.player.TransmissionPlayerListener

internal class BroadcastingItemClickListener(
    private val transmissionPlayerListener: TransmissionPlayerListener?,
    private val fragment: TransmissionFragment
) : OnTransmissionItemListener {

    override fun onTransmissionItemClickListener(item: TransmissionBroadcastingItemModel) {
        // When the listener is null, the click does nothing.
        transmissionPlayerListener?.let {
            // The list size is read at click time, so it reflects the list as it is at that
            // moment.
            it.onTransmissionPlayerClickListener(item, fragment.getListTransmissions().size)
        }
    }
}
