/*
 * Turns a profile chosen in the account chooser grid into stored kid-profile state. For a kid item
 * it asks AuthKidService for tokens for that globoid, reads the glbid claim from the returned
 * access token and saves the tokens with both ids; for a subscriber item it clears any saved kid
 * tokens. Failures reach the caller as exceptions, which the grid presenter passes to the view.
 */
package com.selvoro.globoid.connect.mobile.accountchooser.profileselection.grid

import com.selvoro.globoid.connect.core.model.GloboIdConnectSelectedKidProfileTokens
import com.selvoro.globoid.connect.core.serialization.jwt.JwtHelper
import com.selvoro.globoid.connect.kids.authkidservice.AuthKidService
import com.selvoro.globoid.connect.kids.authkidservice.dto.AuthKidRequest
import com.selvoro.globoid.connect.kids.storage.KidProfileTokensService
import com.selvoro.globoid.connect.mobile.accountchooser.base.grid.model.ProfileGridItem
import com.selvoro.globoid.connect.mobile.accountchooser.base.grid.model.ProfileGridItemKid
import com.selvoro.globoid.connect.mobile.accountchooser.base.grid.model.ProfileGridItemSubscriber

internal class ProfileSelectionGridInteractor(
    val authKidService: AuthKidService,
    val kidProfileTokensService: KidProfileTokensService
) : ProfileSelectionGridContracts.Interactor {

    /**
     * Decodes the JWT and returns its glbid claim as text, or null when the claim is absent.
     */
    private fun extractGlbIdFromToken(token: String): String? {
        val accessTokenJWTObject = JwtHelper.decode(token)
        return accessTokenJWTObject.get("glbid")?.toString()
    }

    override suspend fun selectProfile(profileGridItem: ProfileGridItem) {
        when (profileGridItem) {
            is ProfileGridItemKid -> {
                val globoId = profileGridItem.globoid
                val response = authKidService.execute(AuthKidRequest(globoId))
                // A missing glbid claim aborts the selection before anything is stored, so any kid
                // tokens saved earlier stay in place.
                val glbId = extractGlbIdFromToken(response.accessToken)
                    ?: throw Exception("GlbID not found on kid profile")

                kidProfileTokensService.setKidProfileTokens(
                    GloboIdConnectSelectedKidProfileTokens(
                        idToken = response.idToken,
                        accessToken = response.accessToken,
                        glbId = glbId,
                        globoId = globoId
                    )
                )
            }
            is ProfileGridItemSubscriber -> {
                // Choosing the subscriber drops any saved kid tokens, so no kid profile stays
                // selected.
                kidProfileTokensService.clearKidProfileTokens()
            }
        }
    }
}
