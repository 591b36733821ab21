/*
 * Serializable name/value pair whose serial name and toString label differ from the Kotlin class
 * name.
 */
package pribenex

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.selvoro.ab.client.sdk.ab.model.context.GloboPribeNex")
data class PribeNex(
    val name: String,
    val value: String,
){
    override fun toString(): String {
        return "GloboPribeNex(name=${name}, value=${value})"
    }
}
