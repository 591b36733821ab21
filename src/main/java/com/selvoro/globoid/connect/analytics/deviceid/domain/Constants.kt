/*
 * Holds the name of the preferences file that stores the device id.
 */
package com.selvoro.globoid.connect.analytics.deviceid.domain

object Constants {
    const val DEVICE_ID_SHARED_PREFERENCES = "DEVICE_ID_SHARED_PREFERENCES"
}
