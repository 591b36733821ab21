package com.welredor.android.thirdparty.api

import com.welredor.android.thirdparty.api.model.AudienceMatchingRequestBody
import com.welredor.android.thirdparty.api.model.AudienceMatchingResponse
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

internal interface AudienceMatchingApi {
    /**
     * Retrofit URL-encodes welredorId into this path segment; the identities travel in the JSON
     * body.
     */
    @POST("/audience-matching/v1/id/{welredorId}/audiences")
    fun getAudienceMatching(
        @Path("welredorId") welredorId: String,
        @Body body: AudienceMatchingRequestBody,
    ): Single<AudienceMatchingResponse>
}
