/*
 * Shows a confirmation screen for deleting a kid profile, then a loading state and a success or
 * error feedback scene in the same layout. The presenter is built in onCreate, and onCreateView
 * reads the subscriber and selected kid from the arguments before wiring the text, buttons and
 * back handling. The primary button runs presenter.submitProfileDeletion in a coroutine.
 * showLoading, hideLoading, showSuccess and showError switch which parts of the layout are
 * visible. Every navigation passes the fragment's own arguments bundle on unchanged.
 */
package com.selvoro.globoid.connect.mobile.accountchooser.deletekidprofileconfirmation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.selvoro.globoid.connect.R
import com.selvoro.globoid.connect.core.model.GloboIDUser
import com.selvoro.globoid.connect.core.view.components.HtmlTextView
import com.selvoro.globoid.connect.mobile.accountchooser.AccountChooserBaseFragment
import com.selvoro.globoid.connect.mobile.accountchooser.base.grid.model.ProfileGridItemKid
import com.selvoro.globoid.connect.mobile.accountchooser.di.DeleteKidProfileConfirmationContainer
import com.selvoro.globoid.connect.mobile.components.BottomAction
import kotlinx.coroutines.launch

@Suppress("DEPRECATION")
class DeleteKidProfileConfirmationFragment : AccountChooserBaseFragment(), DeleteKidProfileConfirmationContracts.View {
    override var presenter: DeleteKidProfileConfirmationContracts.Presenter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // The presenter is assigned before super.onCreate, so it is already set when onStart
        // publishes the screen view event.
        presenter = DeleteKidProfileConfirmationContainer(
            this,
            requireContext()
        ).presenter

        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        val view = inflater.inflate(R.layout.fragment_delete_kid_profile_confirmation, container, false)

        // If arguments is null, setupView is skipped, which leaves the text, buttons and back
        // handling unwired. If a required key is missing, an extractor throws
        // IllegalArgumentException and view creation fails.
        arguments?.apply {
            setupView(
                view,
                subscriber = extractSubscriberArgument(this),
                selectedKidProfile = extractSelectedKidArgument(this)
            )
        }

        setupToolbarIcon(view, R.drawable.ic_arrow_back)

