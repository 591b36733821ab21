/*
 * Lets the user invite someone by email and shows how the invite went. The primary bottom action
 * hides the keyboard and hands the typed email to the presenter. The presenter then calls back
 * through the View contract to show the loading overlay, the result or an error. The screen
 * switches between the input container, a loading overlay and one shared feedback scene. Each
 * outcome rewrites that scene's icon, title, message and buttons. The retry buttons resend the
 * same email, and the forbidden-invite error sends the user back to an empty input.
 */
package com.selvoro.globoid.connect.mobile.accountManagement.family.owner.familyaddmember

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
import androidx.core.text.HtmlCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import com.selvoro.globoid.connect.R
import com.selvoro.globoid.connect.mobile.accountManagement.AccountManagementBaseFragment
import com.selvoro.globoid.connect.mobile.accountManagement.family.owner.di.FamilyAddMemberContainer
import com.selvoro.globoid.connect.mobile.components.BottomAction
import com.selvoro.globoid.connect.mobile.components.CustomEditText
import kotlinx.coroutines.launch

class FamilyAddMemberFragment : AccountManagementBaseFragment(), FamilyAddMemberContracts.View {

    override var presenter: FamilyAddMemberContracts.Presenter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate, so the presenter is already set when the base class's
        // onCreate runs and before any view callback can use it.
        presenter = FamilyAddMemberContainer(this, requireActivity()).presenter
        super.onCreate(savedInstanceState)
    }



    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The base class's return value is dropped, and this fragment's own layout becomes the
        // root.
        super.onCreateView(inflater, container, savedInstanceState)
        val root = inflater.inflate(R.layout.fragment_family_add_member, container, false)
        setupToolbar(root, R.drawable.ic_close)
        // Ties the bottom action bar's shadow to the scrolling of container_scroll.
        root.findViewById<BottomAction>(R.id.bottom_action).setUpScrollListenerForBottomShadow(
            root.findViewById<NestedScrollView>(R.id.container_scroll)
        )
        setupSubmitButtonClickListener(root)
        setupCancelButton(root)
        return root
    }

    /**
     * Fills the shared feedback scene for an error that has a caller-supplied title, message and
     * primary action. The message is parsed as legacy-mode HTML. The dismiss link always goes
     * back. It does not make the scene visible; callers do that afterwards.
     */
    private fun buildCustomErrorFeedbackScene(
        code: String = "",
        title: String,
        message: String,
        principalButtonText: String,
        principalButtonAction: () -> Unit
    ) {
        // Returns early when the fragment is detached, because requireContext and getString would
        // throw without a context.
        context ?: return

        view?.findViewById<ImageView>(R.id.feedback_scene_icon)?.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_feedback_error))
        view?.findViewById<AppCompatTextView>(R.id.feedback_scene_title)?.setText(title)
        // The code label is hidden when there is no code. For example, showForbiddenInviteError
        // passes none, so code is "" and the label is GONE. The next line still formats its text.
        view?.findViewById<AppCompatTextView>(R.id.feedback_scene_code)?.visibility = if (code.isEmpty()) View.GONE else View.VISIBLE
        view?.findViewById<AppCompatTextView>(R.id.feedback_scene_code)?.text = getString(R.string.family_add_member_error_code, code)
        view?.findViewById<AppCompatTextView>(R.id.feedback_scene_message)?.text = HtmlCompat.fromHtml(message, HtmlCompat.FROM_HTML_MODE_LEGACY)
        view?.findViewById<AppCompatButton>(R.id.feedback_scene_action)?.text = principalButtonText
        view?.findViewById<AppCompatButton>(R.id.feedback_scene_action)?.visibility = View.VISIBLE
        view?.findViewById<AppCompatButton>(R.id.feedback_scene_action)?.setOnClickListener {
            principalButtonAction()
        }
        view?.findViewById<AppCompatTextView>(R.id.feedback_scene_dismiss)?.visibility = View.VISIBLE
        view?.findViewById<AppCompatTextView>(R.id.feedback_scene_dismiss)?.text = getString(R.string.feedback_message_cancel_label)
        view?.findViewById<AppCompatTextView>(R.id.feedback_scene_dismiss)?.setOnClickListener {
            activity?.onBackPressed()
        }
    }

    /**
     * Error scene used when the presenter reports no code or message of its own. Retry resubmits
     * the same email, and the email is also put into the HTML message text.
     */
    private fun buildDefaultErrorFeedbackScene(email: String) {
        context?: return

        view?.findViewById<ImageView>(R.id.feedback_scene_icon)?.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_feedback_error))
        view?.findViewById<AppCompatTextView>(R.id.feedback_scene_title)?.setText(R.string.family_add_member_error_title)
        // Default errors carry no code, so the code label is hidden here instead of keeping
        // whatever an earlier custom error left in it.
        view?.findViewById<AppCompatTextView>(R.id.feedback_scene_code)?.visibility = View.GONE

        view?.findViewById<AppCompatTextView>(R.id.feedback_scene_message)?.text = HtmlCompat.fromHtml(
            getString(R.string.family_add_member_error_text, email),
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )

        view?.findViewById<AppCompatButton>(R.id.feedback_scene_action)?.text = getString(R.string.feedback_message_retry_label)
        view?.findViewById<AppCompatButton>(R.id.feedback_scene_action)?.visibility = View.VISIBLE
        view?.findViewById<AppCompatButton>(R.id.feedback_scene_action)?.setOnClickListener {
            submitInvite(email)
        }
        view?.findViewById<AppCompatTextView>(R.id.feedback_scene_dismiss)?.visibility = View.VISIBLE
        view?.findViewById<AppCompatTextView>(R.id.feedback_scene_dismiss)?.text = getString(R.string.feedback_message_cancel_label)
        view?.findViewById<AppCompatTextView>(R.id.feedback_scene_dismiss)?.setOnClickListener {
            activity?.onBackPressed()
        }
    }

    /**
     * Fills the scene with the success icon and text, and its single button goes back. The code
     * label and dismiss link are not touched here, so they keep whatever state the layout or an
     * earlier scene gave them.
     */
    private fun buildSuccessFeedbackScene(email: String) {
        context ?: return
        view?.findViewById<ImageView>(R.id.feedback_scene_icon)?.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_feedback_success))
        view?.findViewById<AppCompatTextView>(R.id.feedback_scene_title)?.setText(R.string.family_add_member_success_title)
        view?.findViewById<AppCompatTextView>(R.id.feedback_scene_message)?.text = HtmlCompat.fromHtml(
            getString(R.string.family_add_member_success_text, email),
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )
        view?.findViewById<AppCompatButton>(R.id.feedback_scene_action)?.text = getString(R.string.feedback_message_close_label)
        view?.findViewById<AppCompatButton>(R.id.feedback_scene_action)?.visibility = View.VISIBLE
        view?.findViewById<AppCompatButton>(R.id.feedback_scene_action)?.setOnClickListener {
            activity?.onBackPressed()
        }
    }

    /**
     * Does nothing when there is no view or no InputMethodManager. Otherwise it closes the soft
     * keyboard for the root view's window.
     */
    private fun hideKeyBoard() {
        val root = view ?: return
        val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(root.windowToken, 0)
    }

    private fun setupCancelButton(view: View) {
        view.findViewById<BottomAction>(R.id.bottom_action).setSecondActionOnClickListener {
            activity?.onBackPressed()
        }
    }

    /**
     * Used by the forbidden-invite action. It puts the input form back and empties the email
     * field, so a different address can be entered.
     */
    private fun backToInputScene() {
        view?.findViewById<View>(R.id.feedback_scene)?.visibility = View.GONE
        view?.findViewById<ConstraintLayout>(R.id.container)?.visibility = View.VISIBLE
        view?.findViewById<CustomEditText>(R.id.email_edit_text)?.also { it.clearText() }
    }

    private fun setupSubmitButtonClickListener(view: View) {
        view.findViewById<BottomAction>(R.id.bottom_action).setPrimaryActionOnClickListener {
            hideKeyBoard()
            // The email is read from the field at click time, not when the listener is set up.
            submitInvite(view.findViewById<CustomEditText>(R.id.email_edit_text).value)
        }
    }

    private fun submitInvite(email: String) {
        // Runs in the view's lifecycle scope, so the coroutine is cancelled once the fragment's
        // view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            presenter?.submitInvite(email)
        }
    }

    /**
     * Only removes the overlay. Whichever scene should appear next is shown by the result
     * callback.
     */
    override fun hideLoading() {
        view?.findViewById<RelativeLayout>(R.id.loading)?.visibility = View.GONE
    }

    /**
     * The presenter supplies the error code and message. The title and retry label are fixed, and
     * retry resubmits the same email.
     */
    override fun showCustomError(email: String, code: String, message: String) {
        val title = getString(R.string.family_add_member_custom_error_title)
        val btnText = getString(R.string.feedback_message_retry_label)
        buildCustomErrorFeedbackScene(
            code = code,
            title = title,
            message = message,
            principalButtonText = btnText,
            principalButtonAction = { submitInvite(email) }
        )
        // Shown only after the scene's content has been filled in.
        view?.findViewById<View>(R.id.feedback_scene)?.visibility = View.VISIBLE
    }

    override fun showDefaultError(email: String) {
        buildDefaultErrorFeedbackScene(email)
        view?.findViewById<View>(R.id.feedback_scene)?.visibility = View.VISIBLE
    }

    /**
     * An invite refused for this address gets no code, so the code label is hidden. Its action
     * returns to an empty input instead of retrying the same email.
     */
    override fun showForbiddenInviteError(email: String) {
        val title = getString(R.string.family_add_member_custom_error_title)
        val text = getString(R.string.family_add_member_forbidden_error_text, email)
        val actionTxt = getString(R.string.family_add_member_error_retry_another_email_label)

        buildCustomErrorFeedbackScene(
            title = title,
            message = text,
            principalButtonText = actionTxt,
            principalButtonAction = { backToInputScene() }
        )
        view?.findViewById<View>(R.id.feedback_scene)?.visibility = View.VISIBLE
    }

    /**
     * Marks the field with an error and leaves the input scene visible, so the user can correct
     * the address in place.
     */
    override fun showInvalidEmailErrorMessage() {
        view?.findViewById<CustomEditText>(R.id.email_edit_text)?.error = getString(R.string.family_add_member_error_message)
    }

    /**
     * Hides both the input container and the feedback scene, so only the loading overlay remains
     * on screen.
     */
    override fun showLoading() {
        view?.findViewById<RelativeLayout>(R.id.loading)?.visibility = View.VISIBLE
        view?.findViewById<View>(R.id.feedback_scene)?.visibility = View.GONE
        view?.findViewById<ConstraintLayout>(R.id.container)?.visibility = View.GONE
    }

    override fun showSuccess(email: String) {
        // The scene is made visible first and filled afterwards, the reverse of the order used in
        // the error callbacks.
        view?.findViewById<View>(R.id.feedback_scene)?.visibility = View.VISIBLE
        buildSuccessFeedbackScene(email)
    }
}
