/*
 * Holds one product's name, description and logo URL, and Parcelize generates its Parcelable code.
 */
package com.selvoro.globoid.connect.mobile.accountManagement.family.products.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FamilyProductListItem(
    val name: String,
    val description: String,
    val logo: String
) : Parcelable
