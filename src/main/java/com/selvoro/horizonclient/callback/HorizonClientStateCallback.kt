package com.selvoro.horizonclient.callback

import com.selvoro.horizonclient.exceptions.HorizonClientError

/**
 * Reports client readiness. Failures arrive as a HorizonClientError value, not as a thrown
 * exception.
 */
interface HorizonClientStateCallback {

    /**
     * The method indicates when Horizon Client is ready.
     */
    fun onReady()

    /**
     * The method indicates an error that has occurred.
     *
     * @param error is an implementation [HorizonClientError] that represents this error.
     */
    fun onError(error: HorizonClientError)
}
