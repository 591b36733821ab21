// Stand-in for Samsung's multiscreen (Smart View) channel, which no registry serves: the clients on
// a TV app's channel, and the listeners told of connects, disconnects, errors and messages by event.
// The stand-in reaches no TV: a connect attempt ends in an error unless the TV side calls
// clientConnected; messages come in through messageReceived.
package com.samsung.multiscreen

import java.util.UUID

class Client(val id: String, val isHost: Boolean) {
    override fun toString() = "Client(id=$id, isHost=$isHost)"
}

class Message(val event: String, val data: Any?, val from: String?) {
    override fun toString() = "Message(event=$event, data=$data, from=$from)"
}

class Error(val code: Long, val name: String, val message: String) {
    override fun toString() = "Error(code=$code, name=$name, message=$message)"
}

open class Channel internal constructor(val service: Service, val id: String) {

    fun interface OnConnectListener { fun onConnect(client: Client?) }
    fun interface OnDisconnectListener { fun onDisconnect(client: Client?) }
    fun interface OnClientConnectListener { fun onClientConnect(client: Client?) }
    fun interface OnErrorListener { fun onError(error: Error?) }
    fun interface OnMessageListener { fun onMessage(message: Message?) }

    private var onConnect: OnConnectListener? = null
    private var onDisconnect: OnDisconnectListener? = null
    private var onClientConnect: OnClientConnectListener? = null
    private var onError: OnErrorListener? = null
    private val onMessage = HashMap<String, MutableList<OnMessageListener>>()
    private val clients = LinkedHashMap<String, Client>()

    var connectionTimeoutMillis = 0
        private set
    var me: Client? = null
        private set

    val isConnected: Boolean get() = me != null && clients.values.any { it.isHost }

    fun setConnectionTimeout(millis: Int) { connectionTimeoutMillis = millis }
    fun setOnConnectListener(listener: OnConnectListener?) { onConnect = listener }
    fun setOnDisconnectListener(listener: OnDisconnectListener?) { onDisconnect = listener }
    fun setOnClientConnectListener(listener: OnClientConnectListener?) { onClientConnect = listener }
    fun setOnErrorListener(listener: OnErrorListener?) { onError = listener }

    /** Drops every listener set on the channel, the message listeners of all events with them. */
    fun removeAllListeners() {
        onConnect = null
        onDisconnect = null
        onClientConnect = null
        onError = null
        onMessage.clear()
    }

    fun addOnMessageListener(event: String, listener: OnMessageListener) {
        onMessage.getOrPut(event) { mutableListOf() }.add(listener)
    }

    fun getClients(): List<Client> = clients.values.toList()

    /** Joins the channel; without the TV app's host there to answer, the attempt fails. */
    open fun connect() {
        val self = Client(UUID.randomUUID().toString(), false)
        me = self
        clients[self.id] = self
        if (clients.values.none { it.isHost }) {
            disconnect()
            onError?.onError(Error(404, "NOT_FOUND", "${service.name}: no host on channel $id"))
        } else {
            onConnect?.onConnect(self)
        }
    }

    fun disconnect() {
        val self = me ?: return
        me = null
        clients.remove(self.id)
        onDisconnect?.onDisconnect(self)
    }

    /** The TV side: a client joined the channel. */
    fun clientConnected(client: Client) {
        clients[client.id] = client
        onClientConnect?.onClientConnect(client)
    }

    /** The TV side: a message arrived for an event. */
    fun messageReceived(message: Message) {
        onMessage[message.event]?.forEach { it.onMessage(message) }
    }
}

class Application internal constructor(service: Service, val appId: String, channelId: String) :
    Channel(service, channelId)
