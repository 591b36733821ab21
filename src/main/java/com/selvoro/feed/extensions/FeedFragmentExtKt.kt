/*
 * Builds a ready-to-use FeedFragment for one tenant and attaches screen tracking to it. The tenant
 * color, playlist post callbacks and remote-config flag are first packed into an argument Bundle,
 * and FeedSDK is initialised with the same custom post list before the fragment is created. An
 * optional pre-feed widget, created only when home live is requested, is handed to the fragment
 * through a callback that re-binds it on each request. After creation, the widget gets a deferred
 * lifecycle owner and the fragment lifecycle gets view and time trackers.
 */
package com.selvoro.feed.extensions

import android.app.Activity
import android.os.Bundle
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.selvoro.ab.Ab
import com.selvoro.ab.model.vo.VariationVO
import com.selvoro.domain.usecase.customDimensions.CustomDimensionsGroupType
import com.selvoro.feed.PreFeedWidget
import com.selvoro.feed.R
import com.selvoro.feed.customposts.playlistcarousel.PlaylistCustomPost
import com.selvoro.feed.customposts.playlistcarousel.PlaylistPostEvents
import com.selvoro.core.globoid.GloboIdManager
import com.selvoro.googletagmanager.lifecycletracking.ScreenTimeTracker
import com.selvoro.googletagmanager.lifecycletracking.ScreenViewTracker
import com.selvoro.googletagmanager.tag.PathEditoriaTag
import com.selvoro.googletagmanager.tag.ScreenNameTag
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.dortavik.commercial.Commercial
import com.dortavik.feedcore.FeedFragment
import com.dortavik.feedcore.FeedUiEvents
import com.dortavik.feedcore.core.di.FeedSDK
import com.dortavik.feedcore.core.util.ConfigZalnoza
import com.dortavik.feedcore.domain.model.FeedPageInfo
import com.dortavik.feedcore.domain.model.PostType

fun FeedFragment.Companion.newInstance(
    activity: Activity,
    screenNameTag: ScreenNameTag,
    tenantUri: String = "ge",
    loadHomeLive: Boolean = false,
    loadHighlightHeader: Boolean = false,
    onCustomPostUrlClicked: (url: String) -> Unit,
    onScrollingHorizontally: (Boolean) -> Unit = {},
    showStories: Boolean = false,
    configZalnoza: ConfigZalnoza? = null,
    onPageInfoReady: (feedPageInfo: FeedPageInfo) -> Unit = {},
    firebaseRemoteConfig: FirebaseRemoteConfig,
    tag: String = "",
    refreshPreFeed: LiveData<Boolean> = MutableLiveData(false),
    shouldShowPersonalization: Boolean = false,
    isHomeLiveShowing: Boolean = false
): FeedFragment {
    // Integer.toHexString keeps the alpha byte, and prependIndent adds "#" to the single line, so
    // a resource color of 0xFF00AA00 becomes "#ff00aa00".
    val tenantColor = Integer.toHexString(
        ContextCompat.getColor(
            activity,
            R.color.tenant_color
        )
    ).prependIndent("#")
    val playlistCustomPost = PlaylistCustomPost(object : PlaylistPostEvents {
        override fun onClickPostUrl(url: String?) {
            // A null URL from the playlist post is dropped, so the caller's callback only ever
            // receives a non-null URL.
            url?.let(onCustomPostUrlClicked)
        }

        override fun onScrollingHorizontally(booleanEvent: Boolean) {
            onScrollingHorizontally.invoke(booleanEvent)
        }
    })

    // Both conditions must hold: the remote flag must be on and the caller's tag must be exactly
    // "HOME", so any other tag disables the recommendation whatever the remote value.
    val enableABRecommendation = firebaseRemoteConfig.getBoolean("enable_rec_home")
        && tag == "HOME"

    val customPost = arrayListOf(playlistCustomPost.customPost)

    // The same list is both registered with FeedSDK here and stored in the arguments below, so
    // both see the playlist custom post.
    FeedSDK.init(activity, customPost)

    val arguments = Bundle().apply {
        putString("EXTRA_TENANT", "ge")
        putString("EXTRA_TENANT_URI", tenantUri)
        putString("EXTRA_TENANT_COLOR", tenantColor)
        putSerializable("EXTRA_CUSTOM_POST", customPost)
        putInt("FEED_POSITION", 10)
        putBoolean("ACTIVE_CUSTOM_RECOMMENDATION", enableABRecommendation)
        putString(
            "CUSTOM_RECOMMENDATION_URL",
            "https://recommendation.example/rec/v2/user/ge/android-post-top"
        )
    }

    val preFeedWidget = activity.createPreFeedWidget(loadHomeLive, loadHighlightHeader, refreshPreFeed, shouldShowPersonalization)

    val feedFragment = FeedFragment.newInstance(
        extras = arguments,
        loadBanner = Commercial.createStandardAdFactory(activity, GloboIdManager.getGloboIdUser(activity)?.globoID.orEmpty()),
        events = activity as FeedUiEvents,
        loadNativeAd = Commercial.createNativeAdFactory(activity, GloboIdManager.getGloboIdUser(activity)?.globoID.orEmpty()),
        showStories = showStories,
        onBindCustomViewHolder = { customPost, viewHolder ->
            if (customPost.type == PostType.PLAYLIST.type) {
                // Any custom post type other than playlist is left unbound by this callback.
                playlistCustomPost.bind(activity, customPost, viewHolder)
            }
        },
        getPreFeed = { preFeedWidget?.apply { onBindPreFeed(this) }; preFeedWidget },
        configZalnoza = configZalnoza,
        onPageInfoReady = onPageInfoReady,
        recommendationTitle = activity.getString(R.string.mais_lidas_feed_title)
    )

    // Passed as a lambda because viewLifecycleOwner can only be read once the fragment's view
    // exists, which is not yet the case here.
    preFeedWidget?.lifeCycleOwnerDelegate = { feedFragment.viewLifecycleOwner }

    val pathEditoriaTag = PathEditoriaTag.FeedActivity(tenantUri)
    // The Home case gets the home-live dimension group, and every other screen gets NONE.
    val customDimensionsGroupType = when (screenNameTag) {
        is ScreenNameTag.Home -> CustomDimensionsGroupType.HOME_LIVE_CD()
        else -> CustomDimensionsGroupType.NONE()
    }
    val params = Bundle()
    when (screenNameTag) {
        is ScreenNameTag.Home -> {
            params.putString(
                "screen_name",
                "eixo inicio | sports.example"
            )
            params.putString(
                "content_type_internal",
                "home"
            )
            params.putString(
                "path_editoria",
                ""
            )
            params.putString(
                "ge_home_live",
                isHomeLiveShowing.toString()
            )
        }
        else -> {
            // The path is cut after the last "sports.example/" and capped at 100 characters, so
            // "sports.example/futebol/times/x" gives "feed | futebol/times/x". If the marker is
            // absent, the whole tenantUri is used, giving "feed | ge" for the default.
            params.putString(
                "screen_name",
                "feed | ${tenantUri.substringAfterLast("sports.example/").take(100)}"
            )
            params.putString(
                "content_type_internal",
                "home"
            )
            // The last path segment is also removed: "sports.example/futebol/times/x" gives
            // "futebol/times". A value without "/", such as "ge", is kept whole.
            params.putString(
                "path_editoria",
                "${tenantUri.substringAfterLast("sports.example/").substringBeforeLast("/").take(100)}"
            )
        }
    }

    val screenViewTracker = ScreenViewTracker(
        screenNameTag = screenNameTag,
        pathEditoria = pathEditoriaTag,
        customDimensionsType = customDimensionsGroupType,
        extras = params
    )

    val screenTimeTracker = ScreenTimeTracker(
        screenNameTag = screenNameTag
    )

    // Both trackers follow the fragment's own lifecycle, so their events come from its state
    // changes rather than the activity's.
    feedFragment.lifecycle.addObserver(screenViewTracker)
    feedFragment.lifecycle.addObserver(screenTimeTracker)

    return feedFragment
}

