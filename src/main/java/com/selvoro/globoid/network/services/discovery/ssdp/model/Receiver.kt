/*
 * Models one parsed SSDP announcement or search reply: its id, its lifetime in seconds, its
 * message kind, its service type and subtype, and every header as a map. Equality and hashing use
 * exactly those six constructor values. The expiry timestamp is fixed once, when the object is
 * built.
 */
package com.selvoro.globoid.network.services.discovery.ssdp.model

import java.util.Date

data class Receiver (
    val id: String,
    val lifeSpawn: Long,
    val messageType: MessageType,
    val serviceType: String,
    val serviceSubType: String,
    val properties: Map<String, String>
) {

    /**
     * Wall-clock milliseconds at construction plus lifeSpawn seconds. A lifeSpawn of 1800 expires
     * 1,800,000 ms after creation.
     */
    val expirationDate = Date().time + (lifeSpawn * 1000)

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        // Needs an exact class match, so null and any subclass compare unequal.
        if (other?.javaClass != Receiver::class.java) {
            return false
        }

        val receiver = other as Receiver

        if (id != receiver.id) {
            return false
        }

        if (lifeSpawn != receiver.lifeSpawn) {
            return false
        }

        if (messageType != receiver.messageType) {
            return false
        }

        if (serviceType != receiver.serviceType) {
            return false
        }

        if (serviceSubType != receiver.serviceSubType) {
            return false
        }

        if (properties != receiver.properties) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + lifeSpawn.hashCode()
        result = 31 * result + messageType.hashCode()
        result = 31 * result + serviceType.hashCode()
        result = 31 * result + serviceSubType.hashCode()
        result = 31 * result + properties.hashCode()
        return result
    }

}
