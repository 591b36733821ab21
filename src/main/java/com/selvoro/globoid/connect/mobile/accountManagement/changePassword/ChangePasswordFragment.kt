/*
 * Runs a change-password screen that reads three password fields, passes them to a presenter and
 * shows the outcome by switching among a loading overlay, the form container and a shared feedback
 * scene. The presenter is built by ChangePasswordContainer in onCreate. The bottom primary action
 * packs the fields into a ChangePasswordForm and hands it to submitChangePassword. The presenter
 * then calls back through the View methods: the show/hide methods toggle panels, the field-error
 * methods set error text on one CustomEditText, and showError or showSuccess fill the feedback
 * scene.
 */
package com.selvoro.globoid.connect.mobile.accountManagement.changePassword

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
import com.selvoro.globoid.connect.mobile.accountManagement.AccountManagementBaseFragment
import com.selvoro.globoid.connect.mobile.accountManagement.changePassword.model.ChangePasswordForm
import com.selvoro.globoid.connect.mobile.accountManagement.di.ChangePasswordContainer
import com.selvoro.globoid.connect.mobile.components.BottomAction
import com.selvoro.globoid.connect.mobile.components.CustomEditText
import kotlinx.coroutines.launch

class ChangePasswordFragment : AccountManagementBaseFragment(), ChangePasswordContracts.View {

    /**
     * Assigned in onCreate; every use goes through ?., so calls made while it is null do nothing.
     */
    override var presenter: ChangePasswordContracts.Presenter? = null

