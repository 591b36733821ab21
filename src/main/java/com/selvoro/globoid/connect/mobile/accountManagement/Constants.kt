/*
 * Holds the intent-extra and argument keys shared by the account-management screens. The activity
 * writes the user under GLOBO_ID_USER_EXTRA_PARAMETER_KEY, and the associated-accounts fragment
 * reads it back from its arguments under the same key.
 */
package com.selvoro.globoid.connect.mobile.accountManagement

class Constants {
    companion object {
        const val GLOBO_ID_USER_EXTRA_PARAMETER_KEY = "globoIdUserExtra"
        const val NAVIGATE_TO_FAMILY_MANAGEMENT_DIRECTLY_PARAMETER_KEY = "navigateToFamilyManagementDirectly"
        const val FAMILY_MEMBER_LEAVE_INFO_PARAMETER_KEY = "familyLeaveMemberValidation"
        const val FAMILY_OWNER_NAME_EXTRA_PARAMETER_KEY = "familyOwnerNameExtra"
        const val FAMILY_PRODUCTS_EXTRA_PARAMETER_KEY = "familyProductsExtra"
        const val FAMILY_MEMBER_EXTRA_PARAMETER_KEY = "familyMemberExtra"
    }
}
