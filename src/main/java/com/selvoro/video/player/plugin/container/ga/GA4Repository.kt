/*
 * Queues GA4 event JSON in file storage as strings, stamping each with the clock reading and its
 * credentials, and hands the queue back as GA4Event values. One mutex serializes append and pop,
 * so each load-modify-save or load-delete sequence runs without interleaving. Pop keeps only
 * entries at most four hours old and strips the stamped fields.
 */
package com.selvoro.video.player.plugin.container.ga

import android.content.Context
import com.selvoro.video.player.time.andySystemClock
import com.selvoro.video.player.util.AsyncDataStore
import com.selvoro.video.player.util.InternalFileStorage
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.json.JSONObject
import java.util.concurrent.TimeUnit

class GA4Repository(
    context: Context,
    private val clock: () -> Long = ::andySystemClock,
    private val storage: AsyncDataStore<List<String>> =
        InternalFileStorage(context, "ga4-event-data.bin")
) {
    private val mutex = Mutex()

    suspend fun append(apiSecret: String, firebaseAppId: String, eventData: JSONObject) =
        mutex.withLock {
            val mutableListData = (storage.load() ?: listOf()).toMutableList()
            // This mutates the caller's eventData object; the timestamp is stored as a string and
            // parsed back in isDataNotExpired.
            eventData.put("et", clock.invoke().toString())
            eventData.put("api_secret", apiSecret)
            eventData.put("firebase_app_id", firebaseAppId)
            mutableListData.add(eventData.toString())
            storage.save(mutableListData.toList())
        }

    suspend fun pop(): List<GA4Event> = mutex.withLock {
        val storedData = storage.load()
        // Storage is cleared before filtering, so every stored entry, expired or not, is consumed
        // by this call.
        storage.delete()
        val data = storedData
            ?.asSequence()
            ?.map { JSONObject(it) }
            ?.filter { isDataNotExpired(it) }
            ?.map {
                GA4Event(
                    it.getString("api_secret"),
                    it.getString("firebase_app_id"),
                    it
                )
            }
            ?.onEach {
                // Removing the added keys leaves eventData as the caller passed it to append.
                it.eventData.remove("et")
                it.eventData.remove("api_secret")
                it.eventData.remove("firebase_app_id")
            }
            ?.toList()
        data ?: emptyList()
    }

    private fun isDataNotExpired(eventData: JSONObject): Boolean {
        return eventData.optString("et")?.let {
            // With et of 1000 and a clock reading of 14401000, the difference equals four hours
            // and the entry is kept; one millisecond later it is dropped.
            val eventTime = it.toLong()
            (clock.invoke() - eventTime) <= TimeUnit.HOURS.toMillis(4)
        } ?: false
    }

    data class GA4Event(
        val apiSecret: String,
        val firebaseAppId: String,
        val eventData: JSONObject
    )
}
