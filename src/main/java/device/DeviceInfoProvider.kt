package device

/**
 * The device clock as the horizon client stamps its actions and envelopes with it, in epoch
 * milliseconds.
 */
object DeviceInfoProvider {
    fun now(): Long = System.currentTimeMillis()

    fun getTimestamp(): Long = now()
}
