package tv.com.selvoro.chromecastdeviceservice

import android.content.Context
import deviceservice.Config
import deviceservice.DeviceService
import tv.com.selvoro.chromecastdeviceservice.implementation.GoogleCastOptionsProvider

class GoogleCastConfig(
    val appId: String
) : Config {
    /**
     * Writes a shared static, so the most recently constructed config's appId wins.
     */
    init {
        GoogleCastOptionsProvider.appId = appId
    }

    override fun createService(context: Context): DeviceService? {
        return GoogleDeviceService(context, this)
    }
}
