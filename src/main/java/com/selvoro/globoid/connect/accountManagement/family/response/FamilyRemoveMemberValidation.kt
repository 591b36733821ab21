package com.selvoro.globoid.connect.accountManagement.family.response

import androidx.annotation.Keep

/**
 * What a member keeps after being removed: an e-mail sign-in and/or an operator association.
 */
@Keep
data class FamilyRemoveMemberValidation(val hasEmail: Boolean, val hasProvider: Boolean)
