/*
 * Binds one family member row and opens the member menu when the row is tapped.
 * bindFamilyMemberItem gives the avatar the shared coroutine scope and lets the presenter choose
 * the accepted or pending layout. It then sets a click listener that navigates to the menu dialog
 * with the item in a Bundle. Both layouts set the visibility of the same views, so each bind
 * resets the parts a recycled row showed before.
 */
package com.selvoro.globoid.connect.mobile.accountManagement.family.owner.familymanagement.list

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.selvoro.globoid.connect.R
import com.selvoro.globoid.connect.core.view.components.UserAvatarImageView
import com.selvoro.globoid.connect.mobile.accountManagement.family.owner.model.FamilyMemberItem
import kotlinx.coroutines.CoroutineScope

class FamilyMemberListViewHolder(
    val view: View,
    val context: Context,
    private val scope: CoroutineScope
) :
    RecyclerView.ViewHolder(view), FamilyMemberListContracts.View {

    /**
     * Created once per holder and reused on every rebind; the presenter keeps this holder as its
     * view.
     */
    override var presenter: FamilyMemberListContracts.Presenter? = FamilyMemberListPresenter(this)

    private fun showMemberManagementMenuDialog(familyMemberItem: FamilyMemberItem) {

        val arguments = Bundle()
        // The key must match the one the menu dialog reads in onViewCreated, and FamilyMemberItem
        // has to be Parcelable for this call.
        arguments.putParcelable(
            "familyMemberExtra",
            familyMemberItem
        )
        // The action is defined from the family management destination, so navigate throws if a
        // different destination is current.
        view.findNavController()
            .navigate(
                R.id.action_fragment_family_management_to_dialog_fragment_family_member_menu, arguments
            )
    }

    fun bindFamilyMemberItem(familyMemberItem: FamilyMemberItem) {
        view.findViewById<UserAvatarImageView>(R.id.device_type_icon).setScope(scope)
        presenter?.onBindFamilyMemberItem(familyMemberItem)
        // The listener is replaced on each bind, so a recycled row opens the menu for its current
        // item rather than an earlier one.
        view.setOnClickListener { showMemberManagementMenuDialog(familyMemberItem) }
    }



    override fun showFamilyMember(familyMemberItem: FamilyMemberItem) {
        view.findViewById<AppCompatTextView>(R.id.title_name).text = familyMemberItem.name
        view.findViewById<AppCompatTextView>(R.id.subtitle_email).text = familyMemberItem.email
        view.findViewById<LinearLayout>(R.id.expiration_date_container).visibility = View.GONE
        view.findViewById<AppCompatTextView>(R.id.subtitle_email).visibility = View.VISIBLE
        familyMemberItem.picture?.let {
            view.findViewById<UserAvatarImageView>(R.id.device_type_icon).setImageUrl(url = it)
        }
        familyMemberItem.name?.let {
            view.findViewById<UserAvatarImageView>(R.id.device_type_icon).setText(it)
        }
    }

    override fun showFamilyMemberWithPendingInvite(familyMemberItem: FamilyMemberItem) {
        // The expiration date is passed as a format argument to the invite-expires string
        // resource.
        view.findViewById<AppCompatTextView>(R.id.expiration_date).text = context.resources.getString(
            R.string.family_management_invite_expires,
            familyMemberItem.expirationDate
        )
        view.findViewById<AppCompatTextView>(R.id.title_name).text = familyMemberItem.email
        view.findViewById<LinearLayout>(R.id.expiration_date_container).visibility = View.VISIBLE
        view.findViewById<AppCompatTextView>(R.id.subtitle_email).visibility = View.GONE
        // For a pending invite the email serves as both the title and the avatar text, because the
        // name may not be known yet.
        familyMemberItem.email?.let {
            view.findViewById<UserAvatarImageView>(R.id.device_type_icon).setText(it)
        }
    }
}
