/*
 * Deletes a kid profile through the delete service, then clears the stored selected-kid tokens
 * when they belong to that kid.
 */
package com.selvoro.globoid.connect.mobile.accountchooser.deletekidprofileconfirmation

import com.selvoro.globoid.connect.core.model.GloboIdConnectSelectedKidProfileTokens
import com.selvoro.globoid.connect.kids.deletekidservice.DeleteKidService
import com.selvoro.globoid.connect.kids.deletekidservice.dto.DeleteKidRequest
import com.selvoro.globoid.connect.kids.storage.KidProfileTokensService

class DeleteKidProfileConfirmationInteractor(
    val service: DeleteKidService,
    val kidProfileTokensService: KidProfileTokensService
) : DeleteKidProfileConfirmationContracts.Interactor {

    override suspend fun submitProfileDeletion(kidGloboid: String) {
        service.execute(DeleteKidRequest(kidGloboid))
        // Drop the stored tokens when the deleted kid is the currently selected profile
        val kidProfileTokens: GloboIdConnectSelectedKidProfileTokens? = kidProfileTokensService.getKidProfileTokens()
        // With no stored tokens the safe call yields null, which never matches the non-null id, so
        // nothing is cleared; if execute throws, this check never runs.
        if (kidGloboid == kidProfileTokens?.globoId) {
            kidProfileTokensService.clearKidProfileTokens()
        }
    }
}
