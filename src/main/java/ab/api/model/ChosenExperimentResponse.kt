/*
 * Describes one experiment picked in a choose response, as decoded from JSON.
 */
package ab.api.model

import ab.api.extra.ExtraInfo
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

/**
 * properties may be null, and extraInfo defaults to ExtraInfo() when absent but can also be read
 * from the extra-info key.
 */
@Serializable
@SerialName("com.example.ab.client.sdk.ab.api.model.ChosenExperimentResponse")
internal data class ChosenExperimentResponse(
    val name: String,
    val alternative: String,
    val testId: String,
    val properties: List<Property>?,
    val version: String,
    @JsonNames("extra-info") val extraInfo: ExtraInfo = ExtraInfo()
)
