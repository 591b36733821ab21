/*
 * Carries a decoded isolate choice: the glbExpIdToken string and the list of chosen isolate
 * experiments.
 */
package ab.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.example.ab.client.sdk.ab.api.model.ChooseIsolateResponse")
internal data class ChooseIsolateResponse(
    val glbExpIdToken: String,
    val experiments: List<ChosenIsolateExperimentResponse>
)
