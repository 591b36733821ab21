// Stand-in for a cast device on the local network, which this host has none of: a media route provider that
// publishes one TV (CastDeviceRouteProvider.NAME) as a route for each cast receiver app that a discovery asks for,
// as Google Play services' cast provider does for a real device. A run hands it to the app's MediaRouter
// (MediaRouter.addProvider), where the app's own discovery (GoogleCastDiscovery) finds it. It plays nothing: a
// selected route's controller keeps no session.
package standin.cast

import android.content.Context
import android.content.IntentFilter
import androidx.mediarouter.media.MediaRouteDescriptor
import androidx.mediarouter.media.MediaRouteDiscoveryRequest
import androidx.mediarouter.media.MediaRouteProvider
import androidx.mediarouter.media.MediaRouteProviderDescriptor
import androidx.mediarouter.media.MediaRouter

class CastDeviceRouteProvider(context: Context) : MediaRouteProvider(context) {

    override fun onDiscoveryRequestChanged(request: MediaRouteDiscoveryRequest?) {
        // A cast device runs any receiver app: the route answers the cast categories that the discovery asks for.
        val categories = request?.selector?.controlCategories.orEmpty().filter { it.startsWith(CAST_CATEGORY) }
        descriptor = MediaRouteProviderDescriptor.Builder().apply {
            if (categories.isNotEmpty()) addRoute(
                MediaRouteDescriptor.Builder(ROUTE_ID, NAME)
                    .addControlFilter(IntentFilter().apply { categories.forEach(::addCategory) })
                    .setDeviceType(MediaRouter.RouteInfo.DEVICE_TYPE_TV)
                    .setPlaybackType(MediaRouter.RouteInfo.PLAYBACK_TYPE_REMOTE)
                    .setEnabled(true)
                    .build()
            )
        }.build()
    }

    override fun onCreateRouteController(routeId: String): RouteController? =
        if (routeId == ROUTE_ID) object : RouteController() {} else null

    companion object {
        const val NAME = "TV da sala"
        private const val ROUTE_ID = "stand-in-cast-device"
        private const val CAST_CATEGORY = "com.google.android.gms.cast.CATEGORY_CAST"
    }
}
