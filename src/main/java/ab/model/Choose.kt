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

    /** The user id token the choice is made for. */
    var serializers: String = ""
    var userIdType: String = ""
    var glbExpIdToken: String = ""
    /** The Horizon hsid sent with the choice. */
    var metadata: String = ""
}
