/*
 * A RecyclerView adapter that shows one row per DeviceListItem. It inflates each row, binds it
 * with the item, the captured context and additionalParameters, and gives every holder the same
 * listener for clicks. Callers that replace items must notify the adapter, because positions index
 * the list directly.
 */
package com.selvoro.globoid.connect.mobile.autoactivatedevices.devices.list

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.selvoro.globoid.connect.R
import com.selvoro.globoid.connect.databinding.ViewDeviceListItemBinding
import com.selvoro.globoid.connect.mobile.autoactivatedevices.devices.DevicesContracts

class DeviceListAdapter(
    var items: List<DeviceListItem>,
    val listener: DevicesContracts.Listener
) : RecyclerView.Adapter<DeviceListViewHolder>() {

    var additionalParameters: Map<String, String> = emptyMap()
    /**
     * Taken from the parent in onCreateViewHolder. Reading it before that has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var context: Context

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: DeviceListViewHolder, position: Int) {
        items[position].also {
            holder.bind(
                item = it,
                context = context,
                additionalParameters = additionalParameters
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceListViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // With attachToRoot false, RecyclerView attaches the row itself, and the parent only
        // supplies layout params.
        val view = inflater.inflate(R.layout.view_device_list_item, parent, false)
        val binding = ViewDeviceListItemBinding.bind(view)
        context = parent.context
        // Binding comes from this same view, so binding.root and view refer to one row.
        return DeviceListViewHolder(view, listener, binding)
    }

}
