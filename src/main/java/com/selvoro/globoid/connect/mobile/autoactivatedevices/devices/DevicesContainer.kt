/*
 * Wires the devices screen: builds a DevicesInteractor from the context, parameters, NSD manager
 * and shared configuration, and a DevicesPresenter joining it to the given view.
 */
package com.selvoro.globoid.connect.mobile.autoactivatedevices.devices

import android.content.Context
import android.net.nsd.NsdManager
import com.selvoro.globoid.connect.mobile.configuration.ConfigurationInstance

class DevicesContainer(
    val view: DevicesContracts.View,
    private val additionalParameters: Map<String, String>,
    val context: Context,
    private val nsdManager: NsdManager
) {

    /**
     * Built at construction, so each container creates one presenter and one interactor.
     */
    val presenter: DevicesContracts.Presenter = DevicesPresenter(view, provideDevicesInteractor())

    private fun provideDevicesInteractor(): DevicesContracts.Interactor =
        DevicesInteractor(
            context = context,
            additionalParameters = additionalParameters,
            nsdManager = nsdManager,
            configuration = ConfigurationInstance.configuration
        )
}
