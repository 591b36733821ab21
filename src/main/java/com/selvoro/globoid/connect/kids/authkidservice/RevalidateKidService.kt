/*
 * A suspending call that revalidates a kid from its current glbid and GloboID.
 */
package com.selvoro.globoid.connect.kids.authkidservice

import com.selvoro.globoid.connect.kids.authkidservice.dto.AuthKidResponse

interface RevalidateKidService {
    suspend fun execute(kidCurrentGlbid: String, kidGloboID: String): AuthKidResponse
}
