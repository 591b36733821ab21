/*
 * Owner variant of the products screen, whose message is a fixed string resource with no
 * arguments.
 */
package com.selvoro.globoid.connect.mobile.accountManagement.family.products

import com.selvoro.globoid.connect.R

internal class FamilyOwnerProductsFragment : FamilyProductsFragment() {

    override val message: String
        get() = getString(R.string.family_owner_products_text)
}
