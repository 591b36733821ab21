/*
 * Connection inputs; only startFromUTCDateTime is a var and can be reassigned.
 */
package com.selvoro.pushstream.domain.entity

data class ConnectionParams(val host: String, val timestamp: Long, var startFromUTCDateTime: String)
