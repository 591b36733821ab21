/*
 * Maps the access_token and id_token JSON fields; extractGlbid reads the glbid claim from the
 * decoded access token.
 */
package com.selvoro.globoid.connect.kids.authkidservice.dto

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

import com.selvoro.globoid.connect.core.serialization.jwt.JwtHelper

@Keep
class AuthKidResponse(

        @SerializedName("access_token")
        val accessToken: String,

        @SerializedName("id_token")
        val idToken: String
) {

    /**
     * Returns null when the decoded access token has no glbid entry, otherwise that value's
     * toString().
     */
    fun extractGlbid(): String? {
        return JwtHelper.decode(accessToken)["glbid"]?.toString()
    }
}
