/*
 * Pairs a device type string with an Int icon value.
 */
package com.selvoro.globoid.connect.mobile.accountManagement.sessions.list.model

data class DeviceType(val type: String, val icon: Int)
