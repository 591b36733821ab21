/*
 * Shows a RecyclerView grid of profiles, choosing a layout and holder from each item's type
 * ordinal. Subscriber and kid cells show the item's first name, type label and selected border. A
 * button cell reports a touch to the listener. Tapping a profile cell launches the presenter's
 * suspend selectProfile in the given scope. Each profile holder gets a presenter from a new
 * ProfilesGridContainer that is given this adapter as the contract View, and the adapter's View
 * methods forward finish and error results to the listener.
 */
package com.selvoro.globoid.connect.mobile.accountchooser.profileselection.grid

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.selvoro.globoid.connect.R
import com.selvoro.globoid.connect.core.view.components.UserAvatarImageView
import com.selvoro.globoid.connect.mobile.accountchooser.base.grid.model.ProfileGridItem
import com.selvoro.globoid.connect.mobile.accountchooser.base.grid.model.ProfileGridItemKid
import com.selvoro.globoid.connect.mobile.accountchooser.base.grid.model.ProfileGridItemSubscriber
import com.selvoro.globoid.connect.mobile.accountchooser.base.grid.model.ProfileGridItemType
import com.selvoro.globoid.connect.mobile.accountchooser.di.ProfilesGridContainer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ProfileSelectionGridAdapter(
    val items: List<ProfileGridItem>,
    private val scope: CoroutineScope,
    private val listener: ProfileSelectionGridContracts.Listener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    ProfileSelectionGridContracts.View {

    /**
     * Keeps the text up to the first space, so "Ana Maria Souza" becomes "Ana"; a name with no
     * space is returned whole.
     */
    private fun String.firstName() = substringBefore(" ")

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // onCreateViewHolder matches this ordinal against BUTTON and SUBSCRIBER, and any other
        // ordinal gets a kid holder.
        return items[position].type.ordinal
    }

    /**
     * Button holders fall through both checks and get no bind, since their click handler is set
     * once in init. Each cast assumes the item at this position is of the class matching the
     * holder its type produced; otherwise it throws ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        if (holder is ProfileSelectionGridItemKidViewHolder) {
            holder.bind(item as ProfileGridItemKid)
        }
        if (holder is ProfileSelectionGridItemSubscriberViewHolder) {
            holder.bind(item as ProfileGridItemSubscriber)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        when (viewType) {

            ProfileGridItemType.BUTTON.ordinal -> {
                val view = layoutInflater.inflate(
                    R.layout.view_profile_grid_item_button, parent, false
                )
                return ProfileSelectionGridButtonViewHolder(
                    view,
                    listener
                )
            }
            ProfileGridItemType.SUBSCRIBER.ordinal -> {
                val view = layoutInflater.inflate(
                    R.layout.view_profile_selection_grid_item, parent, false
                )
                // Each created holder gets its presenter from a new container given this adapter
                // and the parent's context, and that holder's clicks call this presenter.
                val presenter = ProfilesGridContainer(this, parent.context).presenter
                return ProfileSelectionGridItemSubscriberViewHolder(view, presenter, scope)
            }
            else -> {
                val view = layoutInflater.inflate(
                    R.layout.view_profile_selection_grid_item, parent, false
                )
                val presenter = ProfilesGridContainer(this, parent.context).presenter
                return ProfileSelectionGridItemKidViewHolder(
                    view,
                    presenter,
                    scope
                )
            }
        }
    }

    /**
     * Declared inner so that bind can call the adapter's private firstName extension.
     */
    inner class ProfileSelectionGridItemSubscriberViewHolder(
        val view: View,
        val presenter: ProfileSelectionGridContracts.Presenter,
        val scope: CoroutineScope
    ) : RecyclerView.ViewHolder(view) {

        fun bind(profileGridItemSubscriber: ProfileGridItemSubscriber) {
            with(view) {
                findViewById<UserAvatarImageView>(R.id.profile_avatar).setScope(scope)
                // The avatar receives photoURL in its string form via toString.
                findViewById<UserAvatarImageView>(R.id.profile_avatar).setImageUrl(profileGridItemSubscriber.photoURL.toString())
                findViewById<AppCompatTextView>(R.id.profile_name).text = profileGridItemSubscriber.name.firstName()
                findViewById<AppCompatTextView>(R.id.profile_type).text =
                    context.getString(profileGridItemSubscriber.type.labelResource)
                if (profileGridItemSubscriber.isSelected) {
                    findViewById<View>(R.id.profile_avatar_border).visibility = View.VISIBLE
                }

                // The listener is set again on each bind, replacing the previous one, so a
                // recycled cell selects the item it was last bound to. The launch returns at once,
                // and selectProfile runs in the scope.
                setOnClickListener {
                    scope.launch {
                        presenter.selectProfile(profileGridItemSubscriber)
                    }
                }
            }

        }
    }

    inner class ProfileSelectionGridItemKidViewHolder(
        val view: View,
        val presenter: ProfileSelectionGridContracts.Presenter,
        private val scope: CoroutineScope
    ) : RecyclerView.ViewHolder(view) {

        fun bind(profileGridItemKid: ProfileGridItemKid) {
            with(view) {
                // The kid avatar gets the name as text, then its text is hidden and the kid icon
                // is shown, so no photo URL is used here.
                findViewById<UserAvatarImageView>(R.id.profile_avatar).setText(profileGridItemKid.name)
                findViewById<UserAvatarImageView>(R.id.profile_avatar).setTextVisibility(View.GONE)
                findViewById<AppCompatImageView>(R.id.kid_profile_icon).visibility = View.VISIBLE
                findViewById<AppCompatTextView>(R.id.profile_name).text =
                    profileGridItemKid.name.firstName()
                findViewById<AppCompatTextView>(R.id.profile_type).text =
                    context.getString(profileGridItemKid.type.labelResource)
                if (profileGridItemKid.isSelected) {
                    findViewById<View>(R.id.profile_avatar_border).visibility = View.VISIBLE
                }

                setOnClickListener {
                    scope.launch {
                        presenter.selectProfile(profileGridItemKid)
                    }
                }
            }

        }
    }

    /**
     * Not inner because it needs only the listener. It wires the click once in init, because
     * onBindViewHolder never binds it.
     */
    class ProfileSelectionGridButtonViewHolder(
        val view: View,
        val listener: ProfileSelectionGridContracts.Listener
    ) : RecyclerView.ViewHolder(view) {

        init {
            view.setOnClickListener {
                listener.onCreateKidProfileTouched()
            }
        }
    }

    /**
     * Fulfils the View contract by passing the outcome straight to the listener.
     */
    override fun finishProfileSelection() {
        listener.onProfileSelected()
    }

    override fun finishProfileSelectionWithError(exception: Exception) {
        listener.onProfileSelectedFailed(exception)
    }
}
