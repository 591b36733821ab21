/*
 * Serializable entry holding a name, test id, alternative, chosen arm string and the Arm list.
 */
package app.mab.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.selvoro.ab.client.sdk.mab.api.model.ChosenArmResponse")
data class ChosenArmResponse(
	val name: String,
	val abAlternative: String,
	val arms: List<Arm>,
	val testId: String,
	val arm: String,
)
