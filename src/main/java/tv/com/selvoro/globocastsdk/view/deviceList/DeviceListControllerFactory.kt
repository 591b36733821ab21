/*
 * Builds a DeviceListController over a new interactor made from CastManager's castState and
 * deviceRegistry, holding the view weakly.
 */
package tv.com.selvoro.globocastsdk.view.deviceList

import java.lang.ref.WeakReference
import app.cast.CastManager

internal object DeviceListControllerFactory {
    fun create(deviceListActivity: DeviceListView): DeviceListController {
        val manager = CastManager
        return DeviceListController(
                DeviceListInteractor(manager.castState, manager.deviceRegistry),
                WeakReference(deviceListActivity))
    }
}
