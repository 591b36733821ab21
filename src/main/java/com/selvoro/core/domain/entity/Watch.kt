/*
 * Splits watch events into past, now and future lists with a date; every field may be null.
 */
package com.selvoro.core.domain.entity

import java.util.Date

data class Watch(
    val date: Date?,
    val past: List<WatchEvent>?,
    val now: List<WatchEvent>?,
    val future: List<WatchEvent>?
)
