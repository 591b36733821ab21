package com.selvoro.globoid.connect.oauth.model

import com.google.gson.annotations.SerializedName

/**
 * Body of the token endpoint's answer to a refresh; see [tokens].
 */
internal data class OAuthRefreshTokenResponse(
    @SerializedName("access_token") val accessToken: String,
    @SerializedName("id_token") val idToken: String,
    @SerializedName("refresh_token") val refreshToken: String
)
