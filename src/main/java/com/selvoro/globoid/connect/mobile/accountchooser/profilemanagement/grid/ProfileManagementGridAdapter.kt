/*
 * Shows a fixed list of kid profiles as a RecyclerView grid, each item inflated from one layout
 * and filled by its view holder. The adapter hands its listener to every holder it creates, and
 * tapping an item reports that item's profile back through the listener.
 */
package com.selvoro.globoid.connect.mobile.accountchooser.profilemanagement.grid

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.selvoro.globoid.connect.R
import com.selvoro.globoid.connect.core.view.components.UserAvatarImageView
import com.selvoro.globoid.connect.mobile.accountchooser.base.grid.model.ProfileGridItemKid

internal class ProfileManagementGridAdapter(
    val items: List<ProfileGridItemKid>,
    private val listener: ProfileManagementGridContracts.Listener
): RecyclerView.Adapter<ProfileManagementGridAdapter.ProfileManagementItemViewHolder>(){

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ProfileManagementItemViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProfileManagementItemViewHolder {
        // Passing false leaves the inflated view unattached, since RecyclerView adds item views to
        // the parent itself; the parent still supplies layout params.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.view_profile_management_grid_item, parent, false)
        return ProfileManagementItemViewHolder(view, listener)
    }

    internal class ProfileManagementItemViewHolder(val view: View, val listener: ProfileManagementGridContracts.Listener): RecyclerView.ViewHolder(view) {
        /**
         * Looks up each child by id on every call and replaces the click listener, so a recycled
         * holder always shows and reports the profile at its current position.
         */
        fun bind(profileGridItemKid: ProfileGridItemKid) {
            view.findViewById<UserAvatarImageView>(R.id.profile_avatar).setText(profileGridItemKid.name)
            // The avatar keeps the name as its text but hides it, and the kid icon is shown in its
            // place.
            view.findViewById<UserAvatarImageView>(R.id.profile_avatar).setTextVisibility(View.GONE)
            view.findViewById<AppCompatImageView>(R.id.kid_profile_icon).setVisibility(View.VISIBLE)
            view.findViewById<AppCompatTextView>(R.id.profile_name).text = profileGridItemKid.name
            view.findViewById<AppCompatTextView>(R.id.profile_type).text = view.context.getString(profileGridItemKid.type.labelResource)
            view.setOnClickListener { listener.onProfileSelected(profileGridItemKid) }
        }
    }
}
