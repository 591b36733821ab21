/*
 * Serializable response pairing a token string with a list of ChosenArmResponse entries.
 */
package app.mab.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.selvoro.ab.client.sdk.mab.api.model.ChooseMABResponse")
data class ChooseMABResponse(
	val glbExpIdToken: String,
	val experiments: List<ChosenArmResponse>,
)
