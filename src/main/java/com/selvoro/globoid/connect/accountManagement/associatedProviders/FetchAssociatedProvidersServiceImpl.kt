/*
 * Fetches the providers associated with an account through an AuthenticatedServiceTemplate that is
 * given the account service, and turns the response into an AssociatedProviders value. The
 * endpoint comes from the environment in the connection settings, the GET request is built once
 * when the instance is created, and the three event properties name this operation for the
 * template.
 */
package com.selvoro.globoid.connect.accountManagement.associatedProviders

import android.net.Uri
import com.selvoro.globoid.connect.account.storage.AccountService
import com.selvoro.globoid.connect.accountManagement.AccountManagementConfiguration
import com.selvoro.globoid.connect.accountManagement.associatedProviders.response.AssociatedProviders
import com.selvoro.globoid.connect.analytics.events.types.ErrorEventType
import com.selvoro.globoid.connect.analytics.events.types.OperationEventType
import com.selvoro.globoid.connect.analytics.events.types.SuccessEventType
import com.selvoro.globoid.connect.core.GloboIdSettingsInstance
import com.selvoro.globoid.connect.core.model.GloboIdConnectSettings
import com.selvoro.globoid.connect.core.networking.Request
import com.selvoro.globoid.connect.core.networking.service.AuthenticatedServiceTemplate
import com.selvoro.globoid.connect.core.serialization.Deserializer
import okhttp3.Response

class FetchAssociatedProvidersServiceImpl(
    val connectSetting: GloboIdConnectSettings = GloboIdSettingsInstance.globoIdSettings,
    val accountService: AccountService
) : AuthenticatedServiceTemplate<AssociatedProviders>(accountService),
    FetchAssociatedProvidersService {

    /**
     * Resolved once per instance from the settings environment, so later changes to the settings
     * do not move it.
     */
    val endpoint: Uri =
        AccountManagementConfiguration(connectSetting.environment).associatedProvidersEndpoint()

    /**
     * Built at construction, so every execute on this instance reuses the same GET; it depends on
     * endpoint above being set first, because Kotlin initializes properties in declaration order.
     */
    override var request: okhttp3.Request? = Request.buildGet(endpoint)

    override val operationEvent: OperationEventType
        get() = OperationEventType.ACCOUNT_MANAGEMENT_FETCH_ASSOCIATED_PROVIDERS

    override val successEvent: SuccessEventType
        get() = SuccessEventType.ACCOUNT_MANAGEMENT_FETCH_ASSOCIATED_PROVIDERS

    override val errorEvent: ErrorEventType
        get() = ErrorEventType.ACCOUNT_MANAGEMENT_FETCH_ASSOCIATED_PROVIDERS_ERROR

    /**
     * Adds no behaviour and only exposes the template's execute under the
     * FetchAssociatedProvidersService contract.
     */
    override suspend fun execute(): AssociatedProviders {
        return super.execute()
    }

    /**
     * Deserializes the whole response into AssociatedProviders by its Java class.
     */
    override fun handleResponse(response: Response): AssociatedProviders {
        return Deserializer().fromResponse(
            response,
            AssociatedProviders::class.java
        )
    }
}
