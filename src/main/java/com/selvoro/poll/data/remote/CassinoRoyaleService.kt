/*
 * Declares the Retrofit endpoints for the two vote steps, begin and commit, and for fetching a
 * poll's results, each keyed by the poll ID in the URL path.
 */
package com.selvoro.poll.data.remote

import com.selvoro.poll.data.model.RawResultOptions
import com.selvoro.poll.data.model.VoteBeginResult
import com.selvoro.poll.data.model.VoteCommitResult
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

internal interface CassinoRoyaleService {

    @FormUrlEncoded
    @POST("vote/{pollID}/begin")
    suspend fun beginVote(
        @Path("pollID") pollID: String,
        @Header("origin") origin: String,
        @Field("authorizationToken") authorizationToken: String
    ): VoteBeginResult

    /**
     * Returns the raw Response, so callers can read the HTTP status of a non-2xx reply instead of
     * getting an exception. Retrofit leaves out nullable fields such as voterId and flags when
     * they are null.
     */
    @FormUrlEncoded
    @POST("vote/{pollID}/commit")
    suspend fun commitVote(
        @Path("pollID") pollID: String,
        @Header("origin") origin: String,
        @Field("authorizationToken") authorizationToken: String,
        @Field("voterId") voterId: String?,
        @Field("session") session: String,
        @Field("captchaToken") captchaToken: String,
        @Field("nonce") nonce: Int,
        @Field("flags") flags: Int?,
        @Field("optionId") optionId: String
    ): Response<VoteCommitResult>

    @GET("result/{pollID}")
    suspend fun getResults(
        @Path("pollID") pollID: String
    ): RawResultOptions
}
