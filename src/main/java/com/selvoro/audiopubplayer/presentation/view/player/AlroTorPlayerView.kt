/*
 * Binds a MotionLayout-based audio player screen, with a maximized and a minimized state, to
 * program metadata, a color theme and a view model. The init block runs once, in a fixed order:
 * theme colors, then fonts, then metadata, then click bindings, then the initial motion state,
 * then the initial position and a paused button. Afterwards the host calls the view: it pushes
 * position, play state, loading and enabled state in through updateTimePosition, updatePlayPause,
 * showProgressBar/hideProgressBar and enablePlayerControls/disablePlayerControls. User actions
 * flow back out to the view model as play, pause, quick seeks, seeks, speed changes and shares.
 * The isDraggingSeekBar flag is shared between the seek bar callbacks and updateTimePosition, and
 * finished transitions report the minimized state to onChangedPlayerViewState.
 */
package com.selvoro.audiopubplayer.presentation.view.player

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView

import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentManager

import com.selvoro.audiopubplayer.R
import com.selvoro.audiopubplayer.domain.PlaybackSpeed
import com.selvoro.audiopubplayer.model.AlroTorPlayerMetadata
import com.selvoro.audiopubplayer.model.AlroTorTheme
import com.selvoro.audiopubplayer.presentation.PlaybackSpeedChangeListener
import com.selvoro.audiopubplayer.presentation.PlayerShareAction
import com.selvoro.audiopubplayer.presentation.view.AlroTorPlayerLayout
import com.selvoro.audiopubplayer.presentation.view.bottomsheet.PlaybackSpeedBottomSheetBuilder
import com.selvoro.audiopubplayer.presentation.view.bottomsheet.PlaybackSpeedBottomSheetFactory
import com.selvoro.audiopubplayer.presentation.view.bottomsheet.PlaybackSpeedBottomSheetFragment
import com.selvoro.audiopubplayer.presentation.viewmodel.AlroTorPlayerViewModel
import com.selvoro.audiopubplayer.util.getBackgroundColorByTheme
import com.selvoro.audiopubplayer.util.getCollapseButtonDrawableByTheme
import com.selvoro.audiopubplayer.util.getTitleTextColorByTheme
import com.selvoro.audiopubplayer.util.getSeekBarTextColorByTheme
import com.selvoro.audiopubplayer.util.getSeekBarThumbColorByTheme
import com.selvoro.audiopubplayer.util.getSeekBarDrawableByTheme
import com.selvoro.audiopubplayer.util.getProgressBarColorByTheme
import com.selvoro.audiopubplayer.util.getPlaybackSpeedTextColor
import com.selvoro.audiopubplayer.util.getPlayPauseButtonDrawableByTheme
import com.selvoro.audiopubplayer.util.getBackward10SecondsButtonDrawableByTheme
import com.selvoro.audiopubplayer.util.getForward10SecondsButtonDrawableByTheme
import com.selvoro.audiopubplayer.util.getShareButtonDrawableByTheme
import com.selvoro.audiopubplayer.util.getCloseMinimizedPlayerButtonDrawableByTheme
import com.selvoro.audiopubplayer.util.getPlayPauseMinimizedButtonDrawableByTheme
import com.selvoro.audiopubplayer.util.getLinearProgressBarColorByTheme
import com.selvoro.audiopubplayer.util.openSansBold
import com.selvoro.audiopubplayer.util.openSansRegular
import com.selvoro.audiopubplayer.util.extensions.millisecondsToInt
import com.selvoro.audiopubplayer.util.extensions.millisecondsToSeconds
import com.selvoro.audiopubplayer.util.extensions.millisecondsToTimeString
import com.selvoro.audiopubplayer.util.extensions.toIntColor
import com.selvoro.audiopubplayer.util.extensions.toColorStateList
import com.selvoro.audiopubplayer.util.extensions.setAlpha
import com.squareup.picasso.Picasso

/**
 * Binds one player layout, with a maximized and a minimized state, to the metadata, the theme and
 * the view model. It also receives seek bar and playback speed events. The view must be an
 * AlroTorPlayerLayout, because it is cast to that type and to MotionLayout, so any other view
 * fails at construction.
 */
