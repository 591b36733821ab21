package app.shortvideo.repository

import app.shortvideo.model.ViewEvent

/** Sends the rail's view and click events to the analytics trackers. */
interface EventRepository {
    suspend fun send(clientId: String, event: ViewEvent)
}
