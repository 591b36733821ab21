/*
 * Serializable entry naming one experiment; context may be null, yet defaults to an empty list.
 */
package ab.api.model2

import pribenex.PribeNex
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name, not the Kotlin package, identifies this type to kotlinx.serialization.
 */
@Serializable
@SerialName("com.selvoro.ab.client.sdk.util.api.model.ExperimentRequest")
data class ExperimentRequest(
    val name: String,
    val generateImpression: Boolean = false,
    val context: List<PribeNex>? = listOf(),
    var metadata: String = "",
)
