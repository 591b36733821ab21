/*
 * Loads Google Mobile Ads native and custom-format ads and binds them into a ViewHolderAdBinding
 * layout. Setters store the ad listener, options, close callback and template ids, and load builds
 * an AdLoader from whatever is stored at that moment, so the setters must run before load.
 * configure runs its block and then loads through the built loader, which requires load to have
 * run inside the block or earlier. The two bind methods copy ad assets into views; for custom ads
 * with video, shared flags let the media buttons pause, resume, mute and unmute.
 */
package nativeads

import app.ads2.NativeAdOptions
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import com.selvoro.rentenex.ui.databinding.MediaControlLayoutBinding
import com.selvoro.rentenex.ui.databinding.ViewHolderAdBinding
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.VideoController
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import kotlin.jvm.internal.Ref
import app.ui3.DrawableRes2
import app.ui3.StringRes2
import app.ui3.ViewUtils

class NativeAdBuilderImpl(private val adRequest: AdManagerAdRequest) : NativeAdBuilder {

    private lateinit var context: Context
    /**
     * Assigned only in load; reading it before that, as loadAd does, throws because it is
     * lateinit.
     */
    private lateinit var advertiseLoader: AdLoader
    private var adListener : AdListener? = null
    private var adOptions: NativeAdOptions? = null
    private var closeListener: (() -> Unit)? = null
    private val templateIds = mutableListOf<String>()

    fun withContext(context: Context) : NativeAdBuilder {
        this.context = context
        return this
    }
    /**
     * The block must call load (or load must have run before) so that loadAd finds a built loader;
     * otherwise loadAd throws.
     */
    override fun configure(build: NativeAdBuilder.() -> Unit) : NativeAdBuilder {
        build(this)
        loadAd()
        return this
    }

    fun loadAd() {
        advertiseLoader.loadAd(adRequest)
    }

    override fun setAdListener(listener: AdListener) {
        this.adListener = listener
    }
     override fun NativeAdBuilder.setAdOptions(options: NativeAdOptions) {
        adOptions = options
    }

    override fun setCloseListener(close: () -> Unit) {
        this.closeListener = close
    }

    /**
     * An empty list is ignored and the previous ids stay in place; a non-empty list replaces them
     * all.
     */
    override fun setTemplateIds(ids: List<String>) {
        if (ids.isNotEmpty()) {
            templateIds.clear()
            templateIds.addAll(ids)
        }
    }

    /**
     * Captures the template ids, options and listener as they are now; changing them later has no
     * effect until load runs again. The loader is only built here; requests start in loadAd.
     */
    override fun NativeAdBuilder.load(
        adUnit: String,
        onSuccess: (NativeAd) -> Unit,
        onCustomSuccess: (NativeCustomFormatAd) -> Unit
    ) {
        val builder = AdLoader.Builder(context, adUnit).apply {
            // Configure AdLoader with all provided properties
            forNativeAd { onSuccess(it) }

            // One custom-format registration per template id, each sending its ad to the same
            // onCustomSuccess; with no ids, only regular native ads are requested.
            for (templateId in templateIds) {
                forCustomFormatAd(
                    templateId,
                    { nativeCustomFormatAd ->
                        onCustomSuccess(nativeCustomFormatAd)
                    },
                    null
                )
            }

            adOptions?.let { withNativeAdOptions(it) }
            adListener?.let { withAdListener(it) }
        }

        advertiseLoader = builder.build()

    }

