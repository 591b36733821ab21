/*
 * Wraps an activity and its Toolbar, installing the toolbar as the support action bar on
 * construction and offering one-call setters for visibility, logo, title, home button, colours and
 * shadow. Logo, title and home-button calls go through the activity's current supportActionBar and
 * do nothing while it is null. Visibility, title colour, margin, background and elevation act
 * directly on the constructor's Toolbar. setColoredToolbar, setColoredToolbarWithBack and
 * resetToolbar only chain the single setters.
 */
package com.selvoro.baseviews.viewcomponents

import android.graphics.drawable.Drawable
import android.os.Build
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.Px
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import com.selvoro.baseviews.R
import com.selvoro.baseviews.extensions.gone
import com.selvoro.baseviews.extensions.toPx
import com.selvoro.baseviews.extensions.visible

class AppToolbar(private val activity: AppCompatActivity, private val toolBar: Toolbar) {

    val actionBar: ActionBar? get() = activity.supportActionBar

    init {
        activity.setSupportActionBar(toolBar)
    }

    /**
     * Installs another toolbar as the action bar, but the toolBar field is unchanged, so the
     * methods that act on the Toolbar directly still affect the first one.
     */
    fun update(toolbar: Toolbar) {
        activity.setSupportActionBar(toolbar)
    }

    fun showToolbar() {
        toolBar.visible()
    }

    fun hideToolbar() {
        toolBar.gone()
    }

    fun setToolbarLogo(@DrawableRes logoDrawable: Int) {
        actionBar?.setLogo(logoDrawable)
    }

    fun setToolbarLogo(logoDrawable: Drawable) {
        actionBar?.setLogo(logoDrawable)
    }

    /**
     * A null drawable keeps whatever logo is already set and only turns logo display on.
     */
    fun showToolbarLogo(@DrawableRes logoDrawable: Int?) {
        actionBar?.apply {
            logoDrawable?.let { setLogo(it) }
            setDisplayUseLogoEnabled(true)
        }
    }

    fun showToolbarLogo(logoDrawable: Drawable?) {
        actionBar?.apply {
            logoDrawable?.let { setLogo(it) }
            setDisplayUseLogoEnabled(true)
        }
    }

    fun hideToolbarLogo() {
        actionBar?.setDisplayUseLogoEnabled(false)
    }

    fun setToolbarTitleColor(@ColorInt color: Int) {
        toolBar.setTitleTextColor(color)
    }

    /**
     * A null title keeps the current title and only makes it visible.
     */
    fun showToolbarTitle(titleStr: String?) {
        actionBar?.apply {
            titleStr?.let { title = it }
            setDisplayShowTitleEnabled(true)
        }
    }

    fun hideToolbarTitle() {
        actionBar?.setDisplayShowTitleEnabled(false)
    }

    fun hideToolbarLogoAndTitle() {
        hideToolbarLogo()
        hideToolbarTitle()
    }

    fun setToolbarTitleMarginStart(@Px marginStartPx: Int) {
        toolBar.titleMarginStart = marginStartPx
    }

    /**
     * With no drawable, the action bar's current up indicator is kept; both flags must be set for
     * the button to show and respond.
     */
    fun showToolbarLeftButton(buttonDrawable: Drawable? = null) {
        actionBar?.apply {
            buttonDrawable?.let { setHomeAsUpIndicator(it) }
            setHomeButtonEnabled(true)
            setDisplayHomeAsUpEnabled(true)
        }
    }

    fun hideToolbarLeftButton() {
        actionBar?.setHomeButtonEnabled(false)
        actionBar?.setDisplayHomeAsUpEnabled(false)
    }

    fun resetToolbarBackgroundColor() {
        setToolbarBackgroundColor(ContextCompat.getColor(activity, R.color.toolbar_base_color))
    }

    fun setToolbarBackgroundColor(@ColorInt color: Int) {
        toolBar.setBackgroundColor(color)
        // The status bar always takes the same colour, so the two stay matched.
        setStatusBarBackgroundColor(color)
    }

    fun setStatusBarBackgroundColor(@ColorInt color: Int) {
        activity.window.apply {
            statusBarColor = color
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                // This assigns rather than adds flags, replacing every system UI visibility flag
                // on API 23 and above.
                decorView.systemUiVisibility = SYSTEM_UI_FLAG_DARK_STATUS_BAR
        }
    }

    fun setStatusBarOpaqueColor(@ColorInt color: Int) {
        activity.window.apply {
            // Mixes in 20% black; for example, white 0xFFFFFFFF becomes about 0xFFCCCCCC, since
            // 255 × 0.8 ≈ 204.
            val colorWithOpacity = ColorUtils.blendARGB(
                color,
                ContextCompat.getColor(activity, R.color.black),
                STATUS_BAR_COLOR_OPACITY
            )
            statusBarColor = colorWithOpacity
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                decorView.systemUiVisibility = SYSTEM_UI_FLAG_DARK_STATUS_BAR
        }
    }

    fun showToolbarShadow() {
        toolBar.elevation = DEFAULT_MATERIAL_TOOLBAR_DP_ELEVATION.toPx()
    }

    fun hideToolbarShadow() {
        toolBar.elevation = 0f
    }

    fun setColoredToolbar(@ColorInt color: Int) {
        setToolbarBackgroundColor(color)
        setToolbarTitleColor(ContextCompat.getColor(activity, R.color.toolbar_text_light))
        hideToolbarShadow()
    }

    /**
     * The back arrow is set before the colour; setColoredToolbar does not touch the home button.
     */
    fun setColoredToolbarWithBack(@ColorInt color: Int) {
        showToolbarLeftButton(activity.getDrawable(R.drawable.ic_arrow_back_white))
        setColoredToolbar(color)
    }

    /**
     * Restores defaults step by step: visible, base background, no logo or title, no home button,
     * zero title margin, dark title text, shadow on.
     */
    fun resetToolbar() {
        showToolbar()
        resetToolbarBackgroundColor()
        hideToolbarLogoAndTitle()
        hideToolbarLeftButton()
        setToolbarTitleMarginStart(0)
        setToolbarTitleColor(ContextCompat.getColor(activity, R.color.toolbar_text_dark))
        showToolbarShadow()
        // Makes the activity rebuild its options menu, which clears items added for the previous
        // screen state.
        activity.invalidateOptionsMenu()
    }

    companion object {
        private const val DEFAULT_MATERIAL_TOOLBAR_DP_ELEVATION = 4
        private const val SYSTEM_UI_FLAG_DARK_STATUS_BAR = 0
        private const val STATUS_BAR_COLOR_OPACITY = 0.2f
    }
}
