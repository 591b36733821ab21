/*
 * Builds a configured FeedFragment for a tenant address. It first records a page view, then
 * registers a playlist custom post with FeedSDK and packs tenant, color, recommendation and
 * sticky-banner settings into a Bundle. Next it creates the fragment with ad factories, a custom
 * view holder binder and an optional pre-feed widget. Once the fragment exists, the widget is tied
 * to the fragment's view lifecycle, and screen-view and screen-time trackers are attached as
 * lifecycle observers.
 */
package com.selvoro.appsplatform.main.core.extensions

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.selvoro.appsplatform.main.core.PreFeedWidget
import com.selvoro.feed.customposts.playlistcarousel.PlaylistCustomPost
import com.selvoro.feed.customposts.playlistcarousel.PlaylistPostEvents
import com.selvoro.core.GeNowListenerCallback
import com.selvoro.core.R
import com.selvoro.domain.usecase.customDimensions.CustomDimensionsGroupType
import com.selvoro.core.globoid.manager.GloboIdManager
import com.selvoro.core.googletagmanager.lifecycletracking.ScreenTimeTracker
import com.selvoro.core.googletagmanager.lifecycletracking.ScreenViewTracker
import com.selvoro.googletagmanager.tag.PathEditoriaTag
import com.selvoro.googletagmanager.tag.ScreenNameTag
import com.google.android.gms.ads.AdSize
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.galrerel.compass.tracker.PageTracker
import com.dortavik.commercial.Commercial
import com.dortavik.feedcore.FeedFragment
import com.dortavik.feedcore.FeedUiEvents
import com.dortavik.feedcore.core.di.FeedSDK
import com.dortavik.feedcore.core.util.ConfigZalnoza
import com.dortavik.feedcore.domain.model.CustomPost
import com.dortavik.feedcore.domain.model.FeedPageInfo
import com.dortavik.feedcore.domain.model.PostType

/**
 * A single file-level tracker instance is shared by every call to galrerelTracking.
 */
private val tracker = PageTracker.shared()
private const val TENANT = "ge"
private const val DARK_FEED_MODE_COLOR = "#29EA77"
private const val ENABLE_DARK_MODE_ON_STICKY_BANNER = true
private val STICKY_BANNER_DARK_MODE_COLOR: Int = R.color.black
private const val DEFAULT_STICKY_MODE_TIME = 4

/**
 * The bare value "ge" is the default TENANT, so a call that does not set tenantUri records the
 * portal home address. Any other value is recorded as given.
 */
private fun galrerelTracking(url: String) {
    if (url == "ge")
        tracker.trackPage("https://portal.example")
    else
        tracker.trackPage(url)
}

/**
 * The activity must implement FeedUiEvents, because both branches cast it and the cast throws
 * ClassCastException otherwise. Each call also records a page view and calls FeedSDK.init again.
 */
