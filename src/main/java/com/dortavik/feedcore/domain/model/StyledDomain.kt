/*
 * Immutable data class of five nullable strings, compared by value.
 */
package com.dortavik.feedcore.domain.model

data class StyledDomain(
    val styleTitle: String?,
    val editorial: String?,
    val styleColor: String?,
    val productLabel: String?,
    val productLogo: String?
)
