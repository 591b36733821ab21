/*
 * A CardView that shows a consent banner, fills it with text fetched through LGPDBannerViewModel,
 * and records the user's consent when they tap the button. On construction it creates its own
 * lifecycle in CREATED, starts the fetch, inflates a themed layout styled from XML attributes,
 * then observes the view model's result with itself as owner. A success fills the text and slides
 * the banner in only when no consent date is stored. A forced update fills the text and shows it
 * without animation, and sets a flag that stops focus changes from hiding it. The lifecycle moves
 * to STARTED on attach and to DESTROYED on detach.
 */
package com.selvoro.nativesdk

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.util.AttributeSet
import android.util.Log
import android.view.ContextMenu
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewParent
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.Toast

import androidx.annotation.StyleRes
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.MutableLiveData

import app.locale.DateHelper
import app.locale.applyHighlight
import app.lgpd.LgpdStorage
import com.selvoro.architecture.ColorResources
import com.selvoro.nativesdk.core.di.LGPDBannerKoinComponent
import com.selvoro.nativesdk.data.entity.LGPDResponse
import com.selvoro.nativesdk.databinding.NativeLgpdBannerBinding
import styles.BannerStyles
import ui.state.observeResult

import java.util.Calendar

import org.koin.core.inject

class LGPDBanner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : CardView(context, attrs, defStyle), LifecycleOwner, LGPDBannerKoinComponent {
    private var _binding: NativeLgpdBannerBinding? = null
    /**
     * Throws NullPointerException while _binding is null. It is only set by
     * setBindingWithCustomTheme, which runs from buildCustomLayout.
     */
    private val binding: NativeLgpdBannerBinding
        get() = _binding!!

    private lateinit var lifecycleRegistry: LifecycleRegistry
    private val animatorSet = AnimatorSet()
    /**
     * Slides the view in from 600 px left of its place to 1 px right of it over 300 ms;
     * showAnimation plays it together with fade.
     */
    private var translate: ObjectAnimator = ObjectAnimator.ofFloat(
        this@LGPDBanner,
        View.TRANSLATION_X,
        -600f,
        1f
    ).apply {
        duration = 300
    }

    /**
     * Fades alpha from 0 to 1 over 300 ms, in parallel with translate.
     */
    private var fade: ObjectAnimator = ObjectAnimator.ofFloat(this@LGPDBanner, ALPHA, 0f, 1f)
        .apply {
            duration = 300
        }

    /**
     * Kept so the privacy link can read the URL; null until the first success or forced update,
     * and while it is null a tap on the link does nothing.
     */
    private var lgpdResponse: LGPDResponse? = null
    /**
     * Set in onForceUpdate and never cleared here, so once a forced update is shown, focus changes
     * no longer hide the banner.
     */
    private var forcedUpdateShown = false
    private var onClickContinue: OnClickContinueListener? = null
    private var onClickPrivacyPolicy: OnClickPrivacyPolicyListener? = null
    private var onTermsExpire: OnTermsExpireListener? = null
    /**
     * Holds a color resource id, not a resolved color; buildCustomLayout may replace it before
     * buildLgpdData passes it to applyHighlight.
     */
    private var linkColor = ColorResources.colorOnSurface
    /**
     * Koin's inject is lazy, so the view model is resolved on first access, which is the fetchLgpd
     * call in init.
     */
    private val lgpdBannerViewModel by inject<LGPDBannerViewModel>()
    val loaded = MutableLiveData<Boolean>(false)

    /**
     * Order matters: the registry must exist before initObserver hands this view over as the
     * owner, and the binding must be inflated before any result reaches buildLgpdData.
     */
    init {
        startLifeCycleOwner()

        visibility = GONE
        lgpdBannerViewModel.fetchLgpd()
        buildCustomLayout(attrs, context)
        initObserver()
    }

