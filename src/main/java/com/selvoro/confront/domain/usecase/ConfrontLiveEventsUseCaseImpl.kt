/*
 * Loads a confront's live event through the repository and keeps the latest one in memory. When
 * activatePushStream is true, it also starts a push stream whose batches update that stored event
 * before the caller's listener gets it. Stream errors and closing pass straight to the listener,
 * and the repository owns the stream's lifetime.
 */
package com.selvoro.confront.domain.usecase

import com.github.kittinunf.result.coroutines.SuspendableResult
import com.selvoro.confront.domain.entity.ConfrontLiveEvent
import com.selvoro.confront.domain.entity.ConfrontUpdateBufferedEvents
import com.selvoro.confront.domain.entity.ConfrontUpdateListener
import com.selvoro.confront.domain.entity.PushStreamPlay
import com.selvoro.confront.domain.entity.PushStreamStatistics
import com.selvoro.confront.domain.entity.PushStreamTransmission
import com.selvoro.confront.domain.repository.ConfrontLiveRepository
import com.dortavik.multicontent.core.util.InstagramExtrasLoader
import com.dortavik.multicontent.core.util.TwitterExtrasLoader

class ConfrontLiveEventsUseCaseImpl(
        private val confrontLiveRepository: ConfrontLiveRepository,
        private val instagramExtrasLoader: InstagramExtrasLoader,
        private val twitterExtrasLoader: TwitterExtrasLoader
) : ConfrontLiveEventsUseCase {

    /**
     * The callback mutates this object in place. A later load replaces it, so an already open
     * stream then updates the newer event.
     */
    private var confrontLiveEvent: ConfrontLiveEvent? = null

    override suspend fun getConfrontLiveEvents(
            url: String,
            activatePushStream: Boolean,
            eventsListener: ConfrontUpdateListener
    ) =
            SuspendableResult.of<ConfrontLiveEvent, Exception> {
                // A failure is rethrown so SuspendableResult.of turns it back into a failed
                // result. Success stores the event before the stream opens, so pushed batches have
                // an event to update.
                confrontLiveRepository.getConfrontLiveEvents(url)
                        .fold(
                                success = { liveEvent ->
                                    confrontLiveEvent = liveEvent
                                    updateConfrontLiveData(liveEvent)
                                    if (activatePushStream)
                                        openConfrontPushStreamListener(liveEvent.id, eventsListener)
                                    liveEvent
                                },
                                failure = { exception ->
                                    throw exception
                                }
                        )
            }

    // Applies pushed updates to the last loaded event and forwards it to the listener
    private suspend fun openConfrontPushStreamListener(
            url: String,
            eventsListener: ConfrontUpdateListener
    ) {
        // The loaded event's id arrives here as url and is what starts the stream.
        confrontLiveRepository.startConfrontPushStreamListener(url, object : ConfrontUpdateBufferedEvents {
            override fun onEventsReceived(
                    transmissionInfo: List<PushStreamTransmission>,
                    playInfo: List<PushStreamPlay>,
                    statistics: List<PushStreamStatistics>
            ) {
                // Each batch updates transmission data, then processes plays with the Instagram
                // and Twitter loaders, stores the same object again, and only then notifies the
                // listener.
                confrontLiveEvent?.apply {
                    updateTransmission(transmissionInfo)
                    processReceivedEdges(playInfo, instagramExtrasLoader, twitterExtrasLoader)
                    updateConfrontLiveData(this)
                    eventsListener.onConfrontUpdate(this)
                }
            }

            // Errors and the stillRetrying flag pass through unchanged.
            override fun onError(t: Throwable?, stillRetrying: Boolean) {
                eventsListener.onError(t, stillRetrying)
            }

            override fun onClosed() {
                eventsListener.onClosed()
            }
        })
    }

    private fun updateConfrontLiveData(confrontLiveEvent: ConfrontLiveEvent) {
        this.confrontLiveEvent = confrontLiveEvent
    }

    /**
     * The repository handles the stream, and this class keeps no stream state of its own.
     */
    override fun closePushStream() {
        confrontLiveRepository.closePushStream()
    }
}
