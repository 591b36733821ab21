/*
 * Wraps an InternalEvent with an enabled flag and a random-UUID default id.
 */
package tracking

import com.selvoro.horizonclient.model.InternalEvent
import java.util.UUID

internal class EventRecord(
    val id: String = UUID.randomUUID().toString(),
    val events: InternalEvent,
    val enabled: Boolean
)
