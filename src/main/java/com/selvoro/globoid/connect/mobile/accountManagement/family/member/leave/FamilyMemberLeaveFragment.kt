/*
 * Shows the screen where a family member confirms leaving a family, with a presenter from
 * FamilyMemberLeaveContainer driving the screen through the View callbacks. onCreate builds the
 * presenter, onCreateView inflates the layout and wires the cancel button, and onStart reads the
 * leave info from the arguments, binds the primary action and passes the info to
 * setUpValidationMessage. The show and hide callbacks switch among three sibling areas (loading,
 * the main container and a feedback scene), and fill the feedback scene for success or for a
 * retryable error. Leave requests run as coroutines in the view lifecycle scope.
 */
package com.selvoro.globoid.connect.mobile.accountManagement.family.member.leave

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.selvoro.globoid.connect.R
import com.selvoro.globoid.connect.core.view.components.HtmlTextView
import com.selvoro.globoid.connect.mobile.accountManagement.AccountManagementBaseFragment
import com.selvoro.globoid.connect.mobile.accountManagement.family.member.di.FamilyMemberLeaveContainer
import com.selvoro.globoid.connect.mobile.accountManagement.family.member.model.FamilyMemberLeaveInfo
import com.selvoro.globoid.connect.mobile.components.BottomAction
import kotlinx.coroutines.launch

class FamilyMemberLeaveFragment : AccountManagementBaseFragment(), FamilyMemberLeaveContracts.View {
    override var presenter: FamilyMemberLeaveContracts.Presenter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Built before super.onCreate; the container receives this fragment as its view and the
        // hosting activity.
        presenter = FamilyMemberLeaveContainer(this, requireActivity()).presenter
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The base class result is ignored, and this fragment returns its own inflated layout.
        super.onCreateView(inflater, container, savedInstanceState)

        val view = inflater.inflate(R.layout.fragment_family_member_leave, container, false)

        setupToolbar(view, R.drawable.ic_arrow_back)
        val bottomAction = view.findViewById<BottomAction>(R.id.bottom_action)
        bottomAction.setUpScrollListenerForBottomShadow(view.findViewById(R.id.container_scroll))
        setupCancelButton(view)

