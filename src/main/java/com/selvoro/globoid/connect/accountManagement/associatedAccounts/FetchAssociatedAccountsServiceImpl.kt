/*
 * Retrieves the account's external provider links from the associated accounts endpoint and
 * returns them as AssociatedAccounts. AuthenticatedServiceTemplate receives the account service
 * and drives the call. This subclass supplies the GET request, the operation, success and error
 * event types, and handleResponse to parse the body. execute passes straight through to the
 * template's implementation.
 */
package com.selvoro.globoid.connect.accountManagement.associatedAccounts

import android.net.Uri

import com.selvoro.globoid.connect.account.storage.AccountService
import com.selvoro.globoid.connect.accountManagement.AccountManagementConfiguration
import com.selvoro.globoid.connect.accountManagement.associatedAccounts.response.AssociatedAccounts
import com.selvoro.globoid.connect.analytics.events.types.ErrorEventType
import com.selvoro.globoid.connect.analytics.events.types.OperationEventType
import com.selvoro.globoid.connect.analytics.events.types.SuccessEventType
import com.selvoro.globoid.connect.core.GloboIdSettingsInstance
import com.selvoro.globoid.connect.core.model.GloboIdConnectSettings
import com.selvoro.globoid.connect.core.networking.Request
import com.selvoro.globoid.connect.core.networking.service.AuthenticatedServiceTemplate
import com.selvoro.globoid.connect.core.serialization.Deserializer

import okhttp3.Response
import okhttp3.Request as HttpRequest

internal class FetchAssociatedAccountsServiceImpl(
    val connectSetting: GloboIdConnectSettings = GloboIdSettingsInstance.globoIdSettings,
    val accountService: AccountService
) : AuthenticatedServiceTemplate<AssociatedAccounts>(accountService),
    FetchAssociatedAccountsService {

    /**
     * Built from the configured environment when the service is constructed. The request
     * initializer below reads it, so this initializer must stay first.
     */
    val endpoint: Uri =
        AccountManagementConfiguration(connectSetting.environment).associatedAccounts()

    override var request: HttpRequest? = Request.buildGet(
        endpoint = endpoint
    )

    /**
     * These event types are separate from the account info service's, so each operation is
     * reported under its own name.
     */
    override val operationEvent = OperationEventType.ACCOUNT_MANAGEMENT_FETCH_ASSOCIATED_ACCOUNTS
    override val successEvent = SuccessEventType.ACCOUNT_MANAGEMENT_FETCH_ASSOCIATED_ACCOUNTS
    override val errorEvent = ErrorEventType.ACCOUNT_MANAGEMENT_FETCH_ASSOCIATED_ACCOUNTS_ERROR

    override suspend fun execute(): AssociatedAccounts {
        return super.execute()
    }

    /**
     * Parses the body into AssociatedAccounts, using a new Deserializer for each response.
     */
    override fun handleResponse(response: Response): AssociatedAccounts {
        return Deserializer().fromResponse(response, AssociatedAccounts::class.java)
    }
}
