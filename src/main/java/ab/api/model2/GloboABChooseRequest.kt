/*
 * Serializable request bundling a list of experiment entries with user identifiers and tokens.
 */
package ab.api.model2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only experiments has no default; omitted identifiers and tokens become empty strings, and
 * userIdType becomes UNKNOWN.
 */
@Serializable
@SerialName("com.selvoro.ab.client.sdk.util.api.model.GloboABChooseRequest")
class GloboABChooseRequest(
    val experiments: List<ExperimentRequest>,
    val userId: String = "",
    val glbExpIdToken: String = "",
    val hsIdToken: String = "",
    val userIdType: String = "UNKNOWN",
)
