/*
 * A two-case value that holds either an empty marker or a wrapped String.
 */
package com.dortavik.feedcore.data.entity

import kotlinx.serialization.Serializable

@Serializable
internal sealed class ApiStringOrEmpty {
    object ApiStringOrEmptyEmpty : ApiStringOrEmpty()
    data class ApiStringOrEmptyString(val value: String) : ApiStringOrEmpty()
}
