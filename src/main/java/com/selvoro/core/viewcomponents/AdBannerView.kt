/*
 * Banner container that shows a loading skeleton until an injected AdRequest delivers an ad view,
 * then swaps that view in. setupAdvertising must be called to store the callbacks, optionally
 * override the collapsible flag read from XML, reset the view and start the request. The request's
 * error callback goes through setError, which reports and then resets. Its success callback puts
 * the view in place, then notifies. isCollapsible decides whether the skeleton is hidden or shown
 * glowing while the request waits.
 */
package com.selvoro.core.viewcomponents

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.selvoro.core.R
import com.selvoro.core.databinding.ViewAdBannerBinding
import com.selvoro.core.extensions.glow
import ads.AdRequest

class AdBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * No-op defaults let the reset and error paths run safely before setupAdvertising stores real
     * callbacks.
     */
    private var onReset: () -> Unit = {}
    private var onSuccess: (View) -> Unit = {}
    private var onError: () -> Unit = {}

    private val binding: ViewAdBannerBinding = ViewAdBannerBinding.inflate(LayoutInflater.from(context), this)

    /**
     * When true the skeleton is hidden rather than shown while waiting; read from the collapsible
     * XML attribute and replaceable per setupAdvertising call.
     */
    private var isCollapsible = false

    init {
        if (attrs != null) {
            val typedArray = context.theme
                .obtainStyledAttributes(attrs, R.styleable.AdBannerView, 0, 0)

            try {
                this.isCollapsible =
                    typedArray.getBoolean(R.styleable.AdBannerView_collapsible, false)
            } finally {
                // Recycled in finally so the TypedArray is returned even if reading the attribute
                // throws.
                typedArray.recycle()
            }
        }
    }

    private fun resetAdView() {
        // onReset fires before the container is cleared, on every reset, including the one done
        // for an error.
        onReset()
        binding.frmAdContainer.removeAllViews()
        if (isCollapsible) {
            binding.imgAdLoader.visibility = View.GONE
        } else {
            binding.imgAdLoader.visibility = View.VISIBLE
            binding.imgAdLoader.glow()
        }
    }

    private fun setError() {
        onError()
        resetAdView()
    }

    private fun setSuccess(adView: View) {
        binding.frmAdContainer.removeAllViews()
        binding.frmAdContainer.addView(adView)
        binding.frmAdContainer.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
        // The ad container and all of the ad view's descendants are left out for accessibility
        // services.
        binding.frmAdContainer.importantForAccessibility =
            IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
        // Stops the glow started in resetAdView before the skeleton is hidden.
        binding.imgAdLoader.clearAnimation()
        binding.imgAdLoader.visibility = View.GONE
        binding.imgAdLoader.visibility = View.GONE
        // Asks the parent to measure again now that the skeleton is gone and the ad view was
        // added.
        binding.imgAdLoader.parent?.requestLayout()
    }

    /**
     * Height in pixels is set on the skeleton's existing layout params; assigning them back makes
     * the view lay out again.
     */
    fun setLoaderSkeletonHeight(height: Int) {
        val params = binding.imgAdLoader.layoutParams
        params.height = height
        binding.imgAdLoader.layoutParams = params
    }

    fun setLoaderSkeletonWidth(width: Int) {
        val params = binding.imgAdLoader.layoutParams
        params.width = width
        binding.imgAdLoader.layoutParams = params
    }

    fun setupAdvertising(
        adAccountID: String,
        adUnit: String,
        adCustomData: HashMap<String, String>,
        loadBanner: AdRequest,
        isCollapsible: Boolean? = null,
        onReset: () -> Unit = {},
        onSuccess: (View) -> Unit = {},
        onError: () -> Unit = {}
    ) {
        this.onReset = onReset
        this.onSuccess = onSuccess
        this.onError = onError

        // Null keeps the value from XML or from an earlier call.
        if (isCollapsible != null) {
            this.isCollapsible = isCollapsible
        }
        resetAdView()
        binding.frmAdContainer.removeAllViews()
        loadBanner.invoke(adAccountID, adUnit, adCustomData,
            {
                setError()
            },
            {
                setSuccess(it)
                // This is the parameter, which was also stored in the field; setSuccess itself
                // does not call the stored one.
                onSuccess(it)
            })
    }
}
