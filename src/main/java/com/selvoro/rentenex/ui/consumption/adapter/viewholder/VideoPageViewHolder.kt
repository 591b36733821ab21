/*
 * Binds one short video page inside a RecyclerView and exposes it to the player through a set of
 * control and listener interfaces. bind stores the ShortVideoVO, loads its thumbnail, fills the
 * title, wires the media-control buttons to the given observables and builds a fresh progress
 * animator. Every other member reads shortVideo or progressBarAnimator, so bind must run first.
 * Player callbacks then switch icons and button visibility, while seekTo, show, hide and reset
 * drive the animator that fills the progress bar from 0 to 100.
 */
package com.selvoro.rentenex.ui.consumption.adapter.viewholder

import android.animation.ObjectAnimator
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.recyclerview.widget.RecyclerView
import shorts.ClickListener
import com.bumptech.glide.Glide
import com.selvoro.rentenex.ui.R
import com.selvoro.rentenex.ui.consumption.components.progressbar.ProgressBarController
import com.selvoro.rentenex.ui.databinding.VideoPageViewHolderBinding
import com.selvoro.rentenex.ui.rail.ShortVideoVO
import app.ui3.ParcelableInt
import app.ui3.fadeOut
import app.ui3.setVisible
import app.consumption.MediaControlObservables
import rail.PlaybackListener
import ui.observers.replay.PlayerControls
import ui.observers.skip.ProgressListener
import ui.observers.VisibilityListener2
import ui.observers.volume.VolumeListener