    override fun NativeAdBuilder.bindCustomAd(binding: ViewHolderAdBinding, ad: NativeCustomFormatAd) {
        binding.mediaControl.closeImageButton
            .setOnClickListener { onCloseClicked() }

        // The media controls and video view are set up only for video ads; image-only custom ads
        // get the background image from the asset loop below.
        if (ad.videoController.hasVideoContent()) {
            // Configure view media

            setupMediaControls(binding, ad)

            val nativeAdView = binding.root
            val videoMediaView = binding.adMedia
            val mediaView = ad.videoMediaView
            // The ad's video view may still be attached to a layout it was bound to before, and
            // addView throws for a child that already has a parent, so it is detached first.
            videoMediaView.removeAllViews()
            (mediaView?.parent as? ViewGroup)?.removeView(mediaView)
            videoMediaView.addView(mediaView)
            nativeAdView.mediaView = videoMediaView

        }

        // Names are matched exactly, so "headline" is lowercase while the other keys are
        // uppercase; names that match no key are skipped.
        ad.availableAssetNames?.forEach { assetName ->
            if (assetName == null) {
                return@forEach
            }

            when (assetName) {

                HEADLINE_KEY -> {
                    val obj = ad.getText(assetName)
                    if (obj != null) {
                        setTextOrHide(binding.adHeadline, obj.toString())
                    }
                }

                BACKGROUND_IMAGE_KEY -> {
                    val obj = ad.getImage(assetName)
                    if (obj != null) {
                        val imageView = binding.adCustomMedia
                        imageView.setImageDrawable(obj.getDrawable())
                    }
                }

                CTA_TYPE_KEY -> {
                    // bindCallToAction reads the CTA_TYPE text again itself instead of using the
                    // matched name.
                    bindCallToAction(binding, ad)
                }

                IMAGE_DESCRIPTION_KEY -> {
                    val obj = ad.getText(assetName)
                    if (obj != null) {
                        val imageView = binding.adCustomMedia
                        imageView.contentDescription = obj
                    }
                }
            }
        }
    }

    private fun onCloseClicked(){
        closeListener?.invoke()
    }

    /**
     * Each view is filled and then registered with the NativeAdView; setNativeAd comes last, after
     * all views are registered, so the SDK can track clicks and impressions on them.
     */
    override fun NativeAdBuilder.bindNativeAd(binding: ViewHolderAdBinding, ad: NativeAd) {

        val nativeAdView = binding.root

        val adAdvertiser = binding.adAdvertiser
        setTextOrHide(adAdvertiser, ad.getAdvertiser())
        nativeAdView.setAdvertiserView(adAdvertiser)

        val adBody = binding.adBody
        setTextOrHide(adBody, ad.getBody())
        nativeAdView.setBodyView(adBody)

        val adCallToAction = binding.adCallToAction
        ad.getCallToAction()?.let {
            adCallToAction.text = it
            adCallToAction.visibility = View.VISIBLE
        } ?: run { adCallToAction.visibility = View.INVISIBLE }
        nativeAdView.setCallToActionView(adCallToAction)

        val adHeadline = binding.adHeadline
        setTextOrHide(adHeadline, ad.getHeadline())
        nativeAdView.setHeadlineView(adHeadline)

        val adAppIcon = binding.adAppIcon
        setIconImage(adAppIcon, ad.getIcon())
        nativeAdView.setIconView(adAppIcon)

        val adMedia = binding.adMedia
        // With no media content the view keeps what it showed before but is still registered.
        ad.mediaContent?.let { adMedia.setMediaContent(it) }
        nativeAdView.setMediaView(adMedia)

        val adPrice = binding.adPrice
        setTextOrHide(adPrice, ad.getPrice())
        nativeAdView.setPriceView(adPrice)

        val adStore = binding.adStore
        setTextOrHide(adStore, ad.getStore())
        nativeAdView.setStoreView(adStore)

        val adStars = binding.adStars
        setStarRating(adStars, ad.getStarRating())
        nativeAdView.setStarRatingView(adStars)

        nativeAdView.setNativeAd(ad)
    }

    private fun setMuteButtonState(
        mutedVc: Boolean,
        muteControl: ImageButton
    ) {
        if (mutedVc) {
            // Show muted state
            muteControl.setImageResource(DrawableRes2.ic_muted)
            muteControl.contentDescription = muteControl.getContext().getString(StringRes2.muted_description)
        } else {
            // Show unmuted state
            muteControl.setImageResource(DrawableRes2.ic_unmuted)
            muteControl.contentDescription = muteControl.getContext().getString(StringRes2.unmuted_description)
        }
    }

    /**
     * The SDK gives a Double and RatingBar takes a Float; a null rating hides the bar.
     */
    private fun setStarRating(adStars: RatingBar, starRating: Double?) {
        if (starRating != null) {
            adStars.rating = starRating.toFloat()
            ViewUtils.setVisible(adStars, true)
        } else {
            ViewUtils.setVisible(adStars, false)
        }
    }

    /**
     * Missing text hides the view but keeps its space; a shown view gets the new text.
     */
    private fun setTextOrHide(ui3View: TextView, label: String?) {
        if (label != null) {
            ui3View.text = label
            ui3View.visibility = View.VISIBLE
        } else ui3View.visibility = View.INVISIBLE
    }

