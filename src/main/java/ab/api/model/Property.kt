/*
 * Serializable key and value string pair, tagged with a fixed serial name.
 */
package ab.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.selvoro.ab.client.sdk.ab.api.model.Property")
data class Property(
    val key: String,
    val value: String
)