class VideoPageViewHolder(private val binding: VideoPageViewHolderBinding) :
    RecyclerView.ViewHolder(binding.root),
    PlayerControls,
    PlaybackListener,
    VolumeListener,
    ProgressListener,
    VisibilityListener2,
    ProgressBarController,
    ClickListener {

    /**
     * Set only by bind; reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var shortVideo: ShortVideoVO

    /**
     * Replaced on every bind; seekTo, reset, show and hide throw if bind has not run yet.
     */
    private lateinit var progressBarAnimator: ObjectAnimator

    val playerViewId: Int
        get() {
            return binding.playerView.id
        }

    val videoId: String
        get() {
            return shortVideo.id.toString()
        }

    val title: String
        get() = shortVideo.title

    /**
     * Each listener reads shortVideo when clicked, so it acts on the latest bound video. Share,
     * like and call-to-action pass the video, while the rest pass null. A null observable makes
     * its button do nothing, and calling this again replaces the previous listeners.
     */
    private fun bindControls(actions: MediaControlObservables) {
        with(binding.mediaControl) {
            shareImageButton.setOnClickListener { view: View? ->
                actions.share?.onClick(shortVideo)
            }

            muteImageButton.setOnClickListener {
                actions.volume?.onClick(null)
            }

            playOrPauseButton.setOnClickListener {
                actions.playPause?.onClick(null)
            }

            likeImageButton.setOnClickListener {
                actions.like?.onClick(shortVideo)
            }

            closeImageButton.setOnClickListener {
                actions.close?.onClick(null)
            }

            callToActionButton.setOnClickListener {
                actions.ctaButton?.onClick(shortVideo)
            }
        }
    }

    private fun setupProgressAnimator() {
        // Cancels the previous animator so a recycled holder stops updating the bar for the old
        // video.
        if (::progressBarAnimator.isInitialized) progressBarAnimator.cancel()
        // Animates the bar's progress property from 0 to 100; its length is set later by seekTo.
        progressBarAnimator = ObjectAnimator.ofInt(binding.mediaControl.progressBar, "progress", 0, 100)
        progressBarAnimator.interpolator = LinearInterpolator()
    }

    private fun showTitle(title: String) {
        with(binding.txtTitleVideoPage) {
            text = title
            contentDescription = title
        }
    }

    fun hidePlayerView() {
        binding.playerView.visibility = View.GONE
    }

    fun showPlayerView() {
        binding.playerView.visibility = View.VISIBLE
    }

    override fun setCloseButtonVisible(visible: Boolean) {
        binding.mediaControl.closeImageButton.setVisible(visible)
    }

    override fun setMuteButtonVisible(visible: Boolean) {
        binding.mediaControl.muteImageButton.setVisible(visible)
    }

    /**
     * Uses millis as the animation length: with millis = 15000 the bar reaches 100 after 15
     * seconds. It also hides the loading indicator that bind made visible.
     */
    override fun seekTo(millis: Long) {
        binding.mediaControl.loadingIndicator.visibility = View.GONE
        progressBarAnimator.duration = millis
        progressBarAnimator.start()
    }

    override fun setShareButtonVisible(visible: Boolean) {
        binding.mediaControl.shareImageButton.setVisible(visible)
    }

    override fun showPlayIcon() {
        with(binding.mediaControl.playOrPauseButton) {
            setImageResource(R.drawable.ic_video_play)
            contentDescription = context.getString(R.string.play_description)
            fadeOut(1000L)
        }
    }

    override fun showMutedIcon() {
        with(binding.mediaControl.muteImageButton) {
            setImageResource(R.drawable.ic_video_mute)
            contentDescription = context.getString(R.string.muted_description)
        }
    }

    override fun setPlayPauseVisible(visible: Boolean) {
        binding.mediaControl.playOrPauseButton.setVisible(visible)
    }

    /**
     * Resumes a paused animator from where hide stopped it, without rewinding.
     */
    override fun reset() {
        progressBarAnimator.resume()
    }

    override fun showPauseIcon() {
        with(binding.mediaControl.playOrPauseButton) {
            setImageResource(R.drawable.ic_video_pause)
            contentDescription = context.getString(R.string.pause_description)
            fadeOut(1000L)
        }
    }

    override fun setPlayWhenReady(visible: Boolean) {
        binding.mediaControl.progressBar.setVisible(visible)
    }

    override fun showUnmutedIcon() {
        with(binding.mediaControl.muteImageButton) {
            setImageResource(R.drawable.ic_video_unmuted)
            contentDescription = context.getString(R.string.unmuted_description)
        }
    }

    override fun showUnlikedIcon() {
        with(binding.mediaControl.likeImageButton) {
            setImageResource(R.drawable.ic_video_unliked)
            contentDescription = context.getString(R.string.unliked_description)
        }
    }

    override fun setLikeButtonVisible(visible: Boolean) {
        binding.mediaControl.likeImageButton.setVisible(visible)
    }

    override fun showLikedIcon() {
        with(binding.mediaControl.likeImageButton) {
            setImageResource(R.drawable.ic_video_liked)
            contentDescription = context.getString(R.string.liked_description)
        }
    }

    override fun show() {
        // Rewinds to the start before starting, so the bar refills from 0.
        progressBarAnimator.currentPlayTime = 0
        progressBarAnimator.start()
    }

    override fun hide() {
        // Pauses while keeping the current play time, so reset can continue from it.
        progressBarAnimator.pause()
    }

    override fun setCallToActionVisible(visible: Boolean) {
        // Only shown when the video has a call-to-action link.
        val ctaVisible = if (visible) shortVideo.ctaUrl != null else false
        with(binding.mediaControl.callToActionButton) {
            // The label is fixed text, not taken from the video.
            text = "Saiba mais"
            setVisible(ctaVisible)
        }
    }

    fun bind(
        item: ParcelableInt,
        observables: MediaControlObservables,
        buttonColor: Int,
    ) {
        // Items of other types are ignored, so shortVideo and the animator stay as they were.
        if (item is ShortVideoVO) {
            shortVideo = item
            with(binding.mediaControl) {
                // The loading indicator stays visible until seekTo hides it.
                loadingIndicator.visibility = View.VISIBLE
                loadingIndicator.indeterminateTintList = ColorStateList.valueOf(buttonColor)
            }
            // Glide shows the placeholder while loading and the error drawable if the load fails.
            Glide.with(binding.root)
                .load(shortVideo.thumbUrl)
                .centerCrop()
                .placeholder(R.drawable.placeholder)
                .error(R.drawable.error)
                .into(binding.thumbImageView)
            showTitle(shortVideo.title)
            bindControls(observables)
            // Must come before any player callback uses the animator.
            setupProgressAnimator()
            binding.mediaControl.progressBar.progressTintList = ColorStateList.valueOf(buttonColor)
        }
    }

    companion object {
        fun create(parent: ViewGroup): VideoPageViewHolder {
            // attachToParent is false because RecyclerView attaches the item view itself.
            return VideoPageViewHolder(
                VideoPageViewHolderBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            )
        }
    }
}
