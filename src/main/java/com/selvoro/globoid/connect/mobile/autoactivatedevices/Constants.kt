/*
 * Holds the intent-extra key for the parameter map, plus keys for a device's name and user code
 * for each discovery source: NSD, Smart View and webOS.
 */
package com.selvoro.globoid.connect.mobile.autoactivatedevices

class Constants {

    companion object {

        const val ACTIVATE_DEVICES_ADDITIONAL_PARAMETERS_EXTRA_PARAMETER_KEY =
            "activateDevicesAdditionalParametersExtra"

        const val NSD_DEVICE_NAME_KEY = "deviceName"
        const val NSD_DEVICE_USER_CODE_KEY = "userCode"
        const val SMART_VIEW_DEVICE_NAME_KEY = "devicename.globoid.selvoro.com"
        const val SMART_VIEW_DEVICE_USER_CODE_KEY = "userCode"
        const val WEB_OS_DEVICE_NAME_KEY = "friendlyName"
        const val WEB_OS_DEVICE_USER_CODE_KEY = "userCode"
    }
}
