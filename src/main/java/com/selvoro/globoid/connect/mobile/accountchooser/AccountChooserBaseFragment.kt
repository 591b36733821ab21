package com.selvoro.globoid.connect.mobile.accountchooser

import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.Fragment
import com.selvoro.globoid.connect.R

open class AccountChooserBaseFragment : Fragment() {

    /**
     * Lazy because requireContext throws while the fragment is detached, so the first use must
     * happen after attachment.
     */
    private val buttonsColor by lazy {
        ContextCompat.getColor(
            requireContext(), R.color.toolbar_buttons_color
        )
    }

    /**
     * @param imageView image view to tint.
     * @param color color to set.
     *
     * Set color in imageview.
     */
    private fun setColor(imageView: ImageView, color: Int) {
        // The tint overrides the drawable's own colours, so both toolbar icons share buttonsColor.
        ImageViewCompat.setImageTintList(
            imageView,
            ColorStateList.valueOf(color)
        )
    }

    /**
     * @param view The View returned by fragment.
     * @param icon drawable resource.
     *
     * Set up the toolbar icon.
     */
    protected fun setupToolbarIcon(view: View, @DrawableRes icon: Int) {
        val toolbarIcon = view.findViewById<ImageView>(R.id.toolbar_icon)
        toolbarIcon.setImageDrawable(ContextCompat.getDrawable(view.context, icon))
        setColor(toolbarIcon, buttonsColor)
        toolbarIcon.setOnClickListener {
            // Goes through the activity's back handling, so the canNavigateBack guard also applies
            // here. It does nothing once the fragment is detached.
            activity?.onBackPressed()
        }
    }

    /**
     * @param view The View returned by fragment.
     * @param icon drawable resource.
     * @param text icon text, not used here.
     * @param iconOnClickAction icon click action.
     *
     * Set up the toolbar secondary icon.
     */
    protected fun setupToolbarSecondaryIcon(
        view: View,
        @DrawableRes icon: Int,
        text: String,
        iconOnClickAction: () -> Unit
    ) {
        val toolbarSecondaryIcon: ImageView = view.findViewById(R.id.toolbar_secondary_icon)
        toolbarSecondaryIcon.setImageDrawable(ContextCompat.getDrawable(view.context, icon))
        setColor(toolbarSecondaryIcon, buttonsColor)
        toolbarSecondaryIcon.setOnClickListener { iconOnClickAction() }
        // The secondary icon is only shown after setup. The text argument is ignored.
        toolbarSecondaryIcon.visibility = View.VISIBLE
    }
}
