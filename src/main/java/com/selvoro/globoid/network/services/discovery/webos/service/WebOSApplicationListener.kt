/*
 * Receives webOS app session outcomes: connect, launch, close and disconnect results, errors with
 * an install-failure flag, and JSON messages.
 */
package com.selvoro.globoid.network.services.discovery.webos.service

import org.json.JSONObject

interface WebOSApplicationListener {
    fun applicationDidConnect()
    fun applicationDidClose()
    fun applicationFailedToConnect(error: Error?, isInstallError: Boolean)
    fun applicationFailedToLaunch(error: Error?)
    fun applicationDidDisconnect()
    fun applicationLaunchNotSupported()
    fun applicationDidReceiveMessage(message: JSONObject)
    fun applicationDidFailToClose(error: Error?)
}
