/*
 * Puts a VideoContentFragment in a bare FrameLayout and answers the fragment's events. onCreate
 * reads the video, the playlist and the display flags from the intent extras into a
 * VideoContentConfiguration. The overrides handle picture-in-picture, sharing, login and back, and
 * ignore the rest.
 */
package com.selvoro.player

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.videocontent.PageDataDomain
import app.videocontent.VideoContentAggregator
import com.google.android.gms.cast.CastMediaControlIntent
import com.selvoro.architecture.enum_.Tenant
import com.selvoro.navigation.Navigator
import com.selvoro.videocontent.VideoContentConfiguration
import com.selvoro.videocontent.VideoContentEvents
import com.selvoro.videocontent.VideoContentFragment
import com.selvoro.videocontent.core.util.PlayerCommand
import com.selvoro.videocontent.domain.model.VideoContentDomain

/**
 * Hosts the video content screen for a video id or url given by the navigator's extras.
 */
class VideoContentActivity : FragmentActivity(), VideoContentEvents {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The container's id is generated at runtime, since the layout is built in code.
        val container = View.generateViewId()
        setContentView(android.widget.FrameLayout(this).apply { id = container })
        // After recreation the fragment manager already holds the fragment, so nothing more is
        // added.
        if (savedInstanceState != null) return
        // Without extras, every flag reads false and every key reads null.
        val extras = intent.extras ?: Bundle()
        val autoNext = extras.getBoolean("EXTRA_ENABLE_AUTO_NEXT")
        // A given playlist becomes the auto-next list, paired with all-null page data.
        val playlist = extras.getParcelableArrayList<VideoContentDomain>("EXTRA_AUTO_NEXT_PLAYLIST")
        val configuration = VideoContentConfiguration(
            tenant = Tenant.GE,
            // The navigator and the article screen pass the video under Navigator.EXTRA_VIDEO_ID_OR_URL ("EXTRA_URL").
            videoIdOrUrl = extras.getString("EXTRA_VIDEO_ID_OR_URL") ?: extras.getString(Navigator.EXTRA_VIDEO_ID_OR_URL),
            disablePlaylist = extras.getBoolean("EXTRA_DISABLE_PLAYLIST"),
            enableAutoNextOnLightBox = autoNext,
            autoNextCustomPlaylist = playlist?.let { VideoContentAggregator(it, PageDataDomain(null, null, null, null)) },
            enableTranslucentBackground = extras.getBoolean("EXTRA_VIDEO_TRANSPARENT_BACKGROUND"),
            // The Cast library's default media receiver plays the video on a cast device.
            chromeCastId = CastMediaControlIntent.DEFAULT_MEDIA_RECEIVER_APPLICATION_ID,
        )
        supportFragmentManager.beginTransaction()
            .replace(container, VideoContentFragment.newInstance(this, this, configuration))
            .commit()
    }

    override fun onFullScreenButtonPressed(actualState: Boolean) {}

    /**
     * Enters picture-in-picture only when the player reports it is not in it already.
     */
    override fun onPictureInPictureButtonPressed(actualState: Boolean) {
        if (!actualState) enterPictureInPictureMode()
    }

    override fun onShareButtonPressed(url: String?) {
        // With no url there is no share sheet; otherwise the url goes as plain text through the
        // system chooser, with no title.
        url ?: return
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, url)
        startActivity(Intent.createChooser(send, null))
    }

    override fun onGenericError(errorCode: String?, message: String?) {}

    override fun onAutoNextEvents(event: PlayerCommand) {}

    override fun openLogin() {
        // The settings screen is looked up by its class name and asked to open its login.
        startActivity(Intent(this, Class.forName("com.selvoro.settings.SettingsActivity")).putExtra("EXTRA_OPEN_LOGIN", true))
    }

    override fun openPlans() {}

    override fun openHelp() {}

    override fun onBackButtonPressed() {
        // Back from the player closes this screen.
        finish()
    }

    override fun onAdHidden() {}
}