    /**
     * Fills the shared feedback views for a failed attempt. It returns at once when the fragment
     * has no context, because getDrawable and getString need one.
     */
    private fun buildErrorFeedbackScene(changePasswordForm: ChangePasswordForm) {
        context ?: return

        view?.findViewById<ImageView>(R.id.feedback_scene_icon)
            ?.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_feedback_error
                )
            )
        view?.findViewById<AppCompatTextView>(R.id.feedback_scene_title)?.text =
            getString(
                R.string.family_add_member_error_title
            )
        view?.findViewById<AppCompatTextView>(R.id.feedback_scene_message)?.text =
            getString(
                R.string.account_management_change_password_error_message
            )
        // The retry listener captures the failed form, so Retry resends exactly those values
        // rather than rereading the fields, which may have changed.
        view?.findViewById<AppCompatButton>(R.id.feedback_scene_action)?.let {
            it.text = getString(R.string.feedback_message_retry_label)
            it.visibility = View.VISIBLE
            it.setOnClickListener {
                submitChangePassword(changePasswordForm)
            }
        }
        // The dismiss link goes back through the activity, which leaves this screen without
        // retrying.
        view?.findViewById<AppCompatTextView>(R.id.feedback_scene_dismiss)?.let {
            it.visibility = View.VISIBLE
            it.text = getString(R.string.feedback_message_cancel_label)
            it.setOnClickListener {
                activity?.onBackPressed()
            }
        }
    }

    /**
     * Fills the same feedback views for a successful change. Only the action button is set up
     * here, and it closes the screen through the activity's back handling.
     */
    private fun buildSuccessFeedbackScene() {
        context ?: return

        view?.findViewById<ImageView>(R.id.feedback_scene_icon)
            ?.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_feedback_success
                )
            )
        view?.findViewById<AppCompatTextView>(R.id.feedback_scene_title)?.text =
            getString(
                R.string.account_management_change_password_success_title
            )
        view?.findViewById<AppCompatTextView>(R.id.feedback_scene_message)?.text =
            getString(
                R.string.account_management_change_password_success_message
            )
        view?.findViewById<AppCompatButton>(R.id.feedback_scene_action)?.let {
            it.text = getString(R.string.feedback_message_close_label)
            it.visibility = View.VISIBLE
            it.setOnClickListener {
                activity?.onBackPressed()
            }
        }
    }

    /**
     * Hides the soft keyboard using the window token of the fragment's root view, with no flags.
     * Nothing happens if the view or the input service is absent.
     */
    private fun hideKeyBoard() {
        view?.let { view ->
            (context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.hideSoftInputFromWindow(
                view.windowToken,
                0
            )
        }
    }

    /**
     * Shows the user's full name both as text and on the avatar, and loads the avatar image from
     * the photo URL's string form.
     */
    private fun populateUserData(view: View, user: GloboIDUser) {
        view.findViewById<AppCompatTextView>(R.id.user_name).text = user.fullName

        view.findViewById<UserAvatarImageView>(R.id.profile_image).let {
            it.setImageUrl(user.photoURL.toString())
            it.setText(user.fullName)
        }
    }

    /**
     * The avatar gets the view lifecycle scope so its work is tied to this view's lifetime. The
     * header is filled only when the bundle holds a user under "globoIdUserExtra"; otherwise it
     * stays empty.
     */
    private fun setupHeader(view: View, bundle: Bundle) {
        view.findViewById<UserAvatarImageView>(R.id.profile_image)
            .setScope(viewLifecycleOwner.lifecycleScope)
        bundle.getParcelable<GloboIDUser?>("globoIdUserExtra")?.let { currentUser ->
            populateUserData(view, currentUser)
        }
    }

    /**
     * The hit event is published synchronously before the launch, so it is recorded even if the
     * coroutine never runs. The submission is cancelled with the view's lifecycle scope.
     */
    private fun submitChangePassword(changePasswordForm: ChangePasswordForm) {
        presenter?.publishHitEventChangePasswordSaveNewPassword()
        viewLifecycleOwner.lifecycleScope.launch {
            presenter?.submitChangePassword(changePasswordForm)
        }
    }

    /**
     * Hides only the overlay and leaves the container and the feedback scene as they are.
     */
    override fun hideLoading() {
        view?.findViewById<RelativeLayout>(R.id.loading)?.visibility = View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The presenter is wired before super.onCreate runs, so it exists for every later
        // lifecycle callback.
        val container = ChangePasswordContainer(this, requireActivity())
        presenter = container.presenter
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The base class result is discarded; this layout is inflated without attaching and
        // returned as the fragment's view.
        super.onCreateView(inflater, container, savedInstanceState)
        val contentView: View =
            inflater.inflate(
                R.layout.fragment_account_management_change_password,
                container,
                false
            )

        setupToolbar(contentView, R.drawable.ic_close)
        // With no arguments, the header is left unpopulated.
        arguments?.let { setupHeader(contentView, it) }

        contentView.findViewById<BottomAction>(R.id.bottom_action)
            .setUpScrollListenerForBottomShadow(contentView.findViewById(R.id.container_scroll))
        // Field values are read when the button is clicked, not when the view is created. The
        // keyboard is hidden after the submit has been launched.
        contentView.findViewById<BottomAction>(R.id.bottom_action)
            .setPrimaryActionOnClickListener {
                submitChangePassword(
                    ChangePasswordForm(
                        contentView.findViewById<CustomEditText>(R.id.current_password).value,
                        contentView.findViewById<CustomEditText>(R.id.new_password).value,
                        contentView.findViewById<CustomEditText>(R.id.new_password_confirmation).value
                    )
                )
                hideKeyBoard()
            }
        return contentView
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so coming back to this screen publishes another screen-view event.
        presenter?.publishScreenViewEvent()
    }

    /**
     * Hides the overlay and the feedback scene and shows the form; it undoes showLoading.
     */
    override fun showContainer() {
        view?.findViewById<RelativeLayout>(R.id.loading)?.visibility = View.GONE
        view?.findViewById<View>(R.id.feedback_scene)?.visibility = View.GONE
        view?.findViewById<ConstraintLayout>(R.id.container)?.visibility = View.VISIBLE
    }

    /**
     * Each field-error method writes its message to the error of a single field. The three "empty"
     * messages share one string resource and differ only in which field shows it.
     */
    override fun showCurrentPasswordEmptyErrorMessage() {
        view?.findViewById<CustomEditText>(R.id.current_password)?.error =
            getString(R.string.account_management_change_password_empty_password_error_message)
    }

    override fun showCurrentPasswordInvalidErrorMessage() {
        view?.findViewById<CustomEditText>(R.id.current_password)?.error =
            getString(R.string.account_management_change_password_invalid_password_error_message)
    }

    /**
     * Shows the feedback scene but does not change the container or the overlay, so what appears
     * alongside it depends on earlier showLoading or hideLoading calls.
     */
    override fun showError(changePasswordForm: ChangePasswordForm) {
        view?.findViewById<View>(R.id.feedback_scene)?.visibility = View.VISIBLE
        buildErrorFeedbackScene(changePasswordForm)
    }

    /**
     * Shows only the overlay, hiding both the feedback scene and the form while a request is in
     * flight.
     */
    override fun showLoading() {
        view?.findViewById<RelativeLayout>(R.id.loading)?.visibility = View.VISIBLE
        view?.findViewById<View>(R.id.feedback_scene)?.visibility = View.GONE
        view?.findViewById<ConstraintLayout>(R.id.container)?.visibility = View.GONE
    }

    override fun showNewPasswordConfirmationEmptyErrorMessage() {
        view?.findViewById<CustomEditText>(R.id.new_password_confirmation)?.error =
            getString(R.string.account_management_change_password_empty_password_error_message)
    }

    /**
     * Targets the confirmation field, not the new-password field, so the mismatch is shown where
     * the user typed the second copy.
     */
    override fun showNewPasswordConfirmationNotEqualsErrorMessage() {
        view?.findViewById<CustomEditText>(R.id.new_password_confirmation)?.error =
            getString(R.string.account_management_change_password_password_confirmation_not_equals_error_message)
    }

    override fun showNewPasswordEmptyErrorMessage() {
        view?.findViewById<CustomEditText>(R.id.new_password)?.error =
            getString(R.string.account_management_change_password_empty_password_error_message)
    }

    override fun showNewPasswordEqualsCurrentErrorMessage() {
        view?.findViewById<CustomEditText>(R.id.new_password)?.error =
            getString(R.string.account_management_change_password_new_password_equals_current_error_message)
    }

    override fun showNewPasswordInvalidLengthErrorMessage() {
        view?.findViewById<CustomEditText>(R.id.new_password)?.error =
            getString(R.string.account_management_change_password_new_password_invalid_length_error_message)
    }

    /**
     * Like the equals-current and length errors, this goes on the new-password field.
     */
    override fun showPasswordAlreadyUsedErrorMessage() {
        view?.findViewById<CustomEditText>(R.id.new_password)?.error =
            getString(R.string.account_management_change_password_password_already_used_error_message)
    }

    /**
     * As with showError, only the feedback scene's visibility changes here; its content comes from
     * buildSuccessFeedbackScene.
     */
    override fun showSuccess() {
        view?.findViewById<View>(R.id.feedback_scene)?.visibility = View.VISIBLE
        buildSuccessFeedbackScene()
    }
}
