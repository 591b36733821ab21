/*
 * Shows a confirmation screen for cancelling a family invite, built from the FamilyMemberItem in
 * the fragment arguments. Tapping the primary bottom action launches the presenter's suspend
 * submitInviteCancel on the view lifecycle scope. The View methods switch between a loading layout
 * and a shared feedback scene, filling in its icon, title, message and buttons for either success
 * or error. The error scene's retry button reruns the same submission with the same id and email.
 * The secondary action, the error dismiss label and the success close button each go back through
 * the activity.
 */
package com.selvoro.globoid.connect.mobile.accountManagement.family.owner.familyinvitecancel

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
import androidx.core.text.HtmlCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import com.selvoro.globoid.connect.R
import com.selvoro.globoid.connect.mobile.accountManagement.AccountManagementBaseFragment
import com.selvoro.globoid.connect.mobile.accountManagement.family.owner.di.FamilyInviteCancelContainer
import com.selvoro.globoid.connect.mobile.accountManagement.family.owner.model.FamilyMemberItem
import com.selvoro.globoid.connect.mobile.components.BottomAction
import kotlinx.coroutines.launch

class FamilyInviteCancelFragment: AccountManagementBaseFragment(), FamilyInviteCancelContracts.View {

    override var presenter: FamilyInviteCancelContracts.Presenter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // The presenter comes from FamilyInviteCancelContainer, given this fragment and its
        // activity, and is set before super.onCreate runs; requireActivity throws if the fragment
        // is not attached.
        presenter = FamilyInviteCancelContainer(this, requireActivity()).presenter
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        val view = inflater.inflate(R.layout.fragment_family_invite_cancel, container, false)

        setupToolbar(view, R.drawable.ic_close)

        view.findViewById<BottomAction>(R.id.bottom_action).setUpScrollListenerForBottomShadow(
            view.findViewById<NestedScrollView>(R.id.container_scroll)
        )

        // When the arguments lack a FamilyMemberItem under familyMemberExtra, neither the text nor
        // the primary action listener is set, so only the cancel button does anything.
        arguments?.getParcelable<FamilyMemberItem>("familyMemberExtra")?.let {
            setupText(view, it)
            setupSubmitButton(view, it)
        }

        setupCancelButton(view)

        return view
    }

    private fun setupText(view: View, familyMemberItem: FamilyMemberItem) {
        // The email is inserted into the string resource and the result is parsed as HTML, so
        // markup in the resource is rendered as styled text.
        view.findViewById<AppCompatTextView>(R.id.text).text = HtmlCompat.fromHtml(
            getString(
                R.string.family_invite_cancel_text,
                familyMemberItem.email
            ),
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )
    }

    private fun setupSubmitButton(view: View, familyMemberItem: FamilyMemberItem) {
        view.findViewById<BottomAction>(R.id.bottom_action).setPrimaryActionOnClickListener {
            submitInviteCancel(familyMemberItem.id, familyMemberItem.email)
        }
    }

    private fun setupCancelButton(view: View) {
        view.findViewById<BottomAction>(R.id.bottom_action).setSecondActionOnClickListener {
            activity?.onBackPressed()
        }
    }

    // MARK: View contract

    override fun showLoading() {
        // Loading takes over the whole screen: the spinner layout is shown, while the feedback
        // scene and the confirmation container are both hidden.
        view?.findViewById<RelativeLayout>(R.id.loading)?.visibility = View.VISIBLE
        view?.findViewById<View>(R.id.feedback_scene)?.visibility = View.GONE
        view?.findViewById<ConstraintLayout>(R.id.container)?.visibility = View.GONE
    }

    override fun hideLoading() {
        // Only the spinner is hidden; the confirmation container stays gone, so after a submit the
        // screen shows only what showError or showSuccess makes visible.
        view?.findViewById<RelativeLayout>(R.id.loading)?.visibility = View.GONE
    }

    override fun showError(id: String, email: String) {
        view?.findViewById<View>(R.id.feedback_scene)?.visibility = View.VISIBLE

        // The id and email are passed on so the scene's retry button can resubmit the same invite.
        buildErrorFeedbackScene(id, email)
    }

    override fun showSuccess(email: String) {
        view?.findViewById<View>(R.id.feedback_scene)?.visibility = View.VISIBLE

        buildSuccessFeedbackScene(email)
    }

    // MARK: Private methods

    private fun buildErrorFeedbackScene(id: String, email: String) {
        // Returns without building anything when the fragment is detached and has no context.
        val context = context ?: return

        view?.run {
            findViewById<ImageView>(R.id.feedback_scene_icon)?.setImageDrawable(
                ContextCompat.getDrawable(context, R.drawable.ic_feedback_error)
            )

            findViewById<AppCompatTextView>(R.id.feedback_scene_title)?.text = getString(
                R.string.family_invite_cancel_error_title
            )

            findViewById<AppCompatTextView>(R.id.feedback_scene_message)?.text = HtmlCompat.fromHtml(
                getString(
                    R.string.family_invite_cancel_error_text,
                    email
                ),
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )

            findViewById<AppCompatButton>(R.id.feedback_scene_action)?.text = getString(
                R.string.feedback_message_retry_label
            )
            findViewById<AppCompatButton>(R.id.feedback_scene_action)?.visibility = View.VISIBLE
            // Retry goes through submitInviteCancel again, so it launches a new presenter call
            // with the same id and email.
            findViewById<AppCompatButton>(R.id.feedback_scene_action)?.setOnClickListener {
                submitInviteCancel(id, email)
            }

            // Only the error scene makes the dismiss label visible; the success scene leaves it as
            // the layout or an earlier error left it.
            findViewById<AppCompatTextView>(R.id.feedback_scene_dismiss)?.visibility = View.VISIBLE
            findViewById<AppCompatTextView>(R.id.feedback_scene_dismiss)?.text = getString(
                R.string.feedback_message_cancel_label
            )
            findViewById<AppCompatTextView>(R.id.feedback_scene_dismiss)?.setOnClickListener {
                activity?.onBackPressed()
            }
        }
    }

    private fun buildSuccessFeedbackScene(email: String) {
        val context = context ?: return

        view?.run {
            findViewById<ImageView>(R.id.feedback_scene_icon)?.setImageDrawable(
                ContextCompat.getDrawable(context, R.drawable.ic_feedback_success)
            )

            findViewById<AppCompatTextView>(R.id.feedback_scene_title)?.text = getString(
                R.string.family_invite_cancel_success_title
            )

            findViewById<AppCompatTextView>(R.id.feedback_scene_message)?.text = HtmlCompat.fromHtml(
                getString(
                    R.string.family_invite_cancel_success_text,
                    email
                ),
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )

            findViewById<AppCompatButton>(R.id.feedback_scene_action)?.text = getString(
                R.string.feedback_message_close_label
            )
            findViewById<AppCompatButton>(R.id.feedback_scene_action)?.visibility = View.VISIBLE
            findViewById<AppCompatButton>(R.id.feedback_scene_action)?.setOnClickListener {
                activity?.onBackPressed()
            }
        }
    }

    /**
     * Both values are nullable; if either one is null, the submission is skipped without any
     * feedback.
     */
    private fun submitInviteCancel(id: String?, email: String?) {
        if (id == null || email == null) {
            return
        } else {
            // The call runs in the view lifecycle scope, so it is cancelled when the fragment's
            // view is destroyed.
            viewLifecycleOwner.lifecycleScope.launch {
                presenter?.submitInviteCancel(id, email)
            }
        }
    }
}
