/*
 * Turns a received UDP datagram into a Receiver. The payload is decoded as UTF-8 and checked to
 * contain a NOTIFY or 200 OK status line. It is then split into headers, and the USN,
 * Cache-Control and NT or ST values are read. A missing or malformed required value yields null
 * instead of an exception.
 */
package com.selvoro.globoid.network.services.discovery.ssdp.parser

import com.selvoro.globoid.network.services.discovery.ssdp.model.MessageType
import com.selvoro.globoid.network.services.discovery.ssdp.model.Receiver
import java.net.DatagramPacket

internal object ReceiverParser {

    private fun correctMessageForParse(ssdpMessage: String) =
            ssdpMessage.contains("NOTIFY * HTTP/1.1") || ssdpMessage.contains("HTTP/1.1 200 OK")

    private fun parseHeaderValue(content: String): Map<String, String> =
            content.split("\r\n")
                    .map { it.split(":", limit = 2) }
                    .filter { it.size == 2 }
                    .map { (key, value) -> key.trim() to value.trim() }
                    .toMap()

    private fun parseSSDPMessage(ssdpMessage: String): Receiver? {
        if (!correctMessageForParse(ssdpMessage)) {
            return null
        }

        val headerValues: Map<String, String> = parseHeaderValue(ssdpMessage)
        val id = headerValues["USN"] ?: return null
        // "uuid:abc::upnp:rootdevice" yields "uuid:abc" as the id.
        val receiverId = id.split("::")
        val lifeSpawnString = headerValues["Cache-Control"] ?: return null
        // "max-age=1800" gives 1800. A value with no "=" or a non-numeric number rejects the
        // message.
        val lifeSpawn = lifeSpawnString.split("=").getOrNull(1)?.toLongOrNull() ?: return null
        val serviceType = headerValues["NT"] ?: headerValues["ST"] ?: return null
        val messageType =
                when {
                    headerValues.containsKey("NT") -> MessageType.NOTIFY
                    headerValues.containsKey("ST") -> MessageType.OK
                    else -> return null
                }

        val serviceSubType = headerValues["NTS"] ?: ""

        return Receiver(
                id = receiverId[0],
                lifeSpawn = lifeSpawn,
                messageType = messageType,
                serviceType = serviceType,
                serviceSubType = serviceSubType,
                properties = headerValues)
    }

    fun parseDatagramPacket(datagram: DatagramPacket): Receiver? =
            datagram.data?.let { parseSSDPMessage(String(it, Charsets.UTF_8)) }

}
