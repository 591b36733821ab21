/*
 * Holds a draw rule whose processEvent also decodes from process-event; missing fields fall back
 * to defaults.
 */
package ab.api.extra

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

@Serializable
@SerialName("com.example.ab.client.sdk.util.model.response.DrawRule")
data class DrawRule(
    val name: String = "UNKNOWN",
    @JsonNames("process-event")
    val processEvent: Boolean = true
)
