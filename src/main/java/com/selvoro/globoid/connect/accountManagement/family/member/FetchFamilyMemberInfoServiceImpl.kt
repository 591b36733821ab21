/*
 * Fetches family member information with an authenticated GET that takes no arguments, and turns
 * the reply into a FamilyMemberInfo. The endpoint and the request are built once, at construction,
 * from the environment in the supplied or default settings. Because no per-call data is needed,
 * every execute call reuses that same request. execute defers to the AuthenticatedServiceTemplate
 * flow, and handleResponse gives that flow its result by deserializing the response. The class is
 * internal, so code outside this module reaches it only through the FetchFamilyMemberInfoService
 * interface.
 */
package com.selvoro.globoid.connect.accountManagement.family.member

import android.net.Uri

import com.selvoro.globoid.connect.account.storage.AccountService
import com.selvoro.globoid.connect.accountManagement.AccountManagementConfiguration
import com.selvoro.globoid.connect.accountManagement.family.response.FamilyMemberInfo
import com.selvoro.globoid.connect.analytics.events.types.ErrorEventType
import com.selvoro.globoid.connect.analytics.events.types.OperationEventType
import com.selvoro.globoid.connect.analytics.events.types.SuccessEventType
import com.selvoro.globoid.connect.core.GloboIdSettingsInstance
import com.selvoro.globoid.connect.core.model.GloboIdConnectSettings
import com.selvoro.globoid.connect.core.networking.Request
import com.selvoro.globoid.connect.core.networking.service.AuthenticatedServiceTemplate
import com.selvoro.globoid.connect.core.serialization.Deserializer

import okhttp3.Response

internal class FetchFamilyMemberInfoServiceImpl(
    val connectSetting: GloboIdConnectSettings = GloboIdSettingsInstance.globoIdSettings,
    val accountService: AccountService
) : AuthenticatedServiceTemplate<FamilyMemberInfo>(accountService), FetchFamilyMemberInfoService {

    val endpoint: Uri = AccountManagementConfiguration(connectSetting.environment).familyMemberInfoEndpoint()
    /**
     * Built eagerly from endpoint, which is declared above so that it is already set when this
     * initializer runs.
     */
    override var request: okhttp3.Request? = Request.buildGet(endpoint)
    override val operationEvent: OperationEventType = OperationEventType.ACCOUNT_MANAGEMENT_FAMILY_MEMBER_FETCH_MEMBER_INFO
    override val successEvent: SuccessEventType = SuccessEventType.ACCOUNT_MANAGEMENT_FAMILY_MEMBER_FETCH_MEMBER_INFO
    override val errorEvent: ErrorEventType = ErrorEventType.ACCOUNT_MANAGEMENT_FAMILY_MEMBER_FETCH_MEMBER_INFO_ERROR

    /**
     * Only narrows the template's generic result to FamilyMemberInfo for the interface.
     */
    override suspend fun execute(): FamilyMemberInfo {
        return super.execute()
    }

    /**
     * Maps the response body onto FamilyMemberInfo with a new Deserializer on each call.
     */
    override fun handleResponse(response: Response): FamilyMemberInfo {
        return Deserializer().fromResponse(response, FamilyMemberInfo::class.java)
    }

}
