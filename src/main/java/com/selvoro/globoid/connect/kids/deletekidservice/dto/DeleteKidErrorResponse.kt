package com.selvoro.globoid.connect.kids.deletekidservice.dto

import androidx.annotation.Keep

/**
 * Body of a refused request (HTTP 400): the reason the server gives.
 */
@Keep
internal data class DeleteKidErrorResponse(val error: String)
