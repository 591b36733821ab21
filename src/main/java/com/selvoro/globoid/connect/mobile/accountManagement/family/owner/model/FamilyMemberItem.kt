package com.selvoro.globoid.connect.mobile.accountManagement.family.owner.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A row of the family list: a member who joined (name and picture) or a pending invite (only the
 * e-mail and the date the invite expires).
 */
@Parcelize
data class FamilyMemberItem(
    val id: String,
    val name: String? = null,
    val email: String,
    val picture: String? = null,
    val expirationDate: String? = null
) : Parcelable {

    // Only pending invites carry an expiration date.
    val hasAcceptedInvite: Boolean
        get() = expirationDate == null
}
