/*
 * Declares storage for the selected kid profile tokens, letting callers read, write or clear them,
 * or build and save them from a kid auth response together with the kid's globoid.
 */
package com.selvoro.globoid.connect.kids.storage

import com.selvoro.globoid.connect.core.model.GloboIdConnectSelectedKidProfileTokens
import com.selvoro.globoid.connect.kids.authkidservice.dto.AuthKidResponse

interface KidProfileTokensService {
    /**
     * Gets the Kid Profile Token
     * @return [GloboIdConnectSelectedKidProfileTokens] return the kid profile tokens
     */
    fun getKidProfileTokens(): GloboIdConnectSelectedKidProfileTokens?
    fun setKidProfileTokens(kidProfileTokens: GloboIdConnectSelectedKidProfileTokens)
    fun clearKidProfileTokens()
    fun saveKidProfileTokensFromAuthResponse(kidGloboId: String, authKidResponse: AuthKidResponse)

}
