/*
 * Shows an ad-driven banner that slides up from the bottom of the screen, in either a fixed or an
 * expandable form. The constructor reads XML attributes, then inflates the layout with the chosen
 * theme. An ad request then runs, either at once when force_load is set or later through load(). A
 * successful result goes to onSuccess, which binds the views, may start an auto-hide countdown and
 * animates the banner in, unless that offer's collapsed text was saved as dismissed. The
 * countdown, the MotionLayout transition listener and the close button all lead back to hide(),
 * and events reports each show and hide.
 */
package com.selvoro.touchpoint

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Color
import android.os.Build
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.accessibility.AccessibilityEvent
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.bumptech.glide.Glide
import com.selvoro.touchpoint.ads.GoogleAdsTouchPoint
import com.selvoro.touchpoint.data.local.SharedPreferencesManager
import com.selvoro.touchpoint.databinding.NativeTouchpointCompleteBinding
import com.selvoro.touchpoint.domain.model.TouchPointDomain
import com.selvoro.touchpoint.domain.model.TouchPointTypeEnum
import com.selvoro.touchpoint.util.sendClickEventCheckout
import com.selvoro.touchpoint.util.sendClickEventClose
import com.selvoro.touchpoint.util.sendDragEvent
import com.selvoro.touchpoint.util.offerTitle
import java.util.HashMap

/**
 * Acts as its own LifecycleOwner: the registry is CREATED when the layout is inflated, STARTED on
 * attach to a window and DESTROYED on detach.
 */
