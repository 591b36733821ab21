/*
 * Wraps either a media router route or a Cast SDK device behind CastDevice2, reading id and name
 * from the route when one is set and from the Cast device otherwise.
 */
package tv.com.selvoro.chromecastdeviceservice

import androidx.mediarouter.media.MediaRouter
import com.google.android.gms.cast.CastDevice
import tn.CastDevice2

class GoogleCastDevice : CastDevice2 {
    internal constructor(device: MediaRouter.RouteInfo) {
        this.routeInfo = device
    }
    internal constructor(device: CastDevice) {
        this.castDevice = device
    }

    override fun isAvailable(): Boolean {
        return true
    }

    private var routeInfo: MediaRouter.RouteInfo? = null

    fun getRouteInfo(): MediaRouter.RouteInfo? {
        return routeInfo
    }

    private var castDevice: CastDevice? = null

    override fun getId(): String {
        return routeInfo?.id ?: castDevice?.deviceId ?: ""
    }

    override fun getName(): String {
        return routeInfo?.name ?: castDevice?.friendlyName ?: "No language"
    }

    override fun equals(other: Any?): Boolean {
        // Two wrappers are equal when either the id or the name matches. So a route-based wrapper
        // and a Cast-device-based wrapper with the same name compare equal even though their ids
        // come from different sources.
        return when(other) {
            is GoogleCastDevice -> { id == other.id || name == other.name }
            else -> { super.equals(other) }
        }
    }

    override fun hashCode(): Int {
        return name.hashCode()
    }
}
