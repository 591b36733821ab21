/*
 * Wraps a batch of InternalEvent actions with client identity, timestamp and counters. toMap
 * flattens it into a string-keyed map and converts each action with that action's own toMap.
 */
package horizon.analytics

import com.selvoro.horizonclient.model.InternalEvent

internal data class Envelope(
    val horizonClientUUID: String,
    val horizonClientTenant: String,
    val horizonClientType: String,
    val horizonClientDeviceGroup: String,
    val horizonClientTs: Long,
    val horizonDispatchNumber: Long,
    val horizonActionCounter: Long,
    val actions: List<InternalEvent>
) {

    /**
     * Builds a new map on each call. horizonEnvironment is always the literal "app" rather than a
     * field value, and actions keep their list order.
     */
    fun toMap(): Map<String, Any> =
            mapOf<String, Any>(
                    "horizonClientType" to horizonClientType,
                    "horizonClientTenant" to horizonClientTenant,
                    "horizonClientUUID" to horizonClientUUID,
                    "horizonClientTs" to horizonClientTs,
                    "horizonClientDeviceGroup" to horizonClientDeviceGroup,
                    "horizonDispatchNumber" to horizonDispatchNumber,
                    "horizonActionCounter" to horizonActionCounter,
                    "horizonEnvironment" to "app",
                    "actions" to this.actions.map { it.toMap() })


}
