/*
 * Contract for creating a kid from a CreateKidRequest, completing with no result.
 */
package com.selvoro.globoid.connect.kids.createkidservice

import com.selvoro.globoid.connect.kids.createkidservice.dto.CreateKidRequest

internal interface CreateKidService {

    suspend fun execute(createKidRequest: CreateKidRequest)
}
