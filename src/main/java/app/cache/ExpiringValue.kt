package app.cache

import java.util.concurrent.TimeUnit

class ExpiringValue(
    private val duration: Long,
    private val unit: TimeUnit,
    private val getCurrentTimeMillis: () -> Long
) : ValueHolder {

    /**
     * Starts with no value, so get returns null until set is called.
     */
    private var storedEntry: Pair<Any?, Long> = null to 0L

    /**
     * Writes a new value to the cache with a timestamp in current time
     */
    override fun set(value: Any) {
        storedEntry = value to getCurrentTimeMillis()
    }

    /**
     * Reads the current value from the cache if it did not experience a timeout at [unit] of [duration]
     */
    override fun get(): Any? = storedEntry.getIfFresh()

    /**
     * Returns null if the [ExpiringValue] expired given the [getCurrentTimeMillis], otherwise, returns the holding value.
     */
    @Suppress("RemoveRedundantQualifierName")
    private fun Pair<Any?, Long>.getIfFresh(): Any? {
        val (stored, time) = this
        // Strictly less than: with 5 SECONDS (5000 ms), a value set at 1000 is returned while now
        // < 6000 and is null from 6000 on.
        return if (getCurrentTimeMillis() - time < unit.toMillis(duration)) stored else null
    }
}
