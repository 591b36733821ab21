/*
 * Shows the providers linked to the account, under a header with the user's name and avatar read
 * from the fragment arguments. The presenter comes from a dependency container in onCreate, and
 * each onStart launches its suspending start and reports a screen view. The view callbacks only
 * switch visibility between the loading overlay, the error panel and the list, and fill the list
 * with a fresh adapter.
 */
package com.selvoro.globoid.connect.mobile.accountManagement.associatedProviders

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selvoro.globoid.connect.R
import com.selvoro.globoid.connect.core.model.GloboIDUser
import com.selvoro.globoid.connect.core.view.components.UserAvatarImageView
import com.selvoro.globoid.connect.mobile.accountManagement.AccountManagementBaseFragment
import com.selvoro.globoid.connect.mobile.accountManagement.associatedProviders.list.AssociatedProvidersListAdapter
import com.selvoro.globoid.connect.mobile.accountManagement.associatedProviders.model.AssociatedProviderListItem
import com.selvoro.globoid.connect.mobile.accountManagement.di.AssociatedProvidersContainer
import kotlinx.coroutines.launch

class AssociatedProvidersFragment : AccountManagementBaseFragment(), AssociatedProvidersContracts.View {

  override var presenter: AssociatedProvidersContracts.Presenter? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    // Built with this fragment as its view and the host activity, before the base onCreate runs;
    // until then the field is null, which is why calls use ?.
    presenter = AssociatedProvidersContainer(this, requireActivity()).presenter
    super.onCreate(savedInstanceState)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    super.onCreateView(inflater, container, savedInstanceState)

    val view = inflater.inflate(R.layout.fragment_associated_providers, container, false)
    setupToolbar(view, R.drawable.ic_arrow_back)

    // Header ( User data and avatar )
    arguments?.let { view.setupHeader(it) }

    // Feedback Message ( when an error occurs )
    view.setupFeedbackMessage()

    return view
  }

  override fun onStart() {
    super.onStart()
    // start suspends, so it runs in a coroutine tied to the view lifecycle and is cancelled when
    // the view is destroyed. launch returns at once, so the screen view event below is published
    // without waiting for loading to finish.
    viewLifecycleOwner.lifecycleScope.launch {
      presenter?.start()
    }
    presenter?.publishScreenViewEvent()

  }

  override fun showLoading() {
    // Entering loading hides both the error panel and the list, so nothing from an earlier state
    // stays visible under the overlay.
    view?.findViewById<RelativeLayout>(R.id.loading)?.visibility = View.VISIBLE
    view?.findViewById<View>(R.id.feedback_scene)?.visibility = View.GONE
    view?.findViewById<NestedScrollView>(R.id.container)?.visibility = View.GONE
  }

  override fun hideLoading() {
    // Only the overlay is hidden; the error panel and list stay hidden until showError or
    // showAssociatedProviders makes one visible.
    view?.findViewById<RelativeLayout>(R.id.loading)?.visibility = View.GONE
  }

  override fun showError() {
    view?.findViewById<View>(R.id.feedback_scene)?.visibility = View.VISIBLE
  }

  override fun showAssociatedProviders(associatedProviders: List<AssociatedProviderListItem>) {
    view?.findViewById<NestedScrollView>(R.id.container)?.visibility = View.VISIBLE
    view?.findViewById<RecyclerView>(R.id.associated_providers_list)?.apply {
      // A new adapter is set on every call, replacing the previous list instead of updating it.
      adapter = AssociatedProvidersListAdapter(
        items = associatedProviders,
        scope = viewLifecycleOwner.lifecycle.coroutineScope
      )
      layoutManager = LinearLayoutManager(context)
    }
  }

  private fun View.setupHeader(arguments: Bundle) {
    findViewById<UserAvatarImageView>(R.id.profile_image).setScope(viewLifecycleOwner.lifecycleScope)
    // The user is read under the key globoIdUserExtra; if it is missing, the name and avatar stay
    // unset, though the avatar has already received its scope.
    arguments.getParcelable<GloboIDUser>("globoIdUserExtra")?.let {
      this.populateUserData(it)
    }
  }

  private fun View.populateUserData(
    user: GloboIDUser
  ) {
    findViewById<AppCompatTextView>(R.id.user_name).text = user.fullName
    findViewById<UserAvatarImageView>(R.id.profile_image).setImageUrl(user.photoURL.toString())
    findViewById<UserAvatarImageView>(R.id.profile_image).setText(user.fullName)
  }

  private fun View.setupFeedbackMessage() {
    // If the fragment has no context yet, none of the error panel's texts, icon or buttons are set
    // up.
    this@AssociatedProvidersFragment.context?.let { context ->
      findViewById<ImageView>(R.id.feedback_scene_icon).setImageDrawable(
        ContextCompat.getDrawable(context, R.drawable.ic_feedback_error)
      )
      findViewById<AppCompatTextView>(R.id.feedback_scene_title).text = getString(
        R.string.account_management_sessions_feedback_error_title
      )
      findViewById<AppCompatTextView>(R.id.feedback_scene_message).text = getString(
        R.string.account_management_sessions_feedback_error_message
      )
      findViewById<AppCompatButton>(R.id.feedback_scene_action).apply {
        visibility = View.VISIBLE
        text = getString(R.string.feedback_message_retry_label)
        // Retry calls onStart again, which relaunches the presenter's start and publishes another
        // screen view event.
        setOnClickListener { onStart() }
      }
      findViewById<AppCompatTextView>(R.id.feedback_scene_dismiss).apply {
        visibility = View.VISIBLE
        text = getString(R.string.feedback_message_cancel_label)
        setOnClickListener {
          activity?.onBackPressed()
        }
      }
    }
  }
}
