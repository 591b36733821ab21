package com.selvoro.globoid.connect.kids.updatekidservice.dto

import androidx.annotation.Keep

/**
 * Body of a refused request (HTTP 400): the reason the server gives.
 */
@Keep
internal data class UpdateKidErrorResponse(val error: String)
