/*
 * Bundles one touch point's text, colors, images and pixel URLs, all nullable, with callbacks that
 * record an impression and perform a click.
 */
package com.selvoro.touchpoint.domain.model

/**
 * Generated equals compares the two lambdas by reference, so instances with identical text but
 * different callbacks are unequal.
 */
data class TouchPointDomain(
    val title: String?,
    val buttonColorLink: String?,
    val colorLink: String?,
    val brand: String?,
    val collapsedLogoMono: String?,
    val logoMono: String?,
    val collapsedText: String?,
    val ctaText: String?,
    val expandedText: String?,
    val type: String?,
    val pixelImpressionUrl: String?,
    val clickPixelUrl: String?,
    val featureImage: String?,
    val expandedLogo: String?,
    val recordImpression: () -> Unit,
    val performClick: () -> Unit
)
