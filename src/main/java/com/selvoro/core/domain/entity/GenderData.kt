/*
 * Pairs a required definite article string with a required abbreviation string.
 */
package com.selvoro.core.domain.entity

data class GenderData(
    val definiteArticle: String,
    val abbreviation: String
)
