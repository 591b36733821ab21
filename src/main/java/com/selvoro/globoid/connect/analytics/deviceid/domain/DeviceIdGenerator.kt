/*
 * Contract for producing a new device id string on demand.
 */
package com.selvoro.globoid.connect.analytics.deviceid.domain

interface DeviceIdGenerator {
    fun generate() : String
}
