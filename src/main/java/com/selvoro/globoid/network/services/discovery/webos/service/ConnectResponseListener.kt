/*
 * Routes a connect command's result to the app's listener: success reports applicationDidConnect,
 * and an error reports applicationFailedToConnect with the install-error flag always false.
 */
package com.selvoro.globoid.network.services.discovery.webos.service

import com.connectsdk.service.capability.listeners.ResponseListener
import com.connectsdk.service.command.ServiceCommandError

private class ConnectResponseListener(private val app: WebOSApplicationImp) : ResponseListener<Any?> {
    override fun onSuccess(obj: Any?) {
        app.listener.applicationDidConnect()
    }

    override fun onError(error: ServiceCommandError?) {
        app.listener.applicationFailedToConnect(error, false)
    }
}
