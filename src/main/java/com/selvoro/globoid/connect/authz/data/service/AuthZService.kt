/*
 * Contract for fetching authorization results, either for a whole aeid type or for listed aeids.
 */
package com.selvoro.globoid.connect.authz.data.service

import com.selvoro.globoid.connect.authz.domain.model.AEID

internal interface AuthZService {
    suspend fun execute(aeidType: String): List<AEID>
    suspend fun execute(aeidType: String, aeids: List<String>): List<AEID>
}