internal class AlroTorPlayerView(
    private val context: Context,
    private val metadata: AlroTorPlayerMetadata,
    private val fragmentManager: FragmentManager,
    private var playbackSpeedBottomSheetFactory: PlaybackSpeedBottomSheetFactory = PlaybackSpeedBottomSheetBuilder(),
    private val theme: AlroTorTheme,
    private val view: View,
    bottomNavigationViewResId: Int?,
    private val showPlayerMinimized: Boolean = false,
    private val onChangedPlayerViewState: (Boolean) -> Unit,
    private val viewModel: AlroTorPlayerViewModel,
    private val closePlayerAction: () -> Unit,
    private val starAtMilliseconds: Int
) : PlaybackSpeedChangeListener, SeekBar.OnSeekBarChangeListener {

    /**
     * Set true by onStartTrackingTouch and cleared by onStopTrackingTouch; while it is true,
     * updateTimePosition leaves the seek bar progress alone so the thumb stays under the finger,
     * but it still moves the minimized progress bar.
     */
    private var isDraggingSeekBar = false

    /**
     * Assigned only when the playback speed label is clicked, and replaced by a new fragment on
     * every click; reading it before the first click throws UninitializedPropertyAccessException.
     */
    private lateinit var playbackSpeedBottomSheetFragment: PlaybackSpeedBottomSheetFragment

    /**
     * These lookups are property initializers declared above the init block, so Kotlin runs them
     * first and every view is resolved before init uses it; a missing id only fails when the view
     * is first dereferenced.
     */
    private val playerBackgroundView = view.findViewById<View>(R.id.player_background_view)
    private val playerBottomBarView = view.findViewById<View>(R.id.player_bottom_bar_view)
    private val btnCollapsePlayer = view.findViewById<Button>(R.id.btn_collapse_player)
    private val imageProgramCover = view.findViewById<ImageView>(R.id.img_cover)
    private val textProgramTitle = view.findViewById<TextView>(R.id.txt_program_title)
    private val textEpisodeTitle = view.findViewById<TextView>(R.id.txt_episode_title)
    private val textPosition = view.findViewById<TextView>(R.id.txt_position)
    private val textDuration = view.findViewById<TextView>(R.id.txt_duration)
    private val textPlaybackSpeed = view.findViewById<TextView>(R.id.txt_playback_speed)
    private val btnPlayPause = view.findViewById<Button>(R.id.btn_play_pause)
    private val btnBack10Seconds = view.findViewById<Button>(R.id.btn_skip_back_10_seconds)
    private val btnForward10Seconds = view.findViewById<Button>(R.id.btn_skip_forward_10_seconds)
    private val seekBar = view.findViewById<SeekBar>(R.id.seek_bar)
    private val btnShare = view.findViewById<Button>(R.id.btn_share)
    private val progressBar = view.findViewById<ProgressBar>(R.id.progress_bar)
    private val shadowImageProgramCover = view.findViewById<View>(R.id.view_shadow_img_cover)

    /**
     * Counterparts for the minimized state; most methods below update each maximized view together
     * with its minimized twin.
     */
    private val playbackProgressBarMinimized =
        view.findViewById<ProgressBar>(R.id.playback_progress_bar_minimized)
    private val textProgramTitleMinimized = view.findViewById<TextView>(R.id.txt_program_title_minimized)
    private val textEpisodeTitleMinimized =
        view.findViewById<TextView>(R.id.txt_episode_title_minimized)
    private val btnCloseMinimized = view.findViewById<Button>(R.id.btn_close_minimized)
    private val btnPlayPauseMinimized = view.findViewById<Button>(R.id.btn_play_pause_minimized)
    private val progressBarMinimized = view.findViewById<ProgressBar>(R.id.progress_bar_minimized)
    /**
     * Looked up in the hosting activity rather than in the player view, so when an id is given the
     * context must be an Activity or the cast throws; with a null id there is no bottom navigation
     * and no margin is added.
     */
    private val bottomNavigationView = if (bottomNavigationViewResId != null) {
        (context as Activity).findViewById<View>(bottomNavigationViewResId)
    } else { null }

    /**
     * A null metadata color is replaced by an empty string so the field is non-null both for
     * light-theme tinting and for the speed bottom sheet.
     */
    private val productColor = metadata.productColor ?: ""

    /**
     * Order matters: setComponentsLayoutByTheme must precede nothing that re-tints,
     * bindComponentsWithMetaData sets the seek bar max before updateTimePosition writes a
     * progress, and the transition listener is added after the initial progress is set.
     */
    init {
        setComponentsLayoutByTheme()
        configureFontStyle()
        bindComponentsWithMetaData()
        bindPlayPauseEvent()
        bindQuickSeekBackwardEvent()
        bindQuickSeekForwardEvent()
        bindSeekBarEvent()
        bindPlaybackSpeedEvent()
        bindShareEvent()
        bindShowPlayerMaximizedEvent()
        bindCollapseEvent()
        bindClosePlayer()
        setUpProgressBar()
        verifyPlayerShouldBeMinimized()
        addTransitionListener(view as MotionLayout)
        // The start offset is converted with millisecondsToSeconds before being passed in,
        // matching the conversion updateTimePosition applies to its argument.
        updateTimePosition(starAtMilliseconds.millisecondsToSeconds())
        // The buttons start unselected regardless of what the view model reports; the host must
        // call updatePlayPause to reflect actual playback.
        updatePlayPause(false)
    }

    /**
     * Sets the initial motion progress first, then, only when a bottom navigation view exists,
     * schedules the minimized margin adjustment.
     */
    private fun verifyPlayerShouldBeMinimized() {
        val motionLayout = (view as MotionLayout)
        setPlayerInitialState(motionLayout)
        bottomNavigationView?.let { setPositionPlayerMinimized(motionLayout, it) }
    }

    // Pushes the minimized player above the bottom navigation once its height is known
    private fun setPositionPlayerMinimized(motionLayout: MotionLayout, v: View) {
        // The height is read inside a global layout callback because it is 0 before the navigation
        // view has been laid out; the listener removes itself on its first call so the margin is
        // applied once.
        v.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                v.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val bottomNavigationViewHeight = v.height
                // Only the minimized ConstraintSet is changed: the background view gets a bottom
                // margin equal to the navigation height, e.g. a 168 px tall bar leaves the
                // minimized player 168 px above the screen bottom, while the maximized state keeps
                // its own constraints.
                val constraint =
                    motionLayout.getConstraintSet(R.id.player_state_minimized).let { constraint ->
                        val margin = bottomNavigationViewHeight
                        val side = ConstraintSet.BOTTOM
                        constraint.setMargin(R.id.player_background_view, side, margin)
                        constraint
                    }
                // updateState replaces the stored minimized set with the edited one so the next
                // transition and the current state, if minimized, use the new margin.
                motionLayout.updateState(R.id.player_state_minimized, constraint)
            }
        })
    }

    /**
     * Unless the player should start minimized, the progress jumps straight to 1F, the end of the
     * transition, without animating; otherwise the layout is left at its current progress.
     */
    private fun setPlayerInitialState(motionLayout: MotionLayout) {
        if (!showPlayerMinimized) {
            motionLayout.progress = 1F
        }
    }

    private fun addTransitionListener(motionLayout: MotionLayout) {
        motionLayout.addTransitionListener(
            object : MotionLayout.TransitionListener {
                override fun onTransitionStarted(motionLayout: MotionLayout?, startId: Int, endId: Int) {}
                override fun onTransitionChange(
                    motionLayout: MotionLayout?,
                    startId: Int,
                    endId: Int,
                    progress: Float
                ) {
                }

                // Only completion is handled: the layout is cast to AlroTorPlayerLayout and its
                // own minimized check is forwarded to the host, so the host learns the state after
                // each finished transition, not during drags.
                override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
                    onChangedPlayerViewState((motionLayout as AlroTorPlayerLayout).isPlayerStateMinimized())
                }

                override fun onTransitionTrigger(
                    motionLayout: MotionLayout?,
                    triggerId: Int,
                    positive: Boolean,
                    progress: Float
                ) {
                }
            }
        )
    }

    /**
     * Colors both the maximized and minimized views from the theme; the seek bar progress tint is
     * not set here, only the tiled progress drawable.
     */
    private fun setComponentsLayoutByTheme() {
        playerBackgroundView.setBackgroundColor(getBackgroundColorByTheme(context, theme))
        btnCollapsePlayer.background = getCollapseButtonDrawableByTheme(context, theme)
        textProgramTitle.setTextColor(getTitleTextColorByTheme(context, theme))
        textEpisodeTitle.setTextColor(getTitleTextColorByTheme(context, theme))
        textDuration.setTextColor(getSeekBarTextColorByTheme(context, theme))
        textPosition.setTextColor(getSeekBarTextColorByTheme(context, theme))
        seekBar.thumbTintList = getSeekBarThumbColorByTheme(context, theme)
        seekBar.setProgressDrawableTiled(getSeekBarDrawableByTheme(context, theme))
        progressBar.indeterminateTintList = getProgressBarColorByTheme(context, theme)
        textPlaybackSpeed.setTextColor(getPlaybackSpeedTextColor(context, theme))
        btnPlayPause.background = getPlayPauseButtonDrawableByTheme(context, theme)
        btnBack10Seconds.background = getBackward10SecondsButtonDrawableByTheme(context, theme)
        btnForward10Seconds.background = getForward10SecondsButtonDrawableByTheme(context, theme)
        btnShare.background = getShareButtonDrawableByTheme(context, theme)

        playerBottomBarView.setBackgroundColor(getBackgroundColorByTheme(context, theme))
        textProgramTitleMinimized.setTextColor(getTitleTextColorByTheme(context, theme))
        textEpisodeTitleMinimized.setTextColor(getTitleTextColorByTheme(context, theme))
        btnCloseMinimized.background = getCloseMinimizedPlayerButtonDrawableByTheme(context, theme)
        btnPlayPauseMinimized.background = getPlayPauseMinimizedButtonDrawableByTheme(context, theme)
        progressBarMinimized.indeterminateTintList = getProgressBarColorByTheme(context, theme)
        playbackProgressBarMinimized.progressTintList =
            getLinearProgressBarColorByTheme(context, theme)

        // Runs after all theme colors so that, for the light theme, the product color overrides
        // the theme tints of titles, seek bar and progress bars.
        if (theme == AlroTorTheme.LIGHT) {
            setComponentsWithProductColor()
        }
    }

    /**
     * Only text views get fonts: titles and the speed label are bold, position and duration
     * regular.
     */
    private fun configureFontStyle() {
        textProgramTitle.typeface = context.openSansBold()
        textEpisodeTitle.typeface = context.openSansBold()
        textProgramTitleMinimized.typeface = context.openSansBold()
        textEpisodeTitleMinimized.typeface = context.openSansBold()
        textPosition.typeface = context.openSansRegular()
        textDuration.typeface = context.openSansRegular()
        textPlaybackSpeed.typeface = context.openSansBold()
    }

    /**
     * Each call converts productColor again; the seek bar gets both a progress and a thumb tint,
     * so in the light theme it ignores the thumb tint set earlier.
     */
    private fun setComponentsWithProductColor() {
        textProgramTitle.setTextColor(productColor.toIntColor(context))
        textProgramTitleMinimized.setTextColor(productColor.toIntColor(context))
        seekBar.progressTintList = productColor.toColorStateList(context)
        seekBar.thumbTintList = productColor.toColorStateList(context)
        progressBar.indeterminateTintList = productColor.toColorStateList(context)
        progressBarMinimized.indeterminateTintList = productColor.toColorStateList(context)
        playbackProgressBarMinimized.progressTintList = productColor.toColorStateList(context)
    }

    /**
     * Each title text view is marked selected, which a TextView needs before a marquee ellipsize,
     * if the layout sets one, will scroll long text.
     */
    private fun bindComponentsWithMetaData() {
        textProgramTitle.text = metadata.programTitle
        textProgramTitle.isSelected = true
        textEpisodeTitle.text = metadata.episodeTitle
        textEpisodeTitle.isSelected = true
        textProgramTitleMinimized.text = metadata.programTitle
        textProgramTitleMinimized.isSelected = true
        textEpisodeTitleMinimized.text = metadata.episodeTitle
        textEpisodeTitleMinimized.isSelected = true
        textDuration.text = metadata.durationMilliseconds.millisecondsToTimeString()
        // Both bars use the duration in milliseconds as max, so every progress written to them
        // must be in the same unit; updateTimePosition and onStopTrackingTouch convert with
        // millisecondsToInt and millisecondsToSeconds accordingly.
        seekBar.max = metadata.durationMilliseconds
        playbackProgressBarMinimized.max = metadata.durationMilliseconds

        // Picasso loads the artwork asynchronously, showing the theme's placeholder until the
        // image arrives or the load fails.
        Picasso
            .get()
            .load(metadata.artworkURL)
            .placeholder(getCoverPlaceholderByTheme())
            .into(imageProgramCover)

        // Raises the cover in its parent's z-order so it draws above siblings such as its shadow
        // view.
        imageProgramCover.bringToFront()
    }

    private fun getCoverPlaceholderByTheme(): Int {
        return if (theme == AlroTorTheme.LIGHT) {
            R.drawable.cover_placeholder_light
        } else {
            R.drawable.cover_placeholder_dark
        }
    }

    private fun bindClosePlayer() {
        btnCloseMinimized.setOnClickListener {
            closePlayerAction()
        }
    }

    /**
     * Both play/pause buttons route to the same action, so either one toggles playback and updates
     * both selection states.
     */
    private fun bindPlayPauseEvent() {
        btnPlayPause.setAlpha()
        btnPlayPause.setOnClickListener { playPauseAction() }
        btnPlayPauseMinimized.setOnClickListener { playPauseAction() }
    }

    /**
     * The minimized button is also made visible again, since disablePlayPauseButton hides it.
     */
    private fun enablePlayPauseButton() {
        btnPlayPause.isEnabled = true
        btnPlayPauseMinimized.isEnabled = true
        btnPlayPauseMinimized.visibility = View.VISIBLE
    }

    /**
     * The minimized button is hidden with INVISIBLE, which keeps its space in the layout, while
     * the maximized button stays visible but disabled.
     */
    private fun disablePlayPauseButton() {
        btnPlayPause.isEnabled = false
        btnPlayPauseMinimized.isEnabled = false
        btnPlayPauseMinimized.visibility = View.INVISIBLE
    }

    /**
     * Reads the current state from the view model and toggles it, then updates both buttons at
     * once rather than waiting for updatePlayPause; if isPlaying() is true, pause() runs and both
     * buttons become unselected.
     */
    private fun playPauseAction() {
        if (viewModel.isPlaying()) {
            viewModel.pause()
            btnPlayPause.isSelected = false
            btnPlayPauseMinimized.isSelected = false
        } else {
            viewModel.play()
            btnPlayPause.isSelected = true
            btnPlayPauseMinimized.isSelected = true
        }
    }

    /**
     * Quick seeks go straight to the view model; the new position comes back only through
     * updateTimePosition.
     */
    private fun bindQuickSeekBackwardEvent() {
        btnBack10Seconds.setAlpha()
        btnBack10Seconds.setOnClickListener { viewModel.quickSeekBackward() }
    }

    private fun bindQuickSeekForwardEvent() {
        btnForward10Seconds.setAlpha()
        btnForward10Seconds.setOnClickListener { viewModel.quickSeekForward() }
    }

    private fun bindSeekBarEvent() {
        seekBar.setOnSeekBarChangeListener(this)
    }

    /**
     * Compares against the duration after converting it with millisecondsToSeconds, the same
     * conversion applied to the start offset in init.
     */
    private fun currentTimeBiggerThenDuration(currentTimeSeconds: Double) =
        currentTimeSeconds > metadata.durationMilliseconds.millisecondsToSeconds()

    /**
     * A new bottom sheet is built on each click with this view as its listener, so the chosen
     * speed returns through updatePlaybackSpeed; the fragment's own tag is used as the show tag.
     */
    private fun bindPlaybackSpeedEvent() {
        textPlaybackSpeed.setAlpha()
        textPlaybackSpeed.setOnClickListener {
            playbackSpeedBottomSheetFragment = playbackSpeedBottomSheetFactory.buildPlaybackSpeedBottomSheetFragment(
                context,
                productColor,
                theme,
                this
            )
            playbackSpeedBottomSheetFragment.show(
                fragmentManager,
                playbackSpeedBottomSheetFragment.tag
            )
        }
    }

    /**
     * A text equal to NORMAL, ignoring case, is replaced by the default-speed string resource; any
     * other text is shown exactly as given.
     */
    private fun updatePlaybackSpeedText(selectedPlaybackSpeed: String) {
        textPlaybackSpeed.text =
            if (selectedPlaybackSpeed.equals("NORMAL", ignoreCase = true)) {
                context.getString(R.string.playback_speed_default)
            } else {
                selectedPlaybackSpeed
            }
    }

    /**
     * With a null or empty share URL the button is INVISIBLE and gets no click listener; otherwise
     * the share action's callback result is passed to viewModel.onShare.
     */
    private fun bindShareEvent() {
        if (!metadata.shareURL.isNullOrEmpty()) {
            btnShare.visibility = View.VISIBLE
            btnShare.setAlpha()
            btnShare.setOnClickListener {
                PlayerShareAction.share(context, metadata) {
                    viewModel.onShare(it)
                }
            }
        } else {
            btnShare.visibility = View.INVISIBLE
        }
    }

    /**
     * A single tap anywhere on the player layout, as detected by AlroTorPlayerLayout, animates to
     * the maximized state.
     */
    private fun bindShowPlayerMaximizedEvent() {
        val motionLayout = (view as AlroTorPlayerLayout)
        motionLayout.setOnSingleTapUpGestureListener {
            motionLayout.transitionToStateMaximized()
        }
    }

    private fun bindCollapseEvent() {
        btnCollapsePlayer.setAlpha()
        btnCollapsePlayer.setOnClickListener { (view as AlroTorPlayerLayout).transitionToStateMinimized() }
    }

    /**
     * Keeps the loading spinner drawn above the cover, which bindComponentsWithMetaData also
     * brought to the front earlier in init.
     */
    private fun setUpProgressBar() {
        progressBar.bringToFront()
    }

    /**
     * When the given time exceeds the duration, the duration label is overwritten with the
     * position text, so the duration never reads less than the position; the minimized bar is
     * updated even during a drag.
     */
    fun updateTimePosition(currentTimeSeconds: Double) {
        if (currentTimeBiggerThenDuration(currentTimeSeconds)) {
            textDuration.text = currentTimeSeconds.millisecondsToTimeString()
        }
        updateTextPosition(currentTimeSeconds)
        if (!isDraggingSeekBar) {
            seekBar.progress = currentTimeSeconds.millisecondsToInt()
        }
        playbackProgressBarMinimized.progress = currentTimeSeconds.millisecondsToInt()
    }

    /**
     * Only changes the button selection; unlike playPauseAction it never calls the view model.
     */
    fun updatePlayPause(isPlaying: Boolean) {
        btnPlayPause.isSelected = isPlaying
        btnPlayPauseMinimized.isSelected = isPlaying
    }

    /**
     * Also used by onProgressChanged to preview the position while the user drags, before any seek
     * is sent.
     */
    fun updateTextPosition(currentTimeSeconds: Double) {
        textPosition.text = currentTimeSeconds.millisecondsToTimeString()
    }

    /**
     * Loading shows both spinners and dims the cover and its shadow to the alpha_image_cover float
     * resource; ResourcesCompat.getFloat throws if that resource is missing.
     */
    internal fun showProgressBar(){
        progressBar.visibility = View.VISIBLE
        progressBarMinimized.visibility = View.VISIBLE
        imageProgramCover.alpha = ResourcesCompat.getFloat(context.resources, R.dimen.alpha_image_cover)
        shadowImageProgramCover.alpha = ResourcesCompat.getFloat(context.resources, R.dimen.alpha_image_cover)
    }

    /**
     * Reverses showProgressBar, restoring the cover and shadow alpha from the no_alpha resource.
     */
    internal fun hideProgressBar(){
        progressBar.visibility = View.INVISIBLE
        progressBarMinimized.visibility = View.INVISIBLE
        imageProgramCover.alpha = ResourcesCompat.getFloat(context.resources,R.dimen.no_alpha)
        shadowImageProgramCover.alpha = ResourcesCompat.getFloat(context.resources,R.dimen.no_alpha)
    }


    /**
     * Disables play/pause, share, quick seeks and the speed label; the seek bar, collapse and
     * close buttons are not touched and stay usable.
     */
    internal fun disablePlayerControls() {
        disablePlayPauseButton()
        btnShare.isEnabled = false
        btnForward10Seconds.isEnabled = false
        btnBack10Seconds.isEnabled = false
        textPlaybackSpeed.isEnabled = false
    }

    internal fun enablePlayerControls() {
        enablePlayPauseButton()
        btnShare.isEnabled = true
        btnForward10Seconds.isEnabled = true
        btnBack10Seconds.isEnabled = true
        textPlaybackSpeed.isEnabled = true

    }

    /**
     * Called by the bottom sheet; the label is updated before the view model receives the speed.
     */
    override fun updatePlaybackSpeed(selectedPlaybackSpeed: PlaybackSpeed) {
        updatePlaybackSpeedText(selectedPlaybackSpeed.toText())
        viewModel.updatePlaybackSpeed(selectedPlaybackSpeed)
    }

    /**
     * Only user drags update the label here; programmatic progress from updateTimePosition is
     * skipped because that method already sets the text itself.
     */
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        if (fromUser) { updateTextPosition(progress.millisecondsToSeconds()) }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        isDraggingSeekBar = true
    }

    /**
     * The seek is sent once, on release, using the bar's progress converted with
     * millisecondsToSeconds, or 0.0 if no seek bar is given; the flag is cleared only after seek
     * returns, so a position update triggered during seek still leaves the thumb alone.
     */
    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        viewModel.seek(seekBar?.progress?.millisecondsToSeconds() ?: 0.0)
        isDraggingSeekBar = false
    }
}
