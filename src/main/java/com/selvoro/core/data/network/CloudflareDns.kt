/*
 * Resolves a hostname's IPv4 addresses through Cloudflare's DNS-over-HTTPS JSON endpoint. Each
 * lookup builds its own client with 3-second connect and read timeouts and sends one blocking GET
 * for type A records. It then parses the "Answer" array into InetAddress values. A failed HTTP
 * status or a missing body becomes UnknownHostException. A response without answers yields an
 * empty list, which DnsHandler treats as a miss before moving on.
 */
package com.selvoro.core.data.network

import okhttp3.OkHttpClient
import okhttp3.Request
import java.net.InetAddress
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit

class CloudflareDns : AlternativeDns() {
    override val name: String = "Cloudflare DNS"
    
    @Throws(UnknownHostException::class)
    override fun lookup(hostname: String): List<InetAddress> {
        val client = OkHttpClient.Builder()
            .connectTimeout(3, TimeUnit.SECONDS)
            .readTimeout(3, TimeUnit.SECONDS)
            .build()
        
        // DNS over HTTPS API do Cloudflare
        val url = "https://cloudflare-dns.com/dns-query?name=$hostname&type=A"
        
        val request = Request.Builder()
            .url(url)
            .header("Accept", "application/dns-json")
            .build()
        
        val response = client.newCall(request).execute()
        
        if (!response.isSuccessful) {
            throw UnknownHostException("Failed to resolve hostname using Cloudflare DNS")
        }
        
        val body = response.body?.string()
            ?: throw UnknownHostException("Empty response")
        
        val jsonObject = org.json.JSONObject(body)
        val answers = jsonObject.optJSONArray("Answer") ?: return emptyList()
        
        val addresses = mutableListOf<InetAddress>()
        for (i in 0 until answers.length()) {
            val answer = answers.getJSONObject(i)
            // Other record types in the answer, such as CNAME entries, are skipped.
            if (answer.optInt("type") == 1) { // Type A record
                val address = answer.optString("data")
                if (address.isNotEmpty()) {
                    addresses.add(InetAddress.getByName(address))
                }
            }
        }
        
        return addresses
    }
}
