/*
 * Declares a Retrofit suspend endpoint that POSTs a ClmSegmentationRequest as a JSON body to
 * /clm/v1/segment and returns the decoded ClmSegmentationResponse.
 */
package com.welredor.android.classificationmodels.api

import com.welredor.android.classificationmodels.api.model.ClmSegmentationRequest
import com.welredor.android.classificationmodels.api.model.ClmSegmentationResponse
import retrofit2.http.Body
import retrofit2.http.POST

internal interface ClmSegmentationApi {

    @POST("/clm/v1/segment")
    suspend fun getClassificationModelSegments(
        @Body clmSegmentationRequest: ClmSegmentationRequest,
    ): ClmSegmentationResponse
}
