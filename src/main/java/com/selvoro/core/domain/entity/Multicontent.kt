/*
 * Wraps a nullable block list, so null and empty stay distinct.
 */
package com.selvoro.core.domain.entity

data class Multicontent (
    val blocks: List<MulticontentBlock>?
)
