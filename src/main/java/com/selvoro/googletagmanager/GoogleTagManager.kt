/*
 * Sends app analytics to two sinks: Firebase Analytics, as GA-style bundles, and a Horizon client,
 * as HorizonSchema objects. Tag objects become key/value pairs for Firebase and plain tag strings
 * for Horizon. trackAnalyticsEvent and trackView build bundles from tags plus custom dimensions
 * from cdUseCase, then pass them to trackGA, which appends user and provider fields before logging
 * to Firebase. The runtime class of the custom-dimension group decides which sinks a view reaches,
 * through GATracks and HorizonTracks. The current user is read through globoIdUser on every hit,
 * and every send is also written to the debug log.
 */
package com.selvoro.googletagmanager

import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import com.selvoro.domain.entity.ConfrontStatusTransmission
import com.selvoro.domain.usecase.customDimensions.CustomDimensionUseCase
import com.selvoro.domain.usecase.customDimensions.CustomDimensionsGroupType
import com.selvoro.core.globoid.GloboIdManager
import com.selvoro.core.globoid.model.GloboIdUser
import com.selvoro.googletagmanager.horizon.CommonEventSchema
import com.selvoro.googletagmanager.horizon.CommonHitSchema
import com.selvoro.googletagmanager.horizon.CommonHitSchema_1_1
import com.selvoro.googletagmanager.horizon.CommonScreenTimeSchema
import com.selvoro.googletagmanager.horizon.EventInteractionsSchema
import com.selvoro.googletagmanager.horizon.HorizonSchema
import com.selvoro.googletagmanager.horizon.ProfileTeamChooseSchema
import com.selvoro.googletagmanager.properties.EventInteractionsProp
import com.selvoro.googletagmanager.properties.InteractionType
import com.selvoro.googletagmanager.tag.EventActionTag
import com.selvoro.googletagmanager.tag.EventCategoryTag
import com.selvoro.googletagmanager.tag.EventLabelTag
import com.selvoro.googletagmanager.tag.EventPropertyTag
import com.selvoro.googletagmanager.tag.PathEditoriaTag
import com.selvoro.googletagmanager.tag.ScreenNameTag
import com.selvoro.googletagmanager.utils.getConnectionType
import com.selvoro.horizonclient.HorizonClient
import callbacks.ResultCallback
import com.selvoro.horizonclient.exceptions.HorizonClientError
import horizon.analytics.Event
import com.google.firebase.analytics.FirebaseAnalytics
import timber.log.Timber

/**
 * globoIdUser is a function, so each hit reads whichever user is current at that moment; when it
 * returns null, the user code fields are sent as an empty string.
 */
