/*
 * Carries an optional label and value as a BlockData subtype.
 */
package com.dortavik.multicontent.v2.data.entity

data class ReviewType(
    val label: String?,
    val value: String?,
) : BlockData()
