package com.selvoro.globoid.network.services.discovery.ssdp.service

import android.content.Context
import android.net.wifi.WifiManager
import java.io.IOException
import java.net.DatagramPacket
import java.net.InetAddress
import java.net.MulticastSocket

/**
 * The SSDP socket: joins the SSDP multicast group on its port, holding a Wi-Fi multicast lock while
 * open so that NOTIFY announcements reach it, sends M-SEARCH requests to the group and receives
 * the answers one datagram at a time.
 */
internal class SSDPSocketServiceImpl(context: Context) : SSDPSocketService {

    private val wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as? WifiManager
    private var multicastLock: WifiManager.MulticastLock? = null
    private var socket: MulticastSocket? = null

    override fun open() {
        close()
        multicastLock = wifiManager?.createMulticastLock(TAG)?.apply {
            setReferenceCounted(false)
            acquire()
        }
        socket = MulticastSocket(SSDP_PORT).apply { joinGroup(InetAddress.getByName(SSDP_ADDRESS)) }
    }

    override fun send(data: String) {
        val bytes = data.toByteArray()
        openSocket().send(DatagramPacket(bytes, bytes.size, InetAddress.getByName(SSDP_ADDRESS), SSDP_PORT))
    }

    override fun receive(): DatagramPacket {
        val buffer = ByteArray(BUFFER_SIZE)
        return DatagramPacket(buffer, buffer.size).also { openSocket().receive(it) }
    }

    override fun close() {
        socket?.let {
            runCatching { it.leaveGroup(InetAddress.getByName(SSDP_ADDRESS)) }
            it.close()
        }
        socket = null
        multicastLock?.takeIf { it.isHeld }?.release()
        multicastLock = null
    }

    private fun openSocket(): MulticastSocket = socket ?: throw IOException("SSDP socket is not open")

    private companion object {
        const val TAG = "SSDPSocketService"
        const val SSDP_ADDRESS = "239.255.255.250"
        const val SSDP_PORT = 1900
        const val BUFFER_SIZE = 2048
    }
}
