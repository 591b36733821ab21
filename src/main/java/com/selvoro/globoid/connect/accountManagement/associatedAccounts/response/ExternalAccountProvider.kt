/*
 * Providers an account can be linked to. SerializedName maps the lowercase JSON strings onto these
 * constants.
 */
package com.selvoro.globoid.connect.accountManagement.associatedAccounts.response

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

@Keep
enum class ExternalAccountProvider {
    @SerializedName("apple")
    APPLE,

    @SerializedName("facebook")
    FACEBOOK,

    @SerializedName("google")
    GOOGLE
}
