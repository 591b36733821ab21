/*
 * Holds the shared, serializable fields of an event request, all mutable and all with defaults, so
 * a subclass such as ABEventRequest can build it empty and set fields later; userIdType starts as
 * UNKNOWN.
 */
package ab.api.model2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.selvoro.ab.client.sdk.util.api.model.EventRequest")
open class EventRequest(
    var event: String = "",
    var experiment: String = "",
    var testId: String = "",
    var glbExpIdToken: String = "",
    var hsIdToken: String = "",
    var userId: String = "",
    var userIdType: String = "UNKNOWN",
    var metadata: String = ""
)
