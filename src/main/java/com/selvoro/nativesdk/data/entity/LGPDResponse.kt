/*
 * Banner text, link label, privacy policy URL and version, fetched and cached as JSON.
 */
package com.selvoro.nativesdk.data.entity

data class LGPDResponse(
    val lgpdText: String,
    val linkText: String,
    val privacyPoliceUrl: String,
    val version: Float
)
