/*
 * Wraps the socket for SSDP search: open it, then send and receive datagrams, then close; each
 * call may throw IOException.
 */
package com.selvoro.globoid.network.services.discovery.ssdp.service

import java.io.IOException
import java.net.DatagramPacket

interface SSDPSocketService {

    @Throws(IOException::class)
    fun open()

    @Throws(IOException::class)
    fun send(data: String)

    @Throws(IOException::class)
    fun receive(): DatagramPacket

    @Throws(IOException::class)
    fun close()
}
