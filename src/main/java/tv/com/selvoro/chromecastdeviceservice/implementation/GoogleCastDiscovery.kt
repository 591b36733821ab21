/*
 * Lists the Cast routes known to the MediaRouter as GoogleCastDevice objects and pushes that list
 * to the current DiscoveryListener. At construction it registers a route callback with active
 * scanning, using a selector for the receiver app id in config. Each route add, change or remove
 * event rebuilds the filtered list and sends it to the listener. Selection events are only logged.
 * beginDiscover and reset send the current list straight away. select, unselect and reset change
 * the router's selected route directly.
 */
package tv.com.selvoro.chromecastdeviceservice.implementation

import android.content.Context
import androidx.mediarouter.media.MediaRouteSelector
import androidx.mediarouter.media.MediaRouter
import app.util3.BaseController
import com.google.android.gms.cast.CastMediaControlIntent
import logging.Logger
import tn.DeviceService2
import tn.DiscoveryListener
import tv.com.selvoro.chromecastdeviceservice.GoogleCastConfig
import tv.com.selvoro.chromecastdeviceservice.GoogleCastDevice
import tv.com.selvoro.globocastsdk.commons.threading.TaskLauncher

class GoogleCastDiscovery(
    private val service: DeviceService2,
    private val config: GoogleCastConfig,
    context: Context)
: DeviceService2.DiscoveryService, BaseController<DiscoveryListener>() {

    companion object {
        private val TAG = GoogleCastDiscovery::class.java.simpleName
    }

    override fun setListener(listener: DiscoveryListener?) {
        super.updateListener(listener)
    }

    // DeviceService2.DiscoveryService

    override fun beginDiscover() {
        // Sends the routes the router already knows about; later changes arrive through
        // routeCallback.
        discoveryListener?.onDevicesFound(this, devices)
    }

    override fun stopDiscover() {
        log("stopDiscover not implemented")
    }

    override val serviceName get() = service.getServiceName()

    private val mediaRouter = MediaRouter.getInstance(context)

    /**
     * A new selector is built on each call, and the devices filter calls this once per route.
     */
    private fun createRouteSelector(): MediaRouteSelector {
        return MediaRouteSelector.Builder()
            .addControlCategory(CastMediaControlIntent.categoryForCast(config.appId))
            .build()
    }

    /**
     * The list is rebuilt from the router on every read, so callers always get the current routes.
     * A route is kept only if it is not Bluetooth, not a default route, matches the Cast selector
     * and is TV type. A route that shares the selected route's name but has a different id is also
     * dropped. For example, with "Living Room" selected as id A, a second "Living Room" with id B
     * is removed and A stays. toSet removes duplicates according to GoogleCastDevice equality.
     */
    private val devices: List<GoogleCastDevice> get() {
        return mediaRouter
            .routes
            .filter { !it.isBluetooth }
            .filter { !it.isDefault }
            .filter { it.matchesSelector(createRouteSelector()) }
            .filter { it.id != mediaRouter.defaultRoute.id }
            .filter { it.name != mediaRouter.selectedRoute.name || it.id == mediaRouter.selectedRoute.id }
            .filter {
                  it.deviceType == MediaRouter.RouteInfo.DEVICE_TYPE_TV
                  || it.deviceType == MediaRouter.RouteInfo.DEVICE_TYPE_TV
            }
            .map { toDevice(it) }
            .toSet()
            .toList()
    }

    private fun log(msg: String) {
        Logger.getInstance().log(TAG, msg)
    }

    /**
     * Refreshes the device list whenever the routes change.
     */
    private val routeCallback = object : MediaRouter.Callback() {
        override fun onRouteAdded(router: MediaRouter, route: MediaRouter.RouteInfo) {
            super.onRouteAdded(router, route)
            onRoutesChanged()
        }

        override fun onRouteChanged(router: MediaRouter, route: MediaRouter.RouteInfo) {
            super.onRouteChanged(router, route)
            onRoutesChanged()
        }

        override fun onRouteRemoved(router: MediaRouter, route: MediaRouter.RouteInfo) {
            super.onRouteRemoved(router, route)
            onRoutesChanged()
        }

        // Selection changes do not notify the listener; only add, change and remove do.
        override fun onRouteSelected(router: MediaRouter, route: MediaRouter.RouteInfo) {
            super.onRouteSelected(router, route)
            log("onRouteSelected($router, ${route.name})")
        }

        override fun onRouteUnselected(
            router: MediaRouter,
            route: MediaRouter.RouteInfo,
            reason: Int) {
            super.onRouteUnselected(router, route, reason)
            log("onRouteUnselected($router, ${route.name}, $reason)")
        }

        override fun onRouteUnselected(
            router: MediaRouter,
            route: MediaRouter.RouteInfo) {
            super.onRouteUnselected(router, route)
            log("onRouteUnselected($router, ${route.name})")
        }
    }

    /**
     * Kotlin runs initializers in textual order, so this block must stay below mediaRouter and
     * routeCallback, or they would still be null when it runs.
     */
    init {
        // MediaRouter must be used from the main thread, so registration is posted to the UI
        // thread instead of running in the constructor's thread.
        TaskLauncher.getInstance().runOnUI {
            mediaRouter.addCallback(
                createRouteSelector(),
                routeCallback,
                MediaRouter.CALLBACK_FLAG_PERFORM_ACTIVE_SCAN
            )
        }
    }

    private fun onRoutesChanged() {
        notifyDevices()
    }

    /**
     * Read on every notification, so a listener set later gets the next update, and a null
     * listener makes notifications do nothing.
     */
    private val discoveryListener: DiscoveryListener? get() = currentListener()

    private fun notifyDevices() {
        discoveryListener?.onDevicesFound(this, devices)
    }

    private fun toDevice(info: MediaRouter.RouteInfo) = GoogleCastDevice(info)


    /**
     * Sends the current list to the listener, then selects a device that wraps the router's
     * default route.
     */
    fun reset() {
        log("reset()")
        stopDiscover()
        beginDiscover()
        select(GoogleCastDevice(mediaRouter.defaultRoute))
    }

    fun select(device: GoogleCastDevice) {
        log("select($device, ${device.getRouteInfo()?.name})")
        // A device without route info selects nothing.
        device.getRouteInfo()?.also {
            mediaRouter.selectRoute(it)
        }
    }

    fun unselect(device: GoogleCastDevice) {
        log("unselect($device, ${device.getRouteInfo()?.name})")
        // Unselects whatever route is selected; the device argument is only used for the log line.
        mediaRouter.unselect(MediaRouter.UNSELECT_REASON_STOPPED)
    }

}
