package com.selvoro.ab.client.sdk.util.model.metrics

import kotlinx.serialization.Serializable

/**
 * Which kind of choose call a metric is about; the name is sent as is.
 */
@Serializable
enum class ChooseType {
    ab
}