class GoogleTagManager(
    private val context: Context,
    private val firebaseAnalytics: FirebaseAnalytics,
    private val horizonClient: HorizonClient,
    private val cdUseCase: CustomDimensionUseCase,
    private val globoIdUser: () -> GloboIdUser?
) {

    companion object {
        private const val GTM_TRACKING_TAG = "GTM_Tracking"
        private const val HORIZON_TRACKING_TAG = "Horizon_Tracking"

        /**
         * Groups whose views go to Firebase. Matching is by the exact runtime class of the group
         * instance, so the values an instance carries never affect the choice.
         */
        private val GATracks = listOf(
            CustomDimensionsGroupType.TOUCHPOINT_FUNNEL_CD::class.java,
            CustomDimensionsGroupType.HOME_LIVE_CD::class.java,
            CustomDimensionsGroupType.CONFRONT_CD::class.java,
            CustomDimensionsGroupType.PERSONALIZATION_CD::class.java,
            CustomDimensionsGroupType.NONE::class.java
        )

        /**
         * Groups whose views also go to Horizon. For example, a CONFRONT_CD view reaches GA only,
         * which is why trackConfrontView sends its Horizon hits itself.
         */
        private val HorizonTracks = listOf(
            CustomDimensionsGroupType.HOME_LIVE_CD::class.java,
            CustomDimensionsGroupType.NONE::class.java
        )
    }

    /**
     * Firebase only. The bundle starts with the category, action and label pairs, then adds the
     * optional screen name and nonInteraction flag, then the custom dimensions. Unlike trackView,
     * no GATracks check is made, so every cdType is sent.
     */
    fun trackAnalyticsEvent(
        screenName: ScreenNameTag? = null,
        category: EventCategoryTag,
        action: EventActionTag,
        label: EventLabelTag,
        cdType: CustomDimensionsGroupType = CustomDimensionsGroupType.NONE(),
        nonInteraction: Boolean? = null
    ) {
        val bundle = bundleOf(
            category.keyTagPair(),
            action.keyTagPair(),
            label.keyTagPair()
        )

        screenName?.keyTagPair()?.let {
            bundle.putString(it.first, it.second)
        }

        // When nonInteraction is null the key is left out entirely rather than sent as false.
        nonInteraction?.let {
            bundle.putBoolean("nonInteraction", it)
        }

        // Dimensions are added after the tags, so a dimension with the same key as a tag replaces
        // it. trackGA later overwrites its own six keys in the same way.
        bundle.putAll(cdUseCase.getCustomDimensionByType(cdType))
        trackGA(EventType.TRACK_EVENT.key, bundle)
    }

    /**
     * Sends one event to both sinks with the same category, action and label strings. screenName,
     * cdType and nonInteraction reach only Firebase, and property reaches only Horizon.
     */
    fun trackEventToAllServices(
        screenName: ScreenNameTag? = null,
        category: EventCategoryTag,
        action: EventActionTag,
        label: EventLabelTag,
        property: EventPropertyTag? = null,
        cdType: CustomDimensionsGroupType = CustomDimensionsGroupType.NONE(),
        nonInteraction: Boolean? = null
    ) {
        trackAnalyticsEvent(
                screenName = screenName,
                category = category,
                action = action,
                label = label,
                cdType = cdType,
                nonInteraction = nonInteraction
        )
        // Horizon receives the bare .tag strings rather than the key/value pairs used for
        // Firebase.
        trackHorizon(
                CommonEventSchema(
                        category = category.tag,
                        action = action.tag,
                        label = label.tag,
                        property = property
                )
        )
    }

    /**
     * Plain-text events of the home blocks, the article and the post-game card: category, action and
     * label as given, and the fourth value (an id, url or connection type, may be empty) as the
     * event's property.
     */
    fun trackEventToAllServices(category: String, action: String, label: String, property: String) =
        trackEventToAllServices(
            category = EventCategoryTag.ForReactCompatibility(category),
            action = EventActionTag.ForReactCompatibility(action),
            label = EventLabelTag.ForReactCompatibility(label),
            property = EventPropertyTag.Empty().apply { tag = property }
        )

    /**
     * Does nothing when screenName is null. On the GA path it sends two Firebase events:
     * TRACK_VIEW with the path, screen and dimensions, and "screen_view" with extras. It writes
     * its fields into the caller's extras bundle, so a caller passing its own bundle sees the
     * added keys afterwards; the default creates a fresh bundle on each call.
     */
    fun trackView(
        screenName: ScreenNameTag? = null,
        pathEditoria: PathEditoriaTag = PathEditoriaTag.Empty(),
        customDimensionsType: CustomDimensionsGroupType =
            CustomDimensionsGroupType.NONE(),
        extras: Bundle = bundleOf(),
    ) {
        screenName?.let {
            if (isTrackGA(customDimensionsType)) {
                val bundle = bundleOf(
                    pathEditoria.keyTagPair(),
                    it.keyTagPair()
                )
                bundle.putAll(cdUseCase.getCustomDimensionByType(customDimensionsType))

                // Connection type, the user fields and the environment go into extras, not bundle,
                // so only the "screen_view" event carries them.
                extras.putString(
                    "connection_type",
                    getConnectionType(context).toString()
                )


                // The provider is "cadun" for a logged-in account and "anonymous" otherwise, using
                // the same rule trackGA applies.
                var globoIdProvider = "anonymous"
                val isContaLogada = GloboIdManager.isUserLogged(context)
                if (isContaLogada) {
                    globoIdProvider = "cadun"
                }

                // May be an empty string when no user is available.
                val globoId = globoId()
                extras.putString(
                    "user_code_provider_hit",
                    globoIdProvider
                )
                extras.putString("user_code_hit", globoId)
                extras.putString("consumption_environment", "app")

                // Both events pass through trackGA, so each of them gets its own copy of the
                // provider and user fields.
                trackGA(EventType.TRACK_VIEW.key, bundle)
                trackGA("screen_view", extras)
            }
            // This check is independent of the GA check. NONE and HOME_LIVE_CD views go to both
            // sinks, while TOUCHPOINT_FUNNEL_CD, CONFRONT_CD and PERSONALIZATION_CD go to GA only.
            if (isTrackHorizon(customDimensionsType)) {
                trackHorizon(CommonHitSchema(screenNameTag = it))
            }
        }
    }

    /**
     * Looks up the group's runtime class in the list; for example, NONE() gives NONE::class.java,
     * which both lists contain.
     */
    private fun isTrackHorizon(customDimensionsType: CustomDimensionsGroupType) = HorizonTracks.contains(
        customDimensionsType::class.java
    )

    /**
     * Same class lookup against GATracks, so a group class missing from the list suppresses the
     * whole GA part of trackView.
     */
    private fun isTrackGA(customDimensionsType: CustomDimensionsGroupType) = GATracks.contains(
        customDimensionsType::class.java
    )

    /**
     * Horizon only; visibilityTime is passed through unchanged, so its unit is whatever the caller
     * and the schema agree on.
     */
    fun trackScreenTime(screenName: ScreenNameTag, visibilityTime: Long) {
        trackHorizon(CommonScreenTimeSchema(screenName, visibilityTime))
    }

    /**
     * Horizon only; the three strings are handed to the schema as given.
     */
    fun trackTeamChoice(referrer: String, sport: String, team: String) {
        trackHorizon(ProfileTeamChooseSchema(referrer, sport, team))
    }

    /**
     * The label joins the parts with " | ". For example, title "Gols", video "123", video position
     * 2 and post position 5 give "Gols | 123 | video position 2 | post position 5".
     */
    fun trackPostPlaylistVideo(playlistTitle: String, videoId: String, videoPos: Int, postPosition: Int){
        trackPostPlaylist(
            "click | video",
            "${playlistTitle} | ${videoId} | video position ${videoPos} | post position ${postPosition}"
        )
    }

    /**
     * The label carries the title and post position only, for example "Gols | post position 5".
     */
    fun trackPostPlaylistTitle(playlistTitle: String, postPosition: Int) {
        trackPostPlaylist("click | title", "${playlistTitle} | post position ${postPosition}")
    }

    /**
     * The label puts a fixed phrase between the title and the post position.
     */
    fun trackPostPlaylistSeeMore(playlistTitle: String, postPosition: Int) {
        trackPostPlaylist(
            "click | button",
            "${playlistTitle} | veja todos os videos | post position ${postPosition}"
        )
    }

    /**
     * The shared sender for the playlist methods: Horizon only, with a fixed category and no
     * Firebase event.
     */
    private fun trackPostPlaylist(action: String, label: String) {
        trackHorizon(
            CommonEventSchema(
                category = "post trilho de videos",
                action = action,
                label = label
            )
        )
    }

    /**
     * Sends the same view as trackConfrontView, without extras and without the extra Horizon hits.
     * Because CONFRONT_CD is not in HorizonTracks, only the Firebase events go out.
     */
    fun trackActivityView(
        uri: String,
        confrontStatus: ConfrontStatusTransmission
    ) {
       this.trackView(
            screenName = ScreenNameTag.Confront(uri),
            pathEditoria = PathEditoriaTag.Confront(uri),
            customDimensionsType = CustomDimensionsGroupType.CONFRONT_CD(
                confrontStatus,
                uri
            )
        )
    }

    /**
     * trackView sends only the Firebase events for CONFRONT_CD, so the two Horizon hits that
     * follow are the only Horizon traffic for this screen.
     */
    fun trackConfrontView(
        uri: String,
        confrontStatus: ConfrontStatusTransmission,
        extras: Bundle
    ) {
        this.trackView(
            screenName = ScreenNameTag.Confront(uri),
            pathEditoria = PathEditoriaTag.Confront(uri),
            customDimensionsType = CustomDimensionsGroupType.CONFRONT_CD(
                confrontStatus,
                uri
            ),
            extras = extras
        )

        // The first Horizon hit uses CommonHitSchema with the confront screen and a true second
        // argument.
        trackHorizon(CommonHitSchema(
            ScreenNameTag.Confront(
                uri
            ),
            true
        ))
        // The second hit uses CommonHitSchema_1_1 with a title built from the part of the uri
        // after "/jogo/". For example, "/times/jogo/42" gives "tr | 42"; when "/jogo/" is absent,
        // substringAfter returns the whole uri.
        trackHorizon(CommonHitSchema_1_1(
            screenNameTag = ScreenNameTag.Confront(
                uri,
                true
            ),
            title = String.format( "tr | %s", uri.substringAfter("/jogo/"))
        ))
    }

    /**
     * The Firebase event uses the default NONE group and no screen name, while the Horizon event
     * adds the screen's tag as url and a goal-card property.
     */
    fun trackGoalCardImpressionEvent(
        screenName: ScreenNameTag.Confront,
        eventCategory: EventCategoryTag
    ) {
        trackAnalyticsEvent(
            category = eventCategory,
            action = EventActionTag.ConfrontTouchpointImpression(),
            label = EventLabelTag.GoalCardTag()
        )

        trackHorizon(
            CommonEventSchema(
                category = eventCategory.tag,
                action = EventActionTag.ConfrontTouchpointImpression().tag,
                label = EventLabelTag.GoalCardTag().tag,
                url = screenName.tag,
                property = EventPropertyTag.GoalCardSharedContent()
            )
        )
    }

    /**
     * Same pairing as the impression event but with the share-click action; the Horizon property
     * is built with "generico".
     */
    fun trackGoalCardShareClickEvent(
        screenName: ScreenNameTag.Confront,
        eventCategory: EventCategoryTag
    ) {
        trackAnalyticsEvent(
            category = eventCategory,
            action = EventActionTag.GoalCardShareClick(),
            label = EventLabelTag.GoalCardTag()
        )

        trackHorizon(
            CommonEventSchema(
                category = eventCategory.tag,
                action = EventActionTag.GoalCardShareClick().tag,
                label = EventLabelTag.GoalCardTag().tag,
                url = screenName.tag,
                property = EventPropertyTag.GoalCardSharedContent("generico")
            )
        )
    }

    /**
     * The action is built from socialTagName for both sinks, while withScoreboard reaches only the
     * Horizon property.
     */
    fun trackGoalCardOptionShareClickEvent(
        screenName: ScreenNameTag.Confront,
        eventCategory: EventCategoryTag,
        socialTagName: String,
        withScoreboard: Boolean,
    ) {
        trackAnalyticsEvent(
            category = eventCategory,
            action = EventActionTag.GoalCardOptionShareClick(socialTagName),
            label = EventLabelTag.GoalCardOptionShareTag()
        )

        trackHorizon(
            CommonEventSchema(
                category = eventCategory.tag,
                action = EventActionTag.GoalCardOptionShareClick(socialTagName).tag,
                label = EventLabelTag.GoalCardOptionShareTag().tag,
                url = screenName.tag,
                property = EventPropertyTag.GoalCardOptionShare(
                    withScoreboard
                )
            )
        )
    }

    /**
     * Horizon only; elementInfo and isMyTeamContent are passed on as null when the caller omits
     * them.
     */
    fun trackSportEventInteraction(
        screenName: ScreenNameTag,
        interactionType: InteractionType,
        elementType: EventInteractionsProp.Element,
        urlType: EventInteractionsProp.Source,
        contentInfo: EventInteractionsProp.Content,
        elementInfo: EventInteractionsProp.ElementInfo? = null,
        isMyTeamContent: Boolean? = null
    ) {
        trackHorizon(
            EventInteractionsSchema(
                screenNameTag = screenName,
                interactionType = interactionType,
                elementInfo = elementInfo,
                elementType = elementType,
                eventSource = urlType,
                content = contentInfo,
                isMyTeamContent = isMyTeamContent
            )
        )
    }

    /**
     * Mutates params: after the caller's keys it adds six fields, overwriting any keys of the same
     * name. The hit and backup fields both get the same provider and the same user code.
     */
    private fun trackGA(trackEventKey: String, params: Bundle) {
        val globoId = globoId()

        var providerId = "anonymous"
        val isContaLogada = GloboIdManager.isUserLogged(context)
        if (isContaLogada) {
            providerId = "cadun"
        }

        params.putAll(
                bundleOf(
                        Pair("environment", "app"),
                        Pair("platform", "mobile"),
                        Pair("provider_backup", providerId),
                        Pair("provider_hit", providerId),
                        Pair("provider_user_code_hit", globoId),
                        Pair("provider_user_code_backup", globoId)
                )
        )

        // The event is logged to Firebase first, then written to the debug log with the added
        // fields included.
        firebaseAnalytics.logEvent(trackEventKey, params)

        // Log bundle
        logBundle(trackEventKey, params)
    }

    /**
     * Public, so callers can also send any schema directly. The schema supplies every field except
     * relationId, which is always an empty string. The callback only logs: full details on success
     * and the schema id and error message on failure.
     */
    fun trackHorizon(schema: HorizonSchema) {
        horizonClient.send(
                schemaId = schema.schemaId,
                schemaVersion = schema.schemaVersion,
                contentType = schema.contentType,
                url = schema.url,
                referer = schema.referrer,
                properties = schema.properties,
                relationId = "",
                object : ResultCallback {
                    override fun onSuccess(event: Event) {
                        // Log
                        logHorizonTracking(event)
                    }

                    override fun onFailure(event: Event, error: HorizonClientError) {
                        Timber.tag(HORIZON_TRACKING_TAG).e(
                                "Error when was trying to enqueue ${event.schemaId}. Error: ${error.message}"
                        )
                    }
                }
        )
    }

    /**
     * Each value is printed with getString, so values that are not strings, such as the
     * nonInteraction boolean, print as null.
     */
    private fun logBundle(eventName: String, bundle: Bundle? = null) {
        Timber.tag(GTM_TRACKING_TAG).d("----- TRACKING GA -----")
        Timber.tag(GTM_TRACKING_TAG).d("Event name: $eventName")

        bundle?.let {
            Timber.tag(GTM_TRACKING_TAG).d("Properties: ")

            it.keySet().forEach { key ->
                Timber.tag(GTM_TRACKING_TAG).d("    $key: ${it.getString(key)}")
            }
        }

        Timber.tag(GTM_TRACKING_TAG).d("-----------------------")
    }

    /**
     * Prints the event's fields and then every property through its string form.
     */
    private fun logHorizonTracking(event: Event) {
        Timber.tag(HORIZON_TRACKING_TAG).d("----- TRACKING HORIZON -----")
        Timber.tag(HORIZON_TRACKING_TAG).d("Schema ID: ${event.schemaId}")
        Timber.tag(HORIZON_TRACKING_TAG).d("Schema version: ${event.schemaVersion}")
        Timber.tag(HORIZON_TRACKING_TAG).d("Content type: ${event.contentType}")
        Timber.tag(HORIZON_TRACKING_TAG).d("URL: ${event.url}")
        Timber.tag(HORIZON_TRACKING_TAG).d("Referer: ${event.referer}")
        Timber.tag(HORIZON_TRACKING_TAG).d("Relation ID: ${event.relationId}")
        Timber.tag(HORIZON_TRACKING_TAG).d("Properties:")

        event.properties.entries.forEach {
            Timber.tag(HORIZON_TRACKING_TAG).d("    ${it.key}: ${it.value}")
        }

        Timber.tag(HORIZON_TRACKING_TAG).d("-----------------------")
    }

    /**
     * Returns an empty string when globoIdUser returns no user.
     */
    private fun globoId(): String {
        val globoID = globoIdUser()?.globoID ?: ""

        return globoID
    }
}
