package com.selvoro.globoid.network.services.discovery.webos.service

import c3.a_2
import c3.b_2
import c3.c_2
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

    var runningAppSubscription : com.connectsdk.service.command.a_2? = null
    private var service : com.connectsdk.service.a_2? = null
        private set
    var serviceDevice : WebOSServiceDevice? = null
        private set

    val currentSession : a_2? = null

    private fun connectSession(webAppSession: c_2) {

    }

    private fun subscribeRunningApp(launcher: a3.a_2, appId: String) {
        launcher.a(object: a3.a_2.a_3 {
            override fun onSuccess(appInfo: w2.a_2) {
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
        // Only org.json.b_2 messages reach the listener; null and other payloads are dropped.
        if (message is org.json.b_2) {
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
