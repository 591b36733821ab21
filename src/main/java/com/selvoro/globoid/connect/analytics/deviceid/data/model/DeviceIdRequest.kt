package com.selvoro.globoid.connect.analytics.deviceid.data.model

import androidx.annotation.Keep

/**
 * Body posted to the user-product-device endpoint: ties the device id to the user's GloboID and
 * the product.
 */
@Keep
data class DeviceIdRequest(
    val deviceId: String,
    val globoId: String,
    val product: String,
    val deviceType: String
)
