/*
 * Names the events raised and handled inside the module. Each constant holds a distinct string
 * made of the andyPlayer: prefix and a camel-case event name. Code that raises or listens for an
 * event passes the string value, so the value, not the enum name, is what has to match. @Keep
 * keeps the enum and its constants through code shrinking. Several entries come in will/did pairs
 * named for the same action.
 */
package com.selvoro.video.player.base

import androidx.annotation.Keep

@Keep
internal enum class InternalEvent(val value: String) {
    WILL_BEGIN_SCRUBBING("andyPlayer:willBeginScrubbing"),
    DID_FINISH_SCRUBBING("andyPlayer:didFinishScrubbing"),
    SCRUBBING("andyPlayer:scrubbing"),
    WILL_LOAD_MEDIA_METADATA("andyPlayer:willLoadMediaMetadata"),
    DID_LOAD_RESOURCE("andyPlayer:didLoadResource"),
    DID_LOAD_MEDIA_METADATA("andyPlayer:didLoadMediaMetadata"),
    OPEN_MODAL_PLUGIN("andyPlayer:openModalPlugin"),
    CLOSE_MODAL_PLUGIN("andyPlayer:closeModalPlugin"),
    DID_REQUEST_CLOSE_NOTIFICATION("andyPlayer:didRequestCloseNotification"),
    DID_LOAD_ADS_LOADER("andyPlayer:didLoadAdsLoader"),
    DID_RECEIVE_AD_EVENT("andyPlayer:didReceiveAdEvent"),
    DID_RECEIVE_AD_ERROR("andyPlayer:didReceiveAdError"),
    AD_ERROR("andyPlayer:adError"),
    DID_CHANGE_CURRENT_PROGRAM("andyPlayer:didChangeCurrentProgram"),
    DID_QUICK_SEEK("andyPlayer:didQuickSeek"),
    /**
     * Matching is exact. This value spells Quickseek with a lower-case s, as does the hide hint
     * below it, while WILL_SHOW_QUICK_SEEK_FEEDBACK uses QuickSeek, so compare against value
     * rather than retyping the string.
     */
    WILL_SHOW_QUICK_SEEK_HINT("andyPlayer:willShowQuickseekHint"),
    WILL_HIDE_QUICK_SEEK_HINT("andyPlayer:willHideQuickseekHint"),
    DID_OPEN_SETTINGS("andyPlayer:didOpenSettings"),
    DID_CLOSE_SETTINGS("andyPlayer:didCloseSettings"),
    REQUEST_FOCUS("andyPlayer:requestFocus"),
    /**
     * This is a begin, change and finish trio, and InternalEventData holds keys named for the
     * speed and direction of fast-forward and rewind.
     */
    WILL_BEGIN_FAST_FORWARD_REWIND("andyPlayer:willBeginFastForwardRewind"),
    FAST_FORWARD_REWIND_CHANGED("andyPlayer:fastForwardRewindChanged"),
    DID_FINISH_FAST_FORWARD_REWIND("andyPlayer:didFinishFastForwardRewind"),
    SIMULCAST_PING("andyPlayer:simulcastPing"),
    GA_UNTRACKED_EVENT("andyPlayer:gaUntrackedEvent"),

    /**
     * These are will/did pairs for showing and hiding both the drawer hint and the drawer itself.
     * The resize and content-description entries below them stand alone.
     */
    WILL_SHOW_DRAWER_HINT("andyPlayer:willShowDrawerHint"),
    DID_SHOW_DRAWER_HINT("andyPlayer:didShowDrawerHint"),
    WILL_HIDE_DRAWER_HINT("andyPlayer:willHideDrawerHint"),
    DID_HIDE_DRAWER_HINT("andyPlayer:didHideDrawerHint"),
    WILL_SHOW_DRAWER("andyPlayer:willShowDrawer"),
    DID_SHOW_DRAWER("andyPlayer:didShowDrawer"),
    WILL_HIDE_DRAWER("andyPlayer:willHideDrawer"),
    DID_HIDE_DRAWER("andyPlayer:didHideDrawer"),
    DID_RESIZED_DRAWER_HINT("andyPlayer:didResizedDrawerHint"),
    CURRENT_DRAWER_CONTENT_DESCRIPTION("andyPlayer:currentDrawerContentDescription"),

    DID_REQUEST_SEEK_BAR("andyPlayer:didRequestSeekBar"),
    WILL_SHOW_PLAY_PAUSE_FEEDBACK("andyPlayer:willShowPlayPauseFeedback"),
    WILL_SHOW_QUICK_SEEK_FEEDBACK("andyPlayer:willShowQuickSeekFeedback"),

    DID_LOAD_DAI_ADS_LOADER("andyPlayer:didLoadDaiAdsLoader"),

    DID_SETUP_PLAYER("andyPlayer:didSetupPlayer"),
    WILL_RELEASE_PLAYER("andyPlayer:willReleasePlayer"),
    DID_RECEIVE_PLAY_COMMAND("andyPlayer:didReceivePlayCommand"),
    DID_RECEIVE_PAUSE_COMMAND("andyPlayer:didReceivePauseCommand"),
    DID_RECEIVE_STOP_COMMAND("andyPlayer:didReceiveStopCommand"),
    MEDIA_SESSION_TOKEN("andyPlayer:mediaSessionToken"),

    DID_LOAD_RESOURCE_METRICS("andyPlayer:didLoadResourceMetrics"),
    DID_RESUME_CONTENT_WITHOUT_DVR("andyPlayer:didResumeDvrContent"),
    DID_SCROLL_GESTURE("andyPlayer:didScrollGesture"),
    YOUBORA_INTERNAL_ERROR("andyPlayer:youboraInternalError"),
    DID_PRESS_FAST_FORWARD("andyPlayer:didPressFastForward"),
    DID_PRESS_REWIND("andyPlayer:didPressRewind"),

    DID_PRESS_WATCH_NOW("andyPlayer:didPressWatchNow"),

    DID_DISCONTINUITY_OCCURRED("andyPlayer:didDiscontinuityOccurred"),

    /**
     * The value here is didClickOk, so matching on the raw string must use that, not a form built
     * from the constant name.
     */
    DID_CLICK_SELECT("andyPlayer:didClickOk"),

    DID_RECEIVE_VIDEOID_EASTER_EGG("andyPlayer:didReceiveVideoIdEasterEgg"),
    DID_OPEN_VIDEOID_EASTER_EGG("andyPlayer:didOpenedVideoIdEasterEgg"),
    DID_CLOSE_VIDEOID_EASTER_EGG("andyPlayer:didClosedVideoIdEasterEgg"),

    DID_RECEIVE_NERD_STATS_EASTER_EGG("andyPlayer:didReceiveNerdStatsEasterEgg"),
    DID_RECEIVE_LATENCY_EASTER_EGG("andyPlayer:didReceiveLatencyEasterEgg"),

    WEB_VIEW_SUPPORT_UNAVAILABLE("andyPlayer:webViewSupportUnavailable"),
    /**
     * New constants go before this semicolon, with a string not used here or in PlayerEvent, whose
     * values share the andyPlayer: prefix.
     */
    SMART_MOSAIC_ENABLED("andyPlayer:smartMosaicEnabled");
}
