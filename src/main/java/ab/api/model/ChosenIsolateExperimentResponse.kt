/*
 * Serializable model of one experiment response: its name, chosen alternative, test id, optional
 * string properties, version and selected flag.
 */
package ab.api.model

import ab.api.extra.ExtraInfo
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

/**
 * Opt-in is required because JsonNames is an experimental serialization API.
 */
@OptIn(ExperimentalSerializationApi::class)
@Serializable
@SerialName("com.selvoro.ab.client.sdk.ab.api.model.ChosenIsolateExperimentResponse")
data class ChosenIsolateExperimentResponse(
    val name: String,
    val alternative: String,
    val testId: String,
    val properties: Map<String, String>?,
    val version: String,
    val selected: Boolean,
    // Also accepted under the hyphenated key when decoding
    @JsonNames("extra-info")
    val extraInfo: ExtraInfo = ExtraInfo()
)
