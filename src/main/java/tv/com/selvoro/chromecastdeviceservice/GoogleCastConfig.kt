/*
 * Carries the receiver application id and acts as the factory that builds GoogleDeviceService.
 */
package tv.com.selvoro.chromecastdeviceservice

import android.content.Context
import tn.DeviceService2.Config
import tn.DeviceService2
import tv.com.selvoro.chromecastdeviceservice.implementation.GoogleCastOptionsProvider

class GoogleCastConfig(
    val appId: String
) : Config {
    init {
        // This runs at construction, so the options provider already holds this id before
        // createService can be called.
        GoogleCastOptionsProvider.applicationId = appId
    }

    override fun createService(context: Context): DeviceService2? {
        return GoogleDeviceService(context, this)
    }
}
