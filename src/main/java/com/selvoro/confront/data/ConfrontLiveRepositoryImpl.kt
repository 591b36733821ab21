/*
 * Gives the confront screen two live data sources: a one-shot GraphQL query for the current live
 * event, and a push-stream subscription whose batches are mapped and split by type before reaching
 * a ConfrontUpdateBufferedEvents listener. The push client is shared state:
 * startConfrontPushStreamListener opens its connection and closePushStream closes it.
 */
package com.selvoro.confront.data

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.confront.data.LiveConfrontEventsQuery
import com.github.kittinunf.result.coroutines.SuspendableResult
import com.selvoro.confront.data.mappers.ConfrontLiveEventMapper
import com.selvoro.confront.data.mappers.ConfrontPushStreamMapper
import com.selvoro.confront.domain.entity.ConfrontLiveEvent
import com.selvoro.confront.domain.entity.ConfrontUpdateBufferedEvents
import com.selvoro.confront.domain.entity.PushStreamEvent
import com.selvoro.confront.domain.entity.PushStreamPlay
import com.selvoro.confront.domain.entity.PushStreamStatistics
import com.selvoro.confront.domain.entity.PushStreamTransmission
import com.selvoro.confront.domain.repository.ConfrontLiveRepository
import com.selvoro.pushstream.PushStreamBufferClient
import com.selvoro.pushstream.domain.entity.PushStreamBufferActions
import com.selvoro.pushstream.domain.entity.PushStreamData
import com.dortavik.multicontent.core.util.InstagramExtrasLoader
import com.dortavik.multicontent.core.util.TwitterExtrasLoader
import logging.Logger

internal class ConfrontLiveRepositoryImpl(
    private val apolloClient: ApolloClient,
    private val pushStreamClient: PushStreamBufferClient,
    private val instagramExtrasLoader: InstagramExtrasLoader,
    private val twitterExtrasLoader: TwitterExtrasLoader
) : ConfrontLiveRepository {

    companion object {
        /**
         * Passed as the second argument to startConnection for every connection this repository
         * opens.
         */
        const val DEFAULT_MESSAGES_SENT_AFTER_MINUTES = 5L
        const val LOG_TAG = "ConfrontLiveRepository"
    }

    override suspend fun getConfrontLiveEvents(transmissionId: String): SuspendableResult<ConfrontLiveEvent, Exception> {
        return SuspendableResult.of {
            val response = apolloClient.query(
                LiveConfrontEventsQuery(
                    transmissionId
                )
            ).execute()
            // A new mapper is built on each call with the two extras loaders; a null mapping
            // result throws at !! and ends as a failure result.
            ConfrontLiveEventMapper(instagramExtrasLoader, twitterExtrasLoader)
                .transform(response.data?.eventByUrl)!!
        }
    }

    override fun closePushStream() {
        pushStreamClient.close()
    }

    override suspend fun startConfrontPushStreamListener(
        transmissionId: String,
        events: ConfrontUpdateBufferedEvents
    ) {
        // The channel name embeds the transmission id, so id 123 gives transmissao-123-geql, which
        // is then placed after the p. prefix of the stream URL.
        val channelId = "transmissao-$transmissionId-geql"
        val url = String.format("https://stream.push.example/ev/p.%s", channelId)

        pushStreamClient.startConnection(
            url,
            DEFAULT_MESSAGES_SENT_AFTER_MINUTES,
            pushStreamBufferCallback = object : PushStreamBufferActions {
                override fun onEvent(eventDataList: List<PushStreamData>) {
                    Logger.tag(LOG_TAG).log("PushStream Data Received: $eventDataList")
                    val pushPlays = arrayListOf<PushStreamTransmission>()
                    val pushCaptures = arrayListOf<PushStreamPlay>()
                    val pushStatistics = arrayListOf<PushStreamStatistics>()

                    // A fresh ConfrontPushStreamMapper is made per event; mapped values of any
                    // other type, including null, match no branch and are dropped.
                    eventDataList.forEach { event ->
                        val data = ConfrontPushStreamMapper(transmissionId).transform(event)
                        when (data) {
                            is PushStreamTransmission -> pushPlays.add(data)
                            is PushStreamPlay -> pushCaptures.add(data)
                            is PushStreamStatistics -> pushStatistics.add(data)
                        }
                    }

                    // Called once per batch, even when all three lists are empty; the lists go in
                    // the order transmissions, plays, statistics, each keeping arrival order.
                    events.onEventsReceived(
                        pushPlays,
                        pushCaptures,
                        pushStatistics
                    )
                }

                // The error and the retry flag are forwarded unchanged; the throwable may be null.
                override fun onError(throwable: Throwable?, canRetry: Boolean) {
                    events.onError(throwable, canRetry)
                }

                override fun onClosed() {
                    events.onClosed()
                }
            }
        )
    }
}
