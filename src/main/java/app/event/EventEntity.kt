/*
 * Holds one recorded event: owner, name, time, session and visit ids, segments and free-form
 * properties.
 */
package app.event

import java.util.Date

data class EventEntity(

    val id: Long = 0,

    val userId: String?,

    val name: String,

    val time: Date,

    val sessionId: String?,

    val visitId: String?,

    val segments: List<String>,

    val properties: Map<String, Any>,

    val welredorId: String
) {
    companion object
}
