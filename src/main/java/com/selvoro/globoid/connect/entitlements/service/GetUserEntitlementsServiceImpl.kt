/*
 * Fetches entitlements with an authenticated GET request and turns the response body into a list.
 * The request is built once per instance from the environment in the given settings. execute hands
 * the work to the AuthenticatedServiceTemplate base class. This class fills in the base class's
 * overridable members: the request, the three analytics event types and the parsing of the
 * response.
 */
package com.selvoro.globoid.connect.entitlements.service

import android.net.Uri
import com.selvoro.globoid.connect.account.storage.AccountService
import com.selvoro.globoid.connect.analytics.events.types.ErrorEventType
import com.selvoro.globoid.connect.analytics.events.types.OperationEventType
import com.selvoro.globoid.connect.analytics.events.types.SuccessEventType
import com.selvoro.globoid.connect.core.GloboIdSettingsInstance
import com.selvoro.globoid.connect.core.model.GloboIdConnectSettings
import com.selvoro.globoid.connect.core.networking.Request
import com.selvoro.globoid.connect.core.networking.error.InvalidResponseBodyException
import com.selvoro.globoid.connect.core.networking.service.AuthenticatedServiceTemplate
import com.selvoro.globoid.connect.core.serialization.Deserializer
import com.selvoro.globoid.connect.entitlements.networking.EntitlementsConfiguration
import com.selvoro.globoid.connect.entitlements.response.Entitlement
import okhttp3.Response

internal class GetUserEntitlementsServiceImpl(
    val connectSetting: GloboIdConnectSettings = GloboIdSettingsInstance.globoIdSettings,
    val accountService: AccountService
) : AuthenticatedServiceTemplate<List<Entitlement>>(accountService = accountService), GetUserEntitlementsService {

    /**
     * Property initializers run in declaration order, and request on the next line reads endpoint,
     * so this declaration has to stay above it.
     */
    val endpoint: Uri = EntitlementsConfiguration(environment = connectSetting.environment).entitlementsEndpoint()
    /**
     * Kept var and nullable to match the base member; it starts as a GET to endpoint.
     */
    override var request: okhttp3.Request? = Request.buildGet(endpoint = endpoint)
    override val operationEvent = OperationEventType.GET_USER_ENTITLEMENTS
    override val successEvent = SuccessEventType.GET_USER_ENTITLEMENTS
    override val errorEvent = ErrorEventType.GET_USER_ENTITLEMENTS_ERROR

    /**
     * This overrides both the interface and the template, and it simply runs the template's
     * execute.
     */
    override suspend fun execute(): List<Entitlement> = super.execute()

    /**
     * The annotation exposes InvalidResponseBodyException to Java callers as a checked exception.
     */
    @Throws(InvalidResponseBodyException::class)
    override fun handleResponse(response: Response): List<Entitlement> {
        // The body is read as Array<Entitlement> and then copied to a List, so an empty JSON array
        // gives an empty list.
        val entitlementsArray = Deserializer().fromResponse(response, Array<Entitlement>::class.java)
        return entitlementsArray.toList()
    }
}
