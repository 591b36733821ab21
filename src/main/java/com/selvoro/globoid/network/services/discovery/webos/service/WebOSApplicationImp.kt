/*
 * Keeps the device a caller joins and relays web app session events to a WebOSApplicationListener.
 * join records the device, onReceiveMessage passes on only JSON messages, and
 * onWebAppSessionDisconnect reports a disconnect. The connect and close response listeners in this
 * package read the listener property to report their own results.
 */
package com.selvoro.globoid.network.services.discovery.webos.service

import com.connectsdk.service.sessions.WebAppSession
import com.connectsdk.service.sessions.WebAppSessionListener
import com.connectsdk.service.command.ServiceCommandError
import com.selvoro.globoid.network.services.discovery.webos.model.LGConfiguration
import com.selvoro.globoid.network.services.discovery.webos.model.WebOSServiceDevice

/**
 * As a WebAppSessionListener it receives session messages and disconnects and forwards both to listener.
 */
internal class WebOSApplicationImp(
    private val config: LGConfiguration,
    val listener : WebOSApplicationListener
) : WebOSApplication,  WebAppSessionListener {

    var runningAppSubscription : com.connectsdk.service.command.ServiceSubscription<com.connectsdk.service.capability.Launcher.AppInfoListener>? = null
    private var service : com.connectsdk.service.DeviceService? = null
        private set
    /**
     * Set only by join, and null until the first join.
     */
    var serviceDevice : WebOSServiceDevice? = null
        private set

    val currentSession : WebAppSession? = null

    private fun connectSession(webAppSession: WebAppSession) {

    }

    private fun subscribeRunningApp(launcher: com.connectsdk.service.capability.Launcher, appId: String) {
        launcher.subscribeRunningApp(object: com.connectsdk.service.capability.Launcher.AppInfoListener {
            override fun onSuccess(appInfo: com.connectsdk.core.AppInfo) {
                TODO("Not yet implemented")
            }

            // Subscription errors are only printed and are not reported to the listener.
            override fun onError(error: ServiceCommandError?) {
                error?.printStackTrace()
            }
        })
    }

    override fun close() {
        serviceDevice?.device
    }

    override fun join(serviceDevice: WebOSServiceDevice) {
        this.serviceDevice = serviceDevice
        serviceDevice.device!!
    }

    override fun onReceiveMessage(webAppSession: WebAppSession?, message: Any?) {
        // Only org.json.JSONObject messages reach the listener; null and other payloads are dropped.
        if (message is org.json.JSONObject) {
            listener.applicationDidReceiveMessage(message)
        }
    }

    /**
     * The disconnect is reported without checking which session ended, so any session this object
     * listens to triggers it.
     */
    override fun onWebAppSessionDisconnect(webAppSession: WebAppSession?) {
        listener.applicationDidDisconnect()
    }
}
