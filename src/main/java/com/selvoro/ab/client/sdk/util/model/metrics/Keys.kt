/*
 * Serializable wrapper holding one ChooseType value under the chooseType field.
 */
package com.selvoro.ab.client.sdk.util.model.metrics

import kotlinx.serialization.Serializable

@Serializable
data class Keys(
    val chooseType: ChooseType
)
