package com.selvoro.globoid.connect.operation.authorize

/**
 * AuthorizeServiceProvider creates the instances, binding the account service that authenticates
 * each request.
 */
interface AuthorizeService {
    /**
     * Requests the authorize status of the user for the service [serviceID].
     */
    suspend fun execute(serviceID: Int): AuthorizeStatus
}
