/*
 * Holds one named review attribute paired with its floating-point score.
 */
package com.dortavik.multicontent.v2.data.entity

data class ReviewAttribute(
    val reviewAttribute: String,
    val reviewScore: Float,
)
