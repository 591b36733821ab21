package com.selvoro.horizonclient.callback

import com.selvoro.horizonclient.exceptions.HorizonClientError

/**
 * Same result contract as SendEventCallback but without the Event, for sends inside the library.
 */
internal interface SendInternalEventCallback {

    /**
     * The method indicates the success in sending this description.
     */
    fun onSuccess()

    /**
     * The method indicates failure in sending this description to the server.
     *
     * @param error is an implementation [HorizonClientError] that represents this error.
     */
    fun onFailure(error: HorizonClientError)
}
