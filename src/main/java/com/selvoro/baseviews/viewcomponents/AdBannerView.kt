/*
 * Frame view that hosts an ad banner loaded by a caller-supplied function and shows a glowing
 * skeleton while it waits, unless marked collapsible. setupAdvertising stores the callbacks,
 * resets the view and starts loadBanner, which answers through error and success lambdas. Success
 * puts the ad in the container and hides the skeleton. Error resets back to the loading state.
 */
package com.selvoro.baseviews.viewcomponents

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.selvoro.baseviews.R
import com.selvoro.core.databinding.ViewAdBannerBinding
import com.selvoro.baseviews.extensions.glow

class AdBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var onReset: (() -> Unit) = {}
    private var onSuccess: ((adView: View) -> Unit) = {}
    private var onError: (() -> Unit) = {}

    /**
     * Inflates with this view as parent, so the layout's views are attached directly to this
     * FrameLayout.
     */
    private val binding: ViewAdBannerBinding = ViewAdBannerBinding.inflate(LayoutInflater.from(context), this)
    private var isCollapsible: Boolean = false

    init {
        attrs?.let { attrSet ->
            val typedArray = context.theme.obtainStyledAttributes(attrSet, R.styleable.AdBannerView, 0, 0)
            try {
                isCollapsible = typedArray.getBoolean(R.styleable.AdBannerView_collapsible, false)
            } finally {
                typedArray.recycle()
            }
        }
    }

    fun setupAdvertising(
        adAccountID: String,
        adUnit: String,
        adCustomData: HashMap<String?, String?>,
        loadBanner: (
            adAccountID: String,
            adUnit: String,
            adCustomData: HashMap<String?, String?>,
            onError: () -> Unit,
            onSuccess: (adView: View) -> Unit
        ) -> Unit,
        isCollapsible: Boolean? = null,
        onReset: (() -> Unit) = {},
        onSuccess: ((adView: View) -> Unit) = {},
        onError: (() -> Unit) = {}
    ) {
        this.onReset = onReset
        this.onSuccess = onSuccess
        this.onError = onError

        // A null argument keeps the value read from XML or set by an earlier call.
        if (isCollapsible != null) {
            this.isCollapsible = isCollapsible
        }

        resetAdView()

        binding.frmAdContainer.removeAllViews()

        // Error runs setError, which fires the stored onError and then resets. Success places the
        // view first and only then calls onSuccess.
        loadBanner(adAccountID, adUnit, adCustomData, {
            setError()
        }, {
            setSuccess(it)
            onSuccess(it)
        })
    }

    fun setLoaderSkeletonHeight(height: Int) {
        val layoutParams: ViewGroup.LayoutParams = binding.imgAdLoader.layoutParams
        layoutParams.height = height
        binding.imgAdLoader.layoutParams = layoutParams
    }

    private fun resetAdView() {
        onReset.invoke()
        binding.frmAdContainer.removeAllViews()
        // Collapsible banners show no skeleton while loading.
        if (isCollapsible) {
            binding.imgAdLoader.visibility = View.GONE
        } else {
            binding.imgAdLoader.visibility = View.VISIBLE
            binding.imgAdLoader.glow()
        }
    }

    private fun setSuccess(adView: View) {
        binding.frmAdContainer.removeAllViews()
        binding.frmAdContainer.addView(adView)
        // Clears any animation on the skeleton before it is hidden.
        binding.imgAdLoader.clearAnimation()
        binding.imgAdLoader.visibility = View.GONE
        binding.imgAdLoader.visibility = View.GONE
        // Asks the parent to lay out again so it reflects the added ad and the hidden skeleton.
        binding.imgAdLoader.parent?.requestLayout()
    }

    private fun setError() {
        // onError fires before the reset, so the caller's onReset runs after it.
        onError.invoke()
        resetAdView()
    }
}
