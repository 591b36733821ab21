/*
 * Member variant of the products screen, whose message fills in the owner name from the
 * "familyOwnerNameExtra" argument, or is empty without arguments.
 */
package com.selvoro.globoid.connect.mobile.accountManagement.family.products

import com.selvoro.globoid.connect.R

internal class FamilyMemberProductsFragment : FamilyProductsFragment() {

    override val message: String
        get() = arguments?.let { bundle ->
            getString(
                R.string.family_member_products_text,
                bundle.getString("familyOwnerNameExtra")
            )
        }.orEmpty()
}
