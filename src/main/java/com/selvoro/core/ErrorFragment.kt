/*
 * Shows an error screen with an image, a title and a body, plus an optional button. The button
 * appears only when both its text and its callback are given. Tapping it first drops this fragment
 * from the back stack, then runs the callback. Every parameter except the button ones has a
 * default.
 */
package com.selvoro.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.selvoro.core.viewcomponents.ErrorView

class ErrorFragment(
    private val imageId: Int = R.drawable.deflated_ball,
    @StringRes private val titleText: Int = R.string.error_title,
    @StringRes private val bodyText: Int = R.string.error_body,
    @StringRes private val buttonText: Int? = null,
    private val buttonCallback: (() -> Unit)? = null
) : Fragment() {
    /**
     * Does nothing when the fragment has no activity; otherwise commits a removal of this fragment
     * and pops the back stack.
     */
    private fun removeFragmentFromBackStack() {
        activity?.supportFragmentManager?.let {
            val transition = it.beginTransaction()
            transition?.remove(this)
            transition?.commit()
            // popBackStack is asynchronous, so the pop runs after this method returns.
            it.popBackStack()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val layout = inflater.inflate(R.layout.fragment_error, container, false)
        val errorView = layout.findViewById<ErrorView>(R.id.fragment_error_view)
        errorView.setImageId(imageId)
        errorView.setTitleText(titleText)
        errorView.setBodyText(bodyText)
        // With either value null, the button is left unconfigured.
        if (buttonText !== null && buttonCallback !== null) {
            errorView.setButtonBehavior(buttonText) {
                // We remove this fragment from the back stack first.
                removeFragmentFromBackStack()
                // Then, we call the button callback.
                buttonCallback.invoke()
            }
        }
        return layout
    }

    companion object {
        /**
         * Forwards to the constructor with the same defaults.
         */
        fun newInstance(
            imageId: Int = R.drawable.deflated_ball,
            @StringRes titleText: Int = R.string.error_title,
            @StringRes bodyText: Int = R.string.error_body,
            @StringRes buttonText: Int? = null,
            buttonCallback: (() -> Unit)? = null
        ) = ErrorFragment(imageId, titleText, bodyText, buttonText, buttonCallback)
    }
}
