/*
 * Binds a player screen's views to a PlaybackViewModel and keeps them in step with playback.
 * AlroTorPlayerView themes its views in its init block, fills titles, duration and artwork from
 * the metadata, and attaches click, seek-bar and tap listeners whose handlers call the view
 * model's playback control and analytics dispatcher. Callers push the position through
 * updateProgress and switch the busy look with showLoading and hideLoading, while a chosen speed
 * arrives through onPlaybackSpeedSelected. PlayerLayoutTransitionListener watches the MotionLayout
 * and tells the owner through onPlayerStateChanged whether a finished transition left the player
 * expanded. The isSeeking flag is shared by the seek-bar callbacks and updateProgress, so playback
 * updates do not move the thumb while the user drags it.
 */
package app.layout

import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.helpers.LinkUtils
import app.helpers.TimeFormatter
import app.helpers.TouchAlphaHelper
import app.share2.AudioShareLauncher
import app.share2.PlaybackSpeedHolder
import app.ui.PlaybackSpeedSheet
import app.ui.PlaybackSpeedSheetFactory
import alrotor.player.AlphaResources
import alrotor.player.AlroTorStrings
import alrotor.player.ColorResources
import alrotor.player.PlayerDefaults
import alrotor.player.PlayerIds
import alrotor.support.FontUtils
import alrotor.support.ThemeColorUtils
import com.selvoro.audiopubplayer.model.AlroTorPlayerMetadata
import com.selvoro.audiopubplayer.model.AlroTorTheme
import com.selvoro.audiopubplayer.presentation.view.AlroTorPlayerLayout
import com.squareup.picasso.Picasso
import events.actions.PlaybackErrorAction
import events.actions.SeekAction
import events.actions.ShareAction
import events.actions.VideoAction
import events.analytics.PlaybackSpeedAnalyticsEvent
import playback.PlaybackSpeed
import playback.viewmodel.PlaybackViewModel

/**
 * Binds the player views inside rootView to the view model. It applies light or dark theming,
 * duration and artwork from the metadata, and wires controls, seeking and expand/collapse.
 * rootView must be a MotionLayout and an AlroTorPlayerLayout.
 */
