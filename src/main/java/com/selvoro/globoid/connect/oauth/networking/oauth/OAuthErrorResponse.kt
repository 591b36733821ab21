/*
 * Gson model of an OAuth error body; a field absent from the JSON stays null.
 */
package com.selvoro.globoid.connect.oauth.networking.oauth

import com.google.gson.annotations.SerializedName

internal data class OAuthErrorResponse(
    @SerializedName("error") val error: String?,
    @SerializedName("error_description") val errorDescription: String?
)