fun FeedFragment.Companion.newInstance(
    activity: Activity,
    screenNameTag: ScreenNameTag,
    tenantUri: String = TENANT,
    contentType: String? = null,
    onCustomPostPlaylistClicked: (url: String) -> Unit,
    onScrollingHorizontally: (isScrolling: Boolean) -> Unit = {},
    isSponsored: Boolean = false,
    zalnoza: ConfigZalnoza? = null,
    onPageInfoReady: (FeedPageInfo) -> Unit = {},
    firebaseRemoteConfig: FirebaseRemoteConfig,
    tag: String = "",
    hasHighlights: Boolean = false,
    callback: GeNowListenerCallback? = null,
    showLoader: Boolean = false,
    stickyModeTime: Int = DEFAULT_STICKY_MODE_TIME,
    isPreFeedEnabled: Boolean = false,
    isSecondaryFeed: Boolean = false
): FeedFragment {
    galrerelTracking(tenantUri)
    val postCustom = PlaylistCustomPost(
        object :
            PlaylistPostEvents {
            // A null URL from the playlist post is dropped and never reaches the caller's
            // callback.
            override fun onClickPostUrl(url: String?) {
                url?.let {
                    onCustomPostPlaylistClicked(it)
                }
            }

            override fun onScrollingHorizontally(isScrolling: Boolean) {
                onScrollingHorizontally(isScrolling)
            }
        }
    )

    // The ARGB int becomes hex without a leading zero, e.g. opaque 0xFF29EA77 gives "#ff29ea77",
    // with alpha first (the feed parses it with Color.parseColor, which wants the "#").
    val color = Integer.toHexString(
        ContextCompat.getColor(
            activity,
            R.color.ge
        )
    ).prependIndent("#")

    // Recommendations are on only when the remote flag is true and tag equals exactly "HOME". With
    // the default tag "" the result is always false.
    val isRecEnabled = firebaseRemoteConfig.getBoolean("enable_rec_home").run {
        this && tag == "HOME"
    }

    // The same list is passed to FeedSDK.init and stored in the bundle under EXTRA_CUSTOM_POST. It
    // holds only the playlist post.
    val arrayCustomPosts = arrayListOf<CustomPost>().apply {
        add(postCustom.customPost)
    }

    FeedSDK.init(activity, arrayCustomPosts)

    // EXTRA_TENANT always carries the constant "ge", while EXTRA_TENANT_URI carries the caller's
    // tenantUri.
    val bundle = Bundle().apply {
        putString(
            "EXTRA_TENANT",
            TENANT
        )
        putString(
            "EXTRA_TENANT_URI",
            tenantUri
        )
        putString(
            "EXTRA_TENANT_COLOR",
            color
        )
        putInt("FEED_POSITION", 10)
        putString("CUSTOM_DARK_MODE_COLOR", DARK_FEED_MODE_COLOR)
        putSerializable("EXTRA_CUSTOM_POST", arrayCustomPosts)
        putBoolean("ACTIVE_CUSTOM_RECOMMENDATION", isRecEnabled)
        putString(
            "CUSTOM_RECOMMENDATION_URL",
            "https://recomendacao.example/v3/portal/ab/APP-ANDROID-POST-TOP-user?responseFormat=legacyPublishing&anchors.item="
        )
        putBoolean("EXTRA_ENABLE_DARK_MODE_ON_STICKY_BANNER", ENABLE_DARK_MODE_ON_STICKY_BANNER)
        // This puts a color resource id, not a resolved ARGB value, unlike the hex string built
        // for EXTRA_TENANT_COLOR.
        putInt("EXTRA_STICKY_BANNER_DARK_MODE_COLOR", STICKY_BANNER_DARK_MODE_COLOR)
    }

    // Posts of any other type are left unbound by this binder.
    val postCustomBinder = { customPost: CustomPost, viewHolder: RecyclerView.ViewHolder ->
        if (customPost.type == PostType.PLAYLIST.type) {
            postCustom.bind(activity, customPost, viewHolder)
        }
    }
    // The widget exists only when the pre-feed is enabled.
    val preFeedWidget = if (isPreFeedEnabled) {
        PreFeedWidget(activity, callback, tenantUri)
    } else {
        null
    }
    // Always handed to the feed; yields no view when the pre-feed is disabled.
    val postPreFeedBinder: () -> View? = {
        preFeedWidget?.apply {
            // This runs each time the feed requests the pre-feed, so the same widget instance is
            // rebound every time.
            onBindPreFeed(this)
        }
    }

    // The two branches differ in the ad size list.
    val fragment = if (!isSecondaryFeed) {
        // Both ad factories receive the signed-in user's globoID, or an empty string when no user
        // is returned.
        newInstance(
            extras = bundle,
            loadBanner = Commercial.createSizedAdFactory(
                activity,
                GloboIdManager.getGloboIdUser(activity)?.globoID ?: "",
                listOf(AdSize.LARGE_BANNER, AdSize.MEDIUM_RECTANGLE, AdSize.BANNER)
            ),
            events = activity as FeedUiEvents,
            loadNativeAd = Commercial.createNativeAdFactory(
                activity,
                GloboIdManager.getGloboIdUser(activity)?.globoID ?: ""
            ),
            onBindCustomViewHolder = postCustomBinder,
            getPreFeed = postPreFeedBinder,
            configZalnoza = zalnoza,
            onPageInfoReady = onPageInfoReady,
            recommendationTitle = activity.getString(com.selvoro.ge.app.R.string.mais_lidas_feed_title),
            stickyModeTime = stickyModeTime
        )
    } else {
        newInstance(
            extras = bundle,
            loadBanner = Commercial.createSizedAdFactory(
                activity,
                GloboIdManager.getGloboIdUser(activity)?.globoID ?: "",
                listOf(AdSize.BANNER, AdSize.LARGE_BANNER)
            ),
            events = activity as FeedUiEvents,
            loadNativeAd = Commercial.createNativeAdFactory(
                activity,
                GloboIdManager.getGloboIdUser(activity)?.globoID ?: ""
            ),
            onBindCustomViewHolder = postCustomBinder,
            getPreFeed = postPreFeedBinder,
            configZalnoza = zalnoza,
            onPageInfoReady = onPageInfoReady,
            recommendationTitle = activity.getString(com.selvoro.ge.app.R.string.mais_lidas_feed_title),
            stickyModeTime = stickyModeTime
        )
    }

    // The delegate is a lambda, so viewLifecycleOwner is read only when needed. Reading it before
    // the fragment's view exists would throw.
    if (preFeedWidget != null) {
        preFeedWidget.lifeCycleOwnerDelegate = {
            fragment.viewLifecycleOwner
        }
    }

    val isHome = screenNameTag is ScreenNameTag.Home

    // Only the home screen gets the HOME_LIVE_CD dimension group.
    val customDimensionsNeeded = if (isHome) {
        CustomDimensionsGroupType.HOME_LIVE_CD()
    } else {
        CustomDimensionsGroupType.NONE()
    }

    val pathEditoria = PathEditoriaTag.Feed(tenantUri)

    val screenName = Bundle().apply {
        if (isHome)
            putString("screen_name", "eixo inicio | portal.example")
        else
            putString(
                "screen_name",
                "${if (screenNameTag is ScreenNameTag.Feed) "feed | " else "eixo meu time | "}" +
                    tenantUri.substringAfter("portal.example/").take(100)
                )
        // MyTeamFeed gets the "meu time | " prefix and every other tag gets "home | ", each
        // followed by the lowercased content type. A null contentType gives plain "home".
        if (contentType != null) {
            val contentTypeType = "${if (screenNameTag is ScreenNameTag.MyTeamFeed) "meu time | " else "home | "}"
            putString("content_type_internal", "$contentTypeType${contentType.lowercase()}")
        } else
            putString("content_type_internal", "home")
        // In the example above this gives "futebol/times/flamengo": the part after the host, up to
        // its last slash, cut to 100 characters.
        if (!isHome)
            putString(
                "path_editoria",
                tenantUri.substringAfter("portal.example/").substringBeforeLast("/")
                    .take(100)
            )
    }

    // Both trackers observe the fragment's own lifecycle, not its view lifecycle.
    ScreenViewTracker(
        screenNameTag = screenNameTag,
        pathEditoria = pathEditoria,
        customDimensionsType = customDimensionsNeeded,
        extras = screenName
    ).also {
        fragment.lifecycle.addObserver(it)
    }

    ScreenTimeTracker(screenNameTag = screenNameTag).also {
        fragment.lifecycle.addObserver(it)
    }

    return fragment
}

/**
 * A widget with no parent loads its content. One still attached from an earlier bind is moved and
 * refreshed with triggerUpdate instead of a full load. The cast assumes any parent is a ViewGroup.
 */
private fun onBindPreFeed(view: PreFeedWidget) {
    if (view.parent == null) {
        view.loadContent()
    } else {
        // Detach from the previous parent before the feed attaches it again.
        (view.parent as ViewGroup).removeView(view)
        view.triggerUpdate()
    }
}