        return view
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the click listener and subtitle are bound again each time. A
        // missing argument makes the method return early, which leaves the primary action without
        // a listener and the subtitle unset.
        val validation: FamilyMemberLeaveInfo =
            arguments?.getParcelable("familyLeaveMemberValidation") ?: return
        view?.findViewById<BottomAction>(R.id.bottom_action)?.setPrimaryActionOnClickListener {
            // Only the owner's id from the captured info is submitted.
            this@FamilyMemberLeaveFragment.submitLeaveFamily(validation.owner.id)
        }
        presenter?.setUpValidationMessage(validation)
    }

    override fun showDefaultText(ownerName: String) {
        view?.findViewById<HtmlTextView>(R.id.subtitle)?.setHtmlText(
            getString(R.string.family_member_leave_text, ownerName)
        )
    }

    override fun showEmailAndProviderText(email: String?, ownerName: String) {
        view?.findViewById<HtmlTextView>(R.id.subtitle)?.setHtmlText(
            getString(R.string.family_member_leave_with_email_and_provider_text, ownerName, email)
        )
    }

    override fun showEmailText(email: String?, ownerName: String) {
        view?.findViewById<HtmlTextView>(R.id.subtitle)?.setHtmlText(
            getString(R.string.family_member_leave_with_email_text, ownerName, email)
        )
    }

    /**
     * Error and success both replace the main container with the feedback scene, and leave the
     * loading view's visibility as it is.
     */
    override fun showError(ownerId: String) {
        view?.findViewById<View>(R.id.feedback_scene)?.visibility = View.VISIBLE
        view?.findViewById<ConstraintLayout>(R.id.container)?.visibility = View.GONE
        buildErrorFeedbackScene(ownerId)
    }

    /**
     * Hides both the container and the feedback scene, so a retry from the error scene shows only
     * the loading view.
     */
    override fun showLoading() {
        view?.findViewById<RelativeLayout>(R.id.loading)?.visibility = View.VISIBLE
        view?.findViewById<View>(R.id.feedback_scene)?.visibility = View.GONE
        view?.findViewById<ConstraintLayout>(R.id.container)?.visibility = View.GONE
    }

    override fun showProviderText(ownerName: String) {
        view?.findViewById<HtmlTextView>(R.id.subtitle)?.setHtmlText(
            getString(R.string.family_member_leave_with_provider_text, ownerName)
        )
    }

    override fun showSuccess() {
        view?.findViewById<View>(R.id.feedback_scene)?.visibility = View.VISIBLE
        view?.findViewById<ConstraintLayout>(R.id.container)?.visibility = View.GONE
        buildSuccessFeedbackScene()
    }

    /**
     * Restores the main container but leaves feedback_scene untouched.
     */
    override fun hideLoading() {
        view?.findViewById<ConstraintLayout>(R.id.container)?.visibility = View.VISIBLE
        view?.findViewById<RelativeLayout>(R.id.loading)?.visibility = View.GONE
    }

    private fun submitLeaveFamily(ownerId: String) {
        // Tied to the view lifecycle, so the suspend call is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            presenter?.submitLeave(ownerId)
        }
    }

    private fun setupCancelButton(view: View) {
        view.findViewById<BottomAction>(R.id.bottom_action).setSecondActionOnClickListener {
            viewLifecycleOwner.lifecycleScope.launch {
                activity?.onBackPressed()
            }
        }
    }

    private fun buildSuccessFeedbackScene() {
        // Nothing changes when the fragment has no context. The feedback views are shared with the
        // error scene, so icon, title, message and action are each set again here; the dismiss
        // view is not touched.
        context?.let { context ->
            view?.findViewById<ImageView>(R.id.feedback_scene_icon)?.setImageDrawable(
                ContextCompat.getDrawable(context, R.drawable.ic_feedback_success)
            )
            view?.findViewById<AppCompatTextView>(R.id.feedback_scene_title)?.text =
                getString(R.string.family_member_leave_success_title)
            view?.findViewById<AppCompatTextView>(R.id.feedback_scene_message)?.text =
                getString(R.string.family_member_leave_success_text)
            view?.findViewById<AppCompatButton>(R.id.feedback_scene_action)?.text =
                getString(R.string.feedback_message_close_label)
            view?.findViewById<AppCompatButton>(R.id.feedback_scene_action)?.visibility = View.VISIBLE
            // Closing leaves the screen through the activity's back handling.
            view?.findViewById<AppCompatButton>(R.id.feedback_scene_action)?.setOnClickListener {
                activity?.onBackPressed()
            }
        }
    }

    private fun buildErrorFeedbackScene(ownerId: String) {
        context?.let { context ->
            view?.findViewById<ImageView>(R.id.feedback_scene_icon)?.setImageDrawable(
                ContextCompat.getDrawable(context, R.drawable.ic_feedback_error)
            )
            view?.findViewById<AppCompatTextView>(R.id.feedback_scene_title)?.text =
                getString(R.string.family_member_leave_error_title)
            view?.findViewById<AppCompatTextView>(R.id.feedback_scene_message)?.text =
                getString(R.string.family_member_leave_error_text)
            view?.findViewById<AppCompatButton>(R.id.feedback_scene_action)?.text =
                getString(R.string.feedback_message_retry_label)
            view?.findViewById<AppCompatButton>(R.id.feedback_scene_action)?.visibility =
                View.VISIBLE
            // Retry resubmits with the same ownerId and goes through the same path as the primary
            // action.
            view?.findViewById<AppCompatButton>(R.id.feedback_scene_action)?.setOnClickListener {
                this@FamilyMemberLeaveFragment.submitLeaveFamily(ownerId)
            }
            view?.findViewById<AppCompatTextView>(R.id.feedback_scene_dismiss)?.visibility =
                View.VISIBLE
            view?.findViewById<AppCompatTextView>(R.id.feedback_scene_dismiss)?.text =
                getString(R.string.feedback_message_cancel_label)
            // Dismiss leaves the screen without retrying.
            view?.findViewById<AppCompatTextView>(R.id.feedback_scene_dismiss)?.setOnClickListener {
                activity?.onBackPressed()
            }
        }
    }
}
