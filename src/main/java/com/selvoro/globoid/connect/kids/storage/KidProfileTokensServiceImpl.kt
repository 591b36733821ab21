/*
 * Keeps the selected kid profile tokens in the StateManager under one fixed key, so get, set and
 * clear all act on that same entry. saveKidProfileTokensFromAuthResponse builds the tokens object
 * from an AuthKidResponse plus the kid's globoid and stores it through setKidProfileTokens,
 * replacing any earlier value.
 */
package com.selvoro.globoid.connect.kids.storage

import com.selvoro.globoid.connect.core.model.GloboIdConnectSelectedKidProfileTokens
import com.selvoro.globoid.connect.core.statemanager.StateManager
import com.selvoro.globoid.connect.kids.authkidservice.dto.AuthKidResponse

internal class KidProfileTokensServiceImpl(
    val stateManager: StateManager
) : KidProfileTokensService {
    companion object {
        /**
         * The single key shared by reads, writes and clears; changing it leaves earlier stored
         * tokens unreachable.
         */
        private const val KID_PROFILE_TOKENS_KEY = "KID_PROFILE_TOKENS_KEY"
    }

    override fun getKidProfileTokens(): GloboIdConnectSelectedKidProfileTokens? = stateManager.get(
        KID_PROFILE_TOKENS_KEY, GloboIdConnectSelectedKidProfileTokens::class.java
    )

    override fun setKidProfileTokens(kidProfileTokens: GloboIdConnectSelectedKidProfileTokens) {
        stateManager.put(KID_PROFILE_TOKENS_KEY, kidProfileTokens)
    }

    override fun saveKidProfileTokensFromAuthResponse(
        kidGloboId: String,
        authKidResponse: AuthKidResponse
    ) {
        // When extractGlbid yields null nothing is written, so tokens stored earlier stay in
        // place.
        authKidResponse.extractGlbid()?.let { glbid ->
            setKidProfileTokens(
                GloboIdConnectSelectedKidProfileTokens(
                    idToken = authKidResponse.idToken,
                    accessToken = authKidResponse.accessToken,
                    glbId = glbid,
                    globoId = kidGloboId
                )
            )
        }
    }

    override fun clearKidProfileTokens() {
        // Clearing stores null under the same key instead of removing it.
        stateManager.put(KID_PROFILE_TOKENS_KEY, null)
    }
}
