/*
 * Bottom sheet that lists the actions for one family member. onCreate builds the presenter, and
 * onViewCreated reads the member from the arguments and calls start. The presenter then sets the
 * title and one of two option lists. Each option publishes its analytics hit and then navigates
 * on, passing the same arguments Bundle so the next screen also receives the member.
 */
package com.selvoro.globoid.connect.mobile.accountManagement.family.owner.familymembermenu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selvoro.globoid.connect.R
import com.selvoro.globoid.connect.mobile.accountManagement.family.owner.familymembermenu.menu.MenuAdapter
import com.selvoro.globoid.connect.mobile.accountManagement.family.owner.familymembermenu.menu.MenuItem
import com.selvoro.globoid.connect.mobile.accountManagement.family.owner.model.FamilyMemberItem
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class FamilyMemberMenuDialogFragment : BottomSheetDialogFragment(), FamilyMemberMenuContracts.View {

    /**
     * Works only while the fragment's view exists; it does nothing if called before onCreateView
     * or after onDestroyView.
     */
    private fun populateMenu(menuItems: List<MenuItem>) {
        view?.let { v ->
            v.findViewById<RecyclerView>(R.id.menu)?.let { menu ->
                menu.adapter = MenuAdapter(menuItems)
                menu.layoutManager = LinearLayoutManager(menu.context)
            }

            v.findViewById<RecyclerView>(R.id.menu)?.adapter?.notifyDataSetChanged()
        }
    }

    override var presenter: FamilyMemberMenuContracts.Presenter? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        // The presenter is set before super.onCreate and before any view callback, so the start
        // call in onViewCreated finds it non-null.
        presenter = FamilyMemberMenuPresenter(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        super.onCreateView(inflater, container, savedInstanceState)

        // attachToRoot is false because the dialog attaches the returned view itself.
        return inflater.inflate(
            R.layout.dialog_fragment_family_member_menu,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the arguments or the familyMemberExtra parcelable are missing, start is never called
        // and the sheet shows no title and no options.
        arguments?.let {
            val member: FamilyMemberItem? =
                it.getParcelable<FamilyMemberItem>("familyMemberExtra")
            member?.let { member -> presenter?.start(member) }
        }
    }

    /**
     * A null title clears the text; the member's name or email can be null.
     */
    override fun setDialogTitle(title: String?) {
        view?.findViewById<AppCompatTextView>(R.id.title)?.text = title
    }


    /**
     * An accepted member gets a single option, removal.
     */
    override fun showMemberMenuOptions() {
        populateMenu(
            listOf(
                MenuItem(R.drawable.ic_delete, getString(R.string.family_member_removal_menu_label)) {
                    // The hit is published before navigating, so it is recorded even if navigation
                    // then fails.
                    presenter?.publishHitEventFamilyOwnerRemoveMember()
                    findNavController()
                        .navigate(
                            R.id.action_dialog_fragment_family_member_menu_to_fragment_family_member_removal,
                            arguments
                        )
                }
            )
        )
    }

    override fun showMemberWithPendingInviteMenuOptions() {
        populateMenu(
            listOfNotNull(

                MenuItem(
                    R.drawable.ic_resend_invite,
                    getString(R.string.family_resend_invite_menu_label)
                ) {
                    presenter?.publishHitEventFamilyOwnerResendInvite()
                    findNavController()
                        .navigate(
                            R.id.action_dialog_fragment_family_member_menu_to_fragment_family_invite_resend,
                            arguments
                        )
                },
                MenuItem(
                    R.drawable.ic_close,
                    getString(R.string.family_invite_cancel_menu_label)
                ) {
                    presenter?.publishHitEventFamilyOwnerCancelInvite()
                    findNavController()
                        .navigate(
                            R.id.action_dialog_fragment_family_member_menu_to_fragment_family_invite_cancel,
                            arguments
                        )
                }
            )
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
