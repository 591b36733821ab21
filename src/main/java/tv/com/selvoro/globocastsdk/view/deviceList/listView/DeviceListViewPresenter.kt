/*
 * Adapter for the device picker that keeps the latest devices, the one selected item and the rows
 * derived from both. Each public setter rebuilds the rows and notifies the RecyclerView. Row taps
 * return through the view holder to handleItemClick, which updates the selection and forwards the
 * choice to a weakly held listener. Once that listener is collected or cleared, it simply stops
 * receiving calls.
 */
package tv.com.selvoro.globocastsdk.view.deviceList.listView

import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.lang.ref.WeakReference
import resources.CastLayouts
import tn.CastDevice2

internal class DeviceListViewPresenter(view: RecyclerView?, listener: DeviceListViewListener) :
    RecyclerView.Adapter<DeviceListItemViewHolder>() {

    private val listenerRef = WeakReference(listener)

    /**
     * Kept so rows can be rebuilt after a selection change or after action items replaced them.
     */
    private var devices: List<CastDevice2> = emptyList()
    private var items: List<DeviceListItem> = emptyList()
    /**
     * The device in a connecting or connected state, or null; buildItems overlays its type on the
     * device with the same id.
     */
    private var selectedItem: DeviceListItem? = null

    init {
        view?.adapter = this

        // Swallows item touches (but not moves) while searching or connecting
        view?.addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
            // Returning true keeps taps from reaching the rows, while moves are never intercepted,
            // so the list still scrolls.
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent) =
                if (e.action == MotionEvent.ACTION_MOVE) {
                    false
                } else {
                    hasActiveItem()
                }

            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}

            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
        })
    }

    /**
     * An empty list always gives a single SEARCH row, even while connected. A CONNECTED selection
     * otherwise shows only its own row. For example, with devices A and B and A connecting, the
     * rows are CONNECTING A and DEVICE B.
     */
    private fun buildItems(devices: List<CastDevice2>): List<DeviceListItem> {
        if (devices.isNullOrEmpty()) {
            return listOf(DeviceListItem(DeviceListItem.Type.SEARCH, null))
        } else if (selectedItem?.type == DeviceListItem.Type.CONNECTED) {
            return listOfNotNull(selectedItem)
        }

        return devices.map { device ->
            if (device.id == selectedItem?.device?.id) {
                DeviceListItem(selectedItem?.type ?: DeviceListItem.Type.DEVICE, device)
            } else {
                DeviceListItem(DeviceListItem.Type.DEVICE, device)
            }
        }
    }

    private fun createActionItems(): List<DeviceListItem> =
        listOf(
            DeviceListItem(DeviceListItem.Type.TRY_AGAIN, null),
            DeviceListItem(DeviceListItem.Type.CANCEL, null),
        )

    private fun handleItemClick(item: DeviceListItem) =
        when (item.type) {
            DeviceListItem.Type.DEVICE -> {
                // The row is marked connecting before the listener hears of it, so further taps
                // are already blocked.
                item.device?.let { device ->
                    markConnecting(device)
                    listenerRef.get()?.onDeviceSelected(device)
                }
            }
            DeviceListItem.Type.TRY_AGAIN -> {
                // Restores device rows in place of the action rows; selectedItem is kept.
                setDevices(devices)
                listenerRef.get()?.onTryAgain()
            }
            DeviceListItem.Type.CANCEL -> {
                listenerRef.get()?.onCancel()
            }
            else -> {
            }
        }

    private fun markConnecting(device: CastDevice2?) =
        updateSelectedItem(device?.let { DeviceListItem(DeviceListItem.Type.CONNECTING, it) })

    private fun updateSelectedItem(item: DeviceListItem?) {
        // Indices come from the old rows and match by type and device, so a new CONNECTING item is
        // usually absent (-1). That case, or index 0, triggers a full refresh: tapping DEVICE B
        // finds no CONNECTING B and calls notifyDataSetChanged.
        val previousIndex = selectedItem?.run { items.indexOf(this) } ?: -1
        val newIndex = item?.run { items.indexOf(this) } ?: -1
        selectedItem = item
        items = buildItems(devices)
        if (previousIndex > 0) {
            notifyItemChanged(previousIndex)
        }
        if (newIndex > 0) {
            notifyItemChanged(newIndex)
        } else {
            notifyDataSetChanged()
        }
    }

    private fun hasActiveItem() =
        items.any { it.type in listOf(DeviceListItem.Type.SEARCH, DeviceListItem.Type.CONNECTED, DeviceListItem.Type.CONNECTING) }

    fun setConnected(device: CastDevice2?) =
        updateSelectedItem(device?.let { DeviceListItem(DeviceListItem.Type.CONNECTED, it) })

    fun setConnecting(device: CastDevice2?) =
        markConnecting(device)

    /**
     * selectedItem survives, so a new list still shows the device being connected.
     */
    fun setDevices(devices: List<CastDevice2>) {
        this.devices = devices
        items = buildItems(devices)
        notifyDataSetChanged()
    }

    fun showActionItems() {
        items = createActionItems()
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.count()

    override fun getItemViewType(position: Int): Int =
        if (position == items.size) {
            DeviceListItem.Type.SEARCH.ordinal
        } else {
            DeviceListItem.Type.DEVICE.ordinal
        }

    override fun onBindViewHolder(viewHolder: DeviceListItemViewHolder, position: Int) {
        // The last row is flagged so its divider is hidden.
        viewHolder.bind(items[position], position == itemCount - 1) { handleItemClick(it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceListItemViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(CastLayouts.deviceListItem, parent, false)
        return DeviceListItemViewHolder(view)
    }

    fun clearListener() = listenerRef.clear()

    interface DeviceListViewListener {
        fun onDeviceSelected(device: CastDevice2)

        fun onTryAgain()

        fun onCancel()
    }
}
