/*
 * Reads the payload of a dot-separated JWT: the second segment is URL-safe Base64-decoded and
 * parsed as JSON, then returned either as a JSONObject or as a claims map.
 */
package com.selvoro.globoid.connect.core.serialization.jwt

import android.util.Base64
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONObject

class JwtHelper {
    companion object {
        private const val HEADER_INDEX = 0
        private const val PAYLOAD_INDEX = 1
        private const val SIGNATURE_INDEX = 2
        private const val KEY_EXPIRATION = "exp"

        fun decode(jwt: String): MutableMap<String, Any> {
            val jwtData: List<String> = jwt.split(".")
            val decodedPayload = Base64.decode(jwtData[PAYLOAD_INDEX], Base64.URL_SAFE)
            val payload = JSONObject(String(decodedPayload))
            val payloadType = object : TypeToken<Map<String, Any>>() {}.type
            val claims = Gson().fromJson<MutableMap<String, Any>>(payload.toString(), payloadType)
            // Gson reads untyped JSON numbers as Double, so exp is replaced with a Long taken from
            // the JSON object; getLong throws if the payload has no exp claim.
            claims[KEY_EXPIRATION] = payload.getLong(KEY_EXPIRATION)
            return claims
        }

        fun toJSONObject(jwt: String): JSONObject {
            val jwtData: List<String> = jwt.split(".")
            val decodedPayload = Base64.decode(jwtData[PAYLOAD_INDEX], Base64.URL_SAFE)
            return JSONObject(String(decodedPayload))
        }
    }
}
