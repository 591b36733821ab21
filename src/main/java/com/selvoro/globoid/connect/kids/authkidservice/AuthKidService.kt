/*
 * A suspending call that turns an AuthKidRequest into an AuthKidResponse, implemented by
 * AuthKidServiceImpl.
 */
package com.selvoro.globoid.connect.kids.authkidservice

import com.selvoro.globoid.connect.kids.authkidservice.dto.AuthKidRequest
import com.selvoro.globoid.connect.kids.authkidservice.dto.AuthKidResponse

interface AuthKidService {
    suspend fun execute(authKidRequest: AuthKidRequest): AuthKidResponse
}
