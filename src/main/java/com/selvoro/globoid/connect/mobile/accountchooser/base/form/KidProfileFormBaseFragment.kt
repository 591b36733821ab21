/*
 * Builds the kid profile form screen for the account chooser. It inflates the layout, fills the
 * header from the user passed in the arguments, masks the birthdate field and wires the bottom
 * action to collect the three field values into a ProfileForm. Subclasses decide how that form is
 * submitted and what the button reads, and they call the loading, error and feedback methods to
 * report progress. Views are looked up by id on every call rather than cached, so the public
 * methods do nothing once the fragment has no view.
 */
package com.selvoro.globoid.connect.mobile.accountchooser.base.form

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.selvoro.globoid.connect.R
import com.selvoro.globoid.connect.core.model.GloboIDUser
import com.selvoro.globoid.connect.core.view.components.UserAvatarImageView
import com.selvoro.globoid.connect.mobile.accountchooser.AccountChooserBaseFragment
import com.selvoro.globoid.connect.mobile.accountchooser.base.form.model.ProfileForm
import com.selvoro.globoid.connect.mobile.components.BottomAction
import com.selvoro.globoid.connect.mobile.components.CustomEditText
import com.selvoro.globoid.connect.mobile.components.CustomSpinner

abstract class KidProfileFormBaseFragment : AccountChooserBaseFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The base call runs for its side effects only; its returned view is discarded and this
        // fragment's own layout is returned instead.
        super.onCreateView(inflater, container, savedInstanceState)
        val view = inflater.inflate(R.layout.fragment_kid_profile_form_base, container, false)
        setupToolbarIcon(view, R.drawable.ic_arrow_back)
        populateHeaderUserData(view)
        // setupForm reads submitButtonTextResourceId, so a subclass must have that value ready by
        // view creation.
        setupForm(view)
        setupBottomAction(view)
        return view
    }

    /**
     * Invoked both by the primary bottom action and by the retry button of the error scene, so the
     * same form may be submitted more than once.
     */
    abstract fun submitProfileForm(profileForm: ProfileForm)
    abstract val submitButtonTextResourceId: Int

    /**
     * Reveals the feedback scene without touching the loading overlay, so callers decide whether
     * to call hideLoading as well.
     */
    open fun showFormSubmitError(profileForm: ProfileForm) {
        view?.findViewById<View>(R.id.feedback_scene)?.visibility = View.VISIBLE
        buildErrorFeedbackScene(profileForm)
    }

    /**
     * Hides the feedback scene and the form container so only the overlay shows; hideLoading hides
     * just the overlay and does not bring the container back.
     */
    fun showLoading() {
        view?.findViewById<RelativeLayout>(R.id.loading)?.visibility = View.VISIBLE
        view?.findViewById<View>(R.id.feedback_scene)?.visibility = View.GONE
        view?.findViewById<ConstraintLayout>(R.id.container)?.visibility = View.GONE
    }

    fun hideLoading() {
        view?.findViewById<RelativeLayout>(R.id.loading)?.visibility = View.GONE
    }

    /* Input errors */
    fun showNicknameInvalidContentErrorMessage() {
        // Each error message is set on its field and never cleared in this class.
        view?.findViewById<CustomEditText>(R.id.kid_nickname)?.error =
            getString(R.string.kid_profile_form_nickname_invalid_content_message)
    }

    fun showNicknameInvalidLengthErrorMessage() {
        view?.findViewById<CustomEditText>(R.id.kid_nickname)?.error =
            getString(R.string.kid_profile_form_nickname_invalid_length_message)
    }

    fun showInvalidBirthdateErrorMessage() {
        view?.findViewById<CustomEditText>(R.id.kid_birthdate)?.error =
            getString(R.string.kid_profile_form_birthdate_invalid_birthdate_message)
    }

    fun showInvalidAgeKidBirthdateErrorMessage() {
        view?.findViewById<CustomEditText>(R.id.kid_birthdate)?.error =
            getString(R.string.kid_profile_form_birthdate_invalid_age_message)
    }

    fun showUnselectedGenderErrorMessage() {
        view?.findViewById<CustomSpinner>(R.id.kid_gender)?.error =
            getString(R.string.kid_profile_form_required_field_message)
    }

    private fun populateHeaderUserData(view: View) {
        // With no arguments the header is silently left empty, but arguments lacking the user
        // extra throw.
        arguments?.let { bundle ->
            val globoIdUser =
                bundle.getParcelable<GloboIDUser>("globoIdUserExtra")
                    ?: throw IllegalArgumentException("The GloboIdUser is a mandatory parameter.")
            // The avatar receives the view lifecycle scope before its URL and text are set, so
            // that scope ends with the view rather than the fragment.
            view.findViewById<UserAvatarImageView>(R.id.subscriber_profile_image)
                .setScope(viewLifecycleOwner.lifecycleScope)
            view.findViewById<AppCompatTextView>(R.id.subscriber_user_name).text = globoIdUser.fullName
            view.findViewById<UserAvatarImageView>(R.id.subscriber_profile_image)
                .setImageUrl(globoIdUser.photoURL.toString())
            view.findViewById<UserAvatarImageView>(R.id.subscriber_profile_image)
                .setText(globoIdUser.fullName)
        }
    }

    private fun setupBottomAction(view: View) {
        // The bottom shadow is driven by scrolling of container_scroll.
        view.findViewById<BottomAction>(R.id.bottom_action).setUpScrollListenerForBottomShadow(
            view.findViewById(
                R.id.container_scroll
            )
        )
        view.findViewById<BottomAction>(R.id.bottom_action).setPrimaryActionOnClickListener {
            // Field values are read at click time with no validation here; the subclass validates
            // and calls the error methods above.
            val profileForm =
                ProfileForm(
                    view.findViewById<CustomEditText>(R.id.kid_nickname).value,
                    view.findViewById<CustomEditText>(R.id.kid_birthdate).value,
                    view.findViewById<CustomSpinner>(R.id.kid_gender).value
                )
            submitProfileForm(profileForm)
            // The keyboard is dismissed after submitProfileForm has already been called.
            hideKeyBoard()
        }
    }

    private fun setupForm(view: View) {
        // Each # is a placeholder for one typed character, giving two characters, a slash, then
        // four.
        val profileBirthdateMask = "##/####"
        view.findViewById<CustomEditText>(R.id.kid_birthdate).setMask(profileBirthdateMask)
        view.findViewById<BottomAction>(R.id.bottom_action).setPrimaryActionText(getString(submitButtonTextResourceId))
    }

    private fun buildErrorFeedbackScene(profileForm: ProfileForm) {
        // The whole scene setup is skipped when the fragment is detached and has no context.
        context?.let { context ->
            view?.findViewById<ImageView>(R.id.feedback_scene_icon)
                ?.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_feedback_error))
            view?.findViewById<AppCompatTextView>(R.id.feedback_scene_title)?.text = getString(R.string.kid_profile_form_error_title)
            view?.findViewById<AppCompatTextView>(R.id.feedback_scene_message)?.text = getString(R.string.kid_profile_form_error_message)
            view?.findViewById<AppCompatButton>(R.id.feedback_scene_action)?.text = getString(R.string.feedback_message_retry_label)
            view?.findViewById<AppCompatButton>(R.id.feedback_scene_action)?.visibility = View.VISIBLE
            // Retry resubmits the form captured at failure time, not the current field contents,
            // and leaves the scene visible.
            view?.findViewById<AppCompatButton>(R.id.feedback_scene_action)?.setOnClickListener { submitProfileForm(profileForm) }
            view?.findViewById<AppCompatTextView>(R.id.feedback_scene_dismiss)?.visibility = View.VISIBLE
            view?.findViewById<AppCompatTextView>(R.id.feedback_scene_dismiss)?.text = getString(R.string.feedback_message_cancel_label)
            // Cancel hands off to the activity's back handling instead of resetting the form.
            view?.findViewById<AppCompatTextView>(R.id.feedback_scene_dismiss)?.setOnClickListener { activity?.onBackPressed() }
        }
    }

    private fun hideKeyBoard() {
        // Needs the view's window token, so nothing happens without a view or when the system
        // service is not an InputMethodManager.
        view?.also { view ->
            (context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.run {
                hideSoftInputFromWindow(view.windowToken, 0)
            }
        }
    }
}
