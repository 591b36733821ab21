package com.selvoro.globoid.network.services.discovery.webos.service

import com.connectsdk.service.capability.listeners.ResponseListener as a_2
import com.connectsdk.service.command.ServiceCommandError

private class ConnectResponseListener(private val app: WebOSApplicationImp) : a_2<Any?> {
    override fun onSuccess(obj: Any?) {
        app.listener.applicationDidConnect()
    }

    override fun onError(error: ServiceCommandError?) {
        // Connect failures are always reported with isInstallError false; the success payload is
        // ignored.
        app.listener.applicationFailedToConnect(error, false)
    }
}
