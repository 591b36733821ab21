/*
 * Drives one Samsung multiscreen Application for a discovered Service and forwards its channel
 * events to a SamsungApplicationListener. connect builds a new Application from the configured app
 * and channel ids, registers this object for each channel callback, then connects. A message on
 * the configured event is parsed into a flat string map and passed on, after which the listener is
 * told the application connected. disconnect closes the current Application and notifies the
 * listener directly.
 */
package com.selvoro.globoid.network.services.discovery.smartview.service

import com.selvoro.globoid.network.services.discovery.smartview.model.SmartViewConfiguration
import com.google.gson.Gson
import com.samsung.multiscreen.Application
import com.samsung.multiscreen.Channel
import com.samsung.multiscreen.Client
import com.samsung.multiscreen.Error
import com.samsung.multiscreen.Message
import com.samsung.multiscreen.Service
import logging.Logger

class SamsungApplicationImpl (private val configuration: SmartViewConfiguration) : SamsungApplication, Channel.OnConnectListener,
	Channel.OnDisconnectListener, Channel.OnClientConnectListener, Channel.OnErrorListener, Channel.OnMessageListener {

	/**
	 * Replaced on every connect. It is null until the first connect, or when the service returns
	 * no application.
	 */
	var application: Application? = null
		private set

	override var listener: SamsungApplicationListener? = null

	override fun onClientConnect(client: Client?) {
		client?.let { log("$it") }
	}

	override fun onConnect(client: Client?) {
		log("Application trying to connect: $client")
	}

	override fun onDisconnect(client: Client?) {
		log("Application did disconnect: $client")
		listener?.applicationDidDisconnect()
	}

	override fun onError(error: Error?) {
		log("Application did fail to connect: $error")
		listener?.applicationDidFail(error)
	}

	override fun onMessage(message: Message?) {
		log("Application message: ${message?.data}")
		handleMessage(message)
		// The connect notice is sent on each message, after the message has been handed on, rather
		// than from the channel's onConnect callback.
		listener?.applicationDidConnect()
	}

	override fun connect(service: Service) {
		log("[$this] connect()")
		configure(service)
		application?.connect()
	}

	override fun disconnect() {
		val disconnectMessage = "[$this] disconnect()"
		System.out.println(disconnectMessage)
		log("[$this] disconnect()")
		application?.disconnect()
		// The listener is told at once, in addition to the notice sent from the onDisconnect
		// callback.
		listener?.applicationDidDisconnect()
	}

	// creates the application for the configured app and channel and registers this instance as its listener
	private fun configure(service: Service) {
		application = service.createApplication(configuration.appId, configuration.channelId).also {
			// Clears listeners left on the Application object before this instance is attached.
			it?.removeAllListeners()
			it?.setConnectionTimeout(30000)
			it?.setOnConnectListener(this)
			it?.setOnDisconnectListener(this)
			it?.setOnClientConnectListener(this)
			it?.setOnErrorListener(this)
			// Only messages sent on the configured event reach onMessage.
			it?.addOnMessageListener(configuration.event, this)
		}
	}

	private fun handleMessage(message: Message?) {
		val shuffleList = message?.data
		shuffleList?.let {
			val type = object: com.google.gson.reflect.TypeToken<Map<String, String>>() {}.type
			// Parses the data's string form as a JSON object with string values. For example,
			// {"code":"1234"} gives a one-entry map. Data that is not JSON makes Gson throw here.
			val deviceMap = Gson().fromJson<Map<String, String>>(it.toString(), type)
			listener?.applicationMessage(deviceMap)
		}
	}

	private fun log(message: String) {
		Logger.log("$TAG, $message")
	}

	companion object {
		const val TAG = "SamsungApplication"
	}
}
