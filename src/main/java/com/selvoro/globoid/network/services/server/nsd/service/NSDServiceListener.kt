package com.selvoro.globoid.network.services.server.nsd.service

/**
 * Splits NSD callbacks into Internal, for the service layer, and External, for the view. Each
 * reports only a registration failure, with no error detail.
 */
interface NSDServiceListener {

    /**
     * This interface represents the internal callbacks that are relevant to the external callbacks
     */
    interface Internal {

        /**
         * The callback that will be called if an error occur on your NSD server Service startup
         */
        fun onRegistrationFailed()
    }

    /**
     * This interface represents the external callbacks that are relevant to the external world (view)
     */
    interface External {

        /**
         * The callback that will be called if an error occur on your NSD server Service startup
         */
        fun onNSDServiceRegistrationFailed()
    }
}
