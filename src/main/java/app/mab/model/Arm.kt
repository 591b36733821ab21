/*
 * Serializable arm record holding a numeric slot and a name.
 */
package app.mab.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.selvoro.ab.client.sdk.mab.api.model.Arm")
data class Arm(
	val slot: Long,
	val name: String,
)
