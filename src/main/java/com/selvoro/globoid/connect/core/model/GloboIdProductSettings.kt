/*
 * Wraps the product name that GloboIdConnectSettings carries.
 */
package com.selvoro.globoid.connect.core.model

import androidx.annotation.Keep

@Keep
public data class GloboIdProductSettings(
    val productName: String
)
