package ab.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name, not the Kotlin class name, identifies this type.
 */
@Serializable
@SerialName("com.selvoro.ab.client.sdk.ab.model.Choose")
class Choose(
    val experiments: List<Experiment>,
) : ExperimentBase() {

    val metadata: Map<String, String> = mapOf()
}