@Throws(IllegalAccessException::class)
private fun getEnableABRecommendationFlag(
    sortingExperimentId: String,
    control: String,
    activity: Activity
) = run {
    var selectedAlternative = ""
    // The callback takes the first variation's alternative and falls back to control when that
    // alternative is null. The first() call throws if the list is empty.
    val callback: (json: List<VariationVO>) -> Unit = { alternative ->
        selectedAlternative =
            alternative.asIterable().first().alternative ?: control
    }

    Ab.instance().sorting.run(
        "",
        listOf(sortingExperimentId), GloboIdManager.getGloboIdUser(activity)?.glbId.orEmpty(),
        null, false, callback, {}
    )

    // The result is true when the stored alternative differs from control, so it is false only
    // when the control alternative was chosen.
    selectedAlternative != control
}

private fun Activity.createPreFeedWidget(
    loadHomeLive: Boolean,
    loadHighlightHeader: Boolean,
    refreshPreFeed: LiveData<Boolean> = MutableLiveData(false),
    shouldShowPersonalization: Boolean
): PreFeedWidget? = if (loadHomeLive) {
    // The widget is built only when home live is requested, so loadHighlightHeader has no effect
    // on its own.
    PreFeedWidget(
        activity = this,
        loadHomeLive = loadHomeLive,
        loadHighlightHeader = loadHighlightHeader,
        refreshPreFeed = refreshPreFeed,
        shouldShowPersonalization = shouldShowPersonalization
    )
} else {
    null
}

private fun onBindPreFeed(preFeedWidget: PreFeedWidget) {
    // A widget with no parent is shown for the first time, so its content is loaded. One that
    // already sits in a parent is being reused and gets refreshed instead.
    if (preFeedWidget.parent == null) {
        preFeedWidget.loadContent()
    } else {
        // Detach from the previous parent so the widget can be attached again
        (preFeedWidget.parent as ViewGroup).removeView(preFeedWidget)
        preFeedWidget.refreshContent()
    }
}
