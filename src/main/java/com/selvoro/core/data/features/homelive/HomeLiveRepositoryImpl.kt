/*
 * Runs the live events GraphQL query through Apollo and hands the featured transmission events to
 * the mapper, which produces the domain LiveEvent list. Any Exception from the request or the
 * mapping is logged to Firebase Analytics as a network_exception event with its message and stack
 * trace, and the caller gets an empty list instead.
 */
package com.selvoro.core.data.features.homelive

import android.os.Bundle

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.homelive.LiveEventsQuery
import com.selvoro.core.data.features.homelive.mappers.LiveRailEventMapper
import com.selvoro.core.domain.entity.LiveEvent
import com.selvoro.core.domain.repository.HomeLiveRepository
import com.google.firebase.analytics.FirebaseAnalytics

import android.util.Log

class HomeLiveRepositoryImpl(
    private val apolloClient: ApolloClient,
    private val liveRailEventMapper: LiveRailEventMapper,
    private val firebaseAnalytics: FirebaseAnalytics
) : HomeLiveRepository {

    override suspend fun fetchLiveEvents(): List<LiveEvent> {
        val query = LiveEventsQuery()
        return try {
            val response = apolloClient.query(query).execute()
            // A missing data block, featured transmissions or events field passes null to the
            // mapper, which decides what null becomes.
            val events = response.data?.featuredTransmissions?.events
            liveRailEventMapper.transform(events)
        } catch (e: Exception) {
            firebaseAnalytics.logEvent(
                "network_exception",
                Bundle().apply {
                    putString("exception_message", e.message)
                    putString("exception_stack", Log.getStackTraceString(e))
                }
            )
            emptyList()
        }
    }
}
