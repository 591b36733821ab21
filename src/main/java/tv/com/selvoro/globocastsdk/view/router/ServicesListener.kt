package tv.com.selvoro.globocastsdk.view.router

/**
 * Told each time the device list is asked for, so the cast services can be built if not yet there.
 */
interface ServicesListener {
    fun refreshServices()
}
