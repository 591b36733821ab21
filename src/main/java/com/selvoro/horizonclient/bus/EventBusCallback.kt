package com.selvoro.horizonclient.bus

/**
 * Reports whether an event was queued. onError carries no detail about the failure.
 */
internal interface EventBusCallback {
    /**
     * The method indicates that the event has been queued.
     */
    fun onQueued()

    /**
     * The method indicates a failure to send data from the event.
     */
    fun onError()
}
