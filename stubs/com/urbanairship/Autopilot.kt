// Stand-in for the Urban Airship SDK's Autopilot, which no registry serves: the class that the
// manifest meta-data "com.urbanairship.autopilot" names is made, gives the config and is told once
// Airship is ready.
package com.urbanairship

import android.app.Application
import android.content.Context
import android.content.pm.PackageManager

abstract class Autopilot {

    open fun createAirshipConfigOptions(context: Context): AirshipConfigOptions? = null

    open fun onAirshipReady(airship: UAirship) {}

    companion object {
        private const val AUTOPILOT_META_DATA = "com.urbanairship.autopilot"

        /** Takes off with the autopilot class the manifest names; does nothing when it names none. */
        @JvmStatic
        fun automaticTakeOff(application: Application) {
            val info = application.packageManager.getApplicationInfo(application.packageName, PackageManager.GET_META_DATA)
            val className = info.metaData?.getString(AUTOPILOT_META_DATA) ?: return
            val autopilot = Class.forName(className).getDeclaredConstructor().newInstance() as Autopilot
            val options = autopilot.createAirshipConfigOptions(application) ?: AirshipConfigOptions.Builder().build()
            UAirship.takeOff(application, options, autopilot::onAirshipReady)
        }
    }
}
