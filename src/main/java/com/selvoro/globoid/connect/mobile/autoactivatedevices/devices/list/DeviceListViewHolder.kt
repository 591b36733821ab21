/*
 * Shows one device's name. A tap publishes an analytics hit and asks the listener to try
 * activating that device by its ID. bind runs again each time RecyclerView reuses the holder for a
 * row.
 */
package com.selvoro.globoid.connect.mobile.autoactivatedevices.devices.list

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.selvoro.globoid.connect.analytics.events.EventBus
import com.selvoro.globoid.connect.analytics.events.types.HitEventType
import com.selvoro.globoid.connect.databinding.ViewDeviceListItemBinding
import com.selvoro.globoid.connect.mobile.autoactivatedevices.devices.DevicesContracts

class DeviceListViewHolder(
    val view: View,
    val listener: DevicesContracts.Listener,
    val binding: ViewDeviceListItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    private lateinit var context: Context
    private var additionalParameters: Map<String, String> = emptyMap()

    fun bind(
        item: DeviceListItem,
        context: Context,
        additionalParameters: Map<String, String>
    ) {
        this.context = context
        this.additionalParameters = additionalParameters
        binding.run {
            deviceName.text = item.deviceName
        }
        // The click listener is replaced on every bind, so the captured item.id always matches the
        // row currently shown and never an earlier one.
        view.setOnClickListener {
            EventBus.publisher.publish(HitEventType.AUTO_ACTIVATE_DEVICE_TV)
            listener.tryActivateDevice(item.id)
        }
    }
}
