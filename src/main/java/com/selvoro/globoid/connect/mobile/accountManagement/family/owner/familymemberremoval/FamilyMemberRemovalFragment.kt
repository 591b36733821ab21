/*
 * Shows a confirmation screen for removing one family member, then a success or error feedback
 * scene for that removal. The member comes from the fragment arguments under "familyMemberExtra".
 * Its name and email fill the header, and its id and email are passed to the presenter both on
 * start and when the primary bottom action is tapped. The View overrides toggle three regions of
 * the layout: a loading overlay, the main container, and a shared feedback scene whose icon, texts
 * and buttons are rebuilt for each outcome. Presenter calls are launched in the view lifecycle
 * scope, and the cancel, close and dismiss buttons all go through the activity's back handling.
 */
package com.selvoro.globoid.connect.mobile.accountManagement.family.owner.familymemberremoval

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
import com.selvoro.globoid.connect.core.view.components.HtmlTextView
import com.selvoro.globoid.connect.mobile.accountManagement.AccountManagementBaseFragment
import com.selvoro.globoid.connect.mobile.accountManagement.family.owner.di.FamilyMemberRemovalContainer
import com.selvoro.globoid.connect.mobile.accountManagement.family.owner.model.FamilyMemberItem
import com.selvoro.globoid.connect.mobile.components.BottomAction
import kotlinx.coroutines.launch

internal class FamilyMemberRemovalFragment : AccountManagementBaseFragment(), FamilyMemberRemovalContracts.View {

    /**
     * Set once in onCreate; every use is null-safe, so while it is null, start and submit requests
     * are silently dropped.
     */
    override var presenter: FamilyMemberRemovalContracts.Presenter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate, so the presenter already exists when the base class's
        // onCreate runs.
        presenter = FamilyMemberRemovalContainer(this, requireActivity()).presenter
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        val view = inflater.inflate(R.layout.fragment_family_member_removal, container, false)
        setupToolbar(view, R.drawable.ic_close)
        // Without this argument, neither the user info nor the submit listener is set, so the
        // primary action never reaches submitMemberRemoval.
        arguments?.getParcelable<FamilyMemberItem>("familyMemberExtra")?.let { familyMember ->
            setupUserInfo(view, familyMember)
            setupSubmitButton(view, familyMember)
        }

        // Ties the bottom action's shadow to the scroll position of the content above it.
        view.findViewById<BottomAction>(R.id.bottom_action)
            .setUpScrollListenerForBottomShadow(view.findViewById<NestedScrollView>(R.id.container_scroll))

        setupCancelButton(view)

