/*
 * Picks how a row shows a member: accepted invites go to showFamilyMember and all others go to
 * showFamilyMemberWithPendingInvite, so each bind makes exactly one view call.
 */
package com.selvoro.globoid.connect.mobile.accountManagement.family.owner.familymanagement.list

import com.selvoro.globoid.connect.mobile.accountManagement.family.owner.model.FamilyMemberItem

class FamilyMemberListPresenter(val view: FamilyMemberListContracts.View) :
    FamilyMemberListContracts.Presenter {

    override fun onBindFamilyMemberItem(familyMemberItem: FamilyMemberItem) {
        if (familyMemberItem.hasAcceptedInvite) {
            view.showFamilyMember(familyMemberItem)
        } else {
            view.showFamilyMemberWithPendingInvite(familyMemberItem)
        }
    }
}
