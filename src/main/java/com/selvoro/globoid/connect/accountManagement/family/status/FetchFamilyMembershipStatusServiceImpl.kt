/*
 * Fetches the family membership status with a GET to the family status endpoint, run through
 * AuthenticatedServiceTemplate around the given AccountService, and turns the reply into
 * FamilyMembershipStatus. The class only supplies the template's hooks: a request built in
 * advance, three analytics event types and a response handler. execute adds nothing of its own.
 */
package com.selvoro.globoid.connect.accountManagement.family.status

import android.net.Uri
import com.selvoro.globoid.connect.account.storage.AccountService
import com.selvoro.globoid.connect.accountManagement.AccountManagementConfiguration
import com.selvoro.globoid.connect.accountManagement.family.response.FamilyMembershipStatus
import com.selvoro.globoid.connect.analytics.events.types.ErrorEventType
import com.selvoro.globoid.connect.analytics.events.types.OperationEventType
import com.selvoro.globoid.connect.analytics.events.types.SuccessEventType
import com.selvoro.globoid.connect.core.GloboIdSettingsInstance
import com.selvoro.globoid.connect.core.model.GloboIdConnectSettings
import com.selvoro.globoid.connect.core.networking.Request
import com.selvoro.globoid.connect.core.networking.service.AuthenticatedServiceTemplate
import com.selvoro.globoid.connect.core.serialization.Deserializer
import okhttp3.Response

internal class FetchFamilyMembershipStatusServiceImpl(
    val connectSetting: GloboIdConnectSettings = GloboIdSettingsInstance.globoIdSettings,
    val accountService: AccountService
) : AuthenticatedServiceTemplate<FamilyMembershipStatus>(accountService),
    FetchFamilyMembershipStatusService {

    /**
     * Resolved once at construction from the settings' environment. It must stay declared above
     * request, because Kotlin runs property initializers from top to bottom and request reads it.
     */
    val endpoint: Uri = AccountManagementConfiguration(connectSetting.environment)
        .familyStatusEndpoint()

    override val operationEvent = OperationEventType.ACCOUNT_MANAGEMENT_FAMILY_FETCH_MEMBERSHIP_STATUS
    override val successEvent = SuccessEventType.ACCOUNT_MANAGEMENT_FAMILY_FETCH_MEMBERSHIP_STATUS
    override val errorEvent = ErrorEventType.ACCOUNT_MANAGEMENT_FAMILY_FETCH_MEMBERSHIP_STATUS_ERROR

    /**
     * Built once when the object is created, and nothing in this class replaces it later.
     */
    override var request: okhttp3.Request? = Request.buildGet(endpoint)

    override suspend fun execute(): FamilyMembershipStatus {
        return super.execute()
    }

    override fun handleResponse(response: Response): FamilyMembershipStatus {
        // A new Deserializer is made for every response, and it maps the body directly onto
        // FamilyMembershipStatus.
        return Deserializer().fromResponse(response, FamilyMembershipStatus::class.java)
    }

}
