/*
 * Error body read from a failed authorization response; thrown as a Throwable.
 */
package com.selvoro.globoid.connect.authz.data.model

import com.google.gson.annotations.SerializedName

internal class AuthZError(
    @field:SerializedName("Error") val error: String? = null
) : Throwable()
