/*
 * Wraps one search-target string as an immutable value with data-class equality.
 */
package com.selvoro.globoid.network.services.discovery.ssdp.model

data class SSDPConfiguration(val searchTarget: String)
