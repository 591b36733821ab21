/*
 * Shows the outcome of resending a family invite. In onCreate it takes its presenter from a
 * container, it inflates the resend layout with a close toolbar, and once the view exists it reads
 * the family member argument and launches the resend in the view lifecycle scope. The view
 * callbacks switch between a loading overlay and one shared feedback scene. That scene is filled
 * either for success, with a close button, or for failure, with a retry button that relaunches the
 * resend and a cancel link. Both the close button and the cancel link leave through the activity's
 * back handling.
 */
package com.selvoro.globoid.connect.mobile.accountManagement.family.owner.familyinviteresend

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.lifecycle.lifecycleScope

import com.selvoro.globoid.connect.R
import com.selvoro.globoid.connect.mobile.accountManagement.AccountManagementBaseFragment
import com.selvoro.globoid.connect.mobile.accountManagement.family.owner.di.FamilyInviteResendContainer
import com.selvoro.globoid.connect.mobile.accountManagement.family.owner.model.FamilyMemberItem

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class FamilyInviteResendFragment : AccountManagementBaseFragment(), FamilyInviteResendContracts.View {

    override var presenter: FamilyInviteResendContracts.Presenter? = null

    /**
     * The most recently launched resend. onViewCreated reads it to decide whether a new view must
     * start the request again. Each retry replaces it.
     */
    private var inviteResend: Job? = null

    /**
     * Fills the feedback scene for a failure: error icon, title, a message that puts the email
     * into HTML-formatted text, a retry button and a cancel link. Nothing happens when the
     * fragment has no context.
     */
    private fun buildErrorFeedbackScene(id: String, email: String) {
        context?.let {
            view?.findViewById<ImageView>(R.id.feedback_scene_icon)?.setImageDrawable(
                ContextCompat.getDrawable(it, R.drawable.ic_feedback_error)
            )
            view?.findViewById<AppCompatTextView>(R.id.feedback_scene_title)
                ?.text = getString(R.string.family_invite_resend_error_title)
            view?.findViewById<AppCompatTextView>(R.id.feedback_scene_message)
                ?.text = HtmlCompat.fromHtml(getString(R.string.family_invite_resend_error_text, email), 0)
            view?.findViewById<AppCompatButton>(R.id.feedback_scene_action)
                ?.text = getString(R.string.feedback_message_retry_label)
            view?.findViewById<AppCompatButton>(R.id.feedback_scene_action)
                ?.visibility = View.VISIBLE
            // Retry goes through submitInviteResend with the same id and email, so it starts and
            // stores a new job.
            view?.findViewById<AppCompatButton>(R.id.feedback_scene_action)
                ?.setOnClickListener { submitInviteResend(id, email) }
            view?.findViewById<AppCompatTextView>(R.id.feedback_scene_dismiss)
                ?.visibility = View.VISIBLE
            view?.findViewById<AppCompatTextView>(R.id.feedback_scene_dismiss)
                ?.text = getString(R.string.feedback_message_cancel_label)
            view?.findViewById<AppCompatTextView>(R.id.feedback_scene_dismiss)
                ?.setOnClickListener { activity?.onBackPressed() }
        }
    }

    /**
     * Fills the same scene for success. Here the action button closes the screen, and the dismiss
     * link is not touched.
     */
    private fun buildSuccessFeedbackScene(email: String) {
        context?.let {
            view?.findViewById<ImageView>(R.id.feedback_scene_icon)?.setImageDrawable(
                ContextCompat.getDrawable(it, R.drawable.ic_feedback_success)
            )
            view?.findViewById<AppCompatTextView>(R.id.feedback_scene_title)
                ?.text = getString(R.string.family_invite_resend_success_title)
            view?.findViewById<AppCompatTextView>(R.id.feedback_scene_message)
                ?.text = HtmlCompat.fromHtml(getString(R.string.family_invite_resend_success_text, email), 0)
            view?.findViewById<AppCompatButton>(R.id.feedback_scene_action)
                ?.text = getString(R.string.feedback_message_close_label)
            view?.findViewById<AppCompatButton>(R.id.feedback_scene_action)
                ?.visibility = View.VISIBLE
            view?.findViewById<AppCompatButton>(R.id.feedback_scene_action)
                ?.setOnClickListener { activity?.onBackPressed() }
        }
    }

    /**
     * Takes nullable values so the argument's fields can be passed straight in. If either one is
     * null, nothing is launched and the stored job stays as it was.
     */
    private fun submitInviteResend(id: String?, email: String?) {
        if (id != null && email != null) {
            // The job runs in the view lifecycle scope, so if the view is destroyed while the job
            // is running, the job is cancelled. onViewCreated then sees the cancelled job and
            // starts the resend again.
            inviteResend = viewLifecycleOwner.lifecycleScope.launch { presenter?.submitInviteResend(id, email) }
        }
    }

    override fun hideLoading() {
        view?.findViewById<RelativeLayout>(R.id.loading)?.visibility = View.GONE
    }

    /**
     * The presenter is assigned before super.onCreate, so it already exists when onViewCreated
     * starts the resend.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val activity = requireActivity()
        val container = FamilyInviteResendContainer(this, activity)
        presenter = container.presenter
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The view returned by the superclass is not used; this fragment inflates and returns its
        // own layout.
        super.onCreateView(inflater, container, savedInstanceState)
        val view = inflater.inflate(R.layout.fragment_family_invite_resend, container, false)
        setupToolbar(view, R.drawable.ic_close)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The resend starts when the view first exists, and again on a new view only if the end
        // of the old one cancelled it. Without the "familyMemberExtra" argument, no request is
        // made.
        if (inviteResend?.isCancelled == false) return
        // For example, with no stored job, a member whose id and email are both set starts a
        // resend. A member with either one null starts nothing.
        arguments?.getParcelable<FamilyMemberItem>("familyMemberExtra")?.let {
            submitInviteResend(it.id, it.email)
        }
    }

    override fun showError(id: String, email: String) {
        // The scene is made visible before it is filled. showLoading hides it again when a retry
        // starts.
        view?.findViewById<View>(R.id.feedback_scene)?.visibility = View.VISIBLE
        buildErrorFeedbackScene(id, email)
    }

    /**
     * Hiding the feedback scene means a retry from the error scene shows only the loading overlay.
     */
    override fun showLoading() {
        view?.findViewById<RelativeLayout>(R.id.loading)?.visibility = View.VISIBLE
        view?.findViewById<View>(R.id.feedback_scene)?.visibility = View.GONE
    }

    override fun showSuccess(email: String) {
        view?.findViewById<View>(R.id.feedback_scene)?.visibility = View.VISIBLE
        buildSuccessFeedbackScene(email)
    }
}
