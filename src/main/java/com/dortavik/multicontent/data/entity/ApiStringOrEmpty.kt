/*
 * Represents a value as either a wrapped string or one shared object for the empty case.
 */
package com.dortavik.multicontent.data.entity

import kotlinx.serialization.Serializable

@Serializable
sealed class ApiStringOrEmpty {
    data class ApiStringOrEmptyString(val value: String) : ApiStringOrEmpty()
    object ApiStringOrEmptyEmpty : ApiStringOrEmpty() // case when empty string
}