    /**
     * Every path inflates the binding through setBindingWithCustomTheme. The fallbacks are a white
     * background, colorOnSurface for the text and the privacy link, and white button text.
     */
    private fun buildCustomLayout(attrs: AttributeSet?, context: Context) {
        translate.interpolator = AccelerateDecelerateInterpolator()
        fade.interpolator = OvershootInterpolator()

        // A view built in code, with no attrs, gets the default theme and keeps its layout colors.
        if (attrs == null) setBindingWithCustomTheme(BannerStyles.defaultTheme)
        attrs?.let {
            context.theme.obtainStyledAttributes(
                it,
                PrimitiveCommands.styleable,
                0,
                0
            ).apply {
                // An exception skips every attribute step after it and is only logged; finally
                // returns the TypedArray with recycle in every case.
                try {
                    val theme = getResourceId(
                        PrimitiveCommands.theme,
                        BannerStyles.defaultTheme
                    )
                    setBindingWithCustomTheme(theme)
                    binding.nativeLgpdBannerContentContainer.setBackgroundColor(
                        getColor(PrimitiveCommands.backgroundColor, Color.WHITE)
                    )
                    binding.nativeLgpdBannerText.setTextColor(
                        getColor(
                            PrimitiveCommands.textColor,
                            ContextCompat.getColor(context, ColorResources.colorOnSurface)
                        )
                    )
                    // With linkColor set, one value tints both the link highlight and the button.
                    // Otherwise the highlight uses defaultLinkColor and the button uses
                    // buttonColor.
                    if (hasValue(PrimitiveCommands.linkColor)) {
                        linkColor = getResourceId(PrimitiveCommands.linkColor, ColorResources.colorOnPrimary)
                        binding.nativeLgpdBannerButton.backgroundTintList =
                            getColorStateList(
                                PrimitiveCommands.linkColor
                            )
                    } else {
                        linkColor = getResourceId(PrimitiveCommands.defaultLinkColor, ColorResources.colorOnPrimary)
                        binding.nativeLgpdBannerButton.backgroundTintList =
                            getColorStateList(
                                PrimitiveCommands.buttonColor
                            )
                    }
                    // Without a buttonText attribute the label is the fixed text "Prosseguir".
                    val text = if (hasValue(PrimitiveCommands.buttonText)) {
                        getText(PrimitiveCommands.buttonText)
                    } else {
                        "Prosseguir"
                    }
                    binding.nativeLgpdBannerButton.text = text
                    binding.nativeLgpdBannerButton.setTextColor(getColor(PrimitiveCommands.buttonTextColor, Color.WHITE))
                    binding.nativeLgpdBannerPrivacyPolicy.setTextColor(
                        getColor(
                            PrimitiveCommands.privacyPolicyTextColor,
                            ContextCompat.getColor(context, ColorResources.colorOnSurface)
                        )
                    )
                } catch (exception: Exception) {
                    Log.e("CUSTOM VIEW", exception.message!!)
                } finally {
                    recycle()
                }
            }
        }
    }

    /**
     * Runs for both success and forced update. It overwrites the texts each time and keeps the
     * response for the link click.
     */
    private fun buildLgpdData(it: LGPDResponse) {
        lgpdResponse = it
        binding.nativeLgpdBannerText.text = it.lgpdText
        binding.nativeLgpdBannerPrivacyPolicy.text = it.linkText

        // The bracketed part is highlighted: applyHighlight starts at the "[" and runs up to the
        // "]" of the text after it. "Leia a [Política de Privacidade]" gives "Política de Privacidade]".
        val styledText =
            it.linkText.substringAfter("[")
        binding.nativeLgpdBannerPrivacyPolicy.applyHighlight(styledText, linkColor)
    }