class AlroTorPlayerView(
    private val activity: FragmentActivity,
    private val metadata: AlroTorPlayerMetadata,
    private val fragmentManager: FragmentManager,
    private val theme: AlroTorTheme,
    private val rootView: View,
    anchorViewId: Int?,
    expanded: Boolean,
    val onPlayerStateChanged: (Boolean) -> Unit,
    private val viewModel: PlaybackViewModel,
    private val closeAction: () -> Unit,
    initialPosition: Int
) : PlaybackSpeedHolder, SeekBar.OnSeekBarChangeListener {

    private val speedSheetFactory = PlaybackSpeedSheetFactory()

    /**
     * Every view is looked up once, while the object is built, so rootView must already contain
     * each id; a missing id gives null and fails on first use.
     */
    private val expandButton = rootView.findViewById<Button>(PlayerIds.expandButton)
    private val artworkView = rootView.findViewById<ImageView>(PlayerIds.artworkView)
    private val currentTimeText = rootView.findViewById<TextView>(PlayerIds.currentTimeText)
    private val durationText = rootView.findViewById<TextView>(PlayerIds.durationText)
    private val speedButton = rootView.findViewById<TextView>(PlayerIds.speedButton)
    private val playPauseButton = rootView.findViewById<Button>(PlayerIds.playPauseButton)
    private val rewindButton = rootView.findViewById<Button>(PlayerIds.rewindButton)
    private val forwardButton = rootView.findViewById<Button>(PlayerIds.forwardButton)
    private val seekBar = rootView.findViewById<SeekBar>(PlayerIds.seekBar)
    private val shareButton = rootView.findViewById<Button>(PlayerIds.shareButton)
    private val loadingIndicator = rootView.findViewById<ProgressBar>(PlayerIds.loadingIndicator)
    private val motionRoot = rootView.findViewById<View>(PlayerIds.motionRoot)
    private val progressBar = rootView.findViewById<ProgressBar>(PlayerIds.progressBar)
    private val closeButton = rootView.findViewById<Button>(PlayerIds.closeButton)
    private val secondaryPlayPauseButton = rootView.findViewById<Button>(PlayerIds.secondaryPlayPauseButton)
    private val secondaryProgressBar = rootView.findViewById<ProgressBar>(PlayerIds.secondaryProgressBar)
    /**
     * A null productColor becomes an empty string. Parse failures on this value are caught where
     * the titles are colored.
     */
    private var productColor = metadata.productColor ?: ""
    /**
     * The anchor is searched in the whole activity, not in rootView. A null anchorViewId, or an id
     * that is not found, leaves this null, and no layout listener is added.
     */
    private val anchorView = anchorViewId?.let { activity.findViewById<View>(it) }
    /**
     * True between onStartTrackingTouch and onStopTrackingTouch. While it is set, updateProgress
     * leaves the seek bar alone.
     */
    private var isSeeking = false

    /**
     * The steps run in this order: theme, fonts and text, duration and maxima, listeners, layout
     * state, and last the initial position. updateProgress needs seekBar.max to be set first, or
     * the position would be clamped.
     */
    init {
        val backgroundView = rootView.findViewById<View>(PlayerIds.backgroundView)
        // The background and the divider at dividerView take the same light or dark color.
        backgroundView.setBackgroundColor(
            if (theme == AlroTorTheme.LIGHT) ContextCompat.getColor(activity, ColorResources.backgroundLight) else ContextCompat.getColor( activity, ColorResources.backgroundDark))
        expandButton.background = if (theme == AlroTorTheme.LIGHT) ContextCompat.getDrawable(activity, PlayerDefaults.expandButtonLight) else ContextCompat.getDrawable(
            activity, PlayerDefaults.expandButtonDark)
        val titleText = rootView.findViewById<TextView>(PlayerIds.titleText)
        titleText.setTextColor(ThemeColorUtils.getThemeColor(activity, theme))
        val episodeText = rootView.findViewById<TextView>(PlayerIds.episodeText)
        episodeText.setTextColor(ThemeColorUtils.getThemeColor(activity, theme))
        durationText.setTextColor(if (theme == AlroTorTheme.LIGHT) ContextCompat.getColor( activity, ColorResources.timeTextLight) else ContextCompat.getColor(
            activity, ColorResources.timeTextDark))
        currentTimeText.setTextColor( if (theme == AlroTorTheme.LIGHT) ContextCompat.getColor( activity, ColorResources.timeTextLight) else ContextCompat.getColor(
            activity, ColorResources.timeTextDark))
        seekBar.thumbTintList =
            if (theme == AlroTorTheme.LIGHT) ContextCompat.getColorStateList(activity, ColorResources.seekBarThumbLight) else ContextCompat.getColorStateList(
                activity, ColorResources.seekBarThumbDark)
        seekBar.setProgressDrawableTiled(
            if (theme == AlroTorTheme.LIGHT) ContextCompat.getDrawable(activity, PlayerDefaults.seekBarProgressLight) else ContextCompat.getDrawable(activity, PlayerDefaults.seekBarProgressDark),
        );
        loadingIndicator.indeterminateTintList =
            if (theme == AlroTorTheme.LIGHT) ContextCompat.getColorStateList(activity, ColorResources.progressLight) else ContextCompat.getColorStateList(activity, ColorResources.progressDark)
        speedButton.setTextColor(
            if (theme == AlroTorTheme.LIGHT) ContextCompat.getColorStateList(activity, ColorResources.speedTextLight) else ContextCompat.getColorStateList(activity, ColorResources.speedTextDark))
        playPauseButton.background =
            if (theme == AlroTorTheme.LIGHT) ContextCompat.getDrawable(activity, PlayerDefaults.playPauseLight) else ContextCompat.getDrawable(activity, PlayerDefaults.playPauseDark)
        rewindButton.background =
            if (theme == AlroTorTheme.LIGHT) ContextCompat.getDrawable(activity, PlayerDefaults.rewindLight) else ContextCompat.getDrawable(activity, PlayerDefaults.rewindDark)
        forwardButton.background =
            if (theme == AlroTorTheme.LIGHT) ContextCompat.getDrawable(activity, PlayerDefaults.forwardLight) else ContextCompat.getDrawable(activity, PlayerDefaults.forwardDark)
        shareButton.background =
            if (theme == AlroTorTheme.LIGHT) ContextCompat.getDrawable(activity, PlayerDefaults.shareLight) else ContextCompat.getDrawable(activity, PlayerDefaults.shareDark)
        val dividerView = rootView.findViewById<View>(PlayerIds.dividerView)
        dividerView.setBackgroundColor(
            if (theme == AlroTorTheme.LIGHT) ContextCompat.getColor(activity, ColorResources.backgroundLight) else ContextCompat.getColor(activity, ColorResources.backgroundDark))
        val secondaryTitleText : TextView = rootView.findViewById<TextView>(PlayerIds.secondaryTitleText)
        secondaryTitleText.setTextColor(ThemeColorUtils.getThemeColor(activity, theme))
        val secondaryEpisodeText : TextView = rootView.findViewById<TextView>(PlayerIds.secondaryEpisodeText)
        secondaryEpisodeText.setTextColor(ThemeColorUtils.getThemeColor(activity, theme))
        closeButton.background = if (theme == AlroTorTheme.LIGHT) ContextCompat.getDrawable(activity, PlayerDefaults.closeLight) else ContextCompat.getDrawable(activity, PlayerDefaults.closeDark)
        secondaryPlayPauseButton.background = if (theme == AlroTorTheme.LIGHT) ContextCompat.getDrawable(activity, PlayerDefaults.secondaryPlayPauseLight) else ContextCompat.getDrawable(activity, PlayerDefaults.secondaryPlayPauseDark)
        secondaryProgressBar.indeterminateTintList = if (theme == AlroTorTheme.LIGHT) ContextCompat.getColorStateList(activity, ColorResources.progressLight) else ContextCompat.getColorStateList(activity, ColorResources.progressDark)
        progressBar.progressTintList = if (theme == AlroTorTheme.LIGHT) ContextCompat.getColorStateList(activity, ColorResources.progressLight) else ContextCompat.getColorStateList(activity, ColorResources.progressDark)
        // This block must stay after the generic theming above, because in the light theme it
        // overwrites the title colors and the tints of the seek bar and progress views with the
        // product color. The dark theme keeps the resource colors.
        if (theme == AlroTorTheme.LIGHT) {
            titleText.setTextColor(
                try {
                    // A color string that cannot be parsed throws, and the catch uses
                    // defaultProductColor for the title instead.
                    Color.parseColor(productColor)
                } catch (e: Exception) {
                    ContextCompat.getColor(activity, ColorResources.defaultProductColor)
                })
            secondaryTitleText.setTextColor(
                try {
                    Color.parseColor(productColor)
                } catch (e: Exception) {
                    ContextCompat.getColor(activity, ColorResources.defaultProductColor)
                })
            seekBar.progressTintList = LinkUtils.toColorStateList(productColor, activity)
            seekBar.thumbTintList = LinkUtils.toColorStateList(productColor, activity)
            loadingIndicator.indeterminateTintList = LinkUtils.toColorStateList(productColor, activity)
            secondaryProgressBar.indeterminateTintList = LinkUtils.toColorStateList(productColor, activity)
            progressBar.progressTintList = LinkUtils.toColorStateList(productColor, activity)
        }
        titleText.typeface = FontUtils.loadBoldTypeface(activity)
        episodeText.typeface = FontUtils.loadBoldTypeface(activity)
        secondaryTitleText.typeface = FontUtils.loadBoldTypeface(activity)
        secondaryEpisodeText.typeface = FontUtils.loadBoldTypeface(activity)
        // The same asset path is loaded for each time label, and each call creates a new Typeface.
        // createFromAsset throws if the asset is missing.
        currentTimeText.typeface = Typeface.createFromAsset(activity.assets, "alroTorPlayerFonts/OpenSans-Regular.ttf")
        durationText.typeface = Typeface.createFromAsset(activity.assets, "alroTorPlayerFonts/OpenSans-Regular.ttf")
        speedButton.typeface = FontUtils.loadBoldTypeface(activity)
        titleText.text = metadata.programTitle
        // Each title and episode text view is selected, which lets a marquee ellipsize scroll if
        // the layout sets one.
        titleText.isSelected = true
        episodeText.text = metadata.episodeTitle
        episodeText.isSelected = true;
        secondaryTitleText.text = metadata.programTitle
        secondaryTitleText.isSelected = true
        secondaryEpisodeText.text = metadata.episodeTitle
        secondaryEpisodeText.isSelected = true
        // Integer division drops the leftover milliseconds. For example, 3,725,000 ms gives 3725
        // s, which is hours 1, minutes 62 % 60 = 2 and seconds 5, so the label reads "01:02:05".
        // For 125,999 ms it reads "02:05", because the hour part is left out when hours is 0.
        val durationInSeconds : Int = metadata.durationMilliseconds /1000
        val hours = durationInSeconds / 3600
        val formattedHours = String.format("%02d", hours)
        val minutes = (durationInSeconds / 60) % 60
        val formattedMinutes = String.format("%02d", minutes)
        val seconds = durationInSeconds  % 60
        val formattedSeconds = String.format("%02d", seconds)
        val sb = StringBuilder()
        if (hours > 0) { sb.append(formattedHours); sb.append(':'); }
        sb.append(formattedMinutes)
        sb.append(':')
        sb.append(formattedSeconds)
        durationText.text = sb.toString()
        // Both bars count in milliseconds, so their progress values are positions in ms.
        seekBar.max =  metadata.durationMilliseconds
        progressBar.max =  metadata.durationMilliseconds
        // Picasso loads metadata.artworkURL into artworkView. The chained call is passed the light
        // or dark PlayerDefaults placeholder id that matches the theme.
        Picasso.get()
            .load(metadata.artworkURL)
            .g(if (theme == AlroTorTheme.LIGHT) PlayerDefaults.artworkPlaceholderLight else PlayerDefaults.artworkPlaceholderDark)
            .into(artworkView)
        // artworkView and, after setup, loadingIndicator are raised above their siblings so they
        // draw on top.
        artworkView.bringToFront()
        setupPlayPauseButtons()
        setupRewindButton()
        setupForwardButton()
        seekBar.setOnSeekBarChangeListener(this)
        setupSpeedButton()
        setupShareButton()
        setupGestures()
        setupExpandButton()
        setupNextButton()
        loadingIndicator.bringToFront()
        // This cast throws if rootView is not a MotionLayout. Setting progress to 1.0 moves a
        // player that is not expanded to the end of its transition.
        val playerLayout = rootView as MotionLayout
        if (!expanded) { playerLayout.progress = 1.0f }
        // The listener is added to the anchor's view tree and receives the anchor and the
        // MotionLayout.
        anchorView?.let { anchorView -> anchorView.viewTreeObserver?.addOnGlobalLayoutListener(  EventTracker(anchorView,  playerLayout)) }
        // When a transition completes, the listener calls onPlayerStateChanged with true only if
        // the layout ended in the expanded state.
        playerLayout.addTransitionListener(PlayerLayoutTransitionListener(this))
        // initialPosition is in milliseconds and updateProgress takes seconds, so 90,000 becomes
        // 90.0.
        updateProgress(initialPosition/1000.0)
        // Both play/pause buttons start unselected. After that, only the click handlers change
        // this state.
        playPauseButton.isSelected = false
        secondaryPlayPauseButton.isSelected = false
    }

    /**
     * Takes seconds. For example, 12.5 s sets both bars to 12,500. A position past the metadata
     * duration also replaces the duration label, so the label never shows less than the current
     * time.
     */
    fun updateProgress( progressInSeconds : Double) {
        if (progressInSeconds > metadata.durationMilliseconds / 1000.0) {
            durationText.text = TimeFormatter.formatTime(progressInSeconds)
        }
        currentTimeText.text = TimeFormatter.formatTime(progressInSeconds)
        if (!isSeeking) {
            // The seek bar is skipped during a drag so that the user's thumb is not pulled back.
            // The thin progress bar is always updated.
            seekBar.progress = (1000 * progressInSeconds).toInt()
        }
        progressBar.progress = (progressInSeconds * 1000).toInt()
    }

    /**
     * A label equal to "NORMAL", ignoring case, shows the localized string. Any other label is
     * shown as given. The float speed comes from the pair's second value.
     */
    override fun onPlaybackSpeedSelected(selectedPlaybackSpeed: PlaybackSpeed) {
        speedButton.text =
            if (selectedPlaybackSpeed.value.first.equals("NORMAL", ignoreCase = true)) activity.getString(
                AlroTorStrings.normalSpeed)
            else selectedPlaybackSpeed.value.first
        val speed = selectedPlaybackSpeed.value.second.toFloat()
        val playerController = viewModel.playbackControl.playbackControl
        playerController.player.setPlaybackSpeed(speed)
        // The speed is reported twice: once through the controller's event dispatcher and once
        // through the view model's analytics dispatcher. Each report reads the position on its
        // own.
        playerController.eventDispatcher.dispatch(PlaybackSpeedAnalyticsEvent(playerController.getPosition(), speed))
        viewModel.analyticsDispatcher.track(PlaybackErrorAction(viewModel.playbackControl.playbackControl.getPosition(), selectedPlaybackSpeed.value.second.toFloat()))
    }

    private fun setupExpandButton() {
        TouchAlphaHelper.attachTouchAlpha(expandButton)
        expandButton.setOnClickListener { onExpandClicked(it) }
    }

    /**
     * Only the main play/pause button gets the touch-alpha effect. Both buttons share the same
     * toggle logic.
     */
    private fun setupPlayPauseButtons() {
        TouchAlphaHelper.attachTouchAlpha(playPauseButton)
        playPauseButton.setOnClickListener { onPlayPauseClicked(it) }
        secondaryPlayPauseButton.setOnClickListener { onSecondaryPlayPauseClicked(it) }
    }

    private fun setupSpeedButton() {
        TouchAlphaHelper.attachTouchAlpha(speedButton)
        speedButton.setOnClickListener {  onSpeedClicked(it) }
    }

    private fun setupRewindButton() {
        TouchAlphaHelper.attachTouchAlpha(rewindButton)
        rewindButton.setOnClickListener {  onRewindClicked(it) }
    }

    private fun setupForwardButton() {
        TouchAlphaHelper.attachTouchAlpha(forwardButton)
        forwardButton.setOnClickListener { onForwardClicked(it) }
    }

    /**
     * Only drags by the user rewrite the time label here, converting ms to seconds, for example
     * 65,000 gives 65.0. Changes made in code already set the label in updateProgress.
     */
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        if (fromUser) { currentTimeText.text = TimeFormatter.formatTime(progress / 1000.0) }
    }

    override fun onStartTrackingTouch(p0: SeekBar?) {
        isSeeking = true
    }

    /**
     * The seek runs before the flag is cleared, so updateProgress resumes only after the new
     * position is requested. A null bar seeks to 0.
     */
    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        viewModel.playbackControl.playbackControl.seekTo((seekBar?.progress ?: 0) / 1000.0)
        isSeeking = false
    }

    /**
     * The share button is shown and wired only for a non-null, non-empty URL. INVISIBLE still
     * reserves its space in the layout.
     */
    private fun setupShareButton() {
        val shareURL = metadata.shareURL
        if(shareURL != null && shareURL.isNotEmpty()) {
            shareButton.visibility = View.VISIBLE
            TouchAlphaHelper.attachTouchAlpha(shareButton)
            shareButton.setOnClickListener { onShareClicked(it) }
        } else { shareButton.visibility = View.INVISIBLE }
    }

    private fun setupGestures() {
        // Requires the root to be an AlroTorPlayerLayout. A single tap anywhere it reports
        // collapses the player.
        val playerLayout = rootView as AlroTorPlayerLayout
        playerLayout.setOnSingleTapUpGestureListener {
            collapsePlayer(playerLayout)
        }
    }

    /**
     * When the transition finishes, the transition listener reports false, because the end state
     * is not expandedState.
     */
    private fun collapsePlayer(playerLayout: AlroTorPlayerLayout) {
        playerLayout.transitionToState(PlayerIds.collapsedState)
    }

    /**
     * Despite its name, this method wires the close button, and a click calls closeAction.
     */
    private fun setupNextButton() {
        closeButton.setOnClickListener {
            onCloseClicked(it)
        };
    }

    /**
     * This mirrors showLoading: both spinners are hidden, and the artwork and motion root go back
     * to the loadedAlpha resource value.
     */
    fun hideLoading() {
        loadingIndicator.visibility = View.INVISIBLE
        secondaryProgressBar.visibility = View.INVISIBLE
        artworkView.alpha = ResourcesCompat.getFloat( activity.resources, AlphaResources.loadedAlpha)
        motionRoot.alpha = ResourcesCompat.getFloat(activity.resources, AlphaResources.loadedAlpha)
    }

    /**
     * Both the main and the secondary spinner are shown, and the artwork and motion root are
     * dimmed to the loadingAlpha resource value.
     */
    fun showLoading() {
        loadingIndicator.visibility = View.VISIBLE
        secondaryProgressBar.visibility = View.VISIBLE
        artworkView.alpha = ResourcesCompat.getFloat( activity.resources, AlphaResources.loadingAlpha)
        motionRoot.alpha = ResourcesCompat.getFloat( activity.resources, AlphaResources.loadingAlpha)
    }

    private fun onCloseClicked(button: View?) {
        closeAction()
    }

    /**
     * This cast requires rootView to be an AlroTorPlayerLayout. When the transition completes, the
     * listener reports true.
     */
    private fun onExpandClicked(button: View?) {
        (rootView as AlroTorPlayerLayout).transitionToState(PlayerIds.expandedState)
    }

    /**
     * The choice to play or pause follows the controller's isPlaying, not the buttons. Both
     * buttons' selected state is set together so the expanded and collapsed controls agree.
     */
    private fun onPlayPauseClicked(button: View?) {
        if (viewModel.playbackControl.isPlaying()) {
            viewModel.playbackControl.pause()
            playPauseButton.isSelected = false
            secondaryPlayPauseButton.isSelected = false
        } else {
            viewModel.playbackControl.play()
            playPauseButton.isSelected = true
            secondaryPlayPauseButton.isSelected = true
        }
    }

    /**
     * This repeats onPlayPauseClicked so that either button toggles playback and keeps both in
     * sync.
     */
    private fun onSecondaryPlayPauseClicked(button: View?) {
        if (viewModel.playbackControl.isPlaying()) {
            viewModel.playbackControl.pause()
            playPauseButton.isSelected = false
            secondaryPlayPauseButton.isSelected = false
        } else {
            viewModel.playbackControl.play()
            playPauseButton.isSelected = true
            secondaryPlayPauseButton.isSelected = true
        }
    }

    /**
     * A new sheet is built on each click, and this view is handed over as its PlaybackSpeedHolder,
     * along with the product color and theme.
     */
    private fun onSpeedClicked(button: View?) {
        val sheet = PlaybackSpeedSheet(activity, this, productColor, theme)
        sheet.show(fragmentManager, sheet.tag)
    }

    /**
     * The position is read after seekBackward, so the tracked value is the position after the
     * jump.
     */
    private fun onRewindClicked(button: View?) {
        viewModel.playbackControl.seekBackward()
        viewModel.analyticsDispatcher.track(ShareAction(viewModel.playbackControl.playbackControl.getPosition()))
    }

    /**
     * As with rewind, the position is read after seekForward and then tracked.
     */
    private fun onForwardClicked(button: View?) {
        viewModel.playbackControl.seekForward()
        viewModel.analyticsDispatcher.track(VideoAction(viewModel.playbackControl.playbackControl.getPosition()))
    }

    /**
     * AudioShareLauncher receives the metadata and a callback, and the callback passes the share
     * URL it gets to emitShareEvent.
     */
    private fun onShareClicked(button: View?) {
        AudioShareLauncher.share(activity, metadata) { emitShareEvent(it) }
    }

    /**
     * The event records the current playback position together with the shared URL.
     */
    private fun emitShareEvent(shareUrl: String) {
        viewModel.analyticsDispatcher.track(SeekAction(viewModel.playbackControl.playbackControl.getPosition(), shareUrl))
    }
}
