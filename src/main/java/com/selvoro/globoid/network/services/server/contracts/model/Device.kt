/*
 * Holds the key/value pairs a device publishes as its NSD service attributes.
 */
package com.selvoro.globoid.network.services.server.contracts.model

data class Device(val properties: Map<String, String>)