        return view
    }

    override fun onStart() {
        super.onStart()

        // Runs on every onStart, so coming back to a stopped fragment asks the presenter to start
        // again for the same member; the coroutine is cancelled with the view.
        viewLifecycleOwner.lifecycleScope.launch {
            arguments?.getParcelable<FamilyMemberItem>("familyMemberExtra")?.let { familyMember ->
                presenter?.start(familyMember.id, familyMember.email)
            }
        }
    }

    /**
     * The scene is made visible first and then filled; id and email are kept so the retry button
     * can resubmit the same member.
     */
    override fun showError(id: String, email: String) {
        view?.findViewById<View>(R.id.feedback_scene)?.run {
            visibility = View.VISIBLE
        }
        buildErrorFeedbackScene(id, email)
    }

    /**
     * This and the next three methods pick one of four message variants; the email variants insert
     * the address into the string before it is rendered as HTML.
     */
    override fun showDefaultText() {
        view?.findViewById<HtmlTextView>(R.id.member_removal_text)?.run {
            setHtmlText(getString(R.string.family_member_removal_text))
        }
    }

    override fun showEmailText(email: String) {
        view?.findViewById<HtmlTextView>(R.id.member_removal_text)?.run {
            setHtmlText(getString(R.string.family_member_removal_with_email_text, email))
        }
    }

    override fun showEmailAndProviderText(email: String) {
        view?.findViewById<HtmlTextView>(R.id.member_removal_text)?.run {
            setHtmlText(getString(R.string.family_member_removal_with_email_and_provider_text, email))
        }
    }

    override fun showProviderText() {
        view?.findViewById<HtmlTextView>(R.id.member_removal_text)?.run {
            setHtmlText(getString(R.string.family_member_removal_with_provider_text))
        }
    }

    /**
     * Hides both the feedback scene and the container, so only the overlay shows while work runs.
     */
    override fun showLoading() {
        view?.findViewById<RelativeLayout>(R.id.loading)?.run {
            visibility = View.VISIBLE
        }
        view?.findViewById<View>(R.id.feedback_scene)?.run {
            visibility = View.GONE
        }
        view?.findViewById<ConstraintLayout>(R.id.container)?.visibility = View.GONE
    }

    /**
     * Only hides the overlay: the container stays hidden until showContainer or a feedback scene
     * is shown.
     */
    override fun hideLoading() {
        view?.findViewById<RelativeLayout>(R.id.loading)?.run {
            visibility = View.GONE
        }
    }

    override fun showSuccess(email: String) {
        view?.findViewById<View>(R.id.feedback_scene)?.run {
            visibility = View.VISIBLE
        }
        buildSuccessFeedbackScene(email)
    }

    /**
     * Leaves the feedback scene untouched, so it relies on it already being hidden.
     */
    override fun showContainer() {
        view?.findViewById<RelativeLayout>(R.id.loading)?.visibility = View.GONE
        view?.findViewById<ConstraintLayout>(R.id.container)?.visibility = View.VISIBLE
    }

    private fun buildErrorFeedbackScene(id: String, email: String) {
        // If the fragment is detached, nothing is rebuilt, although showError has already made the
        // scene visible.
        context?.let { fragmentContext ->
            view?.findViewById<ImageView>(R.id.feedback_scene_icon)?.run {
                setImageDrawable(ContextCompat.getDrawable(fragmentContext, R.drawable.ic_feedback_error))
            }

            view?.findViewById<AppCompatTextView>(R.id.feedback_scene_title)?.run {
                text = getString(R.string.family_member_removal_error_title)
            }

            view?.findViewById<AppCompatTextView>(R.id.feedback_scene_message)?.run {
                // The email is formatted into the resource string and then parsed as legacy-mode
                // HTML.
                text = HtmlCompat.fromHtml(getString(R.string.family_member_removal_error_text, email), HtmlCompat.FROM_HTML_MODE_LEGACY)
            }

            view?.findViewById<AppCompatButton>(R.id.feedback_scene_action)?.run {
                text = getString(R.string.feedback_message_retry_label)
            }

            view?.findViewById<AppCompatButton>(R.id.feedback_scene_action)?.run {
                visibility = View.VISIBLE
            }

            // Replaces any earlier listener, such as the success scene's close action, with a
            // resubmission of the same id and email.
            view?.findViewById<AppCompatButton>(R.id.feedback_scene_action)?.run {
                setOnClickListener {
                    submitMemberRemoval(id, email)
                }
            }

            // The dismiss link appears only in the error scene.
            view?.findViewById<AppCompatTextView>(R.id.feedback_scene_dismiss)?.run {
                visibility = View.VISIBLE
            }

            view?.findViewById<AppCompatTextView>(R.id.feedback_scene_dismiss)?.run {
                text = getString(R.string.feedback_message_cancel_label)
            }

            view?.findViewById<AppCompatTextView>(R.id.feedback_scene_dismiss)?.run {
                setOnClickListener {
                    activity?.onBackPressed()
                }
            }
        }
    }

    /**
     * Does not touch the dismiss link, so it keeps the visibility set by the layout or by an
     * earlier error scene.
     */
    private fun buildSuccessFeedbackScene(email: String) {
        context?.let { fragmentContext ->
            view?.findViewById<ImageView>(R.id.feedback_scene_icon)?.run {
                setImageDrawable(ContextCompat.getDrawable(fragmentContext, R.drawable.ic_feedback_success))
            }

            view?.findViewById<AppCompatTextView>(R.id.feedback_scene_title)?.run {
                text = getString(R.string.family_member_removal_success_title)
            }

            view?.findViewById<AppCompatTextView>(R.id.feedback_scene_message)?.run {
                text = HtmlCompat.fromHtml(getString(R.string.family_member_removal_success_text, email), HtmlCompat.FROM_HTML_MODE_LEGACY)
            }

            view?.findViewById<AppCompatButton>(R.id.feedback_scene_action)?.run {
                text = getString(R.string.feedback_message_close_label)
            }

            view?.findViewById<AppCompatButton>(R.id.feedback_scene_action)?.run {
                visibility = View.VISIBLE
            }

            // Overwrites the retry listener left by an earlier error scene, so this button now
            // only navigates back.
            view?.findViewById<AppCompatButton>(R.id.feedback_scene_action)?.run {
                setOnClickListener {
                    activity?.onBackPressed()
                }
            }
        }
    }

    private fun setupCancelButton(view: View) {
        view.findViewById<BottomAction>(R.id.bottom_action).run {
            // Cancel just leaves the screen; no presenter call is made.
            setSecondActionOnClickListener {
                activity?.onBackPressed()
            }
        }
    }

    private fun setupSubmitButton(view: View, memberDetails: FamilyMemberItem) {
        view.findViewById<BottomAction>(R.id.bottom_action).run {
            setPrimaryActionOnClickListener {
                submitMemberRemoval(memberDetails.id, memberDetails.email)
            }
        }
    }

    private fun setupUserInfo(
        view: View,
        memberDetails: FamilyMemberItem
    ) {
        view.findViewById<AppCompatTextView>(R.id.user_name).text = memberDetails.name
        view.findViewById<AppCompatTextView>(R.id.user_email).text = memberDetails.email
    }

    private fun submitMemberRemoval(id: String?, email: String?) {
        // A missing id or email ends the request silently, with no loading state or feedback
        // shown.
        if (id == null || email == null) return
        // Launched in the view lifecycle scope, so a submission still running is cancelled when
        // the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            presenter?.submitMemberRemoval(id, email)
        }
    }
}
