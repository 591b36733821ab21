/*
 * Contract between a member list row and its presenter: the presenter gets each bound item and
 * calls one of two view methods, one for accepted members and one for pending invites.
 */
package com.selvoro.globoid.connect.mobile.accountManagement.family.owner.familymanagement.list

import com.selvoro.globoid.connect.mobile.accountManagement.family.owner.model.FamilyMemberItem
import com.selvoro.globoid.connect.mobile.common.BaseView

interface FamilyMemberListContracts {

    interface View : BaseView<Presenter> {
        fun showFamilyMember(familyMemberItem: FamilyMemberItem)
        fun showFamilyMemberWithPendingInvite(familyMemberItem: FamilyMemberItem)
    }

    interface Presenter {
        fun onBindFamilyMemberItem(familyMemberItem: FamilyMemberItem)
    }
}