    /**
     * Runs on every setBindingWithCustomTheme call, so listeners are set again on the same binding
     * rather than added.
     */
    private fun configureActions() {
        binding.nativeLgpdBannerButton.setOnClickListener {
            // The formatted current date is the consent marker read by hasConsent. If formatDate
            // returns null, nothing is stored, but the banner still hides.
            DateHelper.formatDate(Calendar.getInstance().time)?.let { date ->
                LgpdStorage.setProceedClickDate(
                    context,
                    date
                )
            }
            hideAnimation()
        }

        binding.nativeLgpdBannerPrivacyPolicy.setOnClickListener {
            lgpdResponse?.let {
                // Any failure, including no app able to handle ACTION_VIEW for the URL, ends in
                // the short toast instead of a crash.
                try {
                    (this@LGPDBanner.context ?: throw Exception()).startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(it.privacyPoliceUrl)
                        )
                    )
                } catch (e: Exception) {
                    Toast.makeText(this@LGPDBanner.context, "Navegador não encontrado.", Toast.LENGTH_SHORT)
                        .show()
                }
            }
        }
    }

    /**
     * AnimatorSet.reverse exists only from API 26. On older versions the fields get new hide
     * animators instead. Either way visibility becomes GONE in this same call.
     */
    private fun hideAnimation() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            animatorSet.reverse()
        } else {
            // Hide values: 1 px to 60 px left, and alpha 1 to 0, each over 300 ms.
            translate = ObjectAnimator.ofFloat(
                this@LGPDBanner,
                View.TRANSLATION_X,
                1f,
                -60f
            )
                .apply {
                    duration = 300
                }
            fade = ObjectAnimator.ofFloat(this@LGPDBanner, ALPHA, 1f, 0f)
                .apply {
                    duration = 300
                }
        }
        visibility = GONE
    }

    /**
     * The three callbacks give three outcomes: success shows the banner only without consent,
     * error keeps it hidden, and a forced update always shows it.
     */
    private fun initObserver() {
        lgpdBannerViewModel.getLiveData().observeResult(
            owner = this,
            onSuccess = {
                buildLgpdData(it)
                if (!lgpdBannerViewModel.hasConsent()) {
                    showAnimation()
                }
            },
            onError = {
                visibility = GONE
            },
            onForceUpdate = {
                buildLgpdData(it)
                forcedUpdateShown = true
                visibility = VISIBLE
            }
        )
    }

    /**
     * The elvis keeps an existing binding, so only the first call's theme has any effect. The
     * ContextThemeWrapper makes the inflated views resolve their attributes from that style.
     */
    private fun setBindingWithCustomTheme(@StyleRes theme: Int) {
        _binding = _binding
            ?: NativeLgpdBannerBinding.inflate(
                LayoutInflater.from(
                    ContextThemeWrapper(
                        context,
                        theme
                    )
                ), this
            )
        configureActions()
    }

    /**
     * The view is made VISIBLE first, because it starts GONE and the animation would not be seen
     * otherwise.
     */
    private fun showAnimation() {
        visibility = VISIBLE
        animatorSet.playTogether(translate, fade)
        animatorSet.start()
    }

    /**
     * Starting in CREATED keeps the observer added in init inactive until onAttachedToWindow moves
     * the registry to STARTED.
     */
    private fun startLifeCycleOwner() {
        lifecycleRegistry = LifecycleRegistry(this@LGPDBanner)
        lifecycleRegistry.currentState = Lifecycle.State.CREATED
    }

    override val lifecycle: Lifecycle
        get() = lifecycleRegistry

    /**
     * True once any proceed-click date is stored, whether it came from this button or from
     * elsewhere.
     */
    fun hasConsent(): Boolean {
        return lgpdBannerViewModel.hasConsent()
    }

    fun setOnClickContinue(onClickContinue: OnClickContinueListener) {}

    fun setOnClickPrivacyPolicy(onClickPrivacyPolicy: OnClickPrivacyPolicyListener) {}

    fun setOnTermsExpire(onTermsExpire: OnTermsExpireListener) {}

    override fun getParentForAccessibility(): ViewParent? {
        return null
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Entering STARTED is what lets the observer receive results.
        lifecycleRegistry.currentState = Lifecycle.State.STARTED
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // DESTROYED here means a view that is detached and attached again cannot move this
        // registry forward.
        lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        // Hides the banner on any focus change once a consent date exists, including one stored
        // outside this view, unless a forced update is showing it.
        if (lgpdBannerViewModel.hasConsent() && !forcedUpdateShown) {
            hideAnimation()
        }
    }

    override fun isLayoutRequested(): Boolean {
        return false
    }

    override fun requestLayout() {
        super.requestLayout()
    }

    override fun requestFitSystemWindows() {}

    /**
     * 0 is LAYOUT_DIRECTION_LTR, returned whatever the locale or parent is.
     */
    override fun getLayoutDirection(): Int {
        return 0
    }

    override fun keyboardNavigationClusterSearch(
        currentCluster: View,
        direction: Int
    ): View? {
        return null
    }

    override fun createContextMenu(menu: ContextMenu) {}

    override fun canResolveLayoutDirection(): Boolean {
        return false
    }

    override fun isLayoutDirectionResolved(): Boolean {
        return false
    }

    /**
     * 0 is TEXT_DIRECTION_INHERIT, and getTextAlignment's 0 is TEXT_ALIGNMENT_INHERIT.
     */
    override fun getTextDirection(): Int {
        return 0
    }

    override fun canResolveTextDirection(): Boolean {
        return false
    }

    override fun isTextDirectionResolved(): Boolean {
        return false
    }

    override fun getTextAlignment(): Int {
        return 0
    }

    override fun canResolveTextAlignment(): Boolean {
        return false
    }

    override fun isTextAlignmentResolved(): Boolean {
        return false
    }


    /**
     * These three listener interfaces have no members and appear only as parameter types of the
     * setters above.
     */
    interface OnClickContinueListener {

    }

    interface OnClickPrivacyPolicyListener {

    }

    interface OnTermsExpireListener {

    }

    abstract class Builder


}
