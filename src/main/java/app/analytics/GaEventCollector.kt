/*
 * Turns each collected GaEvent into one GA3 hit per tracking id, then one GA4 batch request, all
 * sent one after another inside emit. The custom metrics are computed once per event, before any
 * send, and both paths share them; GA4 gets only those with a mapped name. Metric cm80 reads and
 * updates the time reference held by the custom metric factory, so events must arrive in playback
 * order. Each send waits for its response, and a failed call is logged while the later sends still
 * run.
 */
package app.analytics

import android.content.Context
import android.util.Log

import java.util.UUID

import kotlin.math.abs
import kotlin.text.StringsKt

import kotlinx.coroutines.flow.FlowCollector

import alrotor.support.AppLabelUtils

import requests.EventPayload
import requests.GaBatchRequest
import requests.GaEventRequest
import app.util2.PodcastEventNames
import requests.UserCodeValue

import events.AudioProgressEvent
import events.GaEvent
import events.PlaybackErrorEvent
import events.PlaybackPausedEvent
import events.PlaybackResumedEvent
import events.SeekEvent

import com.selvoro.audiopubplayer.analytics.ga.model.AudioBucketValue

import okhttp3.HttpUrl
import okhttp3.MediaType
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class GaEventCollector(private val deps: AnalyticsDependencies) : FlowCollector<GaEvent> {
    override suspend fun emit(value: GaEvent) {
        val gaEvent = value
        // Built once, before the loop, so timeDifferenceValue runs once per event however many
        // tracking ids there are. The pause and resume flags are "1" only for their own event
        // type.
        val customMetrics = listOf(
            "cm81" to (if (gaEvent is PlaybackPausedEvent) 1 else 0).toString(),
            "cm170" to (if (gaEvent is PlaybackResumedEvent) 1 else 0).toString(),
            "cm171" to deps.gaCustomMetricFactory.bucketValue(gaEvent, AudioBucketValue.AUDIO_BUCKET_10),
            "cm172" to deps.gaCustomMetricFactory.bucketValue(gaEvent, AudioBucketValue.AUDIO_BUCKET_25),
            "cm173" to deps.gaCustomMetricFactory.bucketValue(gaEvent, AudioBucketValue.AUDIO_BUCKET_50),
            "cm174" to deps.gaCustomMetricFactory.bucketValue(gaEvent, AudioBucketValue.AUDIO_BUCKET_75),
            "cm175" to deps.gaCustomMetricFactory.bucketValue(gaEvent, AudioBucketValue.AUDIO_BUCKET_90),
            "cm176" to deps.gaCustomMetricFactory.bucketValue(gaEvent, AudioBucketValue.AUDIO_BUCKET_100),
            "cm80" to timeDifferenceValue(gaEvent)
        )
        // it is the current tracking id; every other field below is recomputed on each pass.
        deps.trackingIds.forEach {
            val eventLabel = gaEvent.action().value
            // "1" when the event has a value, else "0". The same rule fills event_value for GA4.
            val customDimensionValue = (if (gaEvent.hasValue()) 1 else 0).toString()
            val site = deps.metadata.site
            val podcastName = deps.metadata.podcastName
            val episodeName = deps.metadata.episodeName
            val appLabel = AppLabelUtils.appLabel(deps.context)
            val appVersion =
                deps.context.packageManager.getPackageInfo(deps.context.packageName, 0).versionName
            val os = System.getProperty("http.agent")
            val preferences =
                deps.context.getSharedPreferences("AUDIO_PLAYER_FILE_PREFERENCES", Context.MODE_PRIVATE)
            // The stored id is reused across hits. A missing or empty one is replaced by a random
            // UUID and written with commit, which returns only after the write, so later passes
            // and later events read the same id.
            var clientId = preferences.getString("PREF_UNIQUE_ID", "")
            if (clientId.isNullOrEmpty()) {
                clientId = UUID.randomUUID().toString()
                val editor =
                    deps.context.getSharedPreferences("AUDIO_PLAYER_FILE_PREFERENCES", Context.MODE_PRIVATE).edit()
                editor.putString("PREF_UNIQUE_ID", clientId)
                editor.commit()
            }
            val userCodeProvider = deps.metadata.userCodeProvider
            val userCode = deps.metadata.userCode
            // Arguments are positional and must follow the constructor's order. The user agent
            // joins the app label, the version name, the http.agent property and a fixed player
            // tag.
            val  request = GaEventRequest(
                eventLabel,
                customDimensionValue,
                site,
                podcastName,
                episodeName,
                it,
                "$appLabel/$appVersion $os alrotor-player-android/14.0.0",
                clientId,
                userCodeProvider,
                userCode,
                customMetrics
            )
            // The tracking id, client id, action, user agent and value go to the builder, along
            // with a five-part label joined by "|". For example, site S, podcast P and episode E
            // give a label that starts "S|App ExampleCast|" and ends "|P|E".
            val urlBuilder = HttpUrl.Builder().v("https").k("www.google-analytics.com").c("collect")
                .e("v", "1").e("tid", request.trackingCode).e("cid", request.clientId).e("t", "event")
                .e("ec", "podcast").e("ea", request.eventAction).e("ua", request.userAgent)
                .e("ev", request.eventValue)
                .e(
                    "el",
                    listOf(
                        request.site,
                        "App ExampleCast",
                        StringsKt.y("podcast"),
                        request.podcastName,
                        request.episodeName
                    ).joinToString("|")
                )
            urlBuilder.e("cd1", "app").e("cd80", request.podcastName).e("cd81", request.site)
                .e("cd82", request.episodeName).e("cd193", "alrotor-player-android + 14.0.0")
                .e("cd96", request.userCodeProvider).e("cd97", request.userCode)
                .e("cd98", request.userCodeProvider).e("cd99", request.userCode)
            // Each metric is passed by its name and string value, in list order, after the fixed
            // dimensions.
            for (metric in request.additionalCustomMetrics) {
                urlBuilder.e(metric.first, metric.second)
            }
            val gaRequest = Request.Builder().url(urlBuilder.build()).k(RequestBody.create(null, "")).build()
            try {
                // The response is closed unread. Any throwable is logged, so the remaining
                // tracking ids and the GA4 send still run.
                deps.apiGA3.client.newCall(gaRequest).execute().close()
            } catch (error: Throwable) {
                Log.e("AlroTorPlayer", error.message, error)
            }
        }
        // GA3 done

        val metadata = deps.metadata
        // GA4 identity comes from metadata, not from the preference-stored id used for GA3.
        val clientId = metadata.clientId
        val userId = metadata.userId
        // Milliseconds times 1000, e.g. 1500 ms gives "1500000".
        val timestampMicros = (System.currentTimeMillis() * 1000).toString()
        // Each user property value is wrapped in UserCodeValue; the environment is always "app".
        val userProperties = mapOf(
            "user_code_provider" to UserCodeValue(metadata.userCodeProvider),
            "user_code" to UserCodeValue(metadata.userCode),
            "consumption_environment" to UserCodeValue("app")
        )
        val eventName = gaEvent.ga4EventName().value
        val eventParams = mutableMapOf(
            "consumption_environment" to "app",
            "podcast_name" to metadata.podcastName,
            "podcast_site" to metadata.site,
            "podcast_episode" to metadata.episodeName,
            "podcast_player_version" to "alrotor-player-android + 14.0.0",
            "event_category" to "podcast",
            "event_action" to gaEvent.action().value,
            "event_label" to listOf(
                metadata.site,
                "App ExampleCast",
                StringsKt.y("podcast"),
                metadata.podcastName,
                metadata.episodeName
            ).joinToString("|"),
            "event_value" to (if (gaEvent.hasValue()) 1 else 0).toString(),
            "user_code_provider_hit" to metadata.userCodeProvider,
            "user_code_hit" to metadata.userCode,
            "session_id" to metadata.sessionId
        )
        // Only custom metrics with a GA4 counterpart are forwarded, under the GA4 name
        eventParams.putAll(customMetrics.mapNotNull { metric ->
            PodcastEventNames.customMetricNames[metric.first]?.let { metric.copy(it, metric.second) }
        })
        val ga4Request = GaBatchRequest(
            clientId,
            userId,
            timestampMicros,
            userProperties,
            listOf(EventPayload(eventName, eventParams))
        )
        val ga4Url = HttpUrl.Builder().v("https").k("www.google-analytics.com").a("mp/collect")
            .b("api_secret", metadata.apiSecret).b("firebase_app_id", metadata.firebaseAppId).build()
        // The serialized batch is forced non-null before it becomes the request body.
        val body = deps.apiGA4.serializer.w(ga4Request)
        val ga4HttpRequest = Request.Builder().url(ga4Url)
            .k(body!!.toRequestBody(MediaType.Companion.b("application/json"))).build()
        try {
            deps.apiGA4.client.newCall(ga4HttpRequest).execute().close()
        } catch (error: Throwable) {
            Log.e("AlroTorPlayer", error.message, error)
        }
    }

    // Time elapsed since the last timed event; a paused event resets the reference time afterwards
    private fun timeDifferenceValue(gaEvent: GaEvent): String {
        // This reference lives in the factory, so its lastTime carries over from one emit to the
        // next.
        val timeChangeEventControl = deps.gaCustomMetricFactory.timeChangeEventControl
        var timeDifference = "0"
        // Progress, error and seek events report "0" and leave the reference alone. Any other
        // event has its current time truncated to Int: lastTime 30 and currentTime 45.7 give "15",
        // and lastTime becomes 45. A smaller time gives the absolute gap.
        if (gaEvent !is AudioProgressEvent && gaEvent !is PlaybackErrorEvent && gaEvent !is SeekEvent) {
            val currentTime = gaEvent.currentTime.toInt()
            val difference = abs(currentTime - timeChangeEventControl.lastTime)
            timeChangeEventControl.lastTime = currentTime
            timeDifference = difference.toString()
        }
        // This runs after the difference is taken, so a pause still reports its gap and the next
        // timed event measures from 0.
        if (gaEvent is PlaybackPausedEvent) {
            timeChangeEventControl.lastTime = 0
        }
        return timeDifference
    }
}
