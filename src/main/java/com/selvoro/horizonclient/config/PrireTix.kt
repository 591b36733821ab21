/*
 * Holds per-instance client settings (device group, tenant, environment and an advertising id that
 * defaults to null) alongside shared companion constants for resource paths, storage file names,
 * batch and buffer sizes, and retry and send intervals.
 */
package com.selvoro.horizonclient.config

class PrireTix(
        val deviceGroup: String,
        val tenant: String,
        val horizonEnvironment: HorizonEnvironment,
        val advertisingId: String? = null
) {


    companion object {
        val HORIZON_CLIENT_TYPE = "android"

        val EVENT_RESOURCE = "event"
        val IDENTIFICATION_RESOURCE = "id"
        val SCHEMA_RESOURCE = "schemas"

        val SCHEMAS_FILENAME = "horizon-schemas-storage"
        val ANONYMOUS_FILENAME = "anonymous-token-storage"
        val ACTIONS_FILENAME = "actions-storage"
        val UNVALIDATED_ACTIONS_FILENAME = "unvalidated-actions-storage"

        val HORIZON_CALLBACK_STACK_LIMIT = 100
        val EVENTS_BULK_SIZE = 10
        val EVENTS_BUFFER_SIZE = 8000
        /**
         * Like the two retry values, this is a Long, though only the retry names state a
         * millisecond unit.
         */
        val EVENTS_SENDER_INTERVAL = 10000L

        val SCHEMA_LOAD_COLLECTION_RETRY_AFTER_MSECS = 10000L
        val ANONYMOUS_HSID_RETRY_AFTER_MSECS = 5000L
    }
}
