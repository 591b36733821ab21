/*
 * Holds an offer whose price, condition and label are optional, while text is required.
 */
package com.selvoro.domain.entity

data class Offer(
    val price: Double?,
    val condition: String?,
    val label: String?,
    val text: String
)
