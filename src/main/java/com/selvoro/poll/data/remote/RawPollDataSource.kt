/*
 * Loads one Poll from a URL the caller supplies.
 */
package com.selvoro.poll.data.remote

import com.selvoro.poll.data.model.Poll

internal interface RawPollDataSource {

    suspend fun getPoll(url: String): Poll
}