class TouchPointBanner @JvmOverloads constructor(
    context: Context,
    attributes: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CoordinatorLayout(context, attributes, defStyleAttr), LifecycleOwner {

    /**
     * Targeting data handed to the ad request in fetchAd; it must be set before load() for it to
     * be used.
     */
    var commercial: Commercial? = null
    /**
     * Style used to wrap the context when inflating; it is read from XML before the first
     * inflation, and a value set in code applies only after load() inflates again.
     */
    var theme: Int = R.style.Theme_Codex_TouchPoint_OpenSans
    var screenName = ""
    /**
     * When true, init fetches the ad at once and load() does nothing.
     */
    var forceLoad = false
    var adUnit = "Testes/Validacao/TouchPoint"
    var globoId: String? = null
    private var _binding: NativeTouchpointCompleteBinding? = null
    private var countDownTimer: CountDownTimer? = null
    /**
     * Countdown length in seconds; any value of zero or below, including the default -1, means no
     * timer and no auto-hide.
     */
    var duration: Int = -1
    private lateinit var lifecycleRegistry: LifecycleRegistry
    /**
     * Non-null from setupInit onward, which init always runs, so every later access is safe to
     * dereference.
     */
    private val binding get() = _binding!!
    /**
     * Receives onShow when the banner starts sliding in and onHide when it starts sliding out.
     */
    var events: TouchPointUiEvents? = null

    var type: TouchPointTypeEnum = TouchPointTypeEnum.FIXED
        private set

    /**
     * buildCustomLayout must run first so that the XML theme and force_load are known before
     * inflation and the optional fetch.
     */
    init {
        buildCustomLayout(attributes, context)
        setupInit()
        if (forceLoad) fetchAd()
    }

    private fun startLifeCycleOwner() {
        lifecycleRegistry = LifecycleRegistry(this)
        lifecycleRegistry.currentState = Lifecycle.State.CREATED
    }

    private fun setupInit() {
        startLifeCycleOwner()
        // Hidden until an ad succeeds; show() makes it visible.
        this.visibility = View.GONE
        // Inflating with attachToRoot true adds the layout as this view's child, so a second call
        // needs removeAllViews first, as load() does.
        _binding = NativeTouchpointCompleteBinding.inflate(LayoutInflater.from(contextTheme), this, true)
    }

    private fun getContextTheme(context: Context) =
        ContextThemeWrapper(context, theme)

    private val contextTheme
        get() = getContextTheme(context)

    override val lifecycle: Lifecycle
        get() = lifecycleRegistry

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        lifecycleRegistry.currentState = Lifecycle.State.STARTED
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
    }

    /**
     * Clears the touchpoint cache.
     */
    fun clearCache() {
        // Clears the stored dismissals, so an offer closed earlier can be shown again.
        SharedPreferencesManager.clearCache(context)
    }

    /**
     * When the search for touchpoint is successful.
     *
     * @param touchPointDomain domain.
     */
    private fun onSuccess(touchPointDomain: TouchPointDomain) {
        // The impression is recorded before the dismissal check, so it is counted even when the
        // banner stays hidden.
        touchPointDomain.recordImpression()
        // If this touchpoint has already been dismissed, it will not load the tp
        if (!SharedPreferencesManager.isAlreadySavedInSharedPreferences(
                this.context,
                touchPointDomain.collapsedText
            )
        ) {
            // setType must run before bindViews, which branches on type, and show() comes last so
            // that the banner appears only once it is fully bound.
            setType(touchPointDomain.type)
            offerTitle = touchPointDomain.title
            setTransitionListener()
            configureAccessibility()
            configureTimer()
            bindViews(touchPointDomain)
            show()
        }
    }

    /**
     * Sets the type of the banner.
     *
     * @param type of the banner.
     */
    private fun setType(type: String?) {
        // Only the exact string "expandable" selects EXPANDABLE; null or any other value falls
        // back to FIXED.
        this.type = if (type == "expandable") TouchPointTypeEnum.EXPANDABLE
        else TouchPointTypeEnum.FIXED
    }

    /**
     * Sets the data for fixed or expandable templates.
     *
     * @param tpData data.
     */
    private fun bindViews(tpData: TouchPointDomain) {
        bindInitialView(tpData)
        when (type) {
            TouchPointTypeEnum.EXPANDABLE -> bindExpandedView(tpData)
            // A fixed banner cannot be dragged open, and a tap on the card only stops the
            // countdown, leaving the banner on screen.
            TouchPointTypeEnum.FIXED -> {
                binding.motionSceneContainer.setInteractionEnabled(false)
                binding.nativeTouchpointCardview.setOnClickListener {
                    if (countDownTimer != null) cancelTimerCountDown()
                }
                binding.nativeTouchpointBaseline.alpha = 0f
            }
        }
    }

    /**
     * Configure countdown.
     *
     */
    private fun configureTimer() {
        // For example, duration 5 gives a 5000 ms timer whose progress bar runs down from 5000 to
        // 0.
        if (duration > 0) setTimerCountDown(duration)
    }

    /**
     * When navigate to checkout.
     *
     * @param tpData data.
     */
    private fun navigateToCheckout(tpData: TouchPointDomain) {
        sendClickEventCheckout(screenName, type)
        // Whatever happens on the click is left to the domain object's callback, after the
        // analytics event is sent.
        tpData.performClick.invoke()
    }

    /**
     * Hide tp and notify consumers
     *
     */
    private fun hide() {
        // Listeners are told at the start of the slide-out, 800 ms before the view becomes GONE.
        events?.onHide()
        // Slides the banner down by the full screen height, which places it below the visible area
        // from any starting position.
        animate().translationY(Resources.getSystem().displayMetrics.heightPixels.toFloat()).setDuration(800L)
            .withEndAction {
                visibility = View.GONE
            }
    }

    /**
     * Show tp and notify consumers
     *
     */
    private fun show() {
        // The view must be VISIBLE before the animation starts, or the slide-in would not be seen.
        visibility = View.VISIBLE
        events?.onShow()

        val animatorSet = AnimatorSet()
        // Starts one screen height below its resting place and ends at a translation of 1 pixel.
        animatorSet.play(
            ObjectAnimator.ofFloat(
                this@TouchPointBanner,
                View.TRANSLATION_Y, Resources.getSystem().displayMetrics.heightPixels.toFloat(), 1f
            ).setDuration(800L)
        )
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {}
            // Moving focus only after the slide-in ends lets accessibility services announce the
            // card at its final position.
            override fun onAnimationEnd(animator: Animator) {
                binding.nativeTouchpointCardview.requestFocus()
                binding.nativeTouchpointCardview.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
            }

            override fun onAnimationCancel(animator: Animator) {}
            override fun onAnimationRepeat(animator: Animator) {}
        })
        animatorSet.start()

    }

    /**
     * Binds the data on the fixed and collapsed banner.
     *
     * @param tpData data.
     */
    private fun bindInitialView(tpData: TouchPointDomain) {
        binding.run {
            nativeTouchpointTextCollapsed.text = tpData.collapsedText
            // The colour string is parsed three times; Color.parseColor throws on a string it
            // cannot parse, and no colour is applied when the field is null.
            tpData.buttonColorLink?.run {
                nativeTouchpointProgressBar.progressTintList =
                    ColorStateList.valueOf(Color.parseColor(tpData.buttonColorLink))
                nativeTouchpointProgressBar.progressBackgroundTintList =
                    ColorStateList.valueOf(Color.parseColor(tpData.buttonColorLink))
                nativeTouchpointCollapsedBtn.background.setTint(Color.parseColor(tpData.buttonColorLink))
            }
            nativeTouchpointCollapsedBtn.text = tpData.ctaText
            nativeTouchpointCollapsedBtn.contentDescription = tpData.ctaText
            nativeTouchpointCollapsedBtn.setOnClickListener { navigateToCheckout(tpData) }

            // Glide refuses to start a load for a destroyed Activity, so the logo is skipped when
            // the host is finishing or destroyed.
            if (isValidGlideContext(context))
                Glide.with(contextTheme)
                    .load(tpData.expandedLogo)
                    .into(nativeTouchpointLogo)
            nativeTouchpointCloseBtn.setOnClickListener {
                // Closing hides the banner and also records the collapsed text, so onSuccess skips
                // this offer next time; an offer without collapsed text is never recorded and can
                // reappear.
                hide()
                sendClickEventClose(screenName, type)
                tpData.collapsedText?.let { text ->
                    SharedPreferencesManager.saveTouchPointDismiss(context, text)
                }
            }
        }
    }

    /**
     * Set countdown time.
     *
     */
    private fun setTimerCountDown(duration: Int) {
        // The countdown runs in milliseconds, and the same value is the progress bar's maximum, so
        // the bar starts full.
        val durationInMS = duration * 1000
        binding.nativeTouchpointProgressBar.alpha = 1f
        binding.nativeTouchpointProgressBar.max = durationInMS
        // The 1 ms interval asks for very frequent ticks, so the bar drains smoothly; onFinish
        // slides the banner out.
        countDownTimer = object : CountDownTimer(durationInMS.toLong(), 1L) {
            override fun onTick(millisUntilFinished: Long) {
                binding.nativeTouchpointProgressBar.progress = millisUntilFinished.toInt()
            }

            override fun onFinish() {
                hide()
            }
        }.start()
    }

    /**
     * Set content description.
     *
     */
    private fun configureAccessibility() {
        // Tapping the baseline jumps the MotionLayout straight to its end state without a drag, so
        // the banner shows its expanded content.
        binding.nativeTouchpointBaseline.setOnClickListener {
            binding.motionSceneContainer.progress = 1f
            binding.nativeTouchpointLogo.contentDescription =
                context.getString(R.string.logotipo_da_oferta_expanded)
            binding.nativeTouchpointCardview.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
            // accessibilityTraversalBefore exists only from API 22, so older devices keep the
            // default reading order.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                binding.nativeTouchpointExpandadedInclude.nativeTouchpointBtn.accessibilityTraversalBefore =
                    binding.nativeTouchpointCloseBtn.id
            }
            // While expanded, the baseline is taken out of accessibility; onTransitionCompleted
            // restores it when the banner collapses.
            binding.nativeTouchpointBaseline.importantForAccessibility =
                View.IMPORTANT_FOR_ACCESSIBILITY_NO
        }
    }

    /**
     * Set transition listener.
     *
     */
    private fun setTransitionListener() {
        binding.motionSceneContainer.setTransitionListener(
            object : MotionLayout.TransitionListener {
                override fun onTransitionStarted(motionLayout: MotionLayout?, startId: Int, endId: Int) {
                    // Any expand or collapse stops the auto-hide, so a banner the user has touched
                    // is not removed by the timer.
                    cancelTimerCountDown()
                }

                override fun onTransitionChange(
                    p0: MotionLayout?,
                    p1: Int,
                    p2: Int,
                    p3: Float
                ) {
                }

                override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
                    // R.id.start is the collapsed state and R.id.end the expanded one, as the logo
                    // descriptions and drag event labels set here show.
                    if (currentId == R.id.start) {
                        binding.nativeTouchpointLogo.contentDescription =
                            context.getString(R.string.logotipo_da_oferta)
                        binding.nativeTouchpointBaseline.importantForAccessibility =
                            View.IMPORTANT_FOR_ACCESSIBILITY_YES
                        sendDragEvent(screenName, "drag down - hide", TouchPointTypeEnum.EXPANDABLE)
                    } else if (currentId == R.id.end) {
                        binding.nativeTouchpointBaseline.importantForAccessibility =
                            View.IMPORTANT_FOR_ACCESSIBILITY_NO
                        sendDragEvent(screenName, "drag up - show", TouchPointTypeEnum.EXPANDABLE)
                    }
                }

                override fun onTransitionTrigger(
                    p0: MotionLayout?,
                    p1: Int,
                    p2: Boolean,
                    p3: Float
                ) {
                }
            })
    }

    /**
     * Cancel and nulls the countdowntimer.
     *
     */
    private fun cancelTimerCountDown() {
        // Nulling the timer lets the fixed banner's card click tell whether a countdown is still
        // running; a second call only fades the bar again.
        countDownTimer?.cancel()
        countDownTimer = null
        binding.nativeTouchpointProgressBar.animate().alpha(0f).setDuration(200L)
    }

    /**
     * Binds the data in the expanded banner.
     *
     * @param tpData the data.
     */
    private fun bindExpandedView(tpData: TouchPointDomain) {
        binding.nativeTouchpointExpandadedInclude.run {
            nativeTouchpointDescription.text = tpData.expandedText
            nativeTouchpointTitle.text = tpData.title
            nativeTouchpointBtn.text = tpData.ctaText
            tpData.buttonColorLink?.run {
                nativeTouchpointBtn.background.setTint(Color.parseColor(tpData.buttonColorLink))
            }
            nativeTouchpointBtn.contentDescription = tpData.ctaText
            nativeTouchpointBtn.setOnClickListener { navigateToCheckout(tpData) }

            // Without a featured image the image view is removed and the title is enlarged to 32
            // sp to fill the space.
            if (tpData.featureImage != null) {
                nativeTouchpointFeaturedImage.visibility = View.VISIBLE
                if (isValidGlideContext(context)) {
                    Glide.with(contextTheme)
                        .load(tpData.featureImage)
                        .into(nativeTouchpointFeaturedImage)
                }
            } else {
                nativeTouchpointFeaturedImage.visibility = View.GONE
                nativeTouchpointTitle.textSize = 32f

            }
        }
    }

    /**
     * Load attributes file.
     */
    private fun buildCustomLayout(attributes: AttributeSet?, context: Context) {
        // A banner created in code has no attributes and keeps all the field defaults.
        if (attributes == null) return

        // The attribute array must be recycled, which the finally block does even when reading
        // fails.
        val typeArray = context.theme.obtainStyledAttributes(attributes, R.styleable.TouchPoint, 0, 0)
        try {
            if (typeArray.hasValue(R.styleable.TouchPoint_screen_name)) {
                this.screenName = typeArray.getString(R.styleable.TouchPoint_screen_name).toString()
            }
            if (typeArray.hasValue(R.styleable.TouchPoint_ad_unit)) {
                // An ad_unit attribute that resolves to null falls back to the same default unit
                // as the field.
                this.adUnit = typeArray.getString(R.styleable.TouchPoint_ad_unit) ?: "Testes/Validacao/TouchPoint"
            }
            if (typeArray.hasValue(R.styleable.TouchPoint_force_load)) {
                this.forceLoad = typeArray.getBoolean(R.styleable.TouchPoint_force_load, false)
            }
            if (typeArray.hasValue(R.styleable.TouchPoint_duration)) {
                this.duration = typeArray.getInt(R.styleable.TouchPoint_duration, -1)
            }
            if (typeArray.hasValue(R.styleable.TouchPoint_theme)) {
                this.theme =
                    typeArray.getResourceId(R.styleable.TouchPoint_theme, R.style.Theme_Codex_TouchPoint_OpenSans)
            }
        } catch (_: Exception) {
        } finally {
            typeArray.recycle()
        }
    }

    /**
     *  Verify if the context is valid to use with glide
     */
    private fun isValidGlideContext(context: Context): Boolean {
        // Only Activity contexts are checked; any other context is treated as valid.
        if (context is Activity) {
            if (context.isDestroyed || context.isFinishing) {
                return false
            }
        }
        return true
    }

    /**
     * Fetch the touchpoint
     */
    fun load() {
        if (!forceLoad) {
            // Inflates again with the current theme, so a theme set in code after construction
            // takes effect only through load(); it also resets the view to GONE and the lifecycle
            // to CREATED. The layout inflated before is removed first, so only the new one shows.
            removeAllViews()
            setupInit()
            fetchAd()
        }
    }

    /**
     * Call ad manager to get the touchpoint
     */
    private fun fetchAd() {
        // onSuccess is the success callback, and the empty lambda means that a failed request
        // leaves the banner hidden with no notice to events.
        GoogleAdsTouchPoint.setTouchPointAd(context, adUnit, globoId, commercial, ::onSuccess) { }
    }

    /**
     * Being an inner class, a Commercial can only be created from a TouchPointBanner instance, for
     * example banner.Commercial(...).
     */
    inner class Commercial(
        var commercialCustomTargeting: HashMap<String, String>? = null,
        var commercialSegments: HashMap<String, Any>? = null
    )
}
