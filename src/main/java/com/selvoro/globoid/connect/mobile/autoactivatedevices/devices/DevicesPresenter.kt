/*
 * Sits between the view and the interactor: it turns interactor callbacks into view changes and
 * publishes analytics events for the screen view and user actions. start shows loading before
 * discovery begins, and stop ends discovery. Activation shows a countdown, asks the interactor for
 * a device code, and finishes the view when the interactor reports success.
 */
package com.selvoro.globoid.connect.mobile.autoactivatedevices.devices

import com.selvoro.globoid.connect.analytics.events.EventBus
import com.selvoro.globoid.connect.analytics.events.types.HitEventType
import com.selvoro.globoid.connect.analytics.events.types.ScreenViewEventType
import com.selvoro.globoid.connect.mobile.autoactivatedevices.devices.list.DeviceListItem

class DevicesPresenter(
    private val view: DevicesContracts.View,
    private val interactor: DevicesContracts.Interactor
) : DevicesContracts.Presenter, DevicesContracts.InteractorOutput {
    /**
     * Registering here means interactor callbacks reach this presenter from construction on. Any
     * later setOutput call on the same interactor replaces it.
     */
    init {
        interactor.setOutput(this)
    }

    override fun activateDevice(deviceID: String) {
        view.showCodeCountDown()
        interactor.requireDeviceCode(deviceID)
    }

    override fun onActivateDeviceSuccess() {
        view.finishAutoAtivate()
    }

    override fun onDeviceListUpdated(deviceList: List<DeviceListItem>) {
        // An empty list shows loading again. For example, if every device disappears after one was
        // listed, the spinner returns. Otherwise loading is hidden before the list is shown.
        if (deviceList.isEmpty()) {
            view.showLoading()
        } else {
            view.hideLoading()
            view.showDevicesContainer()
            view.updateDevicesList(deviceList)
        }
    }

    override fun publishScreenViewEvent() {
        EventBus.publisher.publish(ScreenViewEventType.AUTO_ACTIVATE_DEVICE)
    }

    /**
     * Like showTroubleshooting, but it shows the code troubleshooting container and publishes a
     * different hit.
     */
    override fun showCodeTroubleshooting() {
        view.run {
            hideLoading()
            showCodeTroubleshootingContainer()
        }
        EventBus.publisher.publish(HitEventType.AUTO_ACTIVATE_CODE_DEVICE_TV_NOT_FOUND)
    }

    /**
     * Besides revealing the list, this records a search-again hit.
     */
    override fun showDevicesContainer() {
        view.showDevicesContainer()
        EventBus.publisher.publish(HitEventType.AUTO_ACTIVATE_SEARCH_AGAIN)
    }

    override fun showTroubleshooting() {
        view.run {
            hideLoading()
            showTroubleshootingContainer()
        }
        EventBus.publisher.publish(HitEventType.AUTO_ACTIVATE_DEVICE_TV_NOT_FOUND)
    }

    override fun start() {
        view.showLoading()
        interactor.startDevicesDiscovery()
    }

    override fun stop() {
        interactor.stopDevicesDiscovery()
    }
}
