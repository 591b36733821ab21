/*
 * Holds one tracked page, with its id and start time generated at construction unless they are
 * passed in.
 */
package app.analytics.model

import java.util.UUID

internal data class Page(
        val url: String,
        val pageId: String = UUID.randomUUID().toString(),
        val startTimeStamp: Long = currentTimeStamp()
)
