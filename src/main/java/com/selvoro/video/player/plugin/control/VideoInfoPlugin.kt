/*
 * Shows the current video's title, secondary text and content rating icon in the top-left panel,
 * and builds the accessibility description read for them. Core events drive it. A change of active
 * playback redraws the labels and rebinds one resource-loaded listener on the new playback. Each
 * load event may replace the stored video info before the labels are rebuilt. Option updates only
 * recompute focusability, and render rebuilds the labels from whatever info is held.
 */
package com.selvoro.video.player.plugin.control

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.Keep
import androidx.constraintlayout.widget.ConstraintLayout
import com.selvoro.video.player.R
import com.selvoro.video.player.base.InternalEvent.DID_LOAD_RESOURCE
import com.selvoro.video.player.extensions.ellipsizeOnLayout
import com.selvoro.video.player.extensions.isAccessibilityEnabled
import com.selvoro.video.player.log.PlayerLog
import com.selvoro.video.player.plugin.container.VideoInfo2
import com.selvoro.video.player.util.ContentRatingIcons
import com.selvoro.video.player.util.resolveContentRating
import com.selvoro.video.player.util.resolveSecondaryText
import com.selvoro.video.player.util.resolveSelfRated
import com.selvoro.video.player.util.resolveTitle
import io.meltaria.player.base.InternalEvent
import io.meltaria.player.components.Core
import io.meltaria.player.plugin.PluginEntry
import io.meltaria.player.plugin.control.MediaControl

