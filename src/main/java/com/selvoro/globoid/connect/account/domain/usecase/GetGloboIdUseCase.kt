/*
 * Reads the stored tokens and returns the globo_id claim of the access token as a string, or null
 * when the tokens are missing, unreadable or lack that claim.
 */
package com.selvoro.globoid.connect.account.domain.usecase

import com.selvoro.globoid.connect.account.storage.AccountService
import com.selvoro.globoid.connect.core.serialization.jwt.JwtHelper

internal class GetGloboIdUseCase(
    private val accountService: AccountService
) {

    suspend operator fun invoke(): String? {
        val accessToken = try {
            accountService.getGloboTokensFromAccount()
        } catch (e: Exception) {
            return null
        }

        return try {
            JwtHelper.decode(accessToken.accessToken)["globo_id"]?.toString()
        } catch (e: Exception) {
            null
        }
    }
}
