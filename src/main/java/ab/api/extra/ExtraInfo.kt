/*
 * Wraps one DrawRule, decoded from drawRule or draw-rule, falling back to an all-default DrawRule
 * when absent.
 */
package ab.api.extra

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

@Serializable
@SerialName("com.example.ab.client.sdk.util.model.response.ExtraInfo")
data class ExtraInfo(
    @JsonNames("draw-rule")
    val drawRule: DrawRule = DrawRule()
)