        return view
    }

    override fun onStart() {
        super.onStart()

        presenter?.publishScreenViewEvent()
    }

    /**
     * This hides both the feedback scene and the confirmation container, not only the spinner.
     */
    override fun showLoading() {
        view?.findViewById<RelativeLayout>(R.id.loading)?.visibility = View.VISIBLE
        view?.findViewById<View>(R.id.feedback_scene)?.visibility = View.GONE
        view?.findViewById<ConstraintLayout>(R.id.container)?.visibility = View.GONE
    }

    /**
     * Only the spinner is hidden here, and the container stays GONE. Unless showSuccess or
     * showError follows, the screen stays empty.
     */
    override fun hideLoading() {
        view?.findViewById<RelativeLayout>(R.id.loading)?.visibility = View.GONE
    }

    override fun showSuccess(selectedKidProfile: ProfileGridItemKid) {
        view?.findViewById<View>(R.id.feedback_scene)?.visibility = View.VISIBLE
        buildSuccessFeedbackScene(selectedKidProfile)
    }

    override fun showError(selectedKidProfile: ProfileGridItemKid) {
        view?.findViewById<View>(R.id.feedback_scene)?.visibility = View.VISIBLE
        buildErrorFeedbackScene(selectedKidProfile)
    }

    private fun setupView(view: View, subscriber: GloboIDUser, selectedKidProfile: ProfileGridItemKid) {
        view.findViewById<HtmlTextView>(R.id.delete_kid_profile_text)
            .setHtmlText(getString(R.string.delete_kid_profile_confirmation_text, selectedKidProfile.name))

        setupSubmitButton(view, selectedKidProfile)
        setupCancelButton(view)

        // This first back handler returns to kid profile editing. A success scene later registers
        // a newer one that takes precedence.
        setBackNavigationListener {
            findNavController().navigate(
                R.id.action_fragment_delete_kid_profile_confirmation_to_edit_kid_profile,
                arguments
            )
        }
    }

    private fun setupCancelButton(view: View) {
        view.findViewById<BottomAction>(R.id.bottom_action)
            .setSecondActionOnClickListener {
                findNavController().navigate(
                    R.id.action_fragment_delete_kid_profile_confirmation_to_profile_management,
                    arguments
                )
            }
    }

    private fun setupSubmitButton(view: View, selectedKidProfile: ProfileGridItemKid) {
        view.findViewById<BottomAction>(R.id.bottom_action)
            .setPrimaryActionOnClickListener {
                submitDeleteKidProfile(selectedKidProfile)
            }
    }

    private fun submitDeleteKidProfile(selectedKidProfile: ProfileGridItemKid) {
        // The coroutine runs in the view lifecycle scope, so it is cancelled if the view is
        // destroyed before the presenter call finishes.
        viewLifecycleOwner.lifecycleScope.launch {
            presenter?.submitProfileDeletion(selectedKidProfile)
        }
    }

    /**
     * The bundle key must match the one used by whoever navigated here. The deprecated
     * getParcelable overload is why the class suppresses DEPRECATION.
     */
    @Suppress("kotlin:S2259")
    private fun extractSelectedKidArgument(bundle: Bundle) =
        bundle.getParcelable<ProfileGridItemKid>("accountChooserEditSelectedKidProfileExtra")
            ?: throw IllegalArgumentException("The selected Kid Profile is a mandatory parameter.")

    @Suppress("kotlin:S2259")
    private fun extractSubscriberArgument(bundle: Bundle) =
        bundle.getParcelable<GloboIDUser>("globoIdUserExtra")
            ?: throw IllegalArgumentException("The GloboIdUser is a mandatory parameter.")

    /**
     * The whole scene is built only while the fragment has a context. The retry button does not
     * resubmit; it navigates back to kid profile editing. Dismiss goes to profile selection.
     * Because no new back handler is added here, system back still uses the handler from setupView
     * and returns to editing.
     */
    private fun buildErrorFeedbackScene(selectedKidProfile: ProfileGridItemKid) {
        context?.let { context ->
            view?.findViewById<ImageView>(R.id.feedback_scene_icon)
                ?.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_feedback_error))
            view?.findViewById<AppCompatTextView>(R.id.feedback_scene_title)
                ?.text = getString(R.string.delete_kid_profile_error_title)
            view?.findViewById<AppCompatTextView>(R.id.feedback_scene_message)
                ?.text =
                HtmlCompat.fromHtml(
                    getString(R.string.delete_kid_profile_error_text, selectedKidProfile.name),
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                )
            view?.findViewById<AppCompatButton>(R.id.feedback_scene_action)
                ?.text = getString(R.string.feedback_message_retry_label)
            view?.findViewById<AppCompatButton>(R.id.feedback_scene_action)
                ?.visibility = View.VISIBLE
            view?.findViewById<AppCompatButton>(R.id.feedback_scene_action)
                ?.setOnClickListener {
                    findNavController().navigate(
                        R.id.action_fragment_delete_kid_profile_confirmation_to_edit_kid_profile,
                        arguments
                    )
                }
            view?.findViewById<AppCompatTextView>(R.id.feedback_scene_dismiss)
                ?.visibility = View.VISIBLE
            view?.findViewById<AppCompatTextView>(R.id.feedback_scene_dismiss)
                ?.text = getString(R.string.feedback_message_cancel_label)
            view?.findViewById<AppCompatTextView>(R.id.feedback_scene_dismiss)
                ?.setOnClickListener {
                    findNavController().navigate(
                        R.id.action_fragment_delete_kid_profile_confirmation_to_fragment_profile_selection,
                        arguments
                    )
                }
            // Hiding the toolbar icon leaves the feedback buttons and system back as the only ways
            // to leave the scene.
            view?.findViewById<ImageView>(R.id.toolbar_icon)
                ?.visibility = View.GONE
        }
    }

    /**
     * After a successful deletion, every exit leads to profile selection. The close button and a
     * newly registered back handler both navigate there, so nothing routes back to editing the
     * removed profile. The dismiss link is not touched, so it keeps whatever visibility it already
     * has.
     */
    private fun buildSuccessFeedbackScene(selectedKidProfile: ProfileGridItemKid) {
        context?.let { context ->
            view?.findViewById<ImageView>(R.id.feedback_scene_icon)
                ?.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_feedback_success))
            view?.findViewById<AppCompatTextView>(R.id.feedback_scene_title)
                ?.text = getString(R.string.delete_kid_profile_success_title)
            view?.findViewById<AppCompatTextView>(R.id.feedback_scene_message)
                ?.text =
                HtmlCompat.fromHtml(
                    getString(R.string.delete_kid_profile_success_text, selectedKidProfile.name),
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                )
            view?.findViewById<AppCompatButton>(R.id.feedback_scene_action)
                ?.text = getString(R.string.feedback_message_close_label)
            view?.findViewById<AppCompatButton>(R.id.feedback_scene_action)
                ?.visibility = View.VISIBLE
            view?.findViewById<AppCompatButton>(R.id.feedback_scene_action)
                ?.setOnClickListener {
                    findNavController().navigate(
                        R.id.action_fragment_delete_kid_profile_confirmation_to_fragment_profile_selection,
                        arguments
                    )
                }
            // This adds a second dispatcher callback. The dispatcher calls the most recently added
            // enabled callback first, so back now goes to profile selection instead of editing.
            setBackNavigationListener {
                findNavController().navigate(
                    R.id.action_fragment_delete_kid_profile_confirmation_to_fragment_profile_selection,
                    arguments
                )
            }
            view?.findViewById<ImageView>(R.id.toolbar_icon)
                ?.visibility = View.GONE
        }
    }

    /**
     * Each call replaces the toolbar icon's click listener but adds another back callback, so
     * callbacks accumulate. They are tied to viewLifecycleOwner and are removed when the view is
     * destroyed. Each OnBackPressedCallback(true) starts enabled, and the newest one handles back
     * presses.
     */
    private fun setBackNavigationListener(backNavigationAction: () -> Unit) {
        view?.findViewById<ImageView>(R.id.toolbar_icon)
            ?.setOnClickListener { backNavigationAction.invoke() }

        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    backNavigationAction.invoke()
                }
            }
        )
    }
}
