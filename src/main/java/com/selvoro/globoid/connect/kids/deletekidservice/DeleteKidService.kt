/*
 * Declares a suspending operation that deletes the kid named by a DeleteKidRequest.
 */
package com.selvoro.globoid.connect.kids.deletekidservice

import com.selvoro.globoid.connect.kids.deletekidservice.dto.DeleteKidRequest

interface DeleteKidService {
    suspend fun execute(deleteKidRequest: DeleteKidRequest)
}
