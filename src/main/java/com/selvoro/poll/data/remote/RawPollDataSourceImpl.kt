package com.selvoro.poll.data.remote

import com.selvoro.poll.data.extension.toPoll
import com.selvoro.poll.data.model.Poll

internal class RawPollDataSourceImpl(private val service: RawService) : RawPollDataSource {

    /**
     * Network and parsing exceptions propagate to the caller.
     */
    override suspend fun getPoll(url: String): Poll = service.getPoll(url).toPoll()
}
