/*
 * Wraps an activity's Toolbar and its support action bar behind show, hide and color calls. The
 * constructor installs the toolbar as the support action bar. Title, logo and home-button calls go
 * through actionBar, which is read fresh on each call and skipped when null. Visibility,
 * elevation, title color and background act on the toolbar view directly, and background changes
 * also recolor the window's status bar. resetToolbar chains the other calls to restore a default
 * look.
 */
package com.selvoro.core.viewcomponents

import android.graphics.drawable.Drawable
import android.os.Build
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.RequiresApi
import androidx.annotation.VisibleForTesting
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import com.selvoro.core.R
import com.selvoro.core.extensions.gone
import com.dortavik.multicontent.extension.toPx
import com.selvoro.core.extensions.visible

class AppToolbar(private val activity: AppCompatActivity, private val toolBar: Toolbar) {
    companion object {
        private const val DEFAULT_MATERIAL_TOOLBAR_DP_ELEVATION = 4
        private const val STATUS_BAR_COLOR_OPACITY = 0.20f
        private const val SYSTEM_UI_FLAG_DARK_STATUS_BAR = 0
    }

    init {
        // This must run before any actionBar call; otherwise supportActionBar may be null or
        // belong to a different toolbar.
        activity.setSupportActionBar(toolBar)
    }

    @VisibleForTesting
    val actionBar: ActionBar?
        get() = activity.supportActionBar

    fun hideToolbar() {
        toolBar.gone()
    }

    fun hideToolbarLeftButton() {
        // Both flags are cleared so the navigation button neither shows nor reacts;
        // showToolbarLeftButton sets them back together.
        actionBar?.also {
            it.setHomeButtonEnabled(false)
            it.setDisplayHomeAsUpEnabled(false)
        }
    }

    fun hideToolbarLogo() {
        actionBar?.setDisplayUseLogoEnabled(false)
    }

    fun hideToolbarLogoAndTitle() {
        hideToolbarLogo()
        hideToolbarTitle()
    }

    fun hideToolbarShadow() {
        run {
            toolBar.elevation = 0f
        }
    }

    fun hideToolbarTitle() {
        actionBar?.setDisplayShowTitleEnabled(false)
    }

    /**
     * Showing the bar comes first so a hidden toolbar is restored. resetToolbarBackgroundColor
     * also resets the status bar. invalidateOptionsMenu runs last so the menu is rebuilt for the
     * reset bar.
     */
    fun resetToolbar() {
        showToolbar()
        resetToolbarBackgroundColor()
        hideToolbarLogoAndTitle()
        hideToolbarLeftButton()
        setToolbarTitleMarginStart(0)
        setToolbarTitleColor(ContextCompat.getColor(activity, R.color.black))
        showToolbarShadow()
        activity.invalidateOptionsMenu()
    }

    fun resetToolbarBackgroundColor() {
        setToolbarBackgroundColor(ContextCompat.getColor(activity, R.color.surface_neutral_lighter))
    }

    /**
     * Elevation drops to 0 so the bar and the equally colored status bar read as one block.
     */
    fun setColoredToolbar(@ColorInt color: Int) {
        setToolbarBackgroundColor(color)
        setToolbarTitleColor(ContextCompat.getColor(activity, R.color.surface_neutral_lighter))
        hideToolbarShadow()
    }

    fun setColoredToolbarWithBack(@ColorInt color: Int) {
        // If getDrawable returns null, the current up indicator is kept, because
        // showToolbarLeftButton replaces it only when the drawable is non-null.
        val drawableBack = activity.getDrawable(R.drawable.ic_arrow_back_white)
        showToolbarLeftButton(drawableBack)
        setColoredToolbar(color)
    }

    fun setNavigationClickListener(onClick: () -> Unit) {
        toolBar.setNavigationOnClickListener { onClick() }
    }

    fun setStatusBarBackgroundColor(@ColorInt color: Int) {
        activity.window.apply {
            run {
                statusBarColor = color
                // Assigning 0 clears every system UI visibility flag on the decor view, including
                // any light-status-bar flag.
                decorView.systemUiVisibility = SYSTEM_UI_FLAG_DARK_STATUS_BAR
            }
        }
    }

    fun setStatusBarOpaqueColor(@ColorInt color: Int) {
        activity.window.apply {
            run {
                // This mixes 20% black into the color. For opaque red 0xFFFF0000, each channel
                // becomes 0.8 of its value, giving 0xFFCC0000.
                statusBarColor =
                    ColorUtils.blendARGB(
                        color, ContextCompat.getColor(activity, R.color.black),
                        STATUS_BAR_COLOR_OPACITY
                    )
                decorView.systemUiVisibility = SYSTEM_UI_FLAG_DARK_STATUS_BAR
            }
        }
    }

    fun setToolbarBackgroundColor(@ColorInt color: Int) {
        toolBar.setBackgroundColor(color)
        // The status bar gets the unmodified color, not the darkened one from
        // setStatusBarOpaqueColor.
        setStatusBarBackgroundColor(color)
    }

    fun setToolbarLogo(@DrawableRes logoDrawable: Int) {
        actionBar?.setLogo(logoDrawable)
    }

    fun setToolbarTitleColor(@ColorInt color: Int) {
        toolBar.setTitleTextColor(color)
    }

    fun setToolbarTitleMarginStart(marginStartPx: Int) {
        toolBar.titleMarginStart = marginStartPx
    }

    fun showToolbar() {
        toolBar.visible()
    }

    fun showToolbarLeftButton(buttonDrawable: Drawable? = null) {
        actionBar?.also {
            if (buttonDrawable != null)
                it.setHomeAsUpIndicator(buttonDrawable)
            it.setHomeButtonEnabled(true)
            it.setDisplayHomeAsUpEnabled(true)
        }
    }

    fun showToolbarLogo(@DrawableRes logoDrawable: Int?) {
        actionBar?.also {
            if (logoDrawable != null)
                it.setLogo(logoDrawable)
            it.setDisplayUseLogoEnabled(true)
        }
    }

    fun showToolbarShadow() {
        run {
            // Elevation is in pixels, so the 4 dp default passes through toPx; hideToolbarShadow
            // sets it back to 0.
            toolBar.elevation = DEFAULT_MATERIAL_TOOLBAR_DP_ELEVATION.toPx().toFloat()
        }
    }

    fun showToolbarTitle(titleStr: String?) {
        actionBar?.also {
            if (titleStr != null) it.title = titleStr
            it.setDisplayShowTitleEnabled(true)
        }
    }

    fun update(toolbar: Toolbar) {
        // Only the activity's action bar is rebound; toolBar, used by the view-level methods,
        // still refers to the constructor's toolbar.
        activity.setSupportActionBar(toolbar)
    }

    fun setToolbarLogo(logoDrawable: Drawable) {
        actionBar?.setLogo(logoDrawable)
    }

    /**
     * A null drawable only turns logo display on and keeps whatever logo is already set.
     */
    fun showToolbarLogo(logoDrawable: Drawable?) {
        actionBar?.also {
            if (logoDrawable != null)
                it.setLogo(logoDrawable)
            it.setDisplayUseLogoEnabled(true)
        }
    }
}
