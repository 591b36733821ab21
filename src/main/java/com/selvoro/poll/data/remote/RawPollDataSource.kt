package com.selvoro.poll.data.remote

import com.selvoro.poll.data.model.Poll

internal interface RawPollDataSource {

    /**
     * Null when the fetched response maps to no poll.
     */
    suspend fun getPoll(url: String): Poll?
}
