/*
 * Supplies device ids as random version 4 UUIDs in text form.
 */
package com.selvoro.globoid.connect.analytics.deviceid.domain

import java.util.UUID

class UUIDGenerator : DeviceIdGenerator {
    override fun generate() = UUID.randomUUID().toString()
}
