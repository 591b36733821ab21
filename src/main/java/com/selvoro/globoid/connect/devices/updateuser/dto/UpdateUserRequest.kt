/*
 * Turns an update payload into an authenticated OkHttp POST request with a JSON body.
 */
package com.selvoro.globoid.connect.devices.updateuser.dto

import android.net.Uri
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class UpdateUserRequest {
    companion object {

        fun build(
            params: UpdateUserPayload,
            accessToken: String,
            endpoint: Uri
        ): Request {
            val payload = JSONObject()
            // In org.json, putting a null value removes the key, so unset fields are omitted from
            // the body.
            payload.put("name", params.name)
            payload.put("email", params.email)
            payload.put("password", params.password)
            payload.put("birthdate", params.birthdate)

            val requestBody = payload.toString().toRequestBody(
                "application/json; charset=utf-8".toMediaTypeOrNull()
            )

            // The token goes in a Bearer Authorization header.
            return Request.Builder()
                .url(endpoint.toString())
                .header("Authorization", "Bearer $accessToken")
                .post(requestBody)
                .build()
        }
    }
}
