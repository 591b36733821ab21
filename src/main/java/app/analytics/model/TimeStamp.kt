package app.analytics.model

/**
 * The current time in epoch milliseconds, the start time a new Page gets.
 */
internal fun currentTimeStamp(): Long = System.currentTimeMillis()
