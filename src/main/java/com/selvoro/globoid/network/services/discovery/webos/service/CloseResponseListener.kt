/*
 * Turns the outcome of a close command into callbacks on the app's listener: success calls
 * applicationDidClose, and an error is handed to applicationDidFailToClose.
 */
package com.selvoro.globoid.network.services.discovery.webos.service

import com.connectsdk.service.capability.listeners.ResponseListener
import com.connectsdk.service.command.ServiceCommandError

private class CloseResponseListener(private val app: WebOSApplicationImp) : ResponseListener<Any?> {
    override fun onSuccess(obj: Any?) {
        app.listener.applicationDidClose()
    }

    override fun onError(error: ServiceCommandError?) {
        app.listener.applicationDidFailToClose(error)
    }
}
