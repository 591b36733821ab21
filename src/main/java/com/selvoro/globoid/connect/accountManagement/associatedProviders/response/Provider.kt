package com.selvoro.globoid.connect.accountManagement.associatedProviders.response

import androidx.annotation.Keep
import java.util.Date

/**
 * An operator associated with the account, with the date of the association.
 */
@Keep
data class Provider(
    val name: String,
    val message: String,
    val imageUrl: String,
    val associationDate: Date
)