    private fun bindCallToAction(binding: ViewHolderAdBinding, ad: NativeCustomFormatAd) {
        val clickType = "CTA_TYPE"
        // Runs only when the ad has CTA_TYPE text; otherwise the media control row is left as it
        // was.
        ad.getText(clickType)?.let {
            val mediaControl = binding.mediaControl
            ViewUtils.setVisible(mediaControl.root, true)

            // Without video the share, like, mute and play buttons have nothing to do, so only the
            // call-to-action button stays visible.
            if (!ad.videoController.hasVideoContent()) {
                ViewUtils.setVisible(mediaControl.shareImageButton, false)
                ViewUtils.setVisible(mediaControl.likeImageButton, false)
                ViewUtils.setVisible(mediaControl.muteImageButton, false)
                ViewUtils.setVisible(mediaControl.playOrPauseButton, false)
            }

            val adCustom = mediaControl.callToActionButton
            ViewUtils.setVisible(adCustom!!, true)
            setTextOrHide(adCustom, it.toString())
            // The click is reported to the custom-format ad under the same asset name, CTA_TYPE.
            adCustom.setOnClickListener { view ->
                ad.performClick(clickType)
            }
        }
    }

    private fun setIconImage(dialog: ImageView, icon: NativeAd.Image?) {
        icon?.let {
            dialog.setImageDrawable(it.getDrawable())
            dialog.visibility = View.VISIBLE
        } ?: run {
            dialog.visibility = View.INVISIBLE
        }
    }

    /**
     * The playing and muted flags live in Ref.BooleanRef objects so the click listeners share them
     * and each click sees the state left by the last one.
     */
    private fun setupMediaControls(binding: ViewHolderAdBinding, ad: NativeCustomFormatAd) {
        val vc = ad.videoController

        val mediaControl = binding.mediaControl

        // Create a flag indicating whether the video is playing.
        val isPlaying = Ref.BooleanRef()
        // Starts true because the video is assumed to play on its own; the first click on
        // playOrPauseButton therefore pauses.
        isPlaying.element = true

        val mediaView = mediaControl.root
        ViewUtils.setVisible(mediaView, true)

        val shareControl = mediaControl.shareImageButton
        ViewUtils.setVisible(shareControl, false)

        val likeControl = mediaControl.likeImageButton
        ViewUtils.setVisible(likeControl, false)

        // Unmutes the video so its sound matches the isMuted flag and the icon set below.
        vc.mute(false)

        // Create a flag indicating whether the video audio is muted.
        val isMuted = Ref.BooleanRef()
        isMuted.element = false
        val muteControl = mediaControl.muteImageButton
        setMuteButtonState(
            mutedVc = isMuted.element,
            muteControl = muteControl
        )

        muteControl.setOnClickListener { view ->
            toggleMute(
                isMuted = isMuted,
                vc = vc,
                mediaControl = mediaControl,
                view = view
            )
        }

        val playControl = mediaControl.playOrPauseButton
        playControl.setOnClickListener { view ->
            togglePlayback(isPlaying = isPlaying, vc = vc, view = view)
        }
    }

    private fun toggleMute(
        isMuted: Ref.BooleanRef,
        vc: VideoController,
        mediaControl: MediaControlLayoutBinding,
        view: View
    ) {
        // For example, with isMuted false: mute(true) runs, the flag becomes true, and the button
        // shows the muted icon and description.
        if (isMuted.element) {
            vc.mute(false)
        } else {
            vc.mute(true)
        }
        isMuted.element = !isMuted.element
        setMuteButtonState(isMuted.element, mediaControl.muteImageButton)
    }

    /**
     * For example, starting from true: the first click pauses and sets false, the second plays and
     * sets true. The flag tracks clicks, not the player's real state.
     */
    private fun togglePlayback(isPlaying: Ref.BooleanRef, vc: VideoController, view: View) {
        if (isPlaying.element) {
            vc.pause()
        } else {
            vc.play()
        }
        isPlaying.element = !isPlaying.element
    }

    /**
     * Asset names the custom-format ad is read with in bindCustomAd.
     */
    private companion object {
        const val IMAGE_DESCRIPTION_KEY = "IMAGE_DESCRIPTION"
        const val HEADLINE_KEY = "headline"
        const val BACKGROUND_IMAGE_KEY = "BACKGROUND_IMAGE"
        const val CTA_TYPE_KEY = "CTA_TYPE"
    }
}
