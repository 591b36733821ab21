/*
 * Callbacks a ConnectionService reports to the listener set through setListener; only the
 * disconnect and service-error callbacks may pass a null device.
 */
package tn

import mn.CastError

/**
 * Connection events of a device.
 */
interface DeviceEventListener {
    fun onDeviceConnected(device: CastDevice2, service: DeviceService2.ConnectionService)

    /**
     * Carries no service, unlike the other three callbacks.
     */
    fun onConnectionError(device: CastDevice2, error: CastError)

    fun onDeviceDisconnected(device: CastDevice2?, service: DeviceService2.ConnectionService)

    fun onServiceError(device: CastDevice2?, service: DeviceService2.ConnectionService, error: CastError)
}
