/*
 * Shows a text label on a rounded, tinted background. The layout is inflated into view while the
 * object is built, and the init block finds the text view and attaches it. setType picks a string
 * resource and a color resource for each BadgeType, passing them through setText and setColor.
 */
package com.dortavik.feedcore.presentation.widget

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.selvoro.architecture.ColorResources
import com.dortavik.feedcore.R

class BadgeWidget: FrameLayout {
    /**
     * Inflated with no parent, so the root's layout params from the XML are not applied. It is
     * added as a child in init, which runs after this initializer because init is declared later.
     */
    val view: View = LayoutInflater.from(context)
        .inflate(R.layout.widget_badge, null, false)
    private lateinit var badgeText: TextView

    enum class BadgeType { LIVE, REAL_TIME, ADVERTISING }

    init {
        initViews()
        addView(view)
    }

    constructor(context: Context): super(context, null)
    constructor(context: Context, attributeSet: AttributeSet?): super(context, attributeSet, 0)

    private fun initViews(){
        badgeText = view.findViewById(R.id.badge_text) as TextView
    }

    fun setColor(color: Int) {
        // The text's background must be a GradientDrawable, or the cast throws. mutate keeps the
        // new color from reaching other views that share this drawable's state.
        val badgeBackground = badgeText.background.mutate() as GradientDrawable
        badgeBackground.setColor(ContextCompat.getColor(context, color))
        badgeBackground.invalidateSelf()
    }

    fun setText(text: String) {
        badgeText.text = text
    }

    fun setText(text: Int) {
        badgeText.text = context.getText(text)
    }

    fun setType(type: BadgeType) {
        when (type) {
            BadgeType.LIVE -> {
                setText(R.string.badge_live)
                setColor(ColorResources.colorPrimaryVariant)
            }
            BadgeType.REAL_TIME -> {
                setText(R.string.badge_real_time)
                setColor(ColorResources.colorSecondary)
            }
            BadgeType.ADVERTISING -> {
                setText(R.string.badge_special_advertising)
                setColor(ColorResources.colorPrimary)
            }
        }
    }
}
