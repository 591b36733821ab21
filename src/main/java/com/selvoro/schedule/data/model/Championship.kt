/*
 * Holds a championship's name, popular name and alternative name, all non-null.
 */
package com.selvoro.schedule.data.model

data class Championship(
    val name: String,
    val popularName: String,
    val alternativeName: String
)
