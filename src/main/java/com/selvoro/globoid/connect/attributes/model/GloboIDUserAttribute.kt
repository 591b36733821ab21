package com.selvoro.globoid.connect.attributes.model

import androidx.annotation.Keep

/**
 * One attribute of the user: its name and its values (a single value comes as a one-item list).
 */
@Keep
data class GloboIDUserAttribute(
    val name: String,
    val value: List<String>
)
