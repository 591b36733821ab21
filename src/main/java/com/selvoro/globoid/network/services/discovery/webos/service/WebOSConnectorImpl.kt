/*
 * Turns callbacks from a WebOSApplicationImp and device-level events into calls on a
 * WebOSConnectorListener, passing along the WebOSServiceDevice involved. The application object is
 * built with this connector as its listener, so its connect, close, disconnect and failure reports
 * come back through the overrides here. Application callbacks forward only while
 * applicationGuy.serviceDevice is non-null, and otherwise the event is dropped without notice.
 * Device-level callbacks first map the ConnectableDevice to a WebOSServiceDevice and act only on a
 * non-null result. onDeviceReady joins the application to that device, and tryDisconnect closes
 * it.
 */
package com.selvoro.globoid.network.services.discovery.webos.service

import com.connectsdk.service.DeviceService
import com.connectsdk.service.command.ServiceCommandError
import com.selvoro.globoid.network.services.discovery.webos.model.LGConfiguration
import com.selvoro.globoid.network.services.discovery.webos.model.WebOSServiceDevice
import com.google.gson.Gson
import org.json.JSONObject
import com.connectsdk.device.ConnectableDevice

internal class WebOSConnectorImpl(config: LGConfiguration, private val listener: WebOSConnectorListener) : WebOSConnector, WebOSApplicationListener {
    /**
     * Passing this here is sound because listener is a constructor property, which Kotlin sets
     * before body properties such as this one are initialized.
     */
    private val applicationGuy: WebOSApplicationImp = WebOSApplicationImp(config, this)

    override fun applicationDidConnect() {
        applicationGuy.serviceDevice?.let {
            listener.onConnected(it, this)
        }
    }

    override fun applicationDidFailToClose(error: Error?) {

    }

    /**
     * Close and disconnect both end in the same two-argument onDisconnected, so the listener
     * cannot tell them apart.
     */
    override fun applicationDidClose() {
        applicationGuy.serviceDevice?.let {
            listener.onDisconnected(it, this)
        }
    }

    override fun applicationDidDisconnect() {
        applicationGuy.serviceDevice?.let {
            listener.onDisconnected(it, this)
        }
    }

    override fun applicationLaunchNotSupported() {

    }

    override fun applicationDidReceiveMessage(message: JSONObject) {
        applicationGuy.serviceDevice?.let { serviceDevide ->
            serviceDevide.device
        }
    }

    /**
     * isInstallError is carried into WebOSError. The launch failure below uses the one-argument
     * constructor instead, which sets the flag to false.
     */
    override fun applicationFailedToConnect(error: Error?, isInstallError: Boolean) {
        applicationGuy.serviceDevice?.let {
            listener.onConnectionFailed(it, WebOSError(error, isInstallError))
        }
    }

    override fun applicationFailedToLaunch(error: Error?) {
        applicationGuy.serviceDevice?.let {
            listener.onConnectionFailed(it, WebOSError(error))
        }
    }

    fun onCapabilityUpdated(
        device: ConnectableDevice?, added: List<String>?,
        removed: List<String>?
    ) {
    }

    /**
     * The ServiceCommandError goes through WebOSError's Error? constructor, so isInstallError is
     * false for device-side failures.
     */
    fun onConnectionFailed(device: ConnectableDevice?, error: ServiceCommandError?) {
        val serviceDevice = connectableDeviceToWebOsServiceDevice(device)
        serviceDevice?.let {
            listener.onConnectionFailed(it, WebOSError(error))
        }
    }

    fun onDeviceDisconnected(device: ConnectableDevice?) {
        val serviceDevice = connectableDeviceToWebOsServiceDevice(device)
        serviceDevice?.let {
            listener.onDisconnected(it, this)
        }
    }

    /**
     * No listener call is made here. onConnected is sent later from applicationDidConnect, once
     * the application reports that the join succeeded.
     */
    fun onDeviceReady(device: ConnectableDevice?) {
        val serviceDevice = this.connectableDeviceToWebOsServiceDevice(device)
        serviceDevice?.let {
            applicationGuy.join(it)
        }

        //TODO: quando for conectar tem que se inscrever para receber as mensagens
    }

    fun onPairingRequired(
        device: ConnectableDevice?, service: DeviceService?,
        pairingType: DeviceService.PairingType?
    ) {
    }

    override fun tryConnect(webOsServiceDevice: WebOSServiceDevice) {

        ThreadingManager.default.runOnBackground {
            webOsServiceDevice.device
        }

    }

    /**
     * The argument is not used. Whatever device the application currently holds is closed.
     */
    override fun tryDisconnect(webOsServiceDevice: WebOSServiceDevice) {
        applicationGuy.close()
    }

    private fun connectableDeviceToWebOsServiceDevice(device: ConnectableDevice?): WebOSServiceDevice? {
        return null
    }

    private fun mapFromJsonString(jsonString: String): Map<String, String> {
        // The cast is unchecked, so the entries keep the types Gson gave them; JSON numbers, for
        // example, come back as Double rather than String.
        return Gson().fromJson(jsonString, Map::class.java) as Map<String, String>
    }

    /**
     * The message goes through a string so it can be read as a map and dispatched on its "event"
     * key. For example, {"event":"disconnect"} follows the same path as applicationDidDisconnect,
     * while any other value, or no key, is ignored.
     */
    private fun processMessage(message: JSONObject, device: ConnectableDevice) {
        val dicMessage = mapFromJsonString(message.toString());
        when (dicMessage.get("event")) {
            "message" -> sendMessageToDevice(dicMessage, device)
            "disconnect" -> applicationDidDisconnect();
        }
    }

    private fun sendMessageToDevice(message: Map<String, String>?, device: ConnectableDevice?) {
    }

}
