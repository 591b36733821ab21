package com.selvoro.globoid.connect.attributes.model

import androidx.annotation.Keep
import com.selvoro.globoid.connect.core.model.GloboIDEnvironment

/**
 * It represents Attributes specific settings.
 */
@Keep
data class GloboIDAttributesSettings(
    /** The Environment of the GloboID Connect. */
    val environment: GloboIDEnvironment,
    val clientID: String
)
