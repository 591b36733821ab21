package com.selvoro.globoid.network.services.discovery.webos.service

import com.connectsdk.service.sessions.WebAppSession as a_2
import com.connectsdk.service.sessions.WebAppSessionListener as b_2
import com.connectsdk.service.sessions.WebAppSession as c_2
import com.connectsdk.service.command.ServiceCommandError
import com.selvoro.globoid.network.services.discovery.webos.model.LGConfiguration
import com.selvoro.globoid.network.services.discovery.webos.model.WebOSServiceDevice

/**
 * As a b_2 it receives session messages and disconnects and forwards both to listener.
 */
internal class WebOSApplicationImp(
    private val config: LGConfiguration,
    val listener : WebOSApplicationListener
) : WebOSApplication,  b_2 {

    var runningAppSubscription : com.connectsdk.service.command.ServiceSubscription<com.connectsdk.service.capability.Launcher.AppInfoListener>? = null
    private var service : com.connectsdk.service.DeviceService? = null
        private set
    var serviceDevice : WebOSServiceDevice? = null
        private set

    val currentSession : a_2? = null

    private fun connectSession(webAppSession: c_2) {

    }

    private fun subscribeRunningApp(launcher: com.connectsdk.service.capability.Launcher, appId: String) {
        launcher.subscribeRunningApp(object: com.connectsdk.service.capability.Launcher.AppInfoListener {
            override fun onSuccess(appInfo: com.connectsdk.core.AppInfo) {
                TODO("Not yet implemented")
            }

            override fun onError(error: ServiceCommandError?) {
                // Errors are only printed; listener is not told.
                error?.printStackTrace()
            }
        })
    }

    override fun close() {
        serviceDevice?.device
    }

    override fun join(serviceDevice: WebOSServiceDevice) {
        this.serviceDevice = serviceDevice
        // Throws when device is null, after serviceDevice has already been replaced.
        serviceDevice.device!!
    }

    override fun onReceiveMessage(webAppSession: a_2?, message: Any?) {
        // Only org.json.JSONObject messages reach the listener; null and other payloads are dropped.
        if (message is org.json.JSONObject) {
            listener.applicationDidReceiveMessage(message)
        }
    }

    /**
     * The session argument is not checked; every disconnect is reported.
     */
    override fun onWebAppSessionDisconnect(webAppSession: a_2?) {
        listener.applicationDidDisconnect()
    }
}
