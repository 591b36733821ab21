/*
 * Resolves a hostname's IPv4 addresses through Google's public DNS-over-HTTPS JSON endpoint, in
 * the same way as CloudflareDns. A fresh client with 3-second connect and read timeouts runs one
 * blocking GET for type A records. The "Answer" array is then filtered to type 1 entries with
 * non-empty data. A non-2xx status or a null body throws UnknownHostException, and a missing
 * Answer array yields an empty list.
 */
package com.selvoro.core.data.network

import okhttp3.OkHttpClient
import okhttp3.Request
import java.net.InetAddress
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit

class GoogleDns : AlternativeDns() {
    override val name: String = "Google DNS"
    
    @Throws(UnknownHostException::class)
    override fun lookup(hostname: String): List<InetAddress> {
        val client = OkHttpClient.Builder()
            .connectTimeout(3, TimeUnit.SECONDS)
            .readTimeout(3, TimeUnit.SECONDS)
            .build()
        
        // DNS over HTTPS API do Google
        val url = "https://dns.google/resolve?name=$hostname&type=A"
        
        val request = Request.Builder()
            .url(url)
            .build()
        
        val response = client.newCall(request).execute()
        
        if (!response.isSuccessful) {
            throw UnknownHostException("Failed to resolve hostname using Google DNS")
        }
        
        val body = response.body?.string()
            ?: throw UnknownHostException("Empty response")
        
        val jsonObject = org.json.JSONObject(body)
        val answers = jsonObject.optJSONArray("Answer") ?: return emptyList()
        
        val addresses = mutableListOf<InetAddress>()
        for (i in 0 until answers.length()) {
            val answer = answers.getJSONObject(i)
            if (answer.optInt("type") == 1) { // Type A record
                val address = answer.optString("data")
                if (address.isNotEmpty()) {
                    // The data field of an A record holds an address literal, so getByName parses
                    // it without another DNS query.
                    addresses.add(InetAddress.getByName(address))
                }
            }
        }
        
        return addresses
    }
}
