/*
 * Contract for the member menu dialog: the presenter's start sets a title and one of two option
 * sets on the view. The three publish methods send analytics hits when the owner picks an option.
 */
package com.selvoro.globoid.connect.mobile.accountManagement.family.owner.familymembermenu

import com.selvoro.globoid.connect.mobile.accountManagement.family.owner.model.FamilyMemberItem
import com.selvoro.globoid.connect.mobile.common.BaseView

interface FamilyMemberMenuContracts {

    interface View : BaseView<Presenter> {
        fun showMemberMenuOptions()
        fun showMemberWithPendingInviteMenuOptions()
        fun setDialogTitle(title: String?)
    }

    interface Presenter {
        fun start(member: FamilyMemberItem)
        fun publishHitEventFamilyOwnerRemoveMember()
        fun publishHitEventFamilyOwnerResendInvite()
        fun publishHitEventFamilyOwnerCancelInvite()
    }
}
