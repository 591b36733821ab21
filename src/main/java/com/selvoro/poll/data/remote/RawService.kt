/*
 * Fetches the raw poll response from a complete URL passed in through @Url on each call.
 */
package com.selvoro.poll.data.remote

import com.selvoro.poll.data.model.RawPollResponse
import retrofit2.http.GET
import retrofit2.http.Url

internal interface RawService {

    @GET
    suspend fun getPoll(@Url url: String): RawPollResponse
}
