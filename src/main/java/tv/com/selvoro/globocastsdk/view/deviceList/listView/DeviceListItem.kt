/*
 * Models one device-list row as a kind plus a device, which search and action rows leave null.
 */
package tv.com.selvoro.globocastsdk.view.deviceList.listView

import tn.CastDevice2

internal data class DeviceListItem(val type: DeviceListItem.Type, val device: CastDevice2?) {
    enum class Type {
        DEVICE,
        SEARCH,
        CONNECTING,
        CONNECTED,
        TRY_AGAIN,
        CANCEL,
    }
}
