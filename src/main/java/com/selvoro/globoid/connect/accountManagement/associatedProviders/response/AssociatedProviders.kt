/*
 * Holds the providers list; @Keep shields it from code shrinking.
 */
package com.selvoro.globoid.connect.accountManagement.associatedProviders.response

import androidx.annotation.Keep

@Keep
data class AssociatedProviders(val providers: List<Provider>)
