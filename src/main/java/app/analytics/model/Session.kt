/*
 * Pairs a session id with its time stamp.
 */
package app.analytics.model

internal data class Session(
        val id: String,
        val timeStamp: Long
)
