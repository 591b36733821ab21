/*
 * Serializes the attribute and glbID to JSON and wraps them in an OkHttp POST to the endpoint,
 * with the client ID in a header.
 */
package com.selvoro.globoid.connect.attributes.networking

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

internal class SaveUserAttributeRequest {

    companion object {

        // {"glbid": "<glbid>", "key": "<key>", "value": "<value>"}
        fun build(params: SaveUserAttributeRequestParameters): Request {
            val json = JSONObject()
            json.put("glbid", params.glbID)
            json.put("key", params.attribute.name)
            json.put("value", params.attribute.value)
            // toMediaTypeOrNull yields null if the string fails to parse, and the body is then
            // sent without a content type.
            val mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
            val body = json.toString().toRequestBody(mediaType)

            return Request.Builder()
                .url(params.endpoint.toString())
                .post(body)
                .header("client-id", params.clientID)
                .build()
        }
    }
}
