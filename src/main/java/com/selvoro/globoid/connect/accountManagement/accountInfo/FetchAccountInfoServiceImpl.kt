/*
 * Fetches the account's details from the account info endpoint of account management and returns
 * them as AccountInfo. AuthenticatedServiceTemplate receives the account service and drives the
 * call. This subclass only fills in its hooks: a prepared GET request, three analytics event types
 * and a handleResponse that parses the body. Callers use execute, which hands control straight to
 * the template.
 */
package com.selvoro.globoid.connect.accountManagement.accountInfo

import android.net.Uri

import com.selvoro.globoid.connect.account.storage.AccountService
import com.selvoro.globoid.connect.accountManagement.AccountManagementConfiguration
import com.selvoro.globoid.connect.accountManagement.accountInfo.response.AccountInfo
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

/**
 * The settings default to the shared instance, read when the service is built; pass settings
 * explicitly to use another environment.
 */
internal class FetchAccountInfoServiceImpl(
    val connectSetting: GloboIdConnectSettings = GloboIdSettingsInstance.globoIdSettings,
    val accountService: AccountService
) : AuthenticatedServiceTemplate<AccountInfo>(accountService),
    FetchAccountInfoService {

    /**
     * Resolved once from the environment. Keep it declared above request, since property
     * initializers run in declaration order and buildGet reads it.
     */
    val endpoint: Uri =
        AccountManagementConfiguration(connectSetting.environment).accountInfoEndpoint()

    override var request: HttpRequest? = Request.buildGet(
        endpoint = endpoint
    )

    override val operationEvent = OperationEventType.ACCOUNT_MANAGEMENT_FETCH_ACCOUNT_INFO
    override val successEvent = SuccessEventType.ACCOUNT_MANAGEMENT_FETCH_ACCOUNT_INFO
    override val errorEvent = ErrorEventType.ACCOUNT_MANAGEMENT_FETCH_ACCOUNT_INFO_ERROR

    override suspend fun execute(): AccountInfo {
        return super.execute()
    }

    /**
     * Creates a new Deserializer for each response and maps the body onto AccountInfo.
     */
    override fun handleResponse(response: Response): AccountInfo {
        return Deserializer().fromResponse(response, AccountInfo::class.java)
    }
}
