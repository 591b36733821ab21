package com.selvoro.globoid.connect.accountManagement.associatedAccounts.response

import com.google.gson.annotations.SerializedName as ExternalValue

import androidx.annotation.Keep

/**
 * Each constant is tagged with its lowercase provider string.
 */
@Keep
enum class ExternalAccountProvider {
    @ExternalValue("apple")
    APPLE,

    @ExternalValue("facebook")
    FACEBOOK,

    @ExternalValue("google")
    GOOGLE
}
