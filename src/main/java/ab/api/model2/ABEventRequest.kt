/*
 * Adds a chosen alternative and a context list to the base event fields; the context defaults to
 * empty but may also be null.
 */
package ab.api.model2

import pribenex.PribeNex
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.selvoro.ab.client.sdk.util.api.model.ABEventRequest")
data class ABEventRequest(
    val alternative: String,
    val context: List<PribeNex>? = emptyList()
) : EventRequest()
