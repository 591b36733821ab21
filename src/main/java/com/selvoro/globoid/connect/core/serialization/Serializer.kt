/*
 * Turns any object into an OkHttp request body in one of two encodings. Both start from Gson's
 * JSON for the object, re-read as an org.json JSONObject. toForm adds each top-level key as a form
 * field, and toRequest sends the JSON text with a UTF-8 JSON media type.
 */
package com.selvoro.globoid.connect.core.serialization

import com.selvoro.globoid.connect.core.networking.error.InvalidResponseBodyException
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject

internal class Serializer {

    private fun extractDataFromJSONArray(jsonArray: JSONArray): String {
        // Array elements are read with getString and joined with single spaces. For example,
        // ["openid", "profile"] becomes the single form value "openid profile".
        return Array(jsonArray.length()) { jsonArray.getString(it) }.joinToString(" ")
    }

    private fun serialize(value: Any): JSONObject {
        val gson = Gson()
        return try {
            val string = gson.toJson(value)
            JSONObject(string)
        } catch (e: JsonSyntaxException) {
            throw InvalidResponseBodyException()
        }
    }

    fun toForm(value: Any): RequestBody {
        val formBody = FormBody.Builder()
        val json = serialize(value)
        val keys = json.keys()
        while (keys.hasNext()) {
            val key = keys.next()
            val element = json.get(key)
            if (element is JSONArray) {
                formBody.add(key, extractDataFromJSONArray(element))
            } else {
                // Non-array values, including nested objects, are sent as their toString text.
                formBody.add(key, json.get(key).toString())
            }
        }
        return formBody.build()
    }

    fun toRequest(value: Any): RequestBody {
        val json = serialize(value)
        val mediaType = "application/json; charset=utf-8".toMediaType()
        return json.toString().toRequestBody(mediaType)
    }
}
