/*
 * Pairs an optional match id with an optional team id.
 */
package com.selvoro.core.domain.entity

data class MulticontentBlock (
        val matchId: Int?,
        val teamId: Int?,
)
