/*
 * Describes one experiment sent in a choice call, serialized by kotlinx.serialization under a
 * fixed serial name.
 */
package ab.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * When decoding, generateImpression may be missing and then reads false, but context and metadata
 * must be present.
 */
@Serializable
@SerialName("com.selvoro.ab.client.sdk.ab.model.GloboABExperiment")
data class Experiment(
    val name: String,
    val generateImpression: Boolean = false,
    val context: Map<String, String>,
    val metadata: Map<String, String>,
) {
    override fun toString(): String = "GloboABExperiment(" +
        "name=" +
        this.name +
        ", " +
        "generateImpression=" +
        this.generateImpression +
        ", " +
        "context=" +
        this.context +
        ", " +
        "metadata=" +
        this.metadata +
        ")"

}
