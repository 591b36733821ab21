/*
 * Fetches the family owner's information with an authenticated GET and parses the reply into
 * FamilyOwnerInfo. The endpoint comes from AccountManagementConfiguration for the environment in
 * the connect settings, which default to the shared GloboIdSettingsInstance settings. The class
 * fills in the members that the AuthenticatedServiceTemplate base declares: the request, the
 * operation, success and error event types, and handleResponse. execute simply hands off to the
 * template.
 */
package com.selvoro.globoid.connect.accountManagement.family.owner

import android.net.Uri

import com.selvoro.globoid.connect.account.storage.AccountService
import com.selvoro.globoid.connect.accountManagement.AccountManagementConfiguration
import com.selvoro.globoid.connect.accountManagement.family.response.FamilyOwnerInfo
import com.selvoro.globoid.connect.analytics.events.types.ErrorEventType
import com.selvoro.globoid.connect.analytics.events.types.OperationEventType
import com.selvoro.globoid.connect.analytics.events.types.SuccessEventType
import com.selvoro.globoid.connect.core.GloboIdSettingsInstance
import com.selvoro.globoid.connect.core.model.GloboIdConnectSettings
import com.selvoro.globoid.connect.core.networking.Request
import com.selvoro.globoid.connect.core.networking.service.AuthenticatedServiceTemplate
import com.selvoro.globoid.connect.core.serialization.Deserializer

import okhttp3.Response

class FetchFamilyOwnerInfoServiceImpl(
    val connectSetting: GloboIdConnectSettings = GloboIdSettingsInstance.globoIdSettings,
    val accountService: AccountService
) : AuthenticatedServiceTemplate<FamilyOwnerInfo>(
    accountService = accountService
), FetchFamilyOwnerInfoService {

    val endpoint: Uri =
        AccountManagementConfiguration(connectSetting.environment).familyOwnerInfoEndpoint()
    /**
     * Built once at construction because the GET carries no per-call data. It must stay below
     * endpoint, since property initializers run in declaration order.
     */
    override var request: okhttp3.Request? = Request.buildGet(endpoint = endpoint)

    override val operationEvent: OperationEventType =
        OperationEventType.ACCOUNT_MANAGEMENT_FAMILY_OWNER_FETCH_OWNER_INFO

    override val successEvent: SuccessEventType =
        SuccessEventType.ACCOUNT_MANAGEMENT_FAMILY_OWNER_FETCH_OWNER_INFO

    override val errorEvent: ErrorEventType =
        ErrorEventType.ACCOUNT_MANAGEMENT_FAMILY_OWNER_FETCH_OWNER_INFO_ERROR

    override suspend fun execute(): FamilyOwnerInfo = super.execute()

    /**
     * A fresh Deserializer reads the response into FamilyOwnerInfo on each call.
     */
    override fun handleResponse(response: Response): FamilyOwnerInfo =
        Deserializer().fromResponse(
            response = response,
            type = FamilyOwnerInfo::class.java
        )
}
