/*
 * Defines the devices screen's contracts. The view receives list, loading and container updates,
 * and the presenter takes lifecycle calls and user actions. The interactor runs discovery and
 * device-code requests, and reports results back through an InteractorOutput.
 */
package com.selvoro.globoid.connect.mobile.autoactivatedevices.devices

import com.selvoro.globoid.connect.mobile.autoactivatedevices.devices.list.DeviceListItem
import com.selvoro.globoid.connect.mobile.common.BaseView

interface DevicesContracts {
    interface View : BaseView<Presenter> {
        fun updateDevicesList(devices: List<DeviceListItem>)
        fun showLoading()
        fun hideLoading()
        fun showCodeCountDown()
        fun showDevicesContainer()
        fun hideCodeCountDown()
        fun finishAutoAtivate()
        fun showCodeTroubleshootingContainer()
        fun showTroubleshootingContainer()
    }

    /**
     * Callback that carries a device ID for activation.
     */
    interface Listener {
        fun tryActivateDevice(deviceID: String)
    }

    interface Presenter {
        fun start()
        fun stop()
        fun activateDevice(deviceID: String)
        fun showDevicesContainer()
        fun showCodeTroubleshooting()
        fun showTroubleshooting()
        fun publishScreenViewEvent()
    }

    interface InteractorOutput {
        fun onDeviceListUpdated(deviceList: List<DeviceListItem>)
        fun onActivateDeviceSuccess()
    }

    interface Interactor {
        fun startDevicesDiscovery()
        fun stopDevicesDiscovery()
        fun requireDeviceCode(deviceID: String)

        /**
         * The output is nullable, so setOutput(null) can clear it when nothing should receive
         * results.
         */
        fun getOutput(): InteractorOutput?

        fun setOutput(output: InteractorOutput?)
    }
}
