/*
 * Renders an SSDP M-SEARCH request asking devices matching the search target to answer.
 */
package com.selvoro.globoid.network.services.discovery.ssdp.service

class SSDPSearchMessage(private val searchTarget: String) {
    private val host = "Host:239.255.255.250:1900"
    private val man = "Man:\"ssdp:discover\""
    private val delayResponse = 3

    override fun toString(): String {
        val st = "ST: $searchTarget"
        val mx = "MX: $delayResponse"

        // Each header ends in CRLF; the extra CRLF closes the header block.
        return "M-SEARCH * HTTP/1.1\r\n$host\r\n$man\r\n$st\r\n$mx\r\n\r\n"
    }
}
