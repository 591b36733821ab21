/*
 * Groups WatchEvent lists under one date as past, now and future, each nullable.
 */
package com.selvoro.domain.entity

import java.util.Date

data class Watch(val date: Date?,
                 val past: List<WatchEvent>?,
                 val now: List<WatchEvent>?,
                 val future: List<WatchEvent>?)
