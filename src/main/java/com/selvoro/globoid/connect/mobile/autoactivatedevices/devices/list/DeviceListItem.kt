/*
 * Row data: the device ID sent back on tap, plus the name to display.
 */
package com.selvoro.globoid.connect.mobile.autoactivatedevices.devices.list

data class DeviceListItem(
    val id: String,
    val deviceName: String
)
