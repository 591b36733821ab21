package com.selvoro.horizonclient.callback

import com.selvoro.horizonclient.exceptions.HorizonClientError
import horizon.analytics.Event

/**
 * Per-event result. Both methods receive the Event itself, so one callback can serve several
 * sends.
 */
interface SendEventCallback {

    /**
     * The method indicates the success in sending this description.
     *
     * @param event is an implementation [Event] that represents this description.
     */
    fun onSuccess(event: Event)

    /**
     * The method indicates failure in sending this description to the server.
     *
     * @param event is an implementation [Event] that represents this description.
     * @param error is an implementation [HorizonClientError] that represents this error.
     */
    fun onFailure(event: Event, error: HorizonClientError)
}
