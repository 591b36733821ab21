package com.selvoro.globoid.connect.operation.multiauthorize

import com.selvoro.globoid.connect.operation.authorize.AuthorizeStatus

/**
 * MultiAuthorizeServiceProvider creates the instances, binding the account service that
 * authenticates each request.
 */
internal interface MultiAuthorizeService {

    /**
     * Requests the authorize status of each of the [servicesIDs].
     * Does a GET to DevicesConfiguration.multiAuthorizeEndpoint with the service IDs joined by commas.
     *
     * @param servicesIDs IDs of services that will have its authorize status requested.
     * @return Map containing the ID of each requested service and its [AuthorizeStatus]
     */
    suspend fun execute(servicesIDs: List<Int>): Map<Int, AuthorizeStatus>
}
