package com.selvoro.globoid.network.services.server

/**
 * Only registration failure is reported, without error detail or a success callback.
 */
interface NetworkServerServiceListener {

    /**
     * The callback that will be called if an error occur on your NSD server Service startup
     */
    fun onNSDServiceRegistrationFailed()
}
