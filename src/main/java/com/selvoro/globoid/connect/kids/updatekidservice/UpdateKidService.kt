/*
 * Declares the suspending call that sends a kid update request.
 */
package com.selvoro.globoid.connect.kids.updatekidservice

import com.selvoro.globoid.connect.kids.updatekidservice.dto.UpdateKidRequest

interface UpdateKidService {

    suspend fun execute(updateKidRequest: UpdateKidRequest)
}
