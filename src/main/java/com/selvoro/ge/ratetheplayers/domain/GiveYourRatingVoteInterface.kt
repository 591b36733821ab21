/*
 * Retrofit service that posts a TokenVotesModelList as the JSON body to the votes endpoint.
 */
package com.selvoro.ge.ratetheplayers.domain

import com.selvoro.ge.ratetheplayers.data.TokenVotesModelList
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface GiveYourRatingVoteInterface {
    /**
     * Returning Response means non-2xx statuses arrive as a value, not an exception.
     */
    @POST("votes/simples_tupla/")
    suspend fun sendVote(@Body jsonBody: TokenVotesModelList): Response<Unit>
}