@Keep
open class VideoInfoPlugin(core: Core) :
    MediaControl.Element(core, name) {
    override val panel: Panel = Panel.TOP_LEFT

    /**
     * Set only from a "videoInfo" parcelable in a load bundle. A bundle without it keeps the
     * previous value, and a null value is passed on to the resolve helpers.
     */
    internal var videoInfo: VideoInfo2? = null

    /**
     * Inflated against a throwaway ConstraintLayout with attachToRoot false, so layout params come
     * from that parent but the view stays unattached.
     */
    override val view: ConstraintLayout by lazy {
        LayoutInflater.from(applicationContext)
            .inflate(
                R.layout.video_info_plugin,
                ConstraintLayout(applicationContext),
                false
            ) as ConstraintLayout
    }

    /**
     * Ids returned by listenTo on a playback. They are stopped and cleared before rebinding, so a
     * previous playback no longer triggers updates here.
     */
    internal val playbackListenerIds: MutableList<String> = mutableListOf()
    private val titleLabel: TextView by lazy { view.findViewById(R.id.title_label) as TextView }
    private val secondaryLabel: TextView by lazy { view.findViewById(R.id.secondary_label) as TextView }
    private val contentRatingIcon: ImageView by lazy { view.findViewById(R.id.content_rating_icon) as ImageView }

    @Keep
    companion object {
        const val name = "videoInfoPlugin"

        val entry =
            PluginEntry.Core(name, ::VideoInfoPlugin)
    }

    init {
        // Runs during construction, so a subclass override runs before that subclass's own
        // properties are initialized.
        bindCoreEvents()
    }

    open fun bindCoreEvents() {
        listenTo(core, InternalEvent.DID_CHANGE_ACTIVE_PLAYBACK.value) {
            setupPlaybackListeners()
        }

        listenTo(core, InternalEvent.DID_UPDATE_OPTIONS.value) {
            configureFocusable()
        }
    }

    private fun configureFocusable() {
        view.isFocusable = core.options.isAccessibilityEnabled
    }

    private fun setContentRatingImage(icon: Int?) {
        // A null icon leaves the image and its visibility as they were.
        if (icon == null) return
        contentRatingIcon.setImageResource(icon)
        contentRatingIcon.visibility = View.VISIBLE
    }

    private fun getContentRatingImageDescription(contentRatingDescription: String, selfRated: Boolean): String {
        // For example, "L" gives "Livre" and "14" gives "14 anos".
        val contentRatingMessage = when (contentRatingDescription) {
            "L" -> "Livre"
            else -> "$contentRatingDescription anos"
        }

        // The result is the self-rated or the regular prefix string, a space, then the rating
        // message, such as prefix plus " 14 anos".
        val description = StringBuilder()
        if (selfRated) {
            description.append(applicationContext.getString(R.string.auto_parental_icon_description))
        } else {
            description.append(applicationContext.getString(R.string.parental_icon_description))
        }
        description.append(" ")
        description.append(contentRatingMessage)
        return description.toString()
    }

    private fun stopPlaybackListeners() {
        playbackListenerIds.forEach {
            stopListening(it)
        }
        // Clearing after stopping means the next setup starts from an empty list.
        playbackListenerIds.clear()
    }

    open fun configureVideoInfo() {
        val options = core.activeContainer?.options
        titleLabel.text = resolveTitle(videoInfo, options)
        titleLabel.ellipsizeOnLayout()

        // Null info or a null flag counts as false.
        val verifyContentRating = videoInfo?.verifyContentRating == true

        // In verify mode the icon is hidden and the label shows the uppercased verify text. The
        // description reads "title. label." with the label in its original case.
        if (verifyContentRating) {
            contentRatingIcon.visibility = View.GONE

            val verifyContentRatingLabel = applicationContext.resources.getString(R.string.verify_content_rating)
            secondaryLabel.text = verifyContentRatingLabel.uppercase()

            var verifyContentRatingMessage = ""
            verifyContentRatingMessage += titleLabel.text
            verifyContentRatingMessage += ". "
            verifyContentRatingMessage += verifyContentRatingLabel
            verifyContentRatingMessage += "."

            view.contentDescription = verifyContentRatingMessage
        } else {
            secondaryLabel.text = resolveSecondaryText(videoInfo, options)
            secondaryLabel.ellipsizeOnLayout()

            // A non-null rating sets the icon from the rating and the self-rated flag, and fills
            // the rating message. A null rating hides the icon and leaves the message empty.
            val contentRatingDescription = resolveContentRating(videoInfo, options)
            var contentRatingDescriptionMessage = ""
            if (contentRatingDescription != null) {
                val selfRated = resolveSelfRated(videoInfo, options)
                setContentRatingImage(ContentRatingIcons.ratingIconRes(contentRatingDescription, selfRated))
                contentRatingDescriptionMessage = getContentRatingImageDescription(contentRatingDescription, selfRated)
            } else {
                contentRatingIcon.visibility = View.GONE
            }

            // The description reads "title. secondary. rating". With no rating it ends in ". ".
            var contentDescriptionMessage = ""
            contentDescriptionMessage += titleLabel.text
            contentDescriptionMessage += ". "
            contentDescriptionMessage += secondaryLabel.text
            contentDescriptionMessage += ". "
            contentDescriptionMessage += contentRatingDescriptionMessage

            view.contentDescription = contentDescriptionMessage
        }
    }

    override fun destroy() {
        // Playback listeners are stopped first, then the base element is destroyed.
        stopPlaybackListeners()
        super.destroy()
    }

    override fun render() {
        super.render()
        configureVideoInfo()
    }

    open fun setupPlaybackListeners() {
        // Null keeps the stored info but redraws the labels and focusability before the listeners
        // are rebound.
        updateValue(null)
        stopPlaybackListeners()

        PlayerLog.debug(name, "bindEventListeners ${core.activePlayback?.name}")
        // With no active playback, no listener is added and the list stays empty.
        core.activePlayback?.let {
            playbackListenerIds.add(listenTo(it, DID_LOAD_RESOURCE.value, ::updateValue))
        }
    }

    open fun updateValue(bundle: Bundle?) {
        // Only a present parcelable replaces videoInfo. The labels are rebuilt either way.
        bundle?.run {
            getParcelable<VideoInfo2>("videoInfo")?.let {
                videoInfo = it
            }
        }
        configureVideoInfo()
        configureFocusable()
    }

    internal fun getLayoutVideoInfo() = view
}
