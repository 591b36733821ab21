/*
 * Fetches the kids with an authenticated GET on the kids endpoint and decodes the response body as
 * an array into a list. AuthenticatedServiceTemplate gets the request and the listing event types.
 * The template's inherited execute satisfies ListKidsService, so nothing here overrides it.
 */
package com.selvoro.globoid.connect.kids.listkidsservice

import android.net.Uri
import com.selvoro.globoid.connect.account.storage.AccountService
import com.selvoro.globoid.connect.analytics.events.types.ErrorEventType
import com.selvoro.globoid.connect.analytics.events.types.OperationEventType
import com.selvoro.globoid.connect.analytics.events.types.SuccessEventType
import com.selvoro.globoid.connect.core.GloboIdSettingsInstance
import com.selvoro.globoid.connect.core.model.GloboIdConnectSettings
import com.selvoro.globoid.connect.core.networking.Request
import com.selvoro.globoid.connect.core.networking.service.AuthenticatedServiceTemplate
import com.selvoro.globoid.connect.core.serialization.Deserializer
import com.selvoro.globoid.connect.kids.KidsConfiguration
import com.selvoro.globoid.connect.kids.listkidsservice.dto.ListKidsResponse
import okhttp3.Response

class ListKidsServiceImpl(
    val connectSetting: GloboIdConnectSettings = GloboIdSettingsInstance.globoIdSettings,
    val accountService: AccountService
) :
    AuthenticatedServiceTemplate<List<ListKidsResponse>>(accountService),
    ListKidsService {

    val endpoint: Uri = KidsConfiguration(connectSetting.environment)
        .kidsEndpoint()

    /**
     * Built eagerly because the GET needs no per-call input. endpoint must stay declared above
     * this line, since Kotlin runs property initializers top to bottom.
     */
    override var request: okhttp3.Request? = Request.buildGet(endpoint)

    override val operationEvent = OperationEventType.LIST_KIDS
    override val successEvent = SuccessEventType.LIST_KIDS
    override val errorEvent = ErrorEventType.LIST_KIDS_ERROR

    /**
     * Deserializing into an array and then calling toList gives a read-only list; an empty array
     * body yields an empty list.
     */
    override fun handleResponse(response: Response): List<ListKidsResponse> {
        val kidsResponse = Deserializer()
            .fromResponse(response, Array<ListKidsResponse>::class.java)

        return kidsResponse.toList()
    }
}
