/*
 * Internal carries single-device results and failures from the platform listeners to the service;
 * External carries the full device list and failures to clients.
 */
package com.selvoro.globoid.network.services.discovery.nsd.service

import com.selvoro.globoid.network.services.discovery.contracts.model.Device

public interface NSDServiceListener {

    public interface Internal {
        public fun onDeviceResolved(device: Device)
        public fun onDiscoveryFailed()
    }

    public interface External {
        public fun onNSDDevicesUpdated(devices: List<Device>)
        public fun onNSDDiscoveryFailed()
    }
}
