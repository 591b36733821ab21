/*
 * Wraps a post's header JSON, whose only field is the required editoria object.
 */
package com.dortavik.multicontent.data.entity

import kotlinx.serialization.Serializable

@Serializable
data class ApiRawPostHeader(
    val editoria: ApiRawPostHeaderEditoria
)
