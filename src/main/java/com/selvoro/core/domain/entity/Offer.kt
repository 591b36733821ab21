/*
 * Offer whose text is required; price, condition and label may be null.
 */
package com.selvoro.core.domain.entity

data class Offer(
    val price: Double?,
    val condition: String?,
    val label: String?,
    val text: String
)
