/*
 * Pairs required start and end strings, which are neither parsed nor checked.
 */
package com.selvoro.schedule.data.model

data class Period(
    val start: String,
    val end: String
)
