/*
 * Shows an error screen built from an image, a title, a body and an optional button, using stock
 * resources when none are given. newInstance only forwards to the constructor. onCreateView copies
 * these values into an ErrorView. A button press first removes this fragment and pops the back
 * stack, then runs the caller's callback.
 */
package com.selvoro.baseviews

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.selvoro.core.viewcomponents.ErrorView

class ErrorFragment constructor(
	@DrawableRes private val imageId: Int = R.drawable.deflated_ball,
	@StringRes private val titleText: Int = R.string.error_title,
	@StringRes private val bodyText: Int = R.string.error_body,
	@StringRes private val buttonText: Int? = null,
	private val buttonCallback: (() -> Unit)? = null
) : Fragment() {

	companion object {
		fun newInstance(
			@DrawableRes imageId: Int = R.drawable.deflated_ball,
			@StringRes titleText: Int = R.string.error_title,
			@StringRes bodyText: Int = R.string.error_body,
			@StringRes buttonText: Int? = null,
			buttonCallback: (() -> Unit)? = null
		): ErrorFragment {
			return ErrorFragment(imageId, titleText, bodyText, buttonText, buttonCallback)
		}
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		return inflater.inflate(R.layout.fragment_error, container, false).apply {
			findViewById<ErrorView>(R.id.fragment_error_view).apply {
				setImageId(this@ErrorFragment.imageId)
				setTitleText(this@ErrorFragment.titleText)
				setBodyText(this@ErrorFragment.bodyText)
				// The button is set up only when both buttonText and buttonCallback are non-null;
				// if either is null, setButtonBehavior is never called.
				this@ErrorFragment.buttonText?.let { text ->
					this@ErrorFragment.buttonCallback?.let { callback ->
						setButtonBehavior(text) {
							removeFragmentFromBackStack()
							callback()
						}
					}
				}
			}
		}
	}

	private fun removeFragmentFromBackStack() {
		// When the fragment has no activity, this is null and nothing is removed or popped.
		val fragmentManager = activity?.supportFragmentManager

		fragmentManager?.beginTransaction()?.apply {
			remove(this@ErrorFragment)
			commit()
			fragmentManager.popBackStack()
		}
	}
}
