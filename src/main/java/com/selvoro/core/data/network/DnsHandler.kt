/*
 * OkHttp Dns that tries the system resolver first, then Google and Cloudflare DNS-over-HTTPS in
 * that order, and returns the first non-empty result. Each Exception is caught and logged to
 * Firebase Analytics as a network_dns_exception event. The event is tagged with the resolver,
 * message, cause, stack trace and connection type. When every resolver fails or returns nothing,
 * lookup returns an empty list instead of throwing.
 */
package com.selvoro.core.data.network

import android.content.Context
import android.os.Bundle
import com.selvoro.core.googletagmanager.utils.getConnectionType
import com.google.firebase.analytics.FirebaseAnalytics
import android.util.Log
import okhttp3.Dns
import java.net.InetAddress

class DnsHandler (
    private val context: Context,
    private val firebaseAnalytics: FirebaseAnalytics
) : Dns {
    
    /**
     * List order is fallback order. A provider is queried only after the system resolver and all
     * earlier providers have failed or returned nothing.
     */
    private val alternativeDnsProviders = listOf(
        GoogleDns(),
        CloudflareDns()
    )
    
    private fun logDnsFailure(exception: Exception, dnsType: String) {
        val connectionType = getConnectionType(context)
        val bundle = Bundle().apply {
            putString("dns_type", dnsType)
            putString("stack_trace", Log.getStackTraceString(exception))
            putString("cause", exception.cause?.toString())
            putString("exception_message", exception.message)
            putString("connection_type", connectionType.value)
        }
        firebaseAnalytics.logEvent("network_dns_exception", bundle)
    }
    
    override fun lookup(hostname: String): List<InetAddress> {
        // Primeiro tenta usar o DNS padrão do sistema
        try {
            val systemDnsResults = Dns.SYSTEM.lookup(hostname)
            // An empty system result falls through to the providers without logging, since no
            // exception occurred.
            if (systemDnsResults.isNotEmpty()) {
                return systemDnsResults
            }
        } catch (exception: Exception) {
            logDnsFailure(exception, "system_dns")
        }
        
        // Se falhar, tenta usar os provedores de DNS alternativos
        for (dnsProvider in alternativeDnsProviders) {
            try {
                val results = dnsProvider.lookup(hostname)
                if (results.isNotEmpty()) {
                    return results
                }
            } catch (exception: Exception) {
                logDnsFailure(exception, dnsProvider.name)
            }
        }
        
        // Se todos falharem, retorna lista vazia
        return emptyList()
    }
}
