/*
 * Opens the device list as a fragment added without a view container, after asking registered
 * listeners to refresh services.
 */
package tv.com.selvoro.globocastsdk.view.router

import androidx.fragment.app.FragmentActivity
import app.util3.ListenerList
import tv.com.selvoro.globocastsdk.view.deviceList.DeviceListFragment

class DeviceListViewRouter : BaseViewRouter() {

    private val listeners = ListenerList<ServicesListener>()

    fun addListener(listener: ServicesListener) {
        listeners.add(listener)
    }

    /**
     * Returns silently with no activity; refresh runs before the throttle check, so a throttled
     * call still refreshes but adds no second fragment.
     */
    fun showDeviceList(activity: FragmentActivity? = getActivityRef()?.get()) {
        if (activity == null) return
        listeners.getAll().forEach {
            it.get()?.refreshServices()
        }
        if (isThrottled()) return
        markAction()
        val fragment = DeviceListFragment()
        activity.supportFragmentManager
            .beginTransaction()
            .add(fragment, DeviceListFragment::class.simpleName)
            .commitAllowingStateLoss();
    }
}
