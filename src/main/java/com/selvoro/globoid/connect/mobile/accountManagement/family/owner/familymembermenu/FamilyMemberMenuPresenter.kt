/*
 * Chooses what the member menu shows and reports owner actions to analytics. start titles the
 * dialog with the name for accepted members or the email for pending invites, then shows the
 * matching option list. Each publish method sends one fixed hit event type through the shared
 * EventBus publisher.
 */
package com.selvoro.globoid.connect.mobile.accountManagement.family.owner.familymembermenu

import com.selvoro.globoid.connect.analytics.events.EventBus
import com.selvoro.globoid.connect.analytics.events.types.HitEventType
import com.selvoro.globoid.connect.mobile.accountManagement.family.owner.model.FamilyMemberItem

class FamilyMemberMenuPresenter(private val view: FamilyMemberMenuContracts.View) :
    FamilyMemberMenuContracts.Presenter {

    override fun start(member: FamilyMemberItem) {
        // Uses the same accepted-invite test as the list row, so the menu matches the layout of
        // the row the owner tapped.
        if (member.hasAcceptedInvite) {
            view.setDialogTitle(member.name)
            view.showMemberMenuOptions()
        } else {
            view.setDialogTitle(member.email)
            view.showMemberWithPendingInviteMenuOptions()
        }
    }

    override fun publishHitEventFamilyOwnerRemoveMember() {
        EventBus.publisher.publish(HitEventType.ACCOUNT_MANAGEMENT_FAMILY_OWNER_REMOVE_MEMBER)
    }

    override fun publishHitEventFamilyOwnerResendInvite() {
        EventBus.publisher.publish(HitEventType.ACCOUNT_MANAGEMENT_FAMILY_OWNER_RESEND_INVITE)
    }

    override fun publishHitEventFamilyOwnerCancelInvite() {
        EventBus.publisher.publish(HitEventType.ACCOUNT_MANAGEMENT_FAMILY_OWNER_CANCEL_INVITE)
    }
}
